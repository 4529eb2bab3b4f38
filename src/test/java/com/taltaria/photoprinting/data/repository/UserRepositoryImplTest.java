package com.taltaria.photoprinting.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.di.module.TestGraph;
import com.taltaria.photoprinting.domain.usecase.auth.SignInRequestTask;
import com.taltaria.photoprinting.presentation.model.UserProfile;

import localbackend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Auth family: signing in against the local backend stores the user and the session token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryImplTest {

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
    public void signingInStoresTheUserAndTheSessionToken() {
        assertNull(graph.session.getUploadToken());
        SignInRequestTask signIn = new SignInRequestTask(graph.authRepository);
        signIn.setCredentials("demo@printstudio.example", "demo1234");

        TestGraph.complete(signIn);

        assertNotNull(graph.session.getUploadToken());
        UserProfile user = graph.authRepository.getCurrentUser().blockingFirst();
        assertEquals("demo@printstudio.example", user.getEmail());
        assertEquals(UserType.REGULAR, user.getUserType());
    }
}
