/*
 * When invoked, starts an ACTION_VIEW intent from HomeActivity for the given config's
 * storeRedirectUrl. The URL is read at invoke time, not at construction.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.Intent
import android.net.Uri
import app.graphql.GetAppConfigurationQuery

internal class OpenLinkAction(
    private val activity: HomeActivity,
    private val link: GetAppConfigurationQuery.AndroidConfig?
) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse(link?.storeRedirectUrl)
        ))
    }
}
