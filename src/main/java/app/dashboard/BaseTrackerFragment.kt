/*
 * Base fragment for tracker screens with a network check, toolbar setup and a view-id cache
 * cleared when the view is destroyed. Subclasses replace findCachedView and clearViewCache with
 * their own maps, and setupToolbar looks its button up through findCachedView, so it uses the
 * subclass cache.
 */
package app.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

open class BaseTrackerFragment : Fragment() {
    private val cachedViews: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Returns true only when the active network reports internet capability; with no active
     * network the capabilities are null, giving false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            this.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(nw)
        return (actNw != null && actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }

    /**
     * isImage=true hides the manual button and shows the up arrow; false does the reverse. The
     * title is blanked either way, and the action bar steps are skipped if the host is not a
     * BaseActivity.
     */
    fun setupToolbar(toolbar: Toolbar, isImage: Boolean) {
        val btManual = findCachedView(R.id.bt_manual) as AppCompatImageView
        btManual.visibility = if (isImage) View.GONE else View.VISIBLE
        (activity as? BaseActivity)?.setSupportActionBar(toolbar)
        (activity as? BaseActivity)?.getSupportActionBar()?.apply {
            this.setTitle("")
            this.setDisplayHomeAsUpEnabled(isImage)
        }
    }

    open fun clearViewCache() {
        cachedViews.clear()
    }

    open fun findCachedView(viewId: Int): View? {
        return cachedViews[viewId] ?: view?.findViewById<View>(viewId)?.let {
            cachedViews[viewId] = it
            it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
