/*
 * Receives push messages and routes them by the topic they were sent to. A message from the
 * removal topic becomes a RemovalNotice built from its data fields and is cached in user settings.
 * A message from the ad-config topic goes to its own handler, and messages from any other sender
 * are ignored.
 */
package com.welnorex.rdr2.notification

import android.preference.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.welnorex.rdr2.json.RemovalNotice
import com.welnorex.rdr2.util.preferences.UserSettings

class NotificationMessagingService : FirebaseMessagingService() {

    /**
     * Lazy because a service's application context is attached only after the service object is
     * constructed.
     */
    private val settings: UserSettings by lazy {
        PreferenceManager
            .getDefaultSharedPreferences(applicationContext)
            .let { UserSettings(it) }
    }

    private val gson: Gson by lazy { Gson() }

    private val contentKey = "content"
    private val topicPrefix = "/topics/"

    private fun handleRemovalNotice(remoteMessage: RemoteMessage) {
        // A key missing from the payload yields null, so the cached notice can hold null fields.
        val title = remoteMessage.data["title"]
        val message = remoteMessage.data["message"]
        val ctaText = remoteMessage.data["ctaText"]
        val url = remoteMessage.data["url"]

        val removalNotice = RemovalNotice(title, message, ctaText, url)

        // Cache notice to user preferences
        settings.cacheRemovalNotice(removalNotice)
    }

    private fun handleAdConfig(remoteMessage: RemoteMessage) {
        // No-op
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // message.from is compared with the full topic path, for example "/topics/removal", so
        // messages sent straight to the device match neither branch.
        when (message.from) {
            "${topicPrefix}removal" -> handleRemovalNotice(message)
            "${topicPrefix}ad-config" -> handleAdConfig(message)
        }
    }
}
