// Stand-in for the Facebook SDK's WebViewLoginMethodHandler (facebook-common is served; the login page it shows in a
// web dialog is Facebook's own, which can't be had here, and Robolectric's WebView loads no page). It asks the login
// dialog at the photoprinting.facebook_login_url setting (README) for the request's scope and state, as the dialog's
// web view does, and reads the page's redirect as the dialog's web view client does: the token and signed request
// of the user who signed in, or a cancel when the user declined. The SDK's own WebLoginMethodHandler makes the
// token and LoginClient ends the login. It takes the place of the library's class (scripts/android-resources.sh
// removes the library's copy).
package com.facebook.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessTokenSource;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class WebViewLoginMethodHandler extends WebLoginMethodHandler {

    private static final String REDIRECT_URI = "fbconnect://success";

    WebViewLoginMethodHandler(LoginClient loginClient) {
        super(loginClient);
    }

    @Override
    String getNameForLogging() {
        return "web_view";
    }

    @Override
    AccessTokenSource getTokenSource() {
        return AccessTokenSource.WEB_VIEW;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    boolean needsInternetPermission() {
        return true;
    }

    @Override
    boolean tryAuthorize(final LoginClient.Request request) {
        Bundle parameters = getParameters(request);
        parameters.putString("client_id", request.getApplicationId());
        parameters.putString("redirect_uri", REDIRECT_URI);
        parameters.putString("response_type", "token,signed_request");
        parameters.putString("return_scopes", "true");
        String login = System.getProperty("photoprinting.facebook_login_url", "https://m."
                + FacebookSdk.getFacebookDomain() + "/" + FacebookSdk.getGraphApiVersion() + "/dialog/oauth");
        Uri.Builder dialog = Uri.parse(login).buildUpon();
        for (String key : parameters.keySet()) {
            dialog.appendQueryParameter(key, parameters.getString(key));
        }
        FacebookSdk.getExecutor().execute(() -> {
            Bundle values = null;
            FacebookException error;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(dialog.toString()).openConnection();
                connection.setInstanceFollowRedirects(false);
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (location == null || !location.startsWith(REDIRECT_URI)) {
                    error = new FacebookException("The login page answered " + code);
                } else {
                    Uri redirect = Uri.parse(location);
                    values = Utility.parseUrlQueryString(redirect.getQuery());
                    values.putAll(Utility.parseUrlQueryString(redirect.getFragment()));
                    error = "access_denied".equals(values.getString("error"))
                            ? new FacebookOperationCanceledException() : values.containsKey("error")
                            ? new FacebookException(values.getString("error_description")) : null;
                }
            } catch (IOException e) {
                error = new FacebookException(e);
            }
            Bundle answer = error == null ? values : null;
            FacebookException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> onComplete(request, answer, failure));
        });
        return true;
    }
}
