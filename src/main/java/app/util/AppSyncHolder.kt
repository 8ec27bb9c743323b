package app.util

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.ZaldetecApp

/** The one AppSync client of the app, built on first use from the "production" AWS configuration. */
object AppSyncHolder {
    @get:JvmName("appSyncClient")
    val client: AWSAppSyncClient by lazy {
        val context = ZaldetecApp.getAppContext()
        AWSAppSyncClient.builder()
            .context(context)
            .awsConfiguration(AWSConfiguration(context).apply { setConfiguration("production") })
            .credentialsProvider(AWSMobileClient.getInstance())
            .useClientDatabasePrefix(true)
            .build()
    }

    /** The callers' function form of [client]. */
    fun getClient(): AWSAppSyncClient = client
}
