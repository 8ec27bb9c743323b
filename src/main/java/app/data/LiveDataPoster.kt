/*
 * Adapts a MutableLiveData into a function that posts every AppSyncResult it is called with.
 */
package app.data

import androidx.lifecycle.MutableLiveData

class LiveDataPoster(private val liveData: MutableLiveData<AppSyncResult>) :
    (AppSyncResult) -> Unit {
    override fun invoke(p1: AppSyncResult) {liveData.postValue(p1)}
}
