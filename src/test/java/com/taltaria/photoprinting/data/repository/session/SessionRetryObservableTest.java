/*
 * Tests SessionRetryObservable, a retryWhen handler for failed API calls, over a TestGraph that
 * wires Retrofit, the session store and the database to the local backend. A call made without a
 * session first fails with 401, then succeeds once the handler starts a session and repeats the
 * call. A 422 error passes through and leaves the stored basket alone. A 401 caused by an
 * unaccepted token empties the basket before the retry.
 */
package com.taltaria.photoprinting.data.repository.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.entity.OrderItem;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.model.request.CurrencyRequest;
import com.taltaria.photoprinting.data.network.model.request.SessionRequest;
import com.taltaria.photoprinting.data.network.model.request.SignInRequest;
import com.taltaria.photoprinting.di.module.TestGraph;

import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session retry over the app's Retrofit stack, the session store and the database, against the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionRetryObservableTest {

    private TestGraph graph;
    private SessionApi sessionApi;
    private UserApi userApi;

    @Before
    public void setUp() throws Exception {
        graph = new TestGraph(RuntimeEnvironment.getApplication());
        // Both APIs are built from the graph's Retrofit instance, so they reach the local backend.
        sessionApi = graph.retrofit.create(SessionApi.class);
        userApi = graph.retrofit.create(UserApi.class);
    }

    @After
    public void tearDown() {
        graph.close();
    }

    @Test
    public void callWithoutSessionGets401ThenTheRetryStartsOneAndRepeatsTheCall() {
        TestObserver<?> bare = sessionApi.setCurrency(new CurrencyRequest("EUR")).test();
        // Without retryWhen, the error surfaces as a RetrofitException carrying the HTTP response.
        bare.awaitTerminalEvent();
        assertEquals(401, ((RetrofitException) bare.errors().get(0)).getResponse().code());
        // The failed call on its own does not start a session.
        assertNull(graph.session.getUploadToken());

        // The same request, wrapped with the handler, now completes with status code 0.
        assertEquals(0, sessionApi.setCurrency(new CurrencyRequest("EUR"))
                .retryWhen(new SessionRetryObservable(sessionApi, graph.session)).blockingFirst().getStatusCode());
        assertNotNull(graph.session.getUploadToken());
    }

    @Test
    public void retryWipesTheLocalBasketOnlyOn401() {
        SessionRequest start = new SessionRequest();
        start.setPublicKey("YOUR_PUBLIC_KEY");
        // A valid session is started by hand and its token stored. The login below then fails
        // because of its password, not because of the session.
        graph.session.hasToken(sessionApi.startSession(start).blockingGet().getData().getAccessToken());
        // One basket row is added so the test can see whether a retry wipes it.
        graph.database.getBasketItemDao().insert(new OrderItem());

        SignInRequest wrong = new SignInRequest();
        wrong.setUsername("demo@printstudio.example");
        wrong.setPassword("wrong");
        TestObserver<?> refused = userApi.login(wrong).retryWhen(new SessionRetryObservable(sessionApi, graph.session)).test();
        refused.awaitTerminalEvent();
        // The 422 is passed through unchanged, and the basket keeps its row.
        assertEquals(422, ((RetrofitException) refused.errors().get(0)).getResponse().code());
        assertEquals(1, basketItems());

        // A token the backend does not accept makes the next call return 401. The handler responds
        // by wiping the basket before retrying.
        graph.session.hasToken("expired");
        sessionApi.setCurrency(new CurrencyRequest("EUR")).retryWhen(new SessionRetryObservable(sessionApi, graph.session)).blockingFirst();
        // After the retried call succeeds, the basket table is empty.
        assertEquals(0, basketItems());
    }

    private int basketItems() {
        // Counts rows with raw SQL; try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = graph.database.query("SELECT COUNT(*) FROM basket_items", null)) {
            // COUNT(*) always yields exactly one row, so moving to the first row succeeds.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
