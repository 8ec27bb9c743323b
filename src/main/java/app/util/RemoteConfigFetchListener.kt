package app.util

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Logs how a Remote Config fetch-and-activate ended; the screens read the values themselves. */
class RemoteConfigFetchListener(private val activity: Activity) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) debug(activity.javaClass.simpleName, "Remote config activated: ${task.result}")
        else error(activity.javaClass.simpleName, "Remote config fetch failed: ${task.exception}")
    }
}
