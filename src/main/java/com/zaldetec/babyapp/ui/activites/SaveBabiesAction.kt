/*
 * Writes the first and, when present, second baby's id and name into an editor and returns it;
 * nothing persists until the caller commits or applies.
 */
package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

import app.graphql.GetUserProfileQuery

/** Save the user's children and names in shared preferences. */
internal class SaveBabiesAction(private val babies: List<GetUserProfileQuery.Baby>) :
    (SharedPreferences.Editor) -> SharedPreferences.Editor {
    override fun invoke(receiver: SharedPreferences.Editor): SharedPreferences.Editor {
        // Only two are kept: three babies give total_babies 2, and one baby blanks the second
        // slots. An empty list throws at babies[0].
        if (babies.size > 1) {
            receiver.putInt("total_babies", 2)
            receiver.putString("second_baby_id", babies[1].id())
            receiver.putString("second_baby_name", babies[1].name())
        } else {
            receiver.putInt("total_babies", 1)
            receiver.putString("second_baby_id", "")
            receiver.putString("second_baby_name", "")
        }
        receiver.putString("first_baby_id", babies[0].id())
        return receiver.putString("first_baby_name", babies[0].name())
    }
}
