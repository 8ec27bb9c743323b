/*
 * Collects the user's feedback text and star rating and stores them in the Firestore "feedback"
 * collection, together with the stored username and a server timestamp. Empty text only shows an
 * inline error. Otherwise the progress bar replaces the submit button while the write is pending.
 * The screen closes with a "saved" toast either when the write completes or at once when there is
 * no network.
 */
package com.zaldetec.babyapp.ui.activites.feedback

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*
import app.util.SharedPrefs
import app.util.AppUtils.getTrimmedText
import app.util.AppUtils.hideView
import app.util.AppUtils.showView

class FeedbackActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created on first access, so the Firestore instance is only obtained when feedback is first
     * submitted.
     */
    private val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    fun onSubmitClick(view: View) {

        if (getTrimmedText(etEnterFeedback).isNotEmpty()) {
            til_feedback_holder.isErrorEnabled = false
            val feedback = getTrimmedText(etEnterFeedback)
            val rating = rating_feedback_bar.rating

            val activeUser = SharedPrefs.getString("username", null)

            // This is a placeholder that Firestore replaces with the server's clock when the write
            // is applied, not the device time.
            val serverTimestamp = FieldValue.serverTimestamp()

            val pairs = arrayOf(
                Pair("feedback", feedback),
                Pair("rating", rating),
                Pair("email", activeUser),
                Pair("timestamp", serverTimestamp))

            val map = pairs.toMap()
            showView(pbSending)
            hideView(mbSubmitFeedback)
            val feedbackTask = firestore.collection("feedback")
                    .document()
                    .set(map)

            // The completion listener fires on failure as well as success, so the same "saved"
            // toast appears either way. Binding it to this activity detaches it when the activity
            // stops.
            feedbackTask.addOnCompleteListener(this) {
                showStyledToast(getString(R.string.toast_feedback_saved), Toast.LENGTH_LONG)
                finish()
            }

            // Offline writes are queued by Firestore, so the feedback counts as saved
            if (!isNetworkAvailable()) {
                showStyledToast(getString(R.string.toast_feedback_saved), Toast.LENGTH_LONG)
                finish()
            }
        } else {
            til_feedback_holder.error = getString(R.string.message_feedback_empty)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        toolbar.setupToolbar(true, currentTitle = getString(R.string.title_send_your_feedback))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        mbSubmitFeedback.setOnClickListener { onSubmitClick(it) }
    }

}
