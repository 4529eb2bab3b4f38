/*
 * Gives the Android account framework an authenticator with no credential handling: addAccount and
 * confirmCredentials return null, and every other request throws UnsupportedOperationException.
 * AuthenticatorService builds one instance and hands its binder to the system.
 */
package com.taltaria.photoprinting.common.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * Authenticator of the local account that SyncHelper registers for the sync adapters; it holds no
 * credentials, so every request is unsupported.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * The context goes only to the framework base class; no state is kept here.
     */
    public AccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
            String[] requiredFeatures, Bundle options) {
        // Returns no bundle and never calls the response, so a request to add an account gets no
        // account from here.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
            Bundle options) {
        // The account carries no tokens, so any request for a token through this authenticator
        // ends in UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
            Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }
}
