/*
 * Hosts a single WebView that loads the "url" argument, or the webshop_url string when no url was
 * given, using default WebView and Chrome clients.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.util.setupWebView
import com.zaldetec.babyapp.R

/** A web page tab (the web shop); HomeActivity's back walks its history first. */
class WebViewFragment : Fragment() {
    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException, and after the view is destroyed it still points at the
     * old WebView.
     */
    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.webView)
        webView.setupWebView(arguments?.getString("url") ?: getString(R.string.webshop_url), WebViewClient(), WebChromeClient())
    }

    companion object {
        fun newInstance(url: String) = WebViewFragment().apply { arguments = Bundle().apply { putString("url", url) } }
    }
}
