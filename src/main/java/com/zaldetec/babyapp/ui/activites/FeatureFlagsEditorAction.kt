/*
 * Copies the user's notification settings from the profile query into SharedPreferences booleans,
 * one key per notification type, and stores a null setting as true. The editor is returned without
 * being applied, so the caller must still call apply or commit.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences
import app.graphql.GetUserProfileQuery

internal class FeatureFlagsEditorAction(private val settings: GetUserProfileQuery.NotificationSettings): (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor): SharedPreferences.Editor {
        editor.putBoolean("bottle_feeding", settings.garsaRexNotification ?: true)
        editor.putBoolean("breastfeeding", settings.breastFeedNotification ?: true)
        editor.putBoolean("smart_pump", settings.smartpumpNotification ?: true)
        editor.putBoolean("non_smart_pump", settings.dorteTixNotification ?: true)
        return editor.putBoolean("water", settings.waterIntakeNotification ?: true)

    }

}
