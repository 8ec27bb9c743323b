/*
 * Checks the migration offer shown after sign-in: accepting runs the migration and then opens the
 * baby profile, and declining goes home and is not offered again. signInWithMigration prepares the
 * account outside the screens. It signs up, confirms with the code read from the AWSMobileClient
 * log, signs in, writes the migration state with a raw GraphQL mutation, then signs out. A real
 * sign-in on LoginActivity then meets that state. Navigation is followed with the same
 * idle-then-read helper as the other account tests.
 */
package com.zaldetec.babyapp.account

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import app.util.AppSyncHolder
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseFieldMapper
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationAcitvity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.ui.activites.profile.MideNixActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    /**
     * Reports the active network as having internet before each test.
     */
    @Before fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles before and after building, so the start queued by a click is seen and the new screen's
     * startup tasks have run.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals("$intent", cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * A callback that ignores results and rethrows errors, so a failed account call fails the
     * test.
     */
    private fun <R> done() = object : Callback<R> {
        override fun onResult(result: R) {}
        override fun onError(e: Exception) = throw e
    }

    /** A confirmed account whose profile's migration state is [state], signed in on the Login screen. */
    private fun signInWithMigration(email: String, state: String): MigrationAcitvity {
        val aws = AWSMobileClient.getInstance()
        // Passes empty attributes; the email is still the user name used to confirm and sign in.
        aws.signUp(email, "Secret#123", emptyMap(), null, done())
        // The code is the last six characters of the latest AWSMobileClient log message, logged by
        // the sign-up just above.
        aws.confirmSignUp(email, ShadowLog.getLogsForTag("AWSMobileClient").last().msg.takeLast(6), done())
        aws.signIn(email, "Secret#123", null, done())
        val doc = "mutation { updateUser(input: {id: \"${aws.userAttributes["sub"]}\", migrationStatus: {overallStatus: {state: $state}}}) { id } }"
        // A hand-built mutation whose mapper yields an empty Data, and enqueue gets no callback,
        // so the response is ignored. The idle that follows lets the queued request run.
        AppSyncHolder.client.mutate(object : Mutation<Operation.Data, Operation.Data, Operation.Variables> {
            override fun queryDocument() = doc
            override fun variables() = Operation.EMPTY_VARIABLES
            override fun responseFieldMapper() = ResponseFieldMapper<Operation.Data> { Operation.Data { ResponseFieldMarshaller { } } }
            override fun wrapData(data: Operation.Data?) = data
            override fun name() = OperationName { "updateUser" }
            override fun operationId() = "updateUser"
        }).enqueue(null)
        idle()
        // Signing out makes the next sign-in go through the login screen, where the migration
        // state is read.
        aws.signOut()
        return next(signIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), email), MigrationAcitvity::class.java)
    }

    /**
     * Uses the same fixed password as signInWithMigration.
     */
    private fun signIn(login: LoginActivity, email: String): LoginActivity {
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText("Secret#123")
        login.findViewById<Button>(R.id.btn_login).performClick()
        return login
    }

    @Test
    fun acceptedMigrationRunsThenOpensTheBabyProfile() {
        val migration = signInWithMigration("old.user@example.com", "TODO")
        migration.findViewById<Button>(R.id.positiveButton).performClick()
        val progress = next(migration, MigrationProgressActivity::class.java)
        // Moves the looper clock 11 seconds so the progress screen's delayed work completes before
        // its next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        next(progress, MideNixActivity::class.java)
    }

    @Test
    fun declinedMigrationGoesHomeAndIsNotAskedAgain() {
        val migration = signInWithMigration("keeps.old@example.com", "TODO")
        migration.findViewById<Button>(R.id.negativeButton).performClick()
        val home = next(migration, HomeActivity::class.java)
        // Signing out while on Home makes it start LoginActivity. Signing in again then goes
        // straight to Home, which shows the refusal was stored.
        AWSMobileClient.getInstance().signOut()
        next(signIn(next(home, LoginActivity::class.java), "keeps.old@example.com"), HomeActivity::class.java)
    }
}
