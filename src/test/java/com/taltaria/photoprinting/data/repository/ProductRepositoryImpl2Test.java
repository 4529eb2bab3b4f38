package com.taltaria.photoprinting.data.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taltaria.photoprinting.di.module.TestGraph;
import com.taltaria.photoprinting.domain.model.Product;
import com.taltaria.photoprinting.domain.usecase.group.ProductGroupsLoader;

import java.util.List;

import localbackend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Product family: the product sync against the local backend, then Home's loader over the stored catalogue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductRepositoryImpl2Test {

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
    @SuppressWarnings("unchecked")
    public void productSyncStoresTheSeedAndHomeLoaderReadsItBackGrouped() {
        assertEquals(3, graph.productRepository.getProducts().blockingFirst().size());

        List<List<Product>> groups = (List<List<Product>>) TestGraph.values(new ProductGroupsLoader(graph.productRepository)).get(0);

        assertEquals(3, groups.size());
        assertEquals("Photo prints", groups.get(0).get(0).getName());
        assertEquals("Canvas", groups.get(1).get(0).getName());
        assertEquals("Gift card", groups.get(2).get(0).getName());
    }
}
