/*
 * Lists tutorial video links fetched through BabyTrackerViewModel and opens one when it is tapped.
 * onCreate sets up the toolbar, subscribes handleLinksResult to linksByCodeResult, and then
 * assigns linkCodeInput with the device region, the app language and the tutorial resource type.
 * handleLinksResult either shows an error text or fills the RecyclerView with a TutorialAdapter
 * whose click handler opens the chosen link.
 */
package com.zaldetec.babyapp.ui.activites.help_tutorials

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.graphql.LinksByCodeQuery as GetLinksByCodeQuery
import app.model.ResourceType
import app.overview2.BabyTrackerViewModel
import app.tutorial.NavigationClickListener
import app.tutorial.TutorialAdapter
import app.tutorial.TutorialItem
import app.util.AppUtils
import app.util.errorActivity
import app.util.getAppLanguage
import app.util.getDeviceRegion
import com.apollographql.apollo.api.Response
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

class HelpTutorialActivity : BaseActivity() {

    private lateinit var mNetworkViewModel : BabyTrackerViewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Handles response from network query
     */
    fun handleLinksResult(result: AppSyncResult) {
        when (result) {
            is ErrorResult -> {
                // An ErrorResult is logged through errorActivity, then error_msg is revealed and
                // filled with the localized error text; the list is not touched.
                errorActivity(
                    "OnAppSyncError : Unable to fetch video links"
                )
                val tutorialText = getString(R.string.help_tutorials_error)
                AppUtils.showView(findViewById(R.id.error_msg))
                findViewById<AppCompatTextView>(R.id.error_msg).text = tutorialText
            }
            is AppSyncSuccess -> {
                // Built fresh on each success and captured by the click handler, so a tapped
                // position indexes the same list the adapter was given.
                val links: ArrayList<TutorialItem> = ArrayList()
                (result.response as Response<*>).data()?.let { data ->
                    (data as GetLinksByCodeQuery.Data).linksByCode2?.tutorial()?.let {
                        // Null link, time or title values become empty strings; null data or a
                        // null tutorial list leaves links empty.
                        it.forEach { tutLinks ->
                            links.add(TutorialItem(tutLinks.link() ?: "",tutLinks.time() ?: "",tutLinks.title() ?: ""))
                        }
                    }
                }

                val adapter =
                    TutorialAdapter(links)

                findViewById<RecyclerView>(R.id.rv_list).apply {

                    adapter.setOnItemClickListener { position, _ ->

                        val url = if (isNetworkAvailable()) {
                            links[position].link
                        } else {
                            // Settings.Panel exists from API 29, so older devices get a message
                            // instead of the connectivity panel.
                            if (android.os.Build.VERSION.SDK_INT >= 29) {
                                startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                            } else {
                                showMessage(getString(R.string.txt_no_internet))
                            }

                            // Returns from the click lambda only, so nothing is opened while
                            // offline.
                            return@setOnItemClickListener
                        }
                        val webURL = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            // The id is the text after the first v=, so watch?v=abc gives abc; a
                            // link without v= throws IndexOutOfBoundsException, and that falls
                            // back to the web intent just as a failed app launch does.
                            val videoId: String = url.split("v=")[1]
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
                            startActivity(intent)

                        } catch (e: Exception) {
                            startActivity(webURL)
                        }
                    }
                    this.adapter = adapter
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_and_tutorial_1)

        mNetworkViewModel = ViewModelProviders.of(this).get<BabyTrackerViewModel>(
            BabyTrackerViewModel::class.java
        )

        val mToolBar = findViewById<Toolbar>(R.id.toolBar)
        setupToolbar(mToolBar, true,title = getString(R.string.heading_settings_help_tutorials))
        mToolBar.setNavigationOnClickListener(NavigationClickListener(this))

        mNetworkViewModel.linksByCodeResult.observe(this, Observer { handleLinksResult(it) })
        mNetworkViewModel.linkCodeInput = mapOf(
            "country_code" to getDeviceRegion(),
            "language_code" to getAppLanguage(this),
            "link_type" to ResourceType.TUTORIAL
        )

    }



}
