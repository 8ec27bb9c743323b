/*
 * Holds a screen's visibility, refresh, time and active flags as LiveData. The setters write with
 * setValue, so they work only from the main thread. Several aliases reach the same time and
 * refreshing data.
 */
package app.overview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PreferenceViewModel : ViewModel() {

    private val visibleData = MutableLiveData<Boolean>()
    private val refreshingData = MutableLiveData<Boolean>()
    private val timeData = MutableLiveData<Long>()
    private val activeData = MutableLiveData<Boolean>()

    val visible: LiveData<Boolean> = visibleData
    val time: LiveData<Long> = timeData
    var isActive: Boolean
        get() = activeData.value ?: false
        /**
         * Renamed on the JVM because the setter's default name, setActive, would clash with the
         * setActive function below.
         */
        @JvmName("assignActive") set(value) = setActive(value)

    /** The forms the screens use: timestamp and getTime() for time, updateTime(ms), refreshing/isRefreshing = flag. */
    val timestamp: LiveData<Long> get() = timeData
    /**
     * Renamed because the time property's getter already has the JVM name getTime.
     */
    @JvmName("timeOf") fun getTime(): LiveData<Long> = timeData
    fun updateTime(time: Long) = setTime(time)
    var refreshing: Boolean get() = refreshingData.value ?: false
        /**
         * This setter and the isRefreshing setter would both compile to setRefreshing and clash
         * with the function of that name.
         */
        @JvmName("assignRefreshing") set(value) = setRefreshing(value)
    var isRefreshing: Boolean get() = refreshing
        @JvmName("assignIsRefreshing") set(value) = setRefreshing(value)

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
