/*
 * Application subclass that publishes itself as a static instance for context lookups. On creation
 * it initialises the AWS mobile client with the "production" configuration and registers three
 * high-importance notification channels on Android O and later. It then makes sure the Facebook
 * and Firebase SDKs are initialised, enables Facebook automatic event logging and advertiser ID
 * collection, and writes a Crashlytics log line.
 */
package com.zaldetec.babyapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.multidex.MultiDexApplication

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Android Application class. Used for accessing singletons.
 */
class ZaldetecApp : MultiDexApplication() {
    /**
     * Set in the constructor, before onCreate, so getAppContext works for anything created after
     * the Application object; an earlier call throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    companion object {

        lateinit var instance: ZaldetecApp

        @JvmStatic
        fun getAppContext(): Context {
            return instance.applicationContext
        }
    }

    override fun onCreate() {
        super.onCreate()
        val awsConfiguration = AWSConfiguration(this).apply {
            // Selects the named "production" configuration in place of the default one.
            setConfiguration("production")
        }
        // The outcome goes to ClientInitCallback, which only logs it.
        AWSMobileClient.getInstance().initialize(this, awsConfiguration, ClientInitCallback())

        // NotificationChannel exists only from API 26; below that, no channels are registered.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The first argument is the channel ID that notifications must reference; creating a
            // channel whose ID already exists keeps the user's changes to it, so repeating this on
            // each launch does not reset them.
            val channel = NotificationChannel("Bluetooth Channel", "Sample Bluetooth", importance)
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)

            val importance_reminder = NotificationManager.IMPORTANCE_HIGH
            val channelReminder = NotificationChannel("Reminder Channel", "Reminder", importance_reminder)
            val notificationManager_reminder  = getSystemService(NotificationManager::class.java)
            notificationManager_reminder?.createNotificationChannel(channelReminder)


            val importance_non_smart_pump = NotificationManager.IMPORTANCE_HIGH
            val channel_non_smart_pump = NotificationChannel("DorteTix Channel", "DorteTix", importance_non_smart_pump)
            val notificationManager_non_smart_pump = getSystemService(NotificationManager::class.java)
            notificationManager_non_smart_pump?.createNotificationChannel(channel_non_smart_pump)

        }

        //Facebook Analytics
        // FacebookInitProvider initialises the SDK before onCreate on a device; a host that creates
        // providers only on first use (Robolectric) has not run it yet.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(this)
        // Likewise FirebaseInitProvider (FirebaseApp, which Firestore's feedback store needs).
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)


        //Firebase sdk
        val crashlytics = FirebaseCrashlytics.getInstance()
        // getInstance depends on the default FirebaseApp, which the check above ensures exists.
        crashlytics.log("migrating to firebase from fabric")
    }
}
