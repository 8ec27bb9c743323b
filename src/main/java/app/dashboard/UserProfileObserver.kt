/*
 * Observes values for a DashboardFragment, and kind decides how each value is read. Kind 0 hands
 * the value to the fragment as an Int. Any other kind reads it as a profile query result and, on
 * success, stores the user's activePumpSlNo.
 */
package app.dashboard

import androidx.lifecycle.Observer
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.graphql.GetUserProfileQuery
import app.util.SharedPrefs
import app.util.errorFragment
import com.apollographql.apollo.api.Response

// ---- Observers ----

class UserProfileObserver(private val owner: DashboardFragment, private val kind: Int): Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            // The value must be an Int here, or the cast throws ClassCastException.
            0 -> owner.onValueChanged(value as Int)

            else -> {
                val it = value as AppSyncResult
                owner.errorFragment("User profile Response ")
                if (it is ErrorResult) {

                } else if (it is AppSyncSuccess) {
                    val userResponse = it.response as Response<GetUserProfileQuery.Data>
                    // A null data, user or activePumpSlNo, or an empty value, skips the write, so
                    // any earlier "pump_sl_no" stays stored.
                    userResponse.data?.also { data ->
                        data.user?.let { user ->
                            user.activePumpSlNo?.let { slNo ->
                                if (slNo.isNotEmpty()) SharedPrefs.edit { putString("pump_sl_no", slNo) }
                            }
                        }
                    }
                    owner.errorFragment("email id -->" + userResponse.data?.user?.baby)
                }
            }
        }
    }
}
