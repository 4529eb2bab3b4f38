/*
 * Runs two NetworkModule services against the local backend through a fresh TestGraph for each
 * test. One reads the product catalogue and checks how the reply maps into response classes. The
 * other sends an empty sign-up and checks that the rejection reaches SingleErrorHandler's
 * handleUnprocessableEntity with the server's message. tearDown closes each graph, so its
 * database, backend and api url property are gone before the next test.
 */
package com.taltaria.photoprinting.di.module;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.taltaria.photoprinting.data.network.config.ResponseError;
import com.taltaria.photoprinting.data.network.model.request.ProductParamRequest;
import com.taltaria.photoprinting.data.network.model.request.SignUpRequest;
import com.taltaria.photoprinting.data.network.model.response.ProductFullResponse;
import com.taltaria.photoprinting.data.network.model.response.SimpleResponse;
import com.taltaria.photoprinting.usecase.base.SingleErrorHandler;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's Retrofit stack (NetworkModule, PrintApiConfig, converter, call adapter) against the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleTest {

    private TestGraph graph;

    @Before
    public void setUp() throws Exception {
        graph = new TestGraph(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        graph.close();
    }

    @Test
    public void catalogueCallReturnsTheSeedMappedIntoResponseClasses() {
        // blockingFirst holds the calling thread until the first response arrives, so the
        // assertions below see the finished list.
        List<ProductFullResponse> products = graph.network.provideNinthService(graph.retrofit)
                .getProducts(new ProductParamRequest()).blockingFirst().getProducts();

        // These counts, names and positions all come from the backend's seed data and the order it
        // sends products in; nothing here sorts the list.
        assertEquals(3, products.size());
        ProductFullResponse prints = products.get(0);
        assertEquals("Photo prints", prints.getName());
        assertEquals("Prints", prints.getCategoryName());
        assertEquals("6x4", prints.getSizes().get(0).getName());
        assertEquals("Gift card", products.get(2).getName());
    }

    @Test
    public void unprocessableEntityBecomesResponseErrorWithItsMessage() {
        // The handler is an anonymous class that can only capture an effectively final local, yet
        // it must hand the message back out, so it writes into a one-element array.
        String[] shown = new String[1];
        // Only onSuccess and handleUnprocessableEntity are overridden, so any other error path
        // goes to SingleErrorHandler's own handling and leaves shown[0] null.
        graph.network.provideSecondService(graph.retrofit).register(new SignUpRequest()).subscribe(new SingleErrorHandler<SimpleResponse>() {
            @Override
            public void onSuccess(SimpleResponse response) {
            }

            @Override
            public void handleUnprocessableEntity(ResponseError error) {
                shown[0] = error.getErrorMessage();
            }
        });

        // This passes only if the handler ran before subscribe returned; if the error arrived
        // later or through another hook, shown[0] is still null here.
        assertEquals("Please enter your first name and surname", shown[0]);
    }
}
