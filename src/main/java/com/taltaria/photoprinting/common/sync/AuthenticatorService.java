/*
 * Service whose binder is the single AccountAuthenticator built in onCreate; the system binds to
 * it to reach the authenticator.
 */
package com.taltaria.photoprinting.common.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds the account authenticator for the sync framework.
 */
public class AuthenticatorService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new AccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system calls onCreate before onBind, so the field is set by the time it is read
        // here.
        return authenticator.getIBinder();
    }
}
