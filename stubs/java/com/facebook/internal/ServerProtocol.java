// Stand-in for the Facebook SDK's ServerProtocol (facebook-core is served; the Graph API it names is Facebook's own
// server, which can't be had here). The SDK builds every Graph URL from getGraphUrlBase, "https://graph." and the
// SDK's domain, with no setting for another scheme or host; here the base comes from the
// photoprinting.facebook_graph_url setting (README), so the SDK's own GraphRequest and GraphResponse code runs against
// the backend stand-in. Only the members the SDK calls on the app's paths; it takes the place of the library's class
// (scripts/android-resources.sh removes the library's copy).
package com.facebook.internal;

import com.facebook.FacebookSdk;

public final class ServerProtocol {

    public static String getGraphUrlBase() {
        return System.getProperty("photoprinting.facebook_graph_url",
                "https://graph." + FacebookSdk.getFacebookDomain());
    }

    public static String getDefaultAPIVersion() {
        return "v3.2";
    }
}
