/*
 * Shows a policy or terms page in a WebView, taking the URL and the title from intent extras. If
 * those are absent, it falls back to the remote-config key terms_of_use and to general_terms_use.
 * onCreate shows either the web view or an error layout depending on connectivity, and the lambda
 * passed to registerNetworkCallback swaps them back and reloads. The Chrome client drives the
 * progress bar, the WebView client sends mailto links to a mail app and handles every other link
 * itself, and Back walks WebView history before leaving.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import kotlinx.android.synthetic.main.activity_signup_policy.*
import app.signup.SignUpPolicyBackClickListener
import app.util.getRemoteConfig
import app.util.AppUtils.hideView
import app.util.setupWebView
import app.util.AppUtils.showView

class SignUpPolicyActivity : BaseActivity() {

    companion object {
        const val zeroValue = 0
    }

    private val progressClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // A progress of 0 shows the bar, and 100 hides it. A value such as 42 shows the bar at
            // 42. Values outside 0..100 leave it unchanged.
            when (newProgress) {
                0 -> {
                    showView(progressBar)
                }
                in 1..99 -> {
                    showView(progressBar)
                    progressBar?.progress = newProgress
                }
                100 -> {
                    hideView(progressBar)
                }
            }
        }
    }

    private val policyClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A missing request gives an empty string, which fails the mailto test and falls to
            // the else branch.
            val url = request?.url?.toString().orEmpty()
            // Matches URLs with the "mailto" scheme. Such links go to a mail app instead of the
            // WebView.
            if (url.startsWith("mailto:", ignoreCase = true)) {
                try {
                    startActivity(Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse(url)
                    })
                } catch (e: ActivityNotFoundException) {
                }
            } else {
                // When offline, Android 10 (Q) and later open the system connectivity panel, while
                // older versions only show a message.
                if (isNetworkAvailable()) {
                    view?.loadUrl(request?.url.toString())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                } else {
                    showMessage(getString(R.string.error_internet_none))
                }
            }
            // Returning true stops the WebView from following any link on its own, so loading
            // happens only through the loadUrl call above.
            return true
        }
    }

    private fun loadPolicy() {
        val remoteConfig = getRemoteConfig()
        // fetchAndActivate completes asynchronously, so getString below reads whatever values are
        // active at this moment rather than waiting for this fetch.
        remoteConfig
            .fetchAndActivate()
            .addOnCompleteListener(app.util.RemoteConfigFetchListener(this))

        wvPolicy.setupWebView(
            intent?.getStringExtra("url")
                ?: remoteConfig.getString("terms_of_use"),
            policyClient, progressClient
        )

        wvPolicy.settings.builtInZoomControls = true
    }

    override fun onBackPressed() {
        // Back first steps through pages visited inside the WebView and leaves the screen only
        // when there is no history left.
        if (wvPolicy.canGoBack())
            wvPolicy.goBack()
        else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_policy)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, true,
            title = intent?.getStringExtra("title") ?: getString(R.string.general_terms_use)
        )

        toolbar.setNavigationOnClickListener(SignUpPolicyBackClickListener(this))

        if (isNetworkAvailable()) {
            showView(webViewFL)
            hideView(error_layout)

            loadPolicy()
        } else {
            hideView(webViewFL)
            showView(error_layout)
        }

        registerNetworkCallback(networkFun = {
            hideView(error_layout)
            showView(webViewFL)

            loadPolicy()
        })
    }
}
