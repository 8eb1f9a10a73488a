/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. onCreate fills the injected fields
 * from the application's service injector, so it must run before either callback. For an
 * authorized user, onMessageReceived copies the push data into a MainActivity intent and wraps it
 * in a one-shot PendingIntent keyed by the data's hash. It then posts a notification through the
 * renderer's manager and hands the push to analytics. Pushes for users who are not authorized are
 * dropped before any notification or tracking, and new tokens go to a work starter.
 */
package ru.syrivel.lk.push.services

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.main.view.MainActivity
import timber.log.Timber
import unnamed.BigTextStyle
import unnamed.HasServiceInjector
import unnamed.IsUserAuthorizedUseCase
import androidx.core.app.NotificationCompat
import dagger.internal.Preconditions
import unnamed.PushAnalyticsTracker
import unnamed.PushMessageIntentData
import unnamed.PushRenderer
import unnamed.UpdatePushTokenWorkStarter

class PushMessagingService : FirebaseMessagingService() {

    @field:Inject
    lateinit var updatePushTokenWorkStarter: UpdatePushTokenWorkStarter

    @field:Inject
    lateinit var isUserAuthorizedUseCase: IsUserAuthorizedUseCase

    @field:Inject
    lateinit var pushRenderer: PushRenderer

    @field:Inject
    lateinit var receivedPushHandler: PushAnalyticsTracker

    override fun onCreate() {
        val application = application
        // Fails fast when the application cannot supply a service injector, because every injected
        // field would otherwise stay uninitialized.
        if (application !is HasServiceInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasServiceInjector::class.java.canonicalName
                )
            )
        }
        val injector = (application as HasServiceInjector).serviceInjector()
        Preconditions.checkNotNull(injector, "%s.serviceInjector() returned null", application.javaClass)
        injector.inject(this)
        // Injection happens before super.onCreate so the lateinit fields are set before the base
        // service can deliver messages.
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val isAuthorized = try {
            // blockingGet waits on the calling thread. Any error counts as not authorized, so the
            // push is only logged and then dropped.
            isUserAuthorizedUseCase.execute().blockingGet()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
        if (!isAuthorized) {
            return
        }

        val renderer = pushRenderer
        val data = remoteMessage.data
        val intentContext = renderer.intentFactory.context
        val intent = Intent(intentContext, MainActivity::class.java)
        // CLEAR_TOP makes a running MainActivity come to the top with the push extras, instead of
        // another copy stacking over the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        for ((key, value) in data) {
            intent.putExtra(key, value)
        }

        // The hash of the push data is used both as request code and as notification id
        val dataHash = data.hashCode()
        // Equal data maps hash equally, so a repeated push reuses the same notification id and
        // replaces the earlier notification. An empty map hashes to 0, and no notification is
        // posted for it.
        val intentData = if (dataHash == 0) {
            null
        } else {
            val pendingIntent = PendingIntent.getActivity(
                intentContext,
                dataHash,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
            )
            PushMessageIntentData(dataHash, pendingIntent)
        }

        if (intentData != null) {
            // A missing body leaves the text empty. A missing title falls back to the application
            // name.
            val body = data["body"] ?: ""
            val rendererContext = renderer.context
            val title = data["title"] ?: rendererContext.getString(R.string.application_name)

            val builder = NotificationCompat.Builder(rendererContext, renderer.defaultChannelId)
            builder.setAutoCancel(true)
            builder.setContentText(body)
            builder.setContentTitle(title)
            builder.setContentIntent(intentData.pendingIntent)
            builder.setSmallIcon(R.drawable.ic_notification)
            // A priority of 1 is NotificationCompat.PRIORITY_HIGH, which pre-channel Android
            // versions use to rank the notification.
            builder.setPriority(1)
            val style = BigTextStyle()
            style.bigText(body)
            builder.setStyle(style)
            val notification: Notification = builder.build()

            // The tag is null, so the data hash alone identifies this notification.
            renderer.notificationManager.notify(null, intentData.notificationId, notification)
        }

        // Tracking errors are caught as Throwable so analytics cannot crash message handling. They
        // are logged only when a Timber tree is planted.
        try {
            receivedPushHandler.trackReceivedPush(remoteMessage)
        } catch (t: Throwable) {
            if (Timber.treeCount() > 0) {
                Timber.e(t, "Error during received push message handling")
            }
        }
    }

    override fun onNewToken(newToken: String) {
        if (Timber.treeCount() > 0) {
            Timber.d(
                null as Throwable?,
                "Received an updated Push Token. It will be sent to the Server soon.\n" +
                        "New token: $newToken"
            )
        }

        // The token is not sent here. The work starter queues it for a later upload.
        updatePushTokenWorkStarter.enqueueTokenUpdate(newToken)
    }
}
