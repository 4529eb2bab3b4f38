package com.taltaria.photoprinting.data.repository.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.taltaria.photoprinting.data.local.AppDatabase;
import com.taltaria.photoprinting.data.local.entity.OrderItem;
import com.taltaria.photoprinting.data.network.api.SessionApi;
import com.taltaria.photoprinting.data.network.api.UserApi;
import com.taltaria.photoprinting.data.network.config.PrintApiConfig;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.data.network.model.request.CurrencyRequest;
import com.taltaria.photoprinting.data.network.model.request.SessionRequest;
import com.taltaria.photoprinting.data.network.model.request.SignInRequest;
import com.taltaria.photoprinting.data.repository.UserSessionRepository;
import com.taltaria.photoprinting.di.module.AppDatabaseFactory;
import com.taltaria.photoprinting.di.module.DatabaseModule;
import com.taltaria.photoprinting.di.module.NetworkModule;
import com.taltaria.photoprinting.di.module.RetrofitFactory;

import io.reactivex.observers.TestObserver;
import localbackend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;

/** The session retry over the app's Retrofit stack, the session store and the database, against the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionRetryObservableTest {

    private LocalBackend backend;
    private AppDatabase database;
    private UserSessionRepository session;
    private SessionApi sessionApi;
    private UserApi userApi;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.start(0);
        System.setProperty("photoprinting.api_url", backend.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        database = AppDatabaseFactory.createAppDatabaseFactory(new DatabaseModule(), () -> context).get();
        session = new UserSessionRepository(context, database);
        Retrofit retrofit = RetrofitFactory.create(new NetworkModule(), () -> new PrintApiConfig(session)).get();
        sessionApi = retrofit.create(SessionApi.class);
        userApi = retrofit.create(UserApi.class);
    }

    @After
    public void tearDown() {
        database.close();
        backend.stop();
        System.clearProperty("photoprinting.api_url");
    }

    @Test
    public void callWithoutSessionGets401ThenTheRetryStartsOneAndRepeatsTheCall() {
        TestObserver<?> bare = sessionApi.setCurrency(new CurrencyRequest("EUR")).test();
        bare.awaitTerminalEvent();
        assertEquals(401, ((RetrofitException) bare.errors().get(0)).getResponse().code());
        assertNull(session.getUploadToken());

        assertEquals(0, sessionApi.setCurrency(new CurrencyRequest("EUR"))
                .retryWhen(new SessionRetryObservable(sessionApi, session)).blockingFirst().getStatusCode());
        assertNotNull(session.getUploadToken());
    }

    @Test
    public void retryWipesTheLocalBasketOnlyOn401() {
        SessionRequest start = new SessionRequest();
        start.setPublicKey("YOUR_PUBLIC_KEY");
        session.hasToken(sessionApi.startSession(start).blockingGet().getData().getAccessToken());
        database.getBasketItemDao().insert(new OrderItem());

        SignInRequest wrong = new SignInRequest();
        wrong.setUsername("demo@printstudio.example");
        wrong.setPassword("wrong");
        TestObserver<?> refused = userApi.login(wrong).retryWhen(new SessionRetryObservable(sessionApi, session)).test();
        refused.awaitTerminalEvent();
        assertEquals(422, ((RetrofitException) refused.errors().get(0)).getResponse().code());
        assertEquals(1, basketItems());

        session.hasToken("expired");
        sessionApi.setCurrency(new CurrencyRequest("EUR")).retryWhen(new SessionRetryObservable(sessionApi, session)).blockingFirst();
        assertEquals(0, basketItems());
    }

    private int basketItems() {
        try (Cursor cursor = database.query("SELECT COUNT(*) FROM basket_items", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
