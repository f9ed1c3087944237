/*
 * Turns incoming Firebase data messages into system notifications that open StartActivity.
 * onMessageReceived sends a local REFRESH broadcast, then showMessageNotification starts a
 * main-thread coroutine that looks up the title as a number through repository and swaps in the
 * contact name when one matches. showNotification then builds the tap intent, makes sure the
 * channel exists and posts the notification.
 */
package com.solvetor.secondsms.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.solvetor.secondsms.R
import com.solvetor.secondsms.ui.splash.StartActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.random.Random

class MyFirebaseMessagingService : BaseMessagingService() {

    /**
     * Must be assigned before the first message's coroutine runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: ContactRepository
    private val channelId = "CHANNEL_ID"
    /**
     * SupervisorJob keeps one failed notification coroutine from cancelling the others launched in
     * scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Runs before every notify, since on Android O and later a notification on an unregistered
     * channel is not shown; creating an existing channel again leaves it as it is.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "SecondSMS"
            val descriptionText = "SecondSMS"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun showNotification(type: String, number: String, subtitle: String){

        val intent = Intent(this, StartActivity::class.java)
        intent.putExtra("NUMBER", number)
        intent.putExtra("NOTIFICATION_TYPE", type)

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)

        // One request code per sender, so each notification keeps its own extras.
        val pendingIntent: PendingIntent = stackBuilder.getPendingIntent(number.hashCode(),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentTitle(number)
                .setContentText(subtitle)
                .setStyle(NotificationCompat.BigTextStyle()
                    .bigText(subtitle))
                .setSmallIcon(R.drawable.ic_push)
                .setColor(ContextCompat.getColor(applicationContext, R.color.blue))
                .setContentIntent(pendingIntent)

        createNotificationChannel()
        val notificationManager = NotificationManagerCompat.from(this)
        // The ID is random in 0..99, so successive notifications usually stack; two that draw the
        // same ID replace one another.
        notificationManager.notify(Random.nextInt(0, 100), notificationBuilder.build())
    }

    fun showMessageNotification(data: Map<String, String>){
        scope.launch {
            // All three keys must be present; a missing one throws inside the coroutine and no
            // notification is shown.
            val type = data["type"]!!
            val titleContent = data["title"]!!
            val subtitle = data["subtitle"]!!

            // A known contact's name replaces the raw title
            val contact = repository.findContact(titleContent)
            if(contact != null){
                showNotification(type, contact.name, subtitle)
            } else {
                showNotification(type, titleContent, subtitle)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    /**
     * Messages with an empty data map are ignored, and for the rest REFRESH goes out before the
     * contact lookup finishes.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        if(data.isNotEmpty()){

            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("REFRESH"))
            showMessageNotification(remoteMessage.data)
        }
    }
}
