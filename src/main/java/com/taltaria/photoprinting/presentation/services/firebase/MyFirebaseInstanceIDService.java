/*
 * Receives Firebase instance ID token refreshes and does nothing beyond what the superclass does.
 */
package com.taltaria.photoprinting.presentation.services.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 *  Handles firebase token updates.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
    }
}
