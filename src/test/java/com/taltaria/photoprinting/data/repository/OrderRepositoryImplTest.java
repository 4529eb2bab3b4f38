package com.taltaria.photoprinting.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltaria.photoprinting.data.local.enums.OrderUploadingStatus;
import com.taltaria.photoprinting.di.module.TestGraph;
import com.taltaria.photoprinting.domain.model.Order2;
import com.taltaria.photoprinting.presentation.model.upload.OrderUploadRecord;
import com.taltaria.photoprinting.usecase.order.FetchCurrentOrderUseCase;

import localbackend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Order family: the draft order is fetched from the local backend and stored locally. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderRepositoryImplTest {

    private LocalBackend backend;
    private TestGraph graph;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        System.setProperty("photoprinting.api_url", backend.baseUrl());
        graph = new TestGraph(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        graph.database.close();
        backend.stop();
        System.clearProperty("photoprinting.api_url");
    }

    @Test
    public void draftOrderIsFetchedAndStored() {
        Order2 draft = (Order2) TestGraph.values(new FetchCurrentOrderUseCase(graph.orderRepository)).get(0);

        assertTrue(draft.getOrderId() >= 100001);
        assertEquals(draft.getOrderId(), graph.orderRepository.getCurrentOrderRecord().blockingFirst().getOrderId());
        OrderUploadRecord record = graph.session.getCurrentOrder().blockingFirst();
        assertEquals(draft.getOrderId(), record.getOrderId());
        assertEquals(OrderUploadingStatus.ADDED, record.getStatus());
    }
}
