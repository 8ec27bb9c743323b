/*
 * Holds four values as LiveData, each set through its setter on the main thread. Count and
 * timestamp are exposed read-only. Enabled is exposed as a MutableLiveData that observers can also
 * write, and the flag has no public view.
 */
package app.overview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StateViewModel : ViewModel() {

    private val timestampData = MutableLiveData<Long>()
    private val flagData = MutableLiveData<Boolean>()
    private val countData = MutableLiveData<Int>()
    private val enabledData = MutableLiveData<Boolean>()

    val enabledLiveData: MutableLiveData<Boolean> = enabledData
        val countLiveData: LiveData<Int> = countData
        val timestampLiveData: LiveData<Long> = timestampData

    fun setEnabled(enabled: Boolean) {
        enabledData.value = enabled
    }

    fun setFlag(flag: Boolean) {
        flagData.value = flag
    }

    fun setCount(count: Int) {
        countData.value = count
    }

    fun setTimestamp(timestamp: Long) {
        timestampData.value = timestamp
    }
}
