/*
 * Reacts to Firebase Cloud Messaging data payloads. An "update" value of "yes" starts
 * UpdateDataService, as a foreground service on Android O and later. A title or body then posts a
 * high-importance notification that opens either the "moreapp" URI in a viewer or SplashActivity.
 * The two actions are independent, so one message can both start the service and show a
 * notification.
 */
package com.weldenex.hdwallpaper.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.presentation.main.SplashActivity
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // toString on a missing key yields the text "null", which fails the "yes" check, so an
        // absent key starts nothing.
        val displayedUpdate = data["update"].toString()

        if (displayedUpdate == "yes") {
            val intent = Intent(this, UpdateDataService::class.java)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
        // A message with neither title nor body, such as an update trigger alone, posts no
        // notification.
        if (data["title"] == null && data["body"] == null) return

        // If only one of title and body is present, toString turns the missing one into the text
        // "null".
        val displayedTitle = data["title"].toString()
        val displayedBody = data["body"].toString()
        val displayedMoreApp = data["moreapp"].orEmpty()

        // A non-empty "moreapp" value is parsed as a URI and opened with ACTION_VIEW; otherwise
        // the tap leads to SplashActivity.
        val intent: Intent = if (displayedMoreApp.isNotEmpty()) {
            Intent(Intent.ACTION_VIEW).also {
                it.data = Uri.parse(displayedMoreApp)
            }
        } else {
            Intent(this, SplashActivity::class.java)
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent from an earlier
        // message is reused and updated rather than duplicated.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = getString(R.string.app_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)

        notificationBuilder.apply {
            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo))
            setSmallIcon(R.drawable.logo)
            setContentTitle(displayedTitle)
            setContentText(displayedBody)
            setAutoCancel(true)
            setSound(defaultSoundUri)
            setContentIntent(pendingIntent)
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists keeps it and only updates its name, so calling this for every message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                getString(R.string.app_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A random id in 0..59999 lets successive notifications stand side by side instead of
        // replacing each other, unless two ids collide.
        notificationManager.notify(Random().nextInt(60000), notificationBuilder.build())
    }
}
