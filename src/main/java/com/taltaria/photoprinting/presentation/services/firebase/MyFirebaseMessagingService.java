/*
 * Turns incoming push messages into system notifications. Every received message first registers
 * the notification channel, which Android 8.0 and later require before a notification can appear.
 * Its sender and any data payload are then logged. Only a message with a notification payload is
 * shown: its title and body fill a notification on that channel, posted under one fixed id.
 */
package com.taltaria.photoprinting.presentation.services.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.taltaria.photoprinting.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static String TAG = MyFirebaseMessagingService.class.getCanonicalName();

    /**
     * Used both to register the channel and to build notifications; the two must match for the
     * notification to show on Android 8.0 and later.
     */
    private static final String CHANNEL_ID = "TaltaRia";

    NotificationManagerCompat mNotificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Called for each message; registering an existing channel id again does not add a second
        // channel.
        createNotificationChannel();

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {

            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setContentTitle((CharSequence)remoteMessage.getNotification().getTitle())
                            .setContentText(remoteMessage.getNotification().getBody())
                            .setColor(getResources().getColor(R.color.colorAccent))
                            .setPriority(0);

            mNotificationManager = NotificationManagerCompat.from(this);
            // Fixed id 1, so a new message replaces the one still shown rather than stacking.
            mNotificationManager.notify(1, mBuilder.build());
        }
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "TaltaRia";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Skips registration when the system service is unavailable.
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
