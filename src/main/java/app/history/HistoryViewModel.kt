/*
 * Holds the parameters for four history queries and exposes each result as LiveData. Each setter
 * stores new parameters with setValue, which must run on the main thread. switchMap then calls the
 * matching HistoryQueryMapper, which starts a new query, and observers move to its fresh LiveData,
 * dropping the previous one.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.model.BabyDateRequest
import app.model.DataExportRequest

class HistoryViewModel : ViewModel() {

    private val userParams = MutableLiveData<Map<String, String>>()
    private val babyParams = MutableLiveData<Map<String, String>>()
    private val historyParams = MutableLiveData<DataExportRequest>()
    private val growthParams = MutableLiveData<BabyDateRequest>()

    /**
     * The mapper runs only while userHistory has an active observer.
     */
    val userHistory = Transformations.switchMap(userParams, HistoryQueryMapper.USER_OVERVIEW)

    val babyHistory = Transformations.switchMap(babyParams, HistoryQueryMapper.BABY_OVERVIEW)

    val history = Transformations.switchMap(historyParams, HistoryQueryMapper.HISTORY)

    val growthHistory = Transformations.switchMap(growthParams, HistoryQueryMapper.GROWTH)

    fun setUserParams(map: Map<String, String>) {
        userParams.value = map
    }

    fun setBabyParams(map: Map<String, String>) {
        babyParams.value = map
    }

    fun setGrowthParams(input: BabyDateRequest) {
        growthParams.value = input
    }

    fun setHistoryParams(params: DataExportRequest) {
        historyParams.value = params
    }
}
