package app.overview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Setters assign value, so callers must be on the main thread.
 */
class PreferenceViewModel : ViewModel() {

    private val visibleData = MutableLiveData<Boolean>()
    private val refreshingData = MutableLiveData<Boolean>()
    private val timeData = MutableLiveData<Long>()
    private val activeData = MutableLiveData<Boolean>()

    val visible: LiveData<Boolean> = visibleData
    val time: LiveData<Long> = timeData
    /**
     * Reads false until setActive has been called.
     */
    val isActive: Boolean
        get() = activeData.value ?: false

    fun setVisible(visible: Boolean) {
        visibleData.value = visible
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshingData.value = refreshing
    }

    fun setTime(time: Long) {
        timeData.value = time
    }

    fun setActive(active: Boolean) {
        activeData.value = active
    }
}
