// Stand-in for Firebase's FirebaseMessagingService (library not served): a started service that turns each
// delivered com.google.firebase.MESSAGING_EVENT intent (sender, data and notification title and body as extras,
// under Firebase's keys) into a RemoteMessage and hands it to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    private static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (!key.equals("from") && !key.startsWith("gcm.")) {
                    data.put(key, extras.getString(key));
                }
            }
            String title = extras.getString("gcm.notification.title");
            String body = extras.getString("gcm.notification.body");
            onMessageReceived(new RemoteMessage(extras.getString("from"), data,
                    title == null && body == null ? null : new RemoteMessage.Notification(title, body)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
