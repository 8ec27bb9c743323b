/*
 * A function object that, given a SharedPreferences editor, stores the current AWSMobileClient
 * username under "username" and returns that same editor.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences
import com.amazonaws.mobile.client.AWSMobileClient

internal object UsernameSaver : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke( it: SharedPreferences.Editor): SharedPreferences.Editor { return it.putString( "username", AWSMobileClient.getInstance().username) }
}
