/*
 * Holds loading and message LiveData for a refresh screen. resetLoading clears the loading flag.
 */
package app.overview2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RefreshViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    fun resetLoading() {
        // Uses setValue, so under LiveData's rules this must be called on the main thread.
        loading.value = false
    }
}
