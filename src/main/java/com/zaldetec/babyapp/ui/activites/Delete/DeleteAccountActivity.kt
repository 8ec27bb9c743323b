/*
 * Screen that collects an optional reason and hands an account-deletion request to an email app.
 * onCreate must inflate the binding before any click handler runs, since both handlers read it.
 * The back button goes to onBackClicked and the send button to sendDeletionEmail. That method
 * builds a plain-text message from the stored username, device model, OS release, app version and
 * reason. It opens a chooser for apps handling ACTION_SEND, then closes this screen with an OK
 * result.
 */
package com.zaldetec.babyapp.ui.activites.Delete

import app.util.SharedPrefs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import databinding.DeleteAccountBinding

import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

class DeleteAccountActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeleteAccountBinding

    companion object {

        const val REQUEST_NONE = 0

    }

    private val emailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result is not handled.
        }

    // Back-press callback; it is not registered with the dispatcher
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Handle the back press
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleText.text = getString(R.string.delete_account)
        binding.backButton.setImageResource(R.drawable.ic_back_arrow)
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.sendButton.setOnClickListener { sendDeletionEmail(it) }

    }
    /**
     * Goes through the dispatcher, so registered callbacks see the press before the default
     * finish.
     */
    fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    fun sendDeletionEmail(view: View) {
        val email = SharedPrefs.getString("username", null)
        val deviceModel: String = Build.MODEL
        val osVersion: String = Build.VERSION.RELEASE
        val appVersion = "1.4.4"
        val reason = binding.reasonInput.text
        // A null or empty reason becomes "-", so the message never ends on a bare heading.
        val cleanedReason = if (reason.isNullOrEmpty()) {
            "-"
        } else {
            reason
        }

        // With no reason, the text ends "APP Version : …\n\nReason For Deletion:\n-", which leaves
        // a blank line before the reason.
        val message = "Hi, \n" +
                "\n" +
                "User Email Address : $email\n" +
                "Device Model : $deviceModel\n" +
                "OS Version : $osVersion\n" +
                "APP Version : $appVersion" +
                "\n" +
                "\nReason For Deletion:\n" +
                cleanedReason

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("app@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Account Deletion Request")
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
        emailIntent.type = "text/plain"

        // Launch the email client
        emailLauncher.launch(Intent.createChooser(emailIntent, "Choose Email App"))
        // -1 equals Activity.RESULT_OK; the screen closes at once, without waiting for the email
        // app.
        setResult(-1)
        finish()
    }

}
