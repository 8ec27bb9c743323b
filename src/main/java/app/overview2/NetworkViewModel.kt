/*
 * Exposes Bluetooth connection state and the outcomes of reminder and baby-status requests as
 * LiveData. Each action passes the LiveData returned by a repository call to load. load adds it as
 * a source of that action's MediatorLiveData and converts each AppSyncResult into a SuccessResult
 * or ErrorResult. The update and split pairs run the same batch save but report into separate
 * mediators, so a screen can tell which action finished.
 */
package app.overview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.bluetooth.BluetoothLiveData
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.BabyRepository
import app.data.ErrorResult as AppSyncError
import app.model.RecurringActivityEvent
import app.model.RecurringEvent
import com.zaldetec.babyapp.ApiResult
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.SuccessResult

class NetworkViewModel : ViewModel() {
    /**
     * Both values come from the shared BluetoothLiveData object, not from state held here.
     */
    fun observeConnectivity(): LiveData<Boolean> = BluetoothLiveData.connectionReady

    val pumpSerialNumber: LiveData<String> get() = BluetoothLiveData.pumpSerialNumber

    /** Reminder saves and deletes for the reminder screen, each result as SuccessResult(response) or ErrorResult. */
    val addUserReminderResponse = MediatorLiveData<ApiResult<*>>()
    val addBabyReminderResponse = MediatorLiveData<ApiResult<*>>()
    val deleteUserReminderResponse = MediatorLiveData<ApiResult<*>>()
    val deleteBabyReminderResponse = MediatorLiveData<ApiResult<*>>()
    val updateUserRemindersResponse = MediatorLiveData<ApiResult<*>>()
    val splitUserRemindersResponse = MediatorLiveData<ApiResult<*>>()
    val updateBabyRemindersResponse = MediatorLiveData<ApiResult<*>>()
    val splitBabyRemindersResponse = MediatorLiveData<ApiResult<*>>()
    val babyStatusResponse = MediatorLiveData<ApiResult<*>>()

    fun addUserReminder(input: RecurringEvent.Builder) = addUserReminderResponse.load(BabyRepository.saveUserReminder(input))
    fun addBabyReminder(input: RecurringActivityEvent.Builder) = addBabyReminderResponse.load(BabyRepository.saveBabyReminder(input))
    fun deleteUserReminder(reminderId: String) = deleteUserReminderResponse.load(BabyRepository.deleteUserReminder(reminderId))
    fun deleteBabyReminder(babyId: String, reminderId: String) =
        deleteBabyReminderResponse.load(BabyRepository.deleteBabyReminder(babyId, reminderId))
    fun updateUserReminders(reminders: List<RecurringEvent>) = updateUserRemindersResponse.load(BabyRepository.saveUserRemindersBatch(reminders))
    fun splitUserReminders(reminders: List<RecurringEvent>) = splitUserRemindersResponse.load(BabyRepository.saveUserRemindersBatch(reminders))
    fun updateBabyReminders(reminders: List<RecurringActivityEvent>) = updateBabyRemindersResponse.load(BabyRepository.saveBabyRemindersBatch(reminders))
    fun splitBabyReminders(reminders: List<RecurringActivityEvent>) = splitBabyRemindersResponse.load(BabyRepository.saveBabyRemindersBatch(reminders))
    /** Looks the baby up on the server (GetBabyQuery), to learn whether it still exists. */
    fun getBabyStatus(babyId: String) = babyStatusResponse.load(ResponseMapper.settingsMapper.apply(babyId))

    /**
     * Every call adds another source, and earlier ones stay attached, so results of all requests
     * made so far keep flowing into the same mediator.
     */
    private fun MediatorLiveData<ApiResult<*>>.load(source: LiveData<AppSyncResult>) = addSource(source) {
        // Any result that is not AppSyncSuccess is cast to the error type; any other subtype would
        // throw ClassCastException here.
        value = if (it is AppSyncSuccess) SuccessResult(it.response) else ErrorResult((it as AppSyncError).exception)
    }
}
