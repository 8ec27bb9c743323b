/*
 * Copies five notification switches from a fetched user profile into preferences through a
 * passed-in editor. Each value is written as a boolean under its own key, and the editor comes
 * back so the caller can chain further edits or apply them.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.SharedPreferences
import app.graphql.GetUserProfileQuery

private class FeedingPrefsEditor(
    private val feedingState: GetUserProfileQuery.NotificationSettings
) : Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    override fun invoke(it: SharedPreferences.Editor): SharedPreferences.Editor {
        // A null setting from the profile falls back to true, so a missing field turns that
        // notification on rather than off.
        it.putBoolean("bottle_feeding", feedingState.garsaRexNotification ?: true)
        it.putBoolean("breastfeeding", feedingState.breastFeedNotification ?: true)
        it.putBoolean("smart_pump", feedingState.smartpumpNotification ?: true)
        it.putBoolean("non_smart_pump", feedingState.dorteTixNotification ?: true)
        // The last put returns the editor, so nothing needs to be returned separately.
        return it.putBoolean("water", feedingState.waterIntakeNotification ?: true)
    }
}
