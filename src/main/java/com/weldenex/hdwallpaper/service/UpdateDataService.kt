/*
 * Refreshes photos in the background for every search tag. onCreate puts the service in the
 * foreground with an ongoing notification, which a service started through startForegroundService
 * must do promptly. onHandleIntent then asks the repository for each tag's photo count, turns it
 * into the next page key and fetches that page for ContentConfig.creatorName. All subscriptions go
 * into one CompositeDisposable that onDestroy disposes.
 */
package com.weldenex.hdwallpaper.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.weldenex.hdwallpaper.R
import com.weldenex.hdwallpaper.config.ContentConfig
import com.weldenex.hdwallpaper.domain.repository.PhotoRepository
import com.weldenex.hdwallpaper.presentation.main.SplashActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.Random
import kotlin.math.ceil

class UpdateDataService : IntentService("UpdateDataService") {

    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    private val disposables = CompositeDisposable()

    /**
     * Resolved from Koin through KoinRepositoryProvider on first access rather than at
     * construction.
     */
    private val photoRepository: PhotoRepository by lazy(KoinRepositoryProvider(this, null, null))

    override fun onCreate() {
        super.onCreate()

        val splashIntent = Intent(this, SplashActivity::class.java)

        val notificationChannelId =
            getString(R.string.update_notification_channel_id)
        val notificationChannelName =
            getString(R.string.update_notification_channel_name)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // START_PAGE (0) serves as the pending intent's request code.
        val pendingIntent = PendingIntent.getActivity(
            this,
            START_PAGE,
            splashIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationBuilder = NotificationCompat.Builder(this, notificationChannelId)

        notificationBuilder.apply {
            setSmallIcon(R.drawable.logo)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo))
            setContentTitle(getString(R.string.app_name))
            setContentText(getString(R.string.update_photo))
            // Auto-cancel is off, so tapping the notification does not dismiss it while the
            // service runs.
            setAutoCancel(false)
            setSound(soundUri)
            setContentIntent(pendingIntent)
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A random id in 0..59999 identifies the foreground notification.
        startForeground(Random().nextInt(60000), notificationBuilder.build())
    }

    override fun onDestroy() {
        // Disposing cancels any count lookup or page fetch still active when the service is
        // destroyed.
        disposables.dispose()

        super.onDestroy()
    }

    override fun onHandleIntent(intent: Intent?) {
        // Each tag is lowercased, in the same way HomeViewModel.loadPage lowercases its page key.
        ContentConfig.searchTags.forEach {
            val keyword = it.toLowerCase()

            disposables +=
                photoRepository.getPhotoCount(keyword)
                    .subscribe({ photoCount ->
                        val totalPhotos = ceil(photoCount.toDouble() / ContentConfig.pageSize)
                            .toInt()
                        val pageKey = keyword + (totalPhotos + 1)

                        // The inner subscription joins the same CompositeDisposable. Page-fetch
                        // failures go to ThrowableLogger, while count failures go to
                        // UpdateDataServiceErrorLogger.
                        disposables += photoRepository.getPhoto(ContentConfig.creatorName, pageKey)
                            .subscribe(
                                PhotoUpdatedLogger,
                                ThrowableLogger
                            )
                    }, UpdateDataServiceErrorLogger)
        }
    }

    companion object { const val START_PAGE = 0 }
}
