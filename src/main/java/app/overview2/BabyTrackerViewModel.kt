/*
 * Holds the dashboard's request state. Most screen actions set one private MutableLiveData input,
 * and a public result LiveData built with Transformations.switchMap runs the request for the
 * latest input once it is observed. Requests that take no input are started directly by fetch or
 * mutate methods. Those enqueue an AppSync call and attach its answer as a new source of a shared
 * MediatorLiveData. Aliases near the end expose the same objects under the names the screens use,
 * and the switchMap properties depend on declaration order.
 */
package app.overview2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.AppSyncResult
import app.data.ResultCallbacks
import app.util.AppSyncHolder
import app.graphql.GetUserProfileQuery
import app.graphql.GetUserRemindersQuery
import app.graphql.InitiateMigrationMutation
import app.graphql.RejectMigrationMutation
import app.graphql.UserEventsQuery
import app.model.ActivityEvent
import app.model.ActivityType
import app.model.Baby
import app.model.BreastfeedEvent
import app.model.BreastfeedLog
import app.model.BreastfeedingEvent
import app.model.DiaperChangeEvent
import app.model.RecurringActivityEvent
import app.model.RecurringEvent
import app.model.VolumeEvent
import app.model.VolumeUnit
import app.util.getActiveBabyId
import app.util.getBabyId
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.fetcher.ResponseFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class BabyTrackerViewModel : ViewModel() {

    /**
     * Parent of every coroutine started in viewModelScope. Once onCleared cancels it the scope
     * stays cancelled, and anything launched in it afterwards is cancelled at once.
     */
    private val viewModelJob = Job()
    /**
     * Coroutines started in this scope run on the main thread. They are cancelled together when
     * viewModelJob is cancelled in onCleared.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    // LiveData for inputs
    private val babyRecordInputData = MutableLiveData<Baby.Builder>()
    /**
     * Latest baby id to look up. babyRecordFetchResult runs settingsMapper on it, and the
     * babyRecordId property reads it back; it is null until the first id arrives.
     */
    private val babyRecordIdData = MutableLiveData<String>()
    /**
     * One baby reminder to save, consumed by saveBabyReminderResult through feedMapper.
     */
    private val babyReminderInput = MutableLiveData<RecurringActivityEvent.Builder>()
    /**
     * Babies to add together. multipleBabiesResult, also exposed as addMultipleBabiesResult, sends
     * them through babyListMapper.
     */
    private val babyListInputData = MutableLiveData<List<Baby>>()
    private val userReminderInput = MutableLiveData<RecurringEvent.Builder>()

    /**
     * Baby whose reminders babyRemindersFetchResult loads. refreshData sets it to the active baby.
     */
    private val babyIdForReminders = MutableLiveData<String>()

    /**
     * Whole list for saveUserRemindersResult. userRemindersList on the next line is a separate
     * stream that feeds saveAndDeleteUserReminderResult instead.
     */
    private val userRemindersInput = MutableLiveData<List<RecurringEvent>>()
    private val userRemindersList = MutableLiveData<List<RecurringEvent>>()

    /**
     * Feeds saveAndDeleteBabyReminderResult via listMapper. babyRemindersInput on the next line
     * feeds saveBabyRemindersResult.
     */
    private val babyRemindersList = MutableLiveData<List<RecurringActivityEvent>>()
    private val babyRemindersInput = MutableLiveData<List<RecurringActivityEvent>>()

    /**
     * Baby whose events babyEventsFetchResult, also exposed as babyEventsResult, loads.
     */
    private val babyIdForRecords = MutableLiveData<String>()

    /**
     * Second baby's id, read by childEventsQueryResult. refreshData sets it only when getBabyId(2)
     * is non-empty.
     */
    private val secondBabyId = MutableLiveData<String>()

    /**
     * User reminder id consumed by deleteUserReminderResult.
     */
    private val reminderIdToDelete = MutableLiveData<String>()

    /**
     * Holds the keys "babyid" and "reminderId" and is written only by setDeleteBabyReminderParams.
     */
    private val deleteBabyReminderParams = MutableLiveData<Map<String, String>>()
    /**
     * Date string for getUserEventsResult, passed on as given.
     */
    private val eventDate = MutableLiveData<String>()
    /**
     * Each of these inputs is consumed by exactly one result below. Diaper goes to
     * changeDiaperResult, garsaRex to addGarsaRexResult, water intake to addWaterIntakeResult and
     * smart pump to addSmartPumpResult. dorteTix goes to addDorteTixResult, the pump serial to
     * registerPumpResult and breastfeeding to saveBreastFeedResult.
     */
    private val diaperChangeInput = MutableLiveData<DiaperChangeEvent.Builder>()
    private val garsaRexInputData = MutableLiveData<VolumeEvent.Builder>()
    private val waterIntakeInput = MutableLiveData<Map<String, Any>>()
    private val smartPumpInput = MutableLiveData<BreastfeedLog.Builder>()
    private val dorteTixInput = MutableLiveData<BreastfeedEvent.Builder>()
    private val registerPumpInput = MutableLiveData<String>()
    private val breastFeedInputs=MutableLiveData<Map<String, Any>>()

    /**
     * Saved by saveUnitMeasurementResult through userMapper. Reading settings back goes through
     * fetchUnitMeasurement, which reports on a different result.
     */
    private val measurementUnit = MutableLiveData<VolumeUnit>()

    /**
     * Delete request for a breastfeeding event, consumed by deleteBreastFeedResult.
     */
    private val deleteBreastFeedEvent = MutableLiveData<Map<String, Any>>()

    /**
     * Holds the keys "activity" (an ActivityType) and "state" (a Boolean) and is set only by
     * setActivityState.
     */
    private val activityState = MutableLiveData<Map<String, Any>>()

    /**
     * Growth records for this baby id arrive on babyGrowthRecordsResult and, merged with the baby
     * lookup, on babyRecordResult.
     */
    private val babyIdForGrowth = MutableLiveData<String>()

    /**
     * Lookup parameters for linkDetailsQueryResult. The linkCodeInput property exposes the same
     * map with nullable values.
     */
    private val linkCodeInputData = MutableLiveData<Map<String, Any>>()

    /**
     * User event delete request for deleteUserEventResult. deleteBabyEventData below is the
     * baby-side counterpart, consumed by deleteBabyEventResult.
     */
    private val deleteUserEvent = MutableLiveData<Map<String, Any>>()

    private val deleteBabyEventData = MutableLiveData<Map<String, Any>>()

    /**
     * Growth entry to save through saveBabyGrowthResult, also exposed as addGrowthDetailsResult.
     */
    private val babyGrowthInputData= MutableLiveData<ActivityEvent.Builder>()

    /**
     * Starts at true, so getAppConfig's switchMap already has a value and runs appConfigMapper as
     * soon as its result gets an observer. Nothing in this class changes it afterwards.
     */
    private val appConfigTrigger = MutableLiveData<Boolean>(true)

    // Setter functions
    fun setDiaperChangeInput(diaperChangeInput: DiaperChangeEvent.Builder) {
        // setValue must run on the main thread; LiveData throws otherwise. This holds for every
        // setter here. Setting an equal value still dispatches, so the matching switchMap result
        // runs its operation again, for example a second save.
        this.diaperChangeInput.value = diaperChangeInput
    }

    fun setGarsaRexInput(garsaRexInput: VolumeEvent.Builder) {
        // The parameter type is non-null, so the assignment always runs.
        garsaRexInput?.let {
            this@BabyTrackerViewModel.garsaRexInputData.value = it
        }
    }

    fun setWaterIntakeInput(waterIntake: Map<String, Any>) {
        waterIntakeInput.value = waterIntake
    }

    fun setSmartPumpInput(smartpumpInput: BreastfeedLog.Builder) {
        smartPumpInput.value = smartpumpInput
    }

    fun setDorteTixInput(dorteTix: BreastfeedEvent.Builder) {
        dorteTixInput.value = dorteTix
    }

    fun setEventDate(date: String) {
        eventDate.value = date
    }

    fun setRegisterPumpInput(s: String?) {
        // Null is accepted and passed on to the switchMap function like any other value.
        registerPumpInput.value = s
    }

    fun setBreastFeedInputs(babyId: String, breastFeedInput: BreastfeedingEvent.Builder) {
        // Both values go into one map, so a single change triggers one save carrying both.
        // Replacing the map before the result is observed drops the earlier one, because switchMap
        // only sees the latest value.
        breastFeedInputs.value = mapOf("babyid" to babyId, "breastFeed" to breastFeedInput)
    }

    fun setMeasurementUnit(unit: VolumeUnit) {
        measurementUnit.value = unit
    }

    fun setBabyListInput(babyList: List<Baby>) {
        babyListInputData.value =babyList
    }

    fun setSecondBabyId(babyId: String) {
        secondBabyId.value = babyId
    }

    fun setBabyIdForRecords(babyId: String) {
        babyIdForRecords.value = babyId
    }

    /**
     * Reads the user's settings with UserEventsQuery. The answer reaches userPreferencesResult
     * (userInfoMediator), not saveUnitMeasurementResult, which only saves.
     */
    fun fetchUnitMeasurement() {
        val user = UserEventsQuery()
        // A new holder per call keeps each call's answer separate until the mediator forwards it.
        // A MediatorLiveData listens only while it has an active observer, so an answer that lands
        // meanwhile waits here and only the latest one is forwarded on reactivation.
        val result = MutableLiveData<AppSyncResult>()
        val callback = ResultCallbacks.createCallback<UserEventsQuery.UserEventsData>(result)
        AppSyncHolder.client.query(user)
            .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
            .enqueue(callback)

        // Every call adds a new result LiveData as a source, and earlier sources stay attached. A
        // late answer from an earlier call still reaches userPreferencesResult. With
        // CACHE_AND_NETWORK the callback can fire twice, once from cache and once from the
        // network, so observers may see two values per call.
        userPreferencesResult.addSource(result) { userPreferencesResult.value = it }
    }

    fun setDeleteBreastFeedEvent(deleteEvent: Map<String, Any>) {
        deleteBreastFeedEvent.value = deleteEvent
    }

    fun setBabyGrowthInput(babyGrowthInput: ActivityEvent.Builder) {
        this.babyGrowthInputData.value = babyGrowthInput
    }

    fun setActivityState(activityType: ActivityType, z: Boolean) {
        // Type and on/off state are packed into one map, so saveNotificationStateResult runs once
        // per change and not once per field.
        val mapOf = mapOf("activity" to activityType, "state" to z)
        activityState.value = mapOf
    }

    // Trigger	for	fetching all babies
    fun fetchBabies(responseFetcher: ResponseFetcher = AppSyncResponseFetchers.CACHE_AND_NETWORK) {
        // The default reads the cache first and then the network. A caller can pass a different
        // fetcher to change that for a single fetch.
        val getUserProfileQuery = GetUserProfileQuery()
        val result = MutableLiveData<AppSyncResult>()
        val callback = ResultCallbacks.createCallback<GetUserProfileQuery.Data>(result)
        AppSyncHolder.client.query(getUserProfileQuery)
            .responseFetcher(responseFetcher)
            .enqueue(callback)

        // As with the other fetches, each call attaches another source. A cached value and a
        // network value may both arrive for one call.
        babiesMediator.addSource(result) { babiesMediator.value = it }
    }


    fun setLinkCodeInput(map: Map<String, Any>) {
            this.linkCodeInputData.value = map
    }

    // Setter functions
    fun setBabyRecordInput(input: Baby.Builder) {
        babyRecordInputData.value = input
    }

    fun setBabyIdForGrowth(babyId: String) {
        babyIdForGrowth.value = babyId
    }

    fun setBabyRecordId(id: String) {
        babyRecordIdData.value = id
    }


    fun mutateUser() {
            // Built without arguments, so every call sends the same mutation; its answer reaches
            // userMutationMediator.
            val input = InitiateMigrationMutation()
            val result = MutableLiveData<AppSyncResult>()
            val callback = ResultCallbacks.createCallback<InitiateMigrationMutation.InitiateMigrationData>(result)
            // Mutations are enqueued without a response fetcher. The result arrives through
            // languageUpdationResult, and each call adds another source to it.
            AppSyncHolder.client.mutate(input).enqueue(callback)

            languageUpdationResult.addSource(result) { languageUpdationResult.value = it }
    }

    fun mutateBaby() {
        // Also built without arguments; the answer reaches babyMutationMediator.
        val input = RejectMigrationMutation()
        val result = MutableLiveData<AppSyncResult>()
        val callback = ResultCallbacks.createCallback<RejectMigrationMutation.RejectMigrationData>(result)
        // Its result feeds resumedRecordingResult; each call adds another source there.
        AppSyncHolder.client.mutate(input).enqueue(callback)

        resumedRecordingResult.addSource(result) { resumedRecordingResult.value = it }
    }

    fun setDeleteUserEvent(deleteEvent: Map<String, Any>) {
        deleteUserEvent.value = deleteEvent
    }

    fun setDeleteBabyEvent(deleteEvent: Map<String, Any>) {
        deleteBabyEventData.value = deleteEvent
    }

    fun setUserRemindersInput(userRemindersInput: List<RecurringEvent>) {
        this.userRemindersInput.value = userRemindersInput
    }

    fun setBabyRemindersInput(babyRemindersInput: List<RecurringActivityEvent>) {
        // The parameter type is non-null, so the assignment always runs.
        babyRemindersInput?.let {
            this@BabyTrackerViewModel.babyRemindersInput.value = it
        }
    }

    fun setUserRemindersList(userReminderList: List<RecurringEvent>) {
        userRemindersList.value = userReminderList
    }

    fun setBabyRemindersList(babyReminderList: List<RecurringActivityEvent>) {
        babyRemindersList.value = babyReminderList
    }

    fun setBabyReminderInput(input: RecurringActivityEvent.Builder) {
        babyReminderInput.value = input
    }

    fun setDeleteBabyReminderParams(babyId: String, reminderId: String) {
        // The two ids travel together so that deleteBabyReminderResult fires once with a matching
        // pair. Setting them separately could pair one reminder with another baby's id.
        deleteBabyReminderParams.value = mapOf("babyid" to babyId, "reminderId" to reminderId)
    }

    fun setUserReminderInput(input: RecurringEvent.Builder) {
        userReminderInput.value = input
    }

    fun setReminderIdToDelete(reminderId: String) {
        reminderIdToDelete.value = reminderId
    }


    fun setBabyIdForReminders(babyId: String) {
        babyIdForReminders.value = babyId
    }

    fun fetchAppConfig() {
        // Also takes no arguments. Its answers reach both configMediator and userRemindersResult,
        // which are the same isVolume object.
        val useRemindersQuery = GetUserRemindersQuery()
        val result = MutableLiveData<AppSyncResult>()
        val callback = ResultCallbacks.createCallback<GetUserRemindersQuery.EventsResult>(result)
        // The response is routed to isVolume, not to the LiveData returned by getAppConfig.
        AppSyncHolder.client.query(useRemindersQuery)
            .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
            .enqueue(callback)

        isVolume.addSource(result) { isVolume.value = it }
    }

    /**
     * Each call builds a new switchMap over the same trigger. Callers should observe one returned
     * instance rather than calling this repeatedly.
     */
    fun getAppConfig(): LiveData<AppSyncResult> {
        val trigger = appConfigTrigger
        val fetchConfig = ResponseMapper.appConfigMapper

        return Transformations.switchMap(trigger, fetchConfig)
    }

    /** Property forms of the setters above, as the screens assign them. */
    var babyRecordId: String? get() = babyRecordIdData.value
        @JvmName("assignBabyRecordId") set(value) { value?.let { setBabyRecordId(it) } }
    var babyRecordInput: Baby.Builder? get() = babyRecordInputData.value
        @JvmName("assignBabyRecordInput") set(value) { value?.let { setBabyRecordInput(it) } }
    var babyListInput: List<Baby>? get() = babyListInputData.value
        @JvmName("assignBabyListInput") set(value) { value?.let { setBabyListInput(it) } }
    var babyGrowthInput: ActivityEvent.Builder? get() = babyGrowthInputData.value
        @JvmName("assignBabyGrowthInput") set(value) { value?.let { setBabyGrowthInput(it) } }
    var garsaRexInput: VolumeEvent.Builder? get() = garsaRexInputData.value
        @JvmName("assignGarsaRexInput") set(value) { value?.let { setGarsaRexInput(it) } }
    var deleteBabyEvent: Map<String, Any>? get() = deleteBabyEventData.value
        @JvmName("assignDeleteBabyEvent") set(value) { value?.let { setDeleteBabyEvent(it) } }
    /**
     * The cast is unchecked because generics are erased. A map holding null values is passed on as
     * is, and only code that reads those values can fail.
     */
    @Suppress("UNCHECKED_CAST")
    var linkCodeInput: Map<String, Any?>? get() = linkCodeInputData.value
        @JvmName("assignLinkCodeInput") set(value) { value?.let { setLinkCodeInput(it as Map<String, Any>) } }

    /** The names the screens use for the triggers above. */
    fun loadBabies() = fetchBabies()
    fun createDiaper(input: DiaperChangeEvent.Builder) = setDiaperChangeInput(input)
    /**
     * Only starts the lookup. The baby arrives on babyRecordFetchResult and babyRecordResult.
     */
    fun getBaby(babyId: String) = setBabyRecordId(babyId)
    /**
     * Null is passed on, as setRegisterPumpInput allows, and the answer arrives on
     * registerPumpLiveData.
     */
    fun registerPump(pumpSlNo: String?) = setRegisterPumpInput(pumpSlNo)
    /**
     * Shares its name with the deleteBabyEvent property. Kotlin tells them apart by call syntax,
     * and both end in setDeleteBabyEvent.
     */
    fun deleteBabyEvent(deleteEvent: Map<String, Any>) = setDeleteBabyEvent(deleteEvent)

    /**
     * Refetches the profile and the dashboard's data: the user's events and reminders, the active
     * baby's events, reminders and growth records, and the second baby's events.
     */
    fun refreshData() {
        // The three fetches are enqueued back to back without waiting for one another, so their
        // answers arrive in any order on their own mediators.
        fetchBabies()
        fetchUnitMeasurement()
        fetchAppConfig()
        // The active baby is preferred, and getBabyId(1) is consulted only when the active id is
        // empty.
        val babyId = getActiveBabyId().ifEmpty { getBabyId(1) }
        // With no id at all, the per-baby inputs keep their last values, so their results keep the
        // earlier baby's data.
        if (babyId.isNotEmpty()) {
            setBabyIdForRecords(babyId)
            setBabyIdForReminders(babyId)
            setBabyIdForGrowth(babyId)
        }
        // An empty second id leaves secondBabyId as it was rather than clearing it.
        getBabyId(2).takeIf { it.isNotEmpty() }?.let { setSecondBabyId(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started in viewModelScope, so none outlive the ViewModel.
        // LiveData sources need no cleanup here, since observers go away with their lifecycle.
        viewModelJob.cancel()
    }


    // Output LiveData
    private val babiesMediator = MediatorLiveData<AppSyncResult>()
    /**
     * Read-only view of babiesMediator, which fetchBabies feeds. Observers cannot push values into
     * it through this reference.
     */
    val pausedRecordingResult: LiveData<AppSyncResult> = babiesMediator

    /**
     * Fed only by mutateBaby and read by screens as babyMutationMediator. The mediators are
     * created during construction, so the methods that add sources to them must not be called from
     * an initializer placed above them.
     */
    val resumedRecordingResult = MediatorLiveData<AppSyncResult>()

    /**
     * Fed only by mutateUser; screens read it as userMutationMediator.
     */
    val languageUpdationResult = MediatorLiveData<AppSyncResult>()

    /**
     * Fed only by fetchUnitMeasurement; screens read it as userInfoMediator.
     */
    val userPreferencesResult = MediatorLiveData<AppSyncResult>()

    /**
     * These switchMap properties read the input LiveData fields while the object is being built,
     * and Kotlin runs initializers in declaration order. The input fields must therefore stay
     * declared above this point, or switchMap would be handed null.
     */
    val deleteBabyReminderResult: LiveData<AppSyncResult> =
        Transformations.switchMap(deleteBabyReminderParams, ViewModelSwitchMaps.deleteBabyReminder)

    /**
     * Each new id replaces the previous request's source, so a delete still running for an older
     * id no longer reports here.
     */
    val deleteUserReminderResult: LiveData<AppSyncResult> =
        Transformations.switchMap(reminderIdToDelete, ViewModelSwitchMaps.deleteUserReminder)

    /**
     * Fed only by fetchAppConfig. Both configMediator and userRemindersResult return this object.
     */
    val isVolume = MediatorLiveData<AppSyncResult>()

    /**
     * switchMap only calls the mapper while the result has an active observer. Inputs set while
     * nothing observes are held, and only the latest one is processed once observation starts.
     */
    val saveUserReminderResult: LiveData<AppSyncResult> =
        Transformations.switchMap(userReminderInput, ResponseMapper.summaryMapper)

    /**
     * Takes the whole list from setUserRemindersList, while saveUserReminderResult above handles a
     * single builder.
     */
    val saveAndDeleteUserReminderResult: LiveData<AppSyncResult> =
        Transformations.switchMap(userRemindersList, ViewModelSwitchMaps.saveOrDeleteUserReminders)

    val getUserEventsResult: LiveData<AppSyncResult> =
        Transformations.switchMap(eventDate, ViewModelSwitchMaps.getUserEventsOnDate)

    /**
     * Receives the map built by setBreastFeedInputs, with the keys "babyid" and "breastFeed".
     */
    val saveBreastFeedResult: LiveData<AppSyncResult> =
        Transformations.switchMap(breastFeedInputs, ViewModelSwitchMaps.saveBreastFeed)

    val deleteBreastFeedResult: LiveData<AppSyncResult> =
        Transformations.switchMap(deleteBreastFeedEvent, ViewModelSwitchMaps.deleteBreastFeedEvent)

    val saveBabyRecordResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyRecordInputData, ResponseMapper.timelineMapper)

    val saveNotificationStateResult: LiveData<AppSyncResult> =
        Transformations.switchMap(activityState, ResponseMapper.activityMapper)

    val saveAndDeleteBabyReminderResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyRemindersList, ResponseMapper.listMapper)

    val saveBabyReminderResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyReminderInput, ResponseMapper.feedMapper)

    /**
     * Also a source of babyRecordResult, which is declared later and needs this to exist first.
     */
    val babyRecordFetchResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyRecordIdData, ResponseMapper.settingsMapper)

    /**
     * mapMapper receives the map passed to setDeleteUserEvent.
     */
    val deleteUserEventResult: LiveData<AppSyncResult> =
        Transformations.switchMap(deleteUserEvent, ResponseMapper.mapMapper)

    /**
     * Exposed twice, as remindersResult and babyRemindersResult, and both return this object.
     */
    val babyRemindersFetchResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyIdForReminders, ViewModelSwitchMaps.getBabyReminders)

    /**
     * Reached through setDeleteBabyEvent, the deleteBabyEvent function or the deleteBabyEvent
     * property.
     */
    val deleteBabyEventResult: LiveData<AppSyncResult> =
        Transformations.switchMap(deleteBabyEventData, ResponseMapper.profileMapper)

    val saveUserRemindersResult: LiveData<AppSyncResult> =
        Transformations.switchMap(userRemindersInput, ViewModelSwitchMaps.saveUserReminders)

    val saveBabyRemindersResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyRemindersInput, ViewModelSwitchMaps.saveBabyReminders)

    /**
     * refreshData sets its input to the active baby, so observers get that baby's events after a
     * refresh that finds a baby id.
     */
    val babyEventsFetchResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyIdForRecords, ViewModelSwitchMaps.getBabyEvents)

    val linkDetailsQueryResult: LiveData<AppSyncResult> =
        Transformations.switchMap(linkCodeInputData, ResponseMapper.linksMapper)

    /**
     * Covers the second baby only and is exposed as secondBabyEventsResult.
     */
    val childEventsQueryResult: LiveData<AppSyncResult> =
        Transformations.switchMap(secondBabyId, ViewModelSwitchMaps.getSecondBabyEvents)

    val addSmartPumpResult: LiveData<AppSyncResult> =
        Transformations.switchMap(smartPumpInput, ViewModelSwitchMaps.addSmartPump)

    val saveBabyGrowthResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyGrowthInputData, ResponseMapper.dataMapper)

    /**
     * Its values also reach babyRecordResult.
     */
    val babyGrowthRecordsResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyIdForGrowth, ResponseMapper.growthRecordsMapper)

    val addDorteTixResult: LiveData<AppSyncResult> =
        Transformations.switchMap(dorteTixInput, ViewModelSwitchMaps.addDorteTix)

    val registerPumpResult: LiveData<AppSyncResult> =
        Transformations.switchMap(registerPumpInput, ResponseMapper.stringMapper)

    val multipleBabiesResult: LiveData<AppSyncResult> =
        Transformations.switchMap(babyListInputData, ResponseMapper.babyListMapper)

    val addWaterIntakeResult: LiveData<AppSyncResult> =
        Transformations.switchMap(waterIntakeInput, ResponseMapper.eventMapper)

    val addGarsaRexResult: LiveData<AppSyncResult> =
        Transformations.switchMap(garsaRexInputData, ResponseMapper.reminderMapper)

    /**
     * Also readable as addDiaperResult. createDiaper is the screens' name for its setter.
     */
    val changeDiaperResult: LiveData<AppSyncResult> =
        Transformations.switchMap(diaperChangeInput, ResponseMapper.notificationMapper)

    val saveUnitMeasurementResult: LiveData<AppSyncResult> =
        Transformations.switchMap(measurementUnit, ResponseMapper.userMapper)

    // The source is never given a value, so this result never emits
    val deleteBabyResult: LiveData<AppSyncResult> =
        Transformations.switchMap(MutableLiveData<String>(), ResponseMapper.pairMapper)

    /** The names the screens use for the results above. */
    val babiesResult: LiveData<AppSyncResult> get() = pausedRecordingResult
    @get:JvmName("appConfigResult") val appConfig: LiveData<AppSyncResult> = getAppConfig()
    val userInfoMediator: LiveData<AppSyncResult> get() = userPreferencesResult
    /**
     * Both this and userRemindersResult return isVolume, so each answer from fetchAppConfig
     * reaches observers of either name.
     */
    val configMediator: LiveData<AppSyncResult> get() = isVolume
    val userRemindersResult: LiveData<AppSyncResult> get() = isVolume
    val babyEventsResult: LiveData<AppSyncResult> get() = babyEventsFetchResult
    val remindersResult: LiveData<AppSyncResult> get() = babyRemindersFetchResult
    val babyRemindersResult: LiveData<AppSyncResult> get() = babyRemindersFetchResult
    val secondBabyEventsResult: LiveData<AppSyncResult> get() = childEventsQueryResult
    val addDiaperResult: LiveData<AppSyncResult> get() = changeDiaperResult
    val addGrowthDetailsResult: LiveData<AppSyncResult> get() = saveBabyGrowthResult
    val addMultipleBabiesResult: LiveData<AppSyncResult> get() = multipleBabiesResult
    val updateBabyResult: LiveData<AppSyncResult> get() = saveBabyRecordResult
    val userMutationMediator: LiveData<AppSyncResult> get() = languageUpdationResult
    val babyMutationMediator: LiveData<AppSyncResult> get() = resumedRecordingResult
    val linksByCodeResult: LiveData<AppSyncResult> get() = linkDetailsQueryResult
    val registerPumpLiveData: LiveData<AppSyncResult> get() = registerPumpResult
    /**
     * The JVM name is changed because getAddWaterIntakeResult() is already the JVM getter of
     * addWaterIntakeResult; the next line has the same clash. Kotlin callers still use the Kotlin
     * name.
     */
    @JvmName("addWaterIntakeResultOf") fun getAddWaterIntakeResult() = addWaterIntakeResult
    @JvmName("deleteUserEventResultOf") fun getDeleteUserEventResult() = deleteUserEventResult
    /** The baby looked up by setBabyRecordId, or the growth records of setBabyIdForGrowth. */
    val babyRecordResult = MediatorLiveData<AppSyncResult>().apply {
        // Whichever source emits last sets the value, so a baby lookup and a growth list share one
        // stream. The mediator listens only while observed, so observing it starts both
        // switchMaps. Both sources must stay declared above it.
        addSource(babyRecordFetchResult) { value = it }
        addSource(babyGrowthRecordsResult) { value = it }
    }

    init {
        // Transformations whose results are not kept
        Transformations.switchMap(MutableLiveData<String>(), ViewModelSwitchMaps.getUserReminderOnDate)
        Transformations.switchMap(MutableLiveData<String>(), ViewModelSwitchMaps.getUserReminderById)
        Transformations.switchMap(MutableLiveData<String>(), ViewModelSwitchMaps.getBabyFutureReminders)
        Transformations.switchMap(MutableLiveData<Map<String, String>>(), ViewModelSwitchMaps.getBabyReminderById)
        Transformations.switchMap(MutableLiveData<Map<String, String>>(), ViewModelSwitchMaps.getBabyRemindersOnDate)
        Transformations.switchMap(MutableLiveData<Map<String, String>>(), ViewModelSwitchMaps.getUserRemindersBetweenDates)
        Transformations.switchMap(MutableLiveData<String>(), ViewModelSwitchMaps.getBabyRecurringReminders)
        Transformations.switchMap(MutableLiveData<Map<String, Any>>(), ViewModelSwitchMaps.deleteEvent)
    }
}

