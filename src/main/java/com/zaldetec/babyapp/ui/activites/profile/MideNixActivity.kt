/*
 * Shows a baby profile form for entering or changing a baby's name, expected date, birth date and
 * gender, and for adding a second baby while signing up. Intent extras pick the mode (edit, add or
 * sign-up) and prefill the fields. Clicks go through MideNixClickListener by index to functions in
 * the companion object. These validate the form and pass Baby records to BabyTrackerViewModel, or
 * start a detach through NotificationViewModel. Results come back through LiveData observers
 * registered in onCreate, and the shared retryAction field decides what a loaded baby record
 * triggers next.
 */
package com.zaldetec.babyapp.ui.activites.profile

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.graphql.GetBabyQuery
import app.graphql.GetUserProfileQuery
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.reminders.BootCompleteReceiver
import com.zaldetec.babyapp.ui.activites.settings.SettingsActivity
import app.dashboard.DatePickerFragment
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.dialog.SingleChoiceDialog
import kotlinx.android.synthetic.main.activity_baby_profile.*
import app.model.Baby
import app.model.Gender
import app.util.BabyPrefs
import app.util.SharedPrefs
import app.util.AppUtils.clearUserFiles
import app.util.getErrorMessage
import app.util.getTextTrimmed
import app.util.getTotalBabies
import app.util.AppUtils.hasText
import app.util.AppUtils.hideView
import app.util.AppUtils.makeInvisible
import app.util.AppUtils.showStyledToast
import app.util.AppUtils.showView
import app.overview2.BabyTrackerViewModel
import app.overview2.NotificationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * The activity owns all form state; the companion functions and actions reach into it through the
 * activity reference they are given.
 */
class MideNixActivity : BaseActivity() {

    private lateinit var mNetworkViewModel: BabyTrackerViewModel
    /**
     * DeleteBabyAction2 calls fetchNotifications on this model, and its result LiveData is handled
     * by onSettingsResult.
     */
    internal lateinit var mDeleteBabyViewModel: NotificationViewModel


    /**
     * Reused for every date pick: each pick overwrites only day, month and year, and the instance
     * is used only to format the chosen date back into a view.
     */
    private val mCurrentCalendar: Calendar by lazy {
        Calendar.getInstance()
    }
    /**
     * This and the flags below read intent extras once on first use and are false when the extra
     * or the intent is absent.
     */
    private val editProfile: Boolean by lazy {
        intent?.getBooleanExtra(PARAM_EDIT_PROFILE, false) ?: false
    }
    private val isSignUp: Boolean by lazy {
        intent?.getBooleanExtra(PARAM_IS_SIGN_UP, false) ?: false
    }
    private val addBaby: Boolean by lazy {
        intent?.extras?.getBoolean(PARAM_ADD_BABY, false) ?: false
    }
    private val fromGrowth by lazy {
        intent?.extras?.getBoolean(PARAM_FROM_GROWTH, false) ?: false
    }
    private val genderOptions: Array<String> by lazy {
        resources.getStringArray(R.array.gender_array)
    }
    /**
     * OpenSettingsAction sets this to false before it starts SettingsActivity, and
     * onSettingsResult sets it back to true; while it is false, a back press does nothing.
     */
    private var canGoBack = true
    override fun onBackPressed() {
        if (canGoBack) {
            super.onBackPressed()
        }
    }

    /**
     * Starts empty and is filled from one of three places: a random UUID in add mode, the
     * KEY_BABY_ID extra, or the first baby of the profile in sign-up. saveBaby refuses to run
     * while it is null or empty.
     */
    internal var babyId: String? = ""
    private var babyName: String? = ""
    private var expectedDate: String? = ""
    private var actualDate: String? = ""
    /**
     * When this is set, a first-baby name equal to it is rejected with the matchingName alert in
     * onSaveClick.
     */
    private var firstBabyName: String? = ""
    /**
     * Starts as a no-op. onSaveClick sets it to RefreshMideNixAction, and onBabyLoaded invokes it
     * when a babyRecordResult arrives.
     */
    private var retryAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_baby_profile)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyTrackerViewModel::class.java)
        mDeleteBabyViewModel = ViewModelProviders.of(this).get(NotificationViewModel::class.java)

        // The modes are checked with else-if, so edit mode wins when more than one flag is set.
        if (isEditMode()) {
            showView(tool)
            setupToolbar(toolbar, true, 0, getString(R.string.mideNix))
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            hideView(tvTitle)
            hideView(tvProfileSettings)
            hideView(btBabySkip)


            // The skip button is turned into a detach button only with two or more babies and not
            // when opened from growth; onSkipClick chooses its behaviour by comparing the button
            // label with this detach string.
            if (getTotalBabies() >= 2 && !fromGrowth){
                showView(btBabySkip)
                btBabySkip.text = getString(R.string.detach)
            }

            if (fromGrowth){
                showView(growthInfoTv)
            }
        } else if (isAddBaby()) {
            // Add mode gets a new id at once, although a non-empty KEY_BABY_ID extra processed
            // further down replaces it.
            babyId = UUID.randomUUID().toString()
            hideView(btBabySkip)
            hideView(tvProfileSettings)

        } else if (isSignUp) {
            // onProfileLoaded receives this fetch and fills babyId when it is still empty.
            mNetworkViewModel.fetchBabies()
            // tvAddBaby is shown only in sign-up, and onSaveClick uses its visibility to recognise
            // the two-baby path.
            showView(tvAddBaby)
            hideView(btBabySkip)
        }

        // Each index must match the same case in MideNixClickListener.onClick, for example 6 for
        // save and 7 for skip.
        tvGender2.setOnClickListener(MideNixClickListener(this, 0))
        tvGender.setOnClickListener(MideNixClickListener(this, 1))
        tvProfileActual.setOnClickListener(MideNixClickListener(this, 2))
        tvProfileActual2.setOnClickListener(MideNixClickListener(this, 3))
        tvProfileExpected.setOnClickListener(MideNixClickListener(this, 4))
        tvProfileExpected2.setOnClickListener(MideNixClickListener(this, 5))
        btBabySave.setOnClickListener(MideNixClickListener(this, 6))
        btBabySkip.setOnClickListener(MideNixClickListener(this, 7))
        btnClose.setOnClickListener(MideNixClickListener(this, 8))
        tvAddBaby.setOnClickListener(MideNixClickListener(this, 9))

        etBabyName.addTextChangedListener(textWatcher)
        etBabyName2.addTextChangedListener(textWatcher)

        mNetworkViewModel.saveBabyRecordResult.observe(
            this,
            Observer { onSaveBabyResult(it) }
        )

        mDeleteBabyViewModel.result.observe(this, Observer { onSettingsResult(it) })

        // Without a baby id extra, only a non-empty first-baby name is taken, and the name field
        // gets a placeholder. With an id, the id, name, dates and gender are copied into fields
        // and views.
        intent.extras?.let {
            if (it.getString(KEY_BABY_ID, "").isNullOrEmpty()) {
                if (!it.getString(PARAM_FIRST_BABY_NAME, "").isNullOrEmpty()) {
                    firstBabyName = intent?.getStringExtra(PARAM_FIRST_BABY_NAME) ?: ""
                    etBabyName.setText(getString(R.string.placeholder_baby_name))
                }
            } else {
                babyId = it.getString(KEY_BABY_ID)
                babyName = it.getString(KEY_BABY_NAME)
                actualDate = it.getString(KEY_ACTUAL_DATE)
                expectedDate = it.getString(KEY_EXPECTED_DATE)
                firstBabyName = it.getString(PARAM_FIRST_BABY_NAME)?: ""

                val gender = it.getString(KEY_SEX) ?: ""

                actualDate?.let { actDate ->
                    if (actDate.isNotEmpty())
                        tvProfileActual.text = actDate
                }
                expectedDate?.let { expectDate ->
                    if (expectDate.isNotEmpty())
                        tvProfileExpected.text = expectDate
                }

                etBabyName.setText(babyName)

                // "na" leaves the gender empty, which the save validation rejects. "boy" selects
                // option 0, and every other value selects option 1, including the empty string
                // used when KEY_SEX is missing.
                if(gender == "na") {
                    tvGender.setText("")
                } else if (gender == "boy") {
                    tvGender.setText(genderOptions[0])
                } else {
                    tvGender.setText(genderOptions[1])
                }
            }
        }

        mNetworkViewModel.babyRecordResult.observe(
            this,
            Observer { onBabyLoaded(it) }
        )

        // The cursor goes to an index equal to the trimmed length, which is the end of the text
        // when the name has no surrounding spaces.
        if (hasText(etBabyName)) {
            etBabyName.setSelection(etBabyName.getTextTrimmed().length)
        }

        mNetworkViewModel.babiesResult.observe(
            this,
            Observer { onProfileLoaded(it) }
        )

        mNetworkViewModel.multipleBabiesResult.observe(
            this,
            Observer { onUpdateResult(it) }
        )
    }

    /**
     * Only fills babyId when it is still empty. It takes the first baby of the user's profile, or
     * a random UUID when the list is null or empty. A null data block leaves babyId unchanged.
     */
    private fun onProfileLoaded(updateResult: AppSyncResult) {
        when(updateResult) {
            is AppSyncSuccess -> {
                val response = updateResult.response as Response<GetUserProfileQuery.Data>
                response.data()?.let { data ->
                    val babies = data.user?.baby
                    if (!babies.isNullOrEmpty()) {
                        if (babyId.isNullOrEmpty()) {
                            babyId = babies[0].id
                        }
                    }
                    if (babyId.isNullOrEmpty()) babyId = UUID.randomUUID().toString()
                }
            }
            is ErrorResult -> {
                showAlert(getString(R.string.error_generic_message))
            }
        }
    }

    /**
     * Handles multipleBabiesResult. On error, showLoadingState hides pbWaiting and shows the save
     * button again, so the user can retry.
     */
    private fun onUpdateResult(result: AppSyncResult) {
        when (result) {
            is AppSyncSuccess -> {
                showStyledToast(this, getString(R.string.alert_baby_saved_successfully), Toast.LENGTH_LONG)
                navigateBack()
            }
            is ErrorResult -> {
                showAlert(getString(R.string.error_generic_message))
                showLoadingState()
            }
        }
    }

    /**
     * Cancelling the gender dialog leaves the current selection unchanged.
     */
    class GenderPickerCancelListener : SingleChoiceDialog.ChoiceCancelListener {
        override fun onNegative() {
            // no-op
        }
    }

    class GenderPickerListener(
        private val view: TextView,
        private val activity: MideNixActivity,
        private val text: TextInputEditText
    ) : SingleChoiceDialog.ChoiceConfirmListener {
        /**
         * Writes the chosen gender_array entry into the label view and a single space into the
         * paired edit text.
         */
        override fun onPositive(selection: Int) {
            view.text = activity.resources.getStringArray(R.array.gender_array)[selection]
            text.setText(" ")
        }
    }

    /**
     * Handles babyRecordResult, the lookup onSaveClick starts with setBabyRecordId. GraphQL errors
     * or null data show an alert whose positive button runs retryAction. Valid data runs
     * retryAction directly, and an ErrorResult runs it too, so with RefreshMideNixAction pending
     * even a failed lookup goes on to saveBaby.
     */
    private fun onBabyLoaded(mideNixResult: AppSyncResult) {
        when (mideNixResult) {
            is AppSyncSuccess -> {
                val response = mideNixResult.response as Response<GetBabyQuery.GetBabyData>
                if (response.hasErrors()) {
                    showLoadingState()
                    val errors: List<Error> = response.errors()
                    showAlert(getErrorMessage(errors, this), textPositive = getString(R.string.open_settings),
                        actionPositive = {
                            retryAction()
                        })
                } else {
                    val babyData = response.data()
                    if (babyData == null) {
                        showLoadingState()
                        showAlert(getString(R.string.noBabyFound),
                            textPositive = getString(R.string.open_settings),
                            actionPositive = {
                                retryAction()
                            })
                    } else {
                        // A successful load runs the current retryAction; after a save click that
                        // is RefreshMideNixAction, whose first run swaps in the settings
                        // prompt.
                        retryAction()
                    }
                }
            }
            is ErrorResult ->
                retryAction()
        }
    }

    /**
     * On success the saved values are also stored through BabyPrefs: dates as yyyy-MM-dd, or ""
     * when empty, and gender as decided by getGender. Only after that does the screen navigate
     * back.
     */
    private fun onSaveBabyResult(mideNixResult: AppSyncResult) {
        when (mideNixResult) {
            is AppSyncSuccess -> {
                val message = getString(R.string.alert_baby_saved_successfully)
                showStyledToast(this, message, Toast.LENGTH_LONG)
                scheduleReminderReset()
                BabyPrefs.saveBabyPair(
                    babyId.toString(),
                    etBabyName.getTextTrimmed(),
                    tvProfileExpected.formatDate() ?: "",
                    tvProfileActual.formatDate() ?: "",
                    tvGender.getGender()
                )
                navigateBack()

            }
            is ErrorResult -> {
                showAlert(getString(R.string.error_generic_message))
                showLoadingState()
            }
        }
    }

    private fun onSettingsResult(result: AppSyncResult) {
        // Undoes what OpenSettingsAction did before any outcome is handled, so back presses and
        // the inputs work again whatever the result.
        canGoBack = true
        setInputsEnabled(true)
        when (result) {
            is AppSyncSuccess -> {

                scheduleReminderReset()
                // Clears the diaper_img folder under the app cache dir before SettingsActivity
                // opens.
                clearUserFiles(cacheDir.path+"/diaper_img")
                launchActivity(SettingsActivity::class.java)
            }
            is ErrorResult -> {
                // A null exception message gives an alert with no message, and its positive button
                // runs OpenSettingsAction again.
                val message = result.exception?.message
                showAlert(
                    message,
                    textPositive = getString(R.string.open_settings),
                    actionPositive =  OpenSettingsAction(this))
                showLoadingState()
            }
        }
    }

    companion object {
        private const val KEY_BABY_ID = "baby_id"
        private const val KEY_BABY_NAME = "baby_name"
        private const val KEY_EXPECTED_DATE = "expected_date"
        private const val KEY_ACTUAL_DATE = "actual_date"
        private const val KEY_SEX = "baby_gender"
        private const val PARAM_EDIT_PROFILE = "edit_profile"
        private const val PARAM_ADD_BABY = "add_baby"
        private const val PARAM_IS_SIGN_UP = "is_sign_up"
        private const val PARAM_FROM_GROWTH = "from_growth"
        const val PARAM_FIRST_BABY_NAME = "first_baby_name"

        const val defaultValue = 0

        /**
         * Blocks back navigation and disables the inputs while SettingsActivity is open;
         * onSettingsResult is the only place that restores both.
         */
        class OpenSettingsAction(val activity: MideNixActivity): () -> Unit {
            override fun invoke() {
                val intent = Intent(activity, SettingsActivity::class.java)
                activity.canGoBack = false
                activity.setInputsEnabled(false)
                activity.startActivity(intent)
            }
        }

        /**
         * onSkipClick offers this action only after checking that babyId is not null or blank, so
         * toString passes a real id.
         */
        class DeleteBabyAction2(val activity: MideNixActivity): () -> Unit {
            override fun invoke() {
                activity.mDeleteBabyViewModel.fetchNotifications(activity, activity.babyId.toString())
            }
        }

        class RefreshMideNixAction(val activity: MideNixActivity) : () -> Unit {
            override fun invoke() {
                // Runs once the baby is found, and saves it. Replaces itself, so the next
                // babyRecordResult runs the open-settings prompt instead of another save.
                activity.retryAction = {
                    activity.showLoadingState()
                    activity.hideSoftKeyboard()
                    activity.showAlert(
                        activity.getString(R.string.profile_to_open_settings),
                        textPositive = activity.getString(R.string.open_settings),
                        textNegative = activity.getString(R.string.no_thanks),
                        actionPositive = OpenSettingsAction(activity)
                    )
                }
                activity.showIdleState()
                activity.saveBaby()
            }
        }

        /**
         * Each date handler clears its own field's error before opening the picker, so a stale
         * error does not stay after a new pick.
         */
        fun onExpectedDateClick(activity: MideNixActivity, view: View?) {
            activity.tv_expectedDateErrorContainer.isErrorEnabled = false
            activity.showDatePicker(activity.tvProfileExpected)
        }

        fun onExpectedDate2Click(activity: MideNixActivity, view: View?) {
            activity.tv_expectedDate2ErrorContainer.isErrorEnabled = false
            activity.showDatePicker(activity.tvProfileExpected2)
        }

        fun onActualDateClick(activity: MideNixActivity, view: View?) {
            activity.tv_actualDateErrorContainer.isErrorEnabled = false
            activity.showDatePicker(activity.tvProfileActual)
        }

        fun onActualDate2Click(activity: MideNixActivity, view: View?) {
            activity.tv_actualDate2ErrorContainer.isErrorEnabled = false
            activity.showDatePicker(activity.tvProfileActual2)
        }

        /**
         * The gender handlers work the same way and pass the label and edit text that the picker
         * listener updates.
         */
        fun onGenderClick(activity: MideNixActivity, view: View?) {
            activity.tv_genderErrorContainer.isErrorEnabled = false
            activity.showGenderPicker(activity.tvGender,activity.etGender)
        }

        fun onGender2Click(activity: MideNixActivity, view: View?) {
            activity.tv_gender2ErrorContainer.isErrorEnabled = false
            activity.showGenderPicker(activity.tvGender2,activity.etGender2)
        }

        fun navigateBackFromAdd(activity: MideNixActivity) {
            activity.navigateBack()
        }

        /**
         * Checks run in a fixed order, and only the first failure sets an error: name, expected
         * date, actual date, gender. Then comes the second-baby path, the duplicate first-baby
         * name, and finally a save or refresh that depends on the mode.
         */
        fun onSaveClick(activity: MideNixActivity, view: View?) {
            activity.hideSoftKeyboard()

            if (activity.etBabyName.getTextTrimmed().isEmpty()) {
                activity.tv_babyNameErrorContainer.error = activity.getString(R.string.requiredField)
            } else if (activity.tvProfileExpected.formatDate().isNullOrEmpty()) {
                activity.tv_expectedDateErrorContainer.error = activity.getString(R.string.requiredExpectedDate)
            } else if (activity.tvProfileActual.formatDate().isNullOrEmpty()) {
                activity.tv_actualDateErrorContainer.error = activity.getString(R.string.requiredActualDate)
            } else if (activity.tvGender.text.toString().isEmpty()) {
                activity.tv_genderErrorContainer.error = activity.getString(R.string.requiredGender)
            } else if (activity.tvAddBaby.visibility == View.VISIBLE && !activity.tvAddBaby.isClickable) {

                if (activity.isNetworkAvailable()) {

                    if (activity.etBabyName2.getTextTrimmed().isEmpty()) {
                        activity.tv_babyNameErrorContainer2.error =
                            activity.getString(R.string.requiredField)
                    } else if (activity.etBabyName2.getTextTrimmed() == activity.etBabyName.getTextTrimmed()){
                        activity.showAlert(activity.getString(R.string.matchingName), actionPositive = {})
                    } else if (activity.tvProfileExpected2.formatDate().isNullOrEmpty()) {
                        activity.tv_expectedDate2ErrorContainer.error =
                            activity.getString(R.string.requiredExpectedDate)
                    } else if (activity.tvProfileActual2.formatDate().isNullOrEmpty()) {
                        activity.tv_actualDate2ErrorContainer.error =
                            activity.getString(R.string.requiredActualDate)
                    } else if (activity.tvGender2.getTextTrimmed().trim().isEmpty()) {
                        activity.tv_gender2ErrorContainer.error =
                            activity.getString(R.string.requiredGender)
                    } else {
                        // The first baby keeps the current babyId, and the second always gets a
                        // fresh random UUID; both go to the view model in one list.
                        val babyInput = Baby.builder()
                        babyInput.setId(activity.babyId.toString())
                        babyInput.setName(activity.etBabyName.getTextTrimmed())
                        babyInput.setDateExpected(activity.tvProfileExpected.formatDate())
                        babyInput.setDateOfBirth(activity.tvProfileActual.formatDate())
                        babyInput.setGender(activity.tvGender.getGender())

                        val babyInput2 = Baby.builder()
                        babyInput2.setId(UUID.randomUUID().toString())
                        babyInput2.setName(activity.etBabyName2.getTextTrimmed())
                        babyInput2.setDateExpected(activity.tvProfileExpected2.formatDate())
                        babyInput2.setDateOfBirth(activity.tvProfileActual2.formatDate())
                        babyInput2.setGender(activity.tvGender2.getGender())
                        activity.mNetworkViewModel.setBabyListInput(listOf(babyInput.build(),babyInput2.build()))
                        activity.showIdleState()
                    }
                } else {
                    // On Android 10 (API 29, Q) and later, the system internet connectivity panel
                    // opens; older versions only show a noConnection alert.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                        activity.startActivity(intent)
                    } else {
                        activity.showAlert(activity.getString(R.string.noConnection))
                    }
                }
            } else if (!activity.firstBabyName.isNullOrEmpty() && activity.firstBabyName == activity.etBabyName.getTextTrimmed()) {
                activity.showAlert(activity.getString(R.string.matchingName), actionPositive = {})
            } else {
                // Add mode needs a network connection to save. Edit mode with a connection
                // refreshes the record first through RefreshMideNixAction, and without one it
                // saves directly.
                if (activity.isAddBaby()) {
                    if (activity.isNetworkAvailable()) {
                        activity.saveBaby()
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                            activity.startActivity(intent)
                        } else {
                            activity.showAlert(activity.getString(R.string.noConnection))
                        }
                    }

                } else if (activity.isNetworkAvailable()) {
                    if (activity.babyId != "" || activity.babyId != null) {
                        // retryAction must be set before the record is requested, so that
                        // onBabyLoaded runs RefreshMideNixAction when the result arrives.
                        activity.retryAction = RefreshMideNixAction(activity)
                        activity.showIdleState()
                        activity.mNetworkViewModel.setBabyRecordId(activity.babyId!!)
                    }
                } else {
                    // Offline in edit or sign-up mode, the record is saved directly without the
                    // lookup.
                    activity.saveBaby()
                }
            }
        }

        fun onSkipClick(activity: MideNixActivity, view: View?) {
            // Unless the button shows the detach label set in onCreate, skipping only navigates
            // back.
            if (activity.btBabySkip.text != activity.getString(R.string.detach)) {
                activity.navigateBack()
                return
            }

            if (activity.babyId.isNullOrBlank()) {
                activity.showAlert(activity.getString(R.string.no_detach))
                return
            }

            if (activity.isNetworkAvailable()) {
                // Detaching is blocked while SharedPrefs marks a breast feed as running for this
                // same baby id; a blank stored id never blocks.
                val previousBaby = SharedPrefs.getString("breast_feed_baby_id", "")

                if (!previousBaby.isBlank() && previousBaby == activity.babyId && SharedPrefs.getBoolean(
                        "is_breast_feed_running", false)) {
                    activity.showAlert(activity.getString(R.string.pause_feeding_before_detach))
                } else {

                    activity.showAlert(
                        activity.getString(R.string.deleteBabyPrompt),
                        textPositive = activity.getString(R.string.detach),
                        textNegative = activity.getString(R.string.keep),
                        actionPositive = DeleteBabyAction2(activity)
                    )

                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    activity.startActivity(intent)
                } else {
                    activity.showAlert(activity.getString(R.string.noConnection))
                }
            }

        }
    }

    /**
     * Only the first baby's inputs are toggled; the second-baby fields keep their state.
     */
    private fun setInputsEnabled(valueEnabled: Boolean) {
        tvProfileExpected.isClickable = valueEnabled
        tvProfileActual.isClickable = valueEnabled
        etBabyName.isEnabled = valueEnabled
        tvGender.isClickable = valueEnabled
    }


    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            /* no-op */
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            /* no-op */
        }

        // Finds the edited field by comparing the hash of the changed text with each field's
        // current text. The when branches are checked in order, so the first match wins, and only
        // that field's error is switched off.
        override fun afterTextChanged(s: Editable?) {
            when(s?.hashCode()) {
                etBabyName.text?.hashCode() -> {
                    if (tv_babyNameErrorContainer.isErrorEnabled) {
                        tv_babyNameErrorContainer.isErrorEnabled = false
                    }
                }
                etBabyName2.text?.hashCode() -> {
                    if (tv_babyNameErrorContainer2.isErrorEnabled) {
                        tv_babyNameErrorContainer2.isErrorEnabled = false
                    }
                }
            }
        }

    }

    private fun isAddBaby(): Boolean = addBaby
    private fun isEditMode(): Boolean = editProfile

    // Dispatches clicks of the profile views by their index.
    class MideNixClickListener(private val activity: MideNixActivity, private val index: Int): View.OnClickListener{
        override fun onClick(view: View) {
            when(index){
                0 -> onGender2Click(activity,view)
                1 -> onGenderClick(activity,view)
                2 -> onActualDateClick(activity,view)
                3 -> onActualDate2Click(activity,view)
                4 -> onExpectedDateClick(activity,view)
                5 -> onExpectedDate2Click(activity,view)
                6 -> onSaveClick(activity,view)
                7 -> onSkipClick(activity,view)
                8 -> navigateBackFromAdd(activity)
                9 -> {
                    activity.tvAddBaby.isClickable = false
                    showView(activity.secondBaby)
                }
            }
        }
    }

    /**
     * Hides the progress bar and shows save again. Skip stays visible in sign-up, or in edit mode
     * with at least two babies. For example, edit mode with 3 babies gives VISIBLE, and add mode
     * gives GONE.
     */
    private fun showLoadingState() {
        hideView(pbWaiting)
        showView(btBabySave)
        btBabySkip.visibility = if(!isSignUp && (!isEditMode() || getTotalBabies() < 2)) View.GONE else View.VISIBLE
    }

    /**
     * Edit and add screens return to their caller through onBackPressed, which does nothing while
     * canGoBack is false; other modes open HomeActivity and finish.
     */
    private fun navigateBack() {
        if (isEditMode() || isAddBaby()) {
            onBackPressed()
        } else {
            launchActivityAndFinish(HomeActivity::class.java)
        }
    }

    private fun showDatePicker(dateView: TextView) {
        hideSoftKeyboard()
        // An empty view opens the picker on today's date; otherwise it opens on the date shown,
        // which must use the same pattern the listener writes.
        val calendar = parseDate(dateView.text.toString())
        // The month comes from Calendar.MONTH, which counts from 0, so March is passed as 2.
        val datePicker = DatePickerFragment.newInstance(
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.YEAR)
        )

        datePicker.setOnDateSelectedListener(object : DatePickerFragment.OnDateSelectedListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                mCurrentCalendar.set(Calendar.DAY_OF_MONTH, day)
                mCurrentCalendar.set(Calendar.MONTH, month)
                mCurrentCalendar.set(Calendar.YEAR, year)
                // Writes the "MMM dd, yyyy" text that parseDate and formatDate read back, for
                // example "Mar 05, 2021".
                dateView.text = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(mCurrentCalendar.time)
            }
        })

        datePicker.show(supportFragmentManager, "calendar_dashboard")
    }

    /**
     * An empty or null id shows errorGeneric, and its button leaves the screen. Otherwise one Baby
     * record is built from the first baby's fields, and the saveBabyRecordResult observer handles
     * the outcome.
     */
    private fun saveBaby() {
            if (babyId.isNullOrEmpty()) {
                showAlert(getString(R.string.errorGeneric),
                    actionPositive = {
                        navigateBackFromAdd(this)
                    }
                )
                return
            }

            val profileBuilder = Baby.builder()
            profileBuilder.setId(babyId.toString())
            profileBuilder.setName(etBabyName.getTextTrimmed())
            profileBuilder.setDateExpected(tvProfileExpected.formatDate())
            profileBuilder.setDateOfBirth(tvProfileActual.formatDate())
            profileBuilder.setGender(tvGender.getGender())

            mNetworkViewModel.setBabyRecordInput(profileBuilder)
            showIdleState()
    }

    private fun scheduleReminderReset() {
        // Sets an exact RTC_WAKEUP alarm 2 seconds ahead that broadcasts to BootCompleteReceiver.
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls,
        // so a new call replaces the pending alarm. FLAG_IMMUTABLE meets the mutability flag rule
        // of newer Android versions.
        val mgr = (getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val intent = Intent(this,BootCompleteReceiver::class.java)
        val pf = PendingIntent.getBroadcast(this,22222,intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        mgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2 * 1000, pf)
        // Resets the stored next_reminder value to 0 after scheduling.
        SharedPrefs.save { putLong("next_reminder", 0L) }
    }

    /**
     * The current label text is passed as the preselected option, so an empty label opens the
     * dialog with no match selected.
     */
    private fun showGenderPicker(view: TextView, text: TextInputEditText) {
        SingleChoiceDialog.newInstance(
            // Title
            getString(R.string.gender),
            // Values to select
            resources.getStringArray(R.array.gender_array),
            // current selection
            view.text.toString(),
            // listener for positive action (OK)
            GenderPickerListener(view, this, text),
            // listener for negative action (Cancel)
            GenderPickerCancelListener()
        ).show(supportFragmentManager, "Baby Profile")
    }

    /**
     * makeInvisible keeps the save button's layout space while pbWaiting shows, and skip is hidden
     * until showLoadingState runs.
     */
    private fun showIdleState() {
        showView(pbWaiting)
        makeInvisible(btBabySave)
        hideView(btBabySkip)
    }

}

/**
 * Parsing sets the formatter's internal calendar, which is returned. Because each call creates a
 * new formatter, no calendar is shared between calls. Text that does not match "MMM dd, yyyy" in
 * the default locale makes parse throw.
 */
private fun parseDate(dateStr: String): Calendar {
    return if (dateStr.isEmpty()) {
        Calendar.getInstance()
    } else {
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        format.parse(dateStr)
        format.calendar
    }
}

/**
 * Converts display text to the stored form, for example "Mar 05, 2021" to "2021-03-05". Empty text
 * gives null, which validation treats as missing and the BabyPrefs call replaces with "".
 */
private fun TextView.formatDate(): String? {
    return if (this.text.isEmpty()) {
        null
    } else {
        val calendar: Calendar = parseDate(this.text.toString())
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }
}

/**
 * Only text equal to gender_array entry 0 gives MALE; every other text, including an empty label,
 * gives FEMALE.
 */
private fun TextView.getGender(): Gender =
    if (this.text.toString() == this.resources.getStringArray(R.array.gender_array)[0]) {
        Gender.MALE
    } else {
        Gender.FEMALE
    }
