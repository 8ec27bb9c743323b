/*
 * Records a new diaper change for a baby, or edits or deletes an existing one passed in as the
 * edit_diaper_change extra, with type, color, texture, notes, time and an optional photo. The
 * radio buttons and the color and texture taps only update fields such as pooSelected,
 * peeSelected, selectedColor and selectedTexture and restyle the ivDiaper preview, while the
 * date/time fragment feeds pumpTimestamp through PreferenceViewModel. Saving or deleting while
 * online first asks BabyTrackerViewModel for the baby and parks the real work in retryAction,
 * which the babyRecordResult observer runs once that lookup returns. Offline, the work runs at
 * once. Results come back through the addDiaperResult and deleteBabyEventResult observers, which
 * either restore the idle buttons with an error or move on to CongratulationsActivity or
 * HomeActivity. Photos pass through two cache files: a shared scratch file under cacheDir/images
 * and a per-event file under cacheDir/diaper_img keyed by user, baby and diaper id.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.graphql.CreateDiaperMutation
import app.graphql.GetBabyQuery
import app.graphql.GetUserProfileQuery
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.api.Response
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.EditDiaper
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.HomeActivity
import com.zaldetec.babyapp.ui.activites.common.CongratulationsActivity
import app.dashboard.DateTimeFragment
import app.dialog.PhotoOptionsSheet
import app.model.ActivityType
import app.model.DiaperChangeEvent
import app.model.DiaperChangeType
import app.model.DiaperColor
import app.model.DiaperTexture
import app.model.EventReference
import app.data.AppSyncResult
import app.data.AppSyncSuccess
import app.data.ErrorResult
import app.data.appSyncCallback
import app.util.AnalyticsTracker
import app.util.AppSyncHolder
import app.util.SharedPrefs
import app.util.formatAwsDateTimeMillis
import app.util.getActiveBabyId
import app.util.getBabyNameById
import app.util.getErrorMessage
import app.util.getTextOrNull
import app.util.gone
import app.util.invisible
import app.util.replaceFragmentKeepBack
import app.util.AppUtils.showStyledToast
import app.util.visible
import app.overview2.BabyTrackerViewModel
import app.overview2.PreferenceViewModel
import app.overview2.RefreshViewModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

/**
 * Form state lives in plain fields and is neither written to nor read from the saved-instance
 * bundle, so only the view models and intent extras carry over if the activity is recreated.
 */
class DiapersActivity : BaseActivity() {
    /**
     * Present only when the screen was opened to edit an existing change; its presence switches
     * onCreate into edit mode, shows the delete button and lets submitDiaperEvent do anything at
     * all.
     */
    private val editDiaper: EditDiaper? by lazy {
        intent?.getParcelableExtra("edit_diaper_change")
    }
    /**
     * Lazy, so the id is fixed for the life of this instance: an edit reuses the stored event id,
     * and a new entry gets one random UUID that the saved event and the per-event image file path
     * both share.
     */
    private val diaperId by lazy { editDiaper?.id ?: UUID.randomUUID().toString() }
    /**
     * Resolved in order: the baby_id extra, then the edited event's baby, then the active baby
     * from getActiveBabyId.
     */
    private val babyId: String by lazy {
        val extras = intent?.extras
        val bId = if (intent != null && extras != null) {
            extras.getString("baby_id")
        } else {
            null
        }
        bId ?: editDiaper?.babyId ?: getActiveBabyId()
    }
    /**
     * Read once from SharedPrefs; if user_id is absent, the string templates in the cache paths
     * insert the text null in its place.
     */
    private val userId by lazy { SharedPrefs.getString("user_id", null) }

    /**
     * Written only in onBackPressed, where it is recomputed from pooSelected and peeSelected just
     * before it is read.
     */
    private var bothSelected: Boolean = false
    /**
     * Set at the end of the edit branch in onCreate; it decides how onBackPressed chooses to
     * prompt and whether removing a photo deletes the per-event file at once.
     */
    private var isEditing: Boolean = false

    /**
     * Together these two flags decide diaperType and whether the save button is enabled; each of
     * the three radio handlers sets both at once.
     */
    private var pooSelected: Boolean = false
    private var peeSelected: Boolean = false

    /**
     * Null until the user taps a swatch or an edited event supplies one; saveDiaper sends these
     * only when the type is POO or BOTH.
     */
    private var selectedColor: DiaperColor? = null
    private var selectedTexture: DiaperTexture? = null

    /**
     * Resolved color int of the last chosen swatch, kept so that onPeeOnlyClick can re-apply the
     * same tint to ivDiaper.
     */
    private var selectedColorValue: Int? = null
    /**
     * Event time in milliseconds, mirrored from dateTimeViewModel.timestamp by its observer; it
     * stays 0 until that LiveData first emits.
     */
    private var pumpTimestamp: Long = 0

    private lateinit var dateTimeViewModel: PreferenceViewModel
    private lateinit var networkViewModel: BabyTrackerViewModel

    /**
     * Kept so that onActivityResult can dismiss the sheet once any result comes back.
     */
    private var cameraDialog: PhotoOptionsSheet? = null

    /**
     * One tinted drawable instance, created on first use; selectColor moves this same object onto
     * whichever swatch is chosen.
     */
    private val tintedBackground by lazy {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_background)
        drawable?.setTint(getColor(R.color.md_coral))
        drawable
    }
    private val textureBackground by lazy {
        ContextCompat.getDrawable(this, R.drawable.diaper_selected_bg)
    }
    private val selectedTextColor by lazy { getColor(R.color.md_selected_text) }

    /**
     * Bitmap currently shown in the photo slot; null means no photo, and onPhotoClick uses that to
     * choose between the options sheet and the preview screen.
     */
    private var diaperImage: Bitmap? = null

    // Action to run once the baby has been confirmed to still exist
    private var retryAction: () -> Unit = { }

    /**
     * saveDiaperOf lets code holding an activity reference trigger the private saveDiaper, which
     * companion members are allowed to call.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        fun saveDiaperOf(activity: DiapersActivity) = activity.saveDiaper()
    }

    /**
     * Leaves the screen through the base implementation, skipping this class's discard-changes
     * check.
     */
    fun callSuperOnBackPressed() = super.onBackPressed()

    /**
     * Sets up the view models, the date/time fragment and the toolbar, and registers every
     * observer and click listener. It then applies the default POO selection and, when editing,
     * overlays the stored event's values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diapers)
        dateTimeViewModel = ViewModelProviders.of(this@DiapersActivity).get(PreferenceViewModel::class.java)
        networkViewModel = ViewModelProviders.of(this@DiapersActivity).get(BabyTrackerViewModel::class.java)
        // Obtains the RefreshViewModel only so that an instance exists in this activity's
        // ViewModel store; the reference is not kept.
        ViewModelProviders.of(this@DiapersActivity).get(RefreshViewModel::class.java)
        val dateTimeFragment = DateTimeFragment.newInstance(
            R.color.bright_blue,
            R.drawable.baby_status_bar_layout,
            R.drawable.baby_status_bar_bottom_layout
        )
        replaceFragmentKeepBack(this, R.id.fragmentContainer, dateTimeFragment)
        dateTimeViewModel.setVisible(true)
        dateTimeViewModel.refreshing = true
        // Starts the picker at the current time; the edit branch below overwrites this with the
        // stored event time.
        dateTimeViewModel.setTime(System.currentTimeMillis())
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setupToolbarOf(
            t = toolbar,
            enableBackButton = true,
            foregroundColorId = R.color.bg_white,
            title = getString(R.string.title_diapers),
            menuId = 0
        )
        // Routes the toolbar arrow through onBackPressed, so it gets the same discard check as the
        // system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        @Suppress("DEPRECATION")
        window.statusBarColor = getColor(R.color.bright_blue)

        // Answers the baby lookup made before a save or delete. A failed request and a response
        // carrying data both run retryAction, so only a GraphQL error or missing data stops the
        // parked action and sends the user home.
        networkViewModel.babyRecordResult.observe(
            this@DiapersActivity,
            Observer<AppSyncResult> { result ->
                when (result) {
                    is ErrorResult -> retryAction()

                    is AppSyncSuccess -> {
                        // Assumes babyRecordResult only ever carries GetBabyQuery responses.
                        @Suppress("UNCHECKED_CAST")
                        val response = result.response as Response<GetBabyQuery.GetBabyData>
                        // With GraphQL errors, the buttons come back, the user profile is queried
                        // again, and the dialog's OK button opens HomeActivity and closes this
                        // screen.
                        if (response.hasErrors()) {
                            showIdleState()
                            // Refreshes the user profile from the network
                            val profileResult = MutableLiveData<AppSyncResult>()
                            // NETWORK_ONLY makes this query go to the server instead of answering
                            // from the AppSync cache.
                            AppSyncHolder.getClient().query(GetUserProfileQuery())
                                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                                .enqueue(appSyncCallback(profileResult))
                            showAlertDialog(
                                getErrorMessage(response.errors(), this@DiapersActivity),
                                positiveButton = getString(R.string.alert_ok),
                                positiveAction = {
                                    openActivity(HomeActivity::class.java)
                                    finish()
                                }
                            )
                        } else if (response.data() == null) {
                            // The query succeeded without data, which is treated as the baby no
                            // longer existing, so the baby_not_found message is shown.
                            showIdleState()
                            showAlertDialog(
                                getString(R.string.baby_not_found),
                                positiveButton = getString(R.string.alert_ok),
                                positiveAction = {
                                    openActivity(HomeActivity::class.java)
                                    finish()
                                }
                            )
                        } else {
                            // Data is present, so the baby still exists and the parked save or
                            // delete runs now.
                            retryAction()
                        }
                    }
                }
            }
        )
        // Keeps pumpTimestamp in step with the fragment's picker; saveDiaper, submitDiaperEvent
        // and the congratulations bundle all read it.
        dateTimeViewModel.timestamp
            .observe(
                this@DiapersActivity,
                Observer<Long> { onPumpTimestampChanged(it) }
            )
        networkViewModel.addDiaperResult
            .observe(
                this@DiapersActivity,
                Observer<AppSyncResult> { onCreateResult(it) }
            )
        // On success, the screen leaves for HomeActivity and closes itself; on failure, the
        // buttons are restored so the user can try again.
        networkViewModel.deleteBabyEventResult
            .observe(
                this@DiapersActivity,
                Observer<AppSyncResult> { result ->
                    when (result) {
                        is ErrorResult -> {
                            showAlertDialog(getString(R.string.error_diaper))
                            showIdleState()
                        }

                        is AppSyncSuccess -> {
                            openActivity(HomeActivity::class.java)
                            finish()
                        }
                    }
                }
            )


        // The radio buttons set the poo and pee flags through click listeners rather than a
        // checked-change listener, so the performClick calls further down go through the same
        // handlers.
        findViewById<RadioButton>(R.id.rbPee).setOnClickListener { onPeeOnlyClick() }
        findViewById<RadioButton>(R.id.rbPoo).setOnClickListener { onPooOnlyClick() }
        findViewById<RadioButton>(R.id.rbBoth).setOnClickListener { onBothSelectedClick() }

        // Each texture can be chosen by tapping either its icon or its label.
        findViewById<AppCompatImageView>(R.id.textureSeedyIv).setOnClickListener { onSeedyTypeClick() }
        findViewById<AppCompatTextView>(R.id.textureSeedyTv).setOnClickListener { onSeedyTypeClick() }
        findViewById<AppCompatImageView>(R.id.textureWateryIv).setOnClickListener { onWateryTypeClick() }
        findViewById<AppCompatTextView>(R.id.textureWateryTv).setOnClickListener { onWateryTypeClick() }
        findViewById<AppCompatImageView>(R.id.texturePebbleIv).setOnClickListener { onPebbleTypeClick() }
        findViewById<AppCompatTextView>(R.id.texturePebbleTv).setOnClickListener { onPebbleTypeClick() }
        findViewById<AppCompatImageView>(R.id.textureMucusIv).setOnClickListener { onSlimeyTypeClick() }
        findViewById<AppCompatTextView>(R.id.textureMucusTv).setOnClickListener { onSlimeyTypeClick() }
        findViewById<AppCompatImageView>(R.id.textureChunkedIv).setOnClickListener { onChunkyTypeClick() }
        findViewById<AppCompatTextView>(R.id.textureChunkedTv).setOnClickListener { onChunkyTypeClick() }
        findViewById<AppCompatImageView>(R.id.textureFormedIv).setOnClickListener { onFormedTypeClick() }
        findViewById<AppCompatTextView>(R.id.textureFormedTv).setOnClickListener { onFormedTypeClick() }
        findViewById<AppCompatImageView>(R.id.textureForthyIv).setOnClickListener { onForthyTypeClick() }
        findViewById<AppCompatTextView>(R.id.textureForthyTv).setOnClickListener { onForthyTypeClick() }

        findViewById<AppCompatImageView>(R.id.colorBrownIv).setOnClickListener { onBrownColorClick() }
        findViewById<AppCompatImageView>(R.id.colorGreenIv).setOnClickListener { onGreenColorClick() }
        findViewById<AppCompatImageView>(R.id.colorYellowIv).setOnClickListener { onYellowColorClick() }
        findViewById<AppCompatImageView>(R.id.colorBlackIv).setOnClickListener { onBlackColorClick() }
        findViewById<AppCompatImageView>(R.id.colorOrangeIv).setOnClickListener { onOrangeColorClick() }
        findViewById<AppCompatImageView>(R.id.colorRedIv).setOnClickListener { onRedColorClick() }
        findViewById<AppCompatImageView>(R.id.colorWhiteIv).setOnClickListener { onWhiteColorClick() }
        findViewById<AppCompatImageView>(R.id.diaperPhotoIv).setOnClickListener { onPhotoClick() }
        findViewById<AppCompatImageView>(R.id.cameraIv).setOnClickListener { onPhotoClick() }


        // Delete and save share one pattern: online, the action is parked in retryAction and the
        // baby is looked up first; offline, the action runs straight away without the lookup.
        findViewById<MaterialButton>(R.id.mbDelete)
            .setOnClickListener {
                if (isOnline()) {
                    // The parked action is the same function that the offline branch calls
                    // directly.
                    retryAction = { submitDiaperEvent() }
                    showLoadingState()
                    networkViewModel.getBaby(babyId)
                } else {
                    submitDiaperEvent()
                }
            }
        findViewById<MaterialButton>(R.id.mbDiapersSave)
            .setOnClickListener {
                hideKeyboard()
                if (isOnline()) {
                    retryAction = { saveDiaper() }
                    showLoadingState()
                    networkViewModel.getBaby(babyId)
                } else {
                    saveDiaper()
                }
            }
        // Lets the notes field scroll inside its scrolling parent
        findViewById<TextInputEditText>(R.id.etDiapersNotes).setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the text field still handles the
            // touch itself.
            false
        }

        // Makes POO the default selection on every launch; for edits, the stored type is applied
        // afterwards and wins.
        findViewById<RadioButton>(R.id.rbPoo).performClick()
        updateSaveButton()
        // Edit mode sets the flags before each performClick, and the click handler then settles
        // them; for example, PEE ends with peeSelected true, pooSelected false and the color and
        // texture views dimmed.
        editDiaper?.also { diaper ->
            when (diaper.diaperType) {
                DiaperChangeType.PEE -> {
                    peeSelected = true
                    updateSaveAction()
                    findViewById<RadioButton>(R.id.rbPee).performClick()
                }

                DiaperChangeType.POO -> {
                    pooSelected = true
                    updateSaveButton()
                    findViewById<RadioButton>(R.id.rbPoo).performClick()
                    // A stored photo is only looked for when the type includes poo.
                    loadSavedImage()
                }

                DiaperChangeType.BOTH -> {
                    pooSelected = true
                    peeSelected = true
                    updateSaveAction()
                    updateSaveButton()
                    findViewById<RadioButton>(R.id.rbBoth).performClick()
                    loadSavedImage()
                }
                else -> {}
            }
            isEditing = true
            // Moves the picker to the stored time, and the timestamp observer then copies it into
            // pumpTimestamp.
            dateTimeViewModel.setTime(diaper.eventTime)
            findViewById<TextInputEditText>(R.id.etDiapersNotes)
                .setText(diaper.notes)
            // Delete is offered only when editing; showIdleState applies the same rule after a
            // failed request.
            findViewById<MaterialButton>(R.id.mbDelete)
                .visibility = View.VISIBLE

            // Restores the stored color through the same selectColor path a tap uses; an unset
            // color leaves every swatch unselected.
            when (diaper.color) {
                (DiaperColor.BROWN) -> selectColor(
                    DiaperColor.BROWN, R.color.md_diaper_brown_color,
                    findViewById(R.id.colorBrownIv)
                )

                (DiaperColor.GREEN) -> selectColor(
                    DiaperColor.GREEN, R.color.md_diaper_green_color,
                    findViewById(R.id.colorGreenIv)
                )

                (DiaperColor.YELLOW) -> selectColor(
                    DiaperColor.YELLOW, R.color.md_diaper_yellow_color,
                    findViewById(R.id.colorYellowIv)
                )

                (DiaperColor.ORANGE) -> selectColor(
                    DiaperColor.ORANGE, R.color.md_diaper_orange_color,
                    findViewById(R.id.colorOrangeIv)
                )

                (DiaperColor.BLACK) -> selectColor(
                    DiaperColor.BLACK, R.color.md_diaper_black_color,
                    findViewById(R.id.colorBlackIv)
                )

                (DiaperColor.RED) -> selectColor(
                    DiaperColor.RED, R.color.md_diaper_red_color,
                    findViewById(R.id.colorRedIv)
                )

                (DiaperColor.WHITE) -> selectColor(
                    DiaperColor.WHITE, R.color.md_diaper_white_color,
                    findViewById(R.id.colorWhiteIv)
                )

                else -> {}
            }
            // Restores the stored texture in the same way; each branch pairs the enum value with
            // its icon, its label and the drawable shown in ivDiaper.
            when (diaper.texture) {
                (DiaperTexture.SEEDY) ->
                    selectTexture(
                        DiaperTexture.SEEDY,
                        R.drawable.ic_diapers_texture_seedy,
                        findViewById(R.id.textureSeedyIv),
                        findViewById(R.id.textureSeedyTv)
                    )
                (DiaperTexture.WATERY) ->
                    selectTexture(
                        DiaperTexture.WATERY,
                        R.drawable.ic_diapers_texture_watery,
                        findViewById(R.id.textureWateryIv),
                        findViewById(R.id.textureWateryTv)
                    )
                (DiaperTexture.PEBBLE) ->
                    selectTexture(
                        DiaperTexture.PEBBLE,
                        R.drawable.ic_diapers_texture_pebble,
                        findViewById(R.id.texturePebbleIv),
                        findViewById(R.id.texturePebbleTv)
                    )
                (DiaperTexture.SLIMEY_MUCUS) ->
                    selectTexture(
                        DiaperTexture.SLIMEY_MUCUS,
                        R.drawable.ic_diapers_texture_slimy,
                        findViewById(R.id.textureMucusIv),
                        findViewById(R.id.textureMucusTv)
                    )
                (DiaperTexture.FROTHY) ->
                    selectTexture(
                        DiaperTexture.FROTHY,
                        R.drawable.ic_diapers_texture_frothy,
                        findViewById(R.id.textureForthyIv),
                        findViewById(R.id.textureForthyTv)
                    )
                (DiaperTexture.FORMED) ->
                    selectTexture(
                        DiaperTexture.FORMED,
                        R.drawable.ic_diapers_texture_formed,
                        findViewById(R.id.textureFormedIv),
                        findViewById(R.id.textureFormedTv)
                    )
                (DiaperTexture.CHUNKY) ->
                    selectTexture(
                        DiaperTexture.CHUNKY,
                        R.drawable.ic_diapers_texture_chunky,
                        findViewById(R.id.textureChunkedIv),
                        findViewById(R.id.textureChunkedTv)
                    )
                else -> {}
            }
        }
        // A launch flagged is_from_shortcut shows a long toast with the baby's name;
        // onCreateResult forwards the same flag to CongratulationsActivity after a save.
        var fromShortcut = false
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.getBoolean("is_from_shortcut", false)) {
                fromShortcut = true
            }
        }
        if (fromShortcut) {
            showStyledToast(this, getBabyNameById(babyId), Toast.LENGTH_LONG)
        }

        AnalyticsTracker.log { logEvent("sessions_baby_new_diaper", null) }

    }

    /**
     * Looks for the per-event file that saveDiaper writes; when the file exists, the bitmap is
     * shown in the photo slot and also copied into the shared scratch file.
     */
    private fun loadSavedImage() {
        val diaperImageFilePath = "$cacheDir/diaper_img/$userId/$babyId/$diaperId"
        val diaperImageFile = File(diaperImageFilePath)
        try {
            if (diaperImageFile.exists()) {
                val diaperChangeEvent =
                    BitmapFactory.decodeFile(diaperImageFilePath)
                showPreviewImage(diaperChangeEvent)
                cacheImage(diaperChangeEvent)
                // Stored on editDiaper so that onBackPressed compares the same Bitmap object on
                // both sides, and an unchanged photo does not count as an edit.
                editDiaper?.diaperImage = diaperChangeEvent
            }
        } catch (ioe: Exception) {
            ioe.printStackTrace()
        }
    }

    /**
     * Dims the color, texture and photo controls and blocks taps on them; it is called with 0.2
     * when only pee is chosen and 1.0 otherwise. Only alpha and isClickable change, so earlier
     * selections stay in their fields.
     */
    private fun setViewsEnabled(enabled: Boolean, alpha: Float) {
        listOf(
            findViewById<AppCompatImageView>(R.id.colorBrownIv),
            findViewById<AppCompatImageView>(R.id.colorGreenIv),
            findViewById<AppCompatImageView>(R.id.colorYellowIv),
            findViewById<AppCompatImageView>(R.id.colorBlackIv),
            findViewById<AppCompatImageView>(R.id.colorOrangeIv),
            findViewById<AppCompatImageView>(R.id.colorRedIv),
            findViewById<AppCompatImageView>(R.id.colorWhiteIv),
            findViewById<AppCompatImageView>(R.id.textureSeedyIv),
            findViewById<AppCompatImageView>(R.id.textureWateryIv),
            findViewById<AppCompatImageView>(R.id.texturePebbleIv),
            findViewById<AppCompatImageView>(R.id.textureMucusIv),
            findViewById<AppCompatImageView>(R.id.textureFormedIv),
            findViewById<AppCompatImageView>(R.id.textureChunkedIv),
            findViewById<AppCompatImageView>(R.id.textureFormedIv),
            findViewById<AppCompatImageView>(R.id.textureForthyIv),
            findViewById<AppCompatImageView>(R.id.diaperPhotoIv),
            findViewById<AppCompatImageView>(R.id.cameraIv),
            findViewById<AppCompatImageView>(R.id.ivDiaper)
        ).forEach {
            it.alpha = alpha
            it.isClickable = enabled
        }
        listOf(
            findViewById<AppCompatTextView>(R.id.textureSeedyTv),
            findViewById<AppCompatTextView>(R.id.textureWateryTv),
            findViewById<AppCompatTextView>(R.id.texturePebbleTv),
            findViewById<AppCompatTextView>(R.id.textureMucusTv),
            findViewById<AppCompatTextView>(R.id.textureFormedTv),
            findViewById<AppCompatTextView>(R.id.textureChunkedTv),
            findViewById<AppCompatTextView>(R.id.textureForthyTv)
        ).forEach {
            it.alpha = alpha
            it.isClickable = enabled
        }

        listOf(
            findViewById<AppCompatTextView>(R.id.selectColorTv),
            findViewById<AppCompatTextView>(R.id.selectTextureTv)
        ).forEach {
            it.alpha = alpha
            it.isClickable = enabled
        }

    }

    private fun onPumpTimestampChanged(timestamp: Long) {
        this@DiapersActivity.pumpTimestamp = timestamp
    }

    /**
     * Enables save whenever poo is selected. With poo off, it disables save only when pee is also
     * off, so it never turns save off while pee is chosen.
     */
    private fun updateSaveButton() {
        if (pooSelected) {
            findViewById<AppCompatImageView>(R.id.ivDiaper)
                .background = getDrawable(R.drawable.diaper_solid)
            findViewById<MaterialButton>(R.id.mbDiapersSave)
                .isEnabled = true
        } else {
            findViewById<AppCompatImageView>(R.id.ivDiaper)
                .background = getDrawable(R.drawable.diaper_solid)
            if (!peeSelected) findViewById<MaterialButton>(R.id.mbDiapersSave)
                .isEnabled = false
        }
    }

    /**
     * Hiding save and delete also stops further taps until showIdleState brings them back.
     */
    private fun showLoadingState() {
        findViewById<MaterialButton>(R.id.mbDiapersSave).invisible()
        findViewById<MaterialButton>(R.id.mbDelete).gone()
        findViewById<ProgressBar>(R.id.pbWaiting).visible()
    }

    /**
     * Removes the per-event photo file; a missing file is simply skipped, and any exception is
     * only printed.
     */
    private fun deleteCachedImage() {
        try {
            val diaperImageFilePath = File("$cacheDir/diaper_img/$userId/$babyId/$diaperId")
            if (diaperImageFilePath.exists()) diaperImageFilePath.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of updateSaveButton starting from pee: peeSelected enables save, and otherwise save
     * is disabled only when poo is off too. For example, pee false and poo true leaves the button
     * as it was.
     */
    private fun updateSaveAction() {
        if (peeSelected) findViewById<MaterialButton>(R.id.mbDiapersSave)
            .isEnabled = true
        else if (!pooSelected) findViewById<MaterialButton>(R.id.mbDiapersSave)
            .isEnabled = false

    }

    /**
     * Undoes showLoadingState; delete reappears only in edit mode.
     */
    private fun showIdleState() {
        findViewById<MaterialButton>(R.id.mbDelete).visibility =
            if (editDiaper == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        findViewById<MaterialButton>(R.id.mbDiapersSave).visible()
        findViewById<ProgressBar>(R.id.pbWaiting).gone()
    }

    /**
     * Handles the create mutation: a transport failure and a response with GraphQL errors both
     * show the same error and restore the buttons. Success passes the activity label, baby id,
     * event time and shortcut flag to CongratulationsActivity.
     */
    private fun onCreateResult(appSyncResult: AppSyncResult) {
        when (appSyncResult) {
            is ErrorResult -> {
                showAlertDialog(getString(R.string.error_diaper))
                showIdleState()
            }

            is AppSyncSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val mutateBabyEventResponse =
                    appSyncResult.response as Response<CreateDiaperMutation.Data>
                if (mutateBabyEventResponse.errors().isNotEmpty()) {
                    showAlertDialog(getString(R.string.error_diaper))
                    showIdleState()
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "activity",
                        getString(R.string.app_diaper)
                    )
                    bundle.putString("baby_id", babyId)
                    bundle.putLong("pump_timestamp", pumpTimestamp)
                    bundle.putBoolean(
                        "is_from_shortcut",
                        intent != null && intent?.extras != null && intent!!.extras!!
                            .getBoolean("is_from_shortcut", false)
                    )
                    AnalyticsTracker.log { logEvent("diaper_session_end", null) }
                    launchActivity(CongratulationsActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Builds and submits the event from the current form. For PEE, the per-event photo file is
     * removed and color and texture are sent as null even if chosen earlier. For POO or BOTH, the
     * current bitmap is written to the per-event file so a later edit can reload it; with no
     * bitmap, any old file is deleted.
     */
    private fun saveDiaper() {
        val changeType = diaperType
        val color: DiaperColor?
        val consistency: DiaperTexture?
        if (changeType != DiaperChangeType.POO && changeType != DiaperChangeType.BOTH) {
            val fullImageFilePath = "$cacheDir/diaper_img/$userId/$babyId/$diaperId"
            val file = File(fullImageFilePath)

            try {
                if (file.exists()) file.delete()
            } catch (ioe: Exception) {
                ioe.printStackTrace()
            }
            color = null
            consistency = null
        } else {
            try {
                if (diaperImage != null) {
                    // Creates the user and baby directories on first use; the file inside is named
                    // by diaperId, so saving an edit overwrites the same file.
                    val imageFile = File("$cacheDir/diaper_img/$userId/$babyId")
                    if (!imageFile.exists()) imageFile.mkdirs()
                    val image = File(imageFile, "$diaperId")
                    val out = FileOutputStream(image)
                    // JPEG quality 10 on the 0 to 100 scale keeps the cached file small.
                    diaperImage?.compress(Bitmap.CompressFormat.JPEG, 10, out)
                    out.flush()
                    out.close()
                    val bundle = Bundle()
                    // Size in whole kilobytes by integer division, so a 5,000-byte file reports 4.
                    bundle.putString("diaper_image_size", (image.length() / 1024).toString())
                    AnalyticsTracker.log { logEvent("baby_diaper_image", bundle) }
                } else {
                    deleteCachedImage()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            color = selectedColor
            consistency = selectedTexture
        }
        val addDiaperInputBuilder = DiaperChangeEvent.builder()
        addDiaperInputBuilder.setBabyId(babyId)
        addDiaperInputBuilder.setDiaperChangeType(changeType)
        addDiaperInputBuilder.setNotes(
            getTextOrNull(findViewById<TextInputEditText>(R.id.etDiapersNotes))
        )
        addDiaperInputBuilder.setDiaperColor(color)
        addDiaperInputBuilder.setDiaperTexture(consistency)
        val fileName = ""
        addDiaperInputBuilder.setImage(fileName)
        // The event time is whatever the picker last emitted into pumpTimestamp.
        addDiaperInputBuilder.setEventTime(formatAwsDateTimeMillis(pumpTimestamp))
        // Using diaperId means an edit is sent with the existing event's id.
        addDiaperInputBuilder.setId(diaperId)
        addDiaperInputBuilder.setActivityType(ActivityType.DIAPER_CHANGE)
        networkViewModel.createDiaper(addDiaperInputBuilder)
        // Shown after the request is queued; onCreateResult reverts it on failure.
        showLoadingState()
    }

    /**
     * Overwrites the single shared scratch file cacheDir/images/diaper, which the request-code 1
     * and 43 branches read back; each call replaces the previous picture.
     */
    private fun cacheImage(diaperImageBitmap: Bitmap) {
        try {
            val diaperImageFile = File("$cacheDir/images")
            if (!diaperImageFile.exists()) diaperImageFile.mkdirs()
            val diaperImage = File(diaperImageFile, "diaper")
            val out = FileOutputStream(diaperImage)
            diaperImageBitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Acts only in edit mode, so for a new entry nothing happens. It removes the local photo
     * before the request and sends deleteBabyEvent a map keyed event_builder, event_time and
     * baby_id.
     */
    private fun submitDiaperEvent() {
        editDiaper?.also { diaper ->
            this@DiapersActivity.deleteCachedImage()
            val eventReferenceBuilder = EventReference.builder()
            eventReferenceBuilder.setEventId(diaper.id)
            eventReferenceBuilder.setActivityType(ActivityType.DIAPER_CHANGE)
            eventReferenceBuilder.setBabyId(babyId)
            // event_time uses the stored event time and falls back to pumpTimestamp when that is
            // null.
            val deleteBabyEventRequest = mapOf(
                Pair("event_builder", eventReferenceBuilder),
                Pair(
                    "event_time", editDiaper?.eventTime?.run {
                        formatAwsDateTimeMillis(this)
                    } ?: formatAwsDateTimeMillis(pumpTimestamp)
                ),
                Pair("baby_id", babyId)
            )
            networkViewModel.deleteBabyEvent(deleteBabyEventRequest)
            this@DiapersActivity.showLoadingState()
        }
    }

    /**
     * The photo options sheet is dismissed for every result before the request code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val appSyncImage: Bitmap?
        super.onActivityResult(requestCode, resultCode, data)
        cameraDialog?.dismiss()
        when (requestCode) {
            // Request 1: on RESULT_OK with Is_loaded true in the extras, the picture is read back
            // from the shared scratch file and shown.
            1 -> {
                if (resultCode == RESULT_OK) {
                    if (data != null && data.extras != null) {
                        if (data.extras!!.getBoolean("Is_loaded")) {
                            try {
                                val bmp =
                                    BitmapFactory.decodeFile("$cacheDir/images/diaper")
                                showPreviewImage(bmp)
                            } catch (ioe: Exception) {
                                ioe.printStackTrace()
                            }
                        }
                    }
                }
            }

            // Request 2: the returned content URI is decoded through the content resolver, and the
            // bitmap is copied into the scratch file and shown.
            2 -> {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = false
                            options.outWidth = 50
                            options.outHeight = 50
                            val imageStream = contentResolver.openInputStream(uri)
                            val actual_bitmap = BitmapFactory.decodeStream(
                                imageStream, null, options
                            )

                            // A failed decode yields null, in which case nothing is cached or
                            // shown.
                            actual_bitmap?.also { bitmap ->
                                cacheImage(bitmap)
                                showPreviewImage(bitmap)
                            }
                            if (uri.path != null) {
                                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                                val cursor: Cursor? = contentResolver.query(
                                    uri,
                                    filePathColumn,
                                    null,
                                    null,
                                    null
                                )
                                if (cursor?.moveToFirst() == true) {
                                    val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                                    cursor.getString(columnIndex)
                                }
                                cursor?.close()
                            }
                        }
                    }

                }
            }

            // Request 43 is the preview screen started by onPhotoClick, and it branches only on
            // the Is_loaded extra: true reloads the scratch file as the current photo, and false
            // clears the photo.
            43 -> {
                if (data != null && data.extras != null) {
                    if (data.extras!!.getBoolean("Is_loaded")) {
                        val f = File("${cacheDir.path}/images/diaper")
                        val `in` = FileInputStream(f)
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = false
                        options.outWidth = 50
                        options.outHeight = 50
                        val actual_bitmap = BitmapFactory.decodeStream(`in`, null, options)
                        appSyncImage = actual_bitmap
                        diaperImage = appSyncImage
                        appSyncImage?.also { bitmap ->
                            showPreviewImage(bitmap)
                        }
                    } else {
                        // When editing, the per-event file is left in place here; saveDiaper
                        // removes it later, because diaperImage is now null.
                        if (!isEditing) deleteCachedImage()
                        diaperImage = null
                        // Restores the empty-slot look that showPreviewImage removed: white
                        // background, 16-pixel padding and the add-photo icon.
                        findViewById<AppCompatImageView>(R.id.diaperPhotoIv)
                            .setBackgroundColor(getColor(R.color.md_white))
                        findViewById<AppCompatImageView>(R.id.diaperPhotoIv)
                            .setPadding(16, 16, 16, 16)
                        findViewById<AppCompatImageView>(R.id.diaperPhotoIv)
                            .setImageDrawable(getDrawable(R.drawable.ic_add_photo))
                    }
                }
            }
        }
    }

    /**
     * Apart from request 43, this is the only place that sets diaperImage, so any picture shown is
     * the one saveDiaper writes out.
     */
    private fun showPreviewImage(previewImageBitmap: Bitmap) {
        findViewById<AppCompatImageView>(R.id.diaperPhotoIv).background = null
        findViewById<AppCompatImageView>(R.id.diaperPhotoIv).setPadding(0, 0, 0, 0)
        findViewById<AppCompatImageView>(R.id.diaperPhotoIv)
            .setImageBitmap(previewImageBitmap)
        diaperImage = previewImageBitmap
    }

    /**
     * Snapshots the form as an EditDiaper and decides whether leaving needs confirmation. When
     * editing, the snapshot is compared with the original using EditDiaper's equals, and any
     * difference prompts.
     */
    override fun onBackPressed() {
        val editDiaper = EditDiaper(
            babyId,
            diaperId ?: UUID.randomUUID().toString(),
            diaperType,
            getTextOrNull(findViewById<TextInputEditText>(R.id.etDiapersNotes)),
            pumpTimestamp,
            selectedColor,
            selectedTexture,
            diaperImage
        )
        if (isEditing) {
            if (editDiaper == this@DiapersActivity.editDiaper) super.onBackPressed() else confirmExit()
        } else {
            bothSelected = pooSelected && peeSelected
            // For a new entry, only the untouched default leaves silently: poo alone with no
            // color, texture or photo. For example, Poo with only notes typed exits at once, while
            // picking Brown makes color non-null and leads to confirmExit.
            if (pooSelected && editDiaper.color == null && editDiaper.texture == null && !bothSelected && editDiaper.diaperImage == null) {
                super.onBackPressed()
            } else {
                confirmExit()
            }
        }
    }

    /**
     * Cancel is the positive button and only closes the dialog; Discard, the negative one, leaves
     * through the base back handling.
     */
    private fun confirmExit() {
        showAlertDialog(
            getString(R.string.alert_discard_changes),
            positiveButton = getString(R.string.cancel),
            negativeButton = getString(R.string.discard),
            negativeAction = { super.onBackPressed() }
        )
    }


    /**
     * Maps the two flags to a type and stays BOTH when neither is set. For example, pooSelected
     * true and peeSelected false gives POO.
     */
    private val diaperType: DiaperChangeType
        get() {
            var type = DiaperChangeType.BOTH

            if (pooSelected && peeSelected) {
                type = DiaperChangeType.BOTH
            } else if (pooSelected) {
                type = DiaperChangeType.POO
            } else if (peeSelected) {
                type = DiaperChangeType.PEE
            }

            return type
        }

    /**
     * With no photo yet, opens the options sheet and keeps it in cameraDialog so a later result
     * can dismiss it; with a photo, opens the preview screen instead.
     */
    private fun onPhotoClick() {
        if (diaperImage == null) {
            val sheet = PhotoOptionsSheet()
            val bundle = Bundle()
            bundle.putBoolean("remove_icon", false)
            sheet.arguments = bundle
            cameraDialog = sheet
            sheet.show(supportFragmentManager, "diaper_camera")
        } else {
            // Request code 43 routes the result to the matching branch in onActivityResult.
            startActivityForResult(Intent(this, DiaperImagePreviewActivity::class.java), 43)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }

    private fun onBlackColorClick() = selectColor(
        DiaperColor.BLACK, R.color.md_diaper_black_color,
        findViewById(R.id.colorBlackIv)
    )

    private fun onBrownColorClick() = selectColor(
        DiaperColor.BROWN, R.color.md_diaper_brown_color,
        findViewById(R.id.colorBrownIv)
    )

    private fun onYellowColorClick() = selectColor(
        DiaperColor.YELLOW, R.color.md_diaper_yellow_color,
        findViewById(R.id.colorYellowIv)
    )

    private fun onGreenColorClick() = selectColor(
        DiaperColor.GREEN, R.color.md_diaper_green_color,
        findViewById(R.id.colorGreenIv)
    )

    private fun onRedColorClick() = selectColor(
        DiaperColor.RED, R.color.md_diaper_red_color,
        findViewById(R.id.colorRedIv)
    )

    private fun onOrangeColorClick() = selectColor(
        DiaperColor.ORANGE, R.color.md_diaper_orange_color,
        findViewById(R.id.colorOrangeIv)
    )

    /**
     * selectColor resets ivDiaper to diaper_solid, so the white-specific background has to be set
     * after it.
     */
    private fun onWhiteColorClick() {
        selectColor(
            DiaperColor.WHITE, R.color.md_diaper_white_color,
            findViewById(R.id.colorWhiteIv)
        )
        findViewById<AppCompatImageView>(R.id.ivDiaper)
            .background = ContextCompat.getDrawable(this, R.drawable.diaper_bg_white)
    }

    /**
     * Clears every swatch back to ripple_oval, then records the choice, tints ivDiaper with the
     * color and moves the shared tinted background onto the chosen swatch. Tapping the same swatch
     * again keeps it selected, because nothing here deselects.
     */
    private fun selectColor(
        diaperColor: DiaperColor, selectedColorRes: Int, selectedColorView: AppCompatImageView
    ) {
        selectedColor = null
        findViewById<AppCompatImageView>(R.id.ivDiaper)
            .background = getDrawable(R.drawable.diaper_solid)
        listOf(
            findViewById<AppCompatImageView>(R.id.colorBrownIv),
            findViewById<AppCompatImageView>(R.id.colorGreenIv),
            findViewById<AppCompatImageView>(R.id.colorYellowIv),
            findViewById<AppCompatImageView>(R.id.colorBlackIv),
            findViewById<AppCompatImageView>(R.id.colorOrangeIv),
            findViewById<AppCompatImageView>(R.id.colorWhiteIv),
            findViewById<AppCompatImageView>(R.id.colorRedIv)
        ).forEach {
            it.background = getDrawable(R.drawable.ripple_oval)
        }
        selectedColor = diaperColor
        selectedColorValue = getColor(selectedColorRes)
        findViewById<AppCompatImageView>(R.id.ivDiaper)
            .setColorFilter(getColor(selectedColorRes))
        selectedColorView.background = tintedBackground
    }

    /**
     * Resets all seven texture icons and labels to the unselected look. It then shows the chosen
     * texture's drawable in ivDiaper and highlights that texture's icon and label with the
     * selected background, a white tint and the selected text color.
     */
    private fun selectTexture(
        diaperTexture: DiaperTexture,
        drawableRes: Int,
        selectedIcon: AppCompatImageView,
        selectedText: AppCompatTextView
    ) {
        selectedTexture = null
        findViewById<AppCompatImageView>(R.id.ivDiaper)
            .setImageBitmap(null)
        listOf(
            findViewById<AppCompatImageView>(R.id.textureSeedyIv),
            findViewById<AppCompatImageView>(R.id.textureWateryIv),
            findViewById<AppCompatImageView>(R.id.texturePebbleIv),
            findViewById<AppCompatImageView>(R.id.textureMucusIv),
            findViewById<AppCompatImageView>(R.id.textureChunkedIv),
            findViewById<AppCompatImageView>(R.id.textureFormedIv),
            findViewById<AppCompatImageView>(R.id.textureForthyIv)
        ).forEach {
            it.background = getDrawable(R.drawable.ripple_oval)
            it.setColorFilter(getColor(R.color.md_diaper_unselected))
        }
        listOf(
            findViewById<AppCompatTextView>(R.id.textureSeedyTv),
            findViewById<AppCompatTextView>(R.id.textureWateryTv),
            findViewById<AppCompatTextView>(R.id.texturePebbleTv),
            findViewById<AppCompatTextView>(R.id.textureMucusTv),
            findViewById<AppCompatTextView>(R.id.textureChunkedTv),
            findViewById<AppCompatTextView>(R.id.textureFormedTv),
            findViewById<AppCompatTextView>(R.id.textureForthyTv)
        ).forEach {
            it.setTextColor(getColor(R.color.md_diaper_selector_color))
        }
        selectedTexture = diaperTexture
        findViewById<AppCompatImageView>(R.id.ivDiaper).setImageResource(drawableRes)
        selectedIcon.background = textureBackground
        selectedText.setTextColor(selectedTextColor)
        selectedIcon.setColorFilter(getColor(R.color.bg_white))
    }

    private fun onSeedyTypeClick() {
        selectTexture(
            DiaperTexture.SEEDY,
            R.drawable.ic_diapers_texture_seedy,
            findViewById(R.id.textureSeedyIv), findViewById(R.id.textureSeedyTv)
        )
    }

    private fun onWateryTypeClick() {
        selectTexture(
            DiaperTexture.WATERY,
            R.drawable.ic_diapers_texture_watery,
            findViewById(R.id.textureWateryIv), findViewById(R.id.textureWateryTv)
        )
    }

    private fun onPebbleTypeClick() {
        selectTexture(
            DiaperTexture.PEBBLE,
            R.drawable.ic_diapers_texture_pebble,
            findViewById(R.id.texturePebbleIv), findViewById(R.id.texturePebbleTv)
        )
    }

    private fun onSlimeyTypeClick() {
        selectTexture(
            DiaperTexture.SLIMEY_MUCUS,
            R.drawable.ic_diapers_texture_slimy,
            findViewById(R.id.textureMucusIv), findViewById(R.id.textureMucusTv)
        )
    }

    private fun onFormedTypeClick() {
        selectTexture(
            DiaperTexture.FORMED,
            R.drawable.ic_diapers_texture_formed,
            findViewById(R.id.textureFormedIv), findViewById(R.id.textureFormedTv)
        )
    }

    private fun onForthyTypeClick() {
        selectTexture(
            DiaperTexture.FROTHY,
            R.drawable.ic_diapers_texture_frothy,
            findViewById(R.id.textureForthyIv), findViewById(R.id.textureForthyTv)
        )
    }

    private fun onChunkyTypeClick() {
        selectTexture(
            DiaperTexture.CHUNKY,
            R.drawable.ic_diapers_texture_chunky,
            findViewById(R.id.textureChunkedIv), findViewById(R.id.textureChunkedTv)
        )
    }

    /**
     * Pee only: enables save, keeps ivDiaper tinted with the last chosen color or the unselected
     * color, and dims the poo-only controls to 0.2.
     */
    private fun onPeeOnlyClick() {
        peeSelected = true
        pooSelected = false
        updateSaveAction()
        findViewById<AppCompatImageView>(R.id.ivDiaper)
            .background = getDrawable(R.drawable.diaper_solid)
        findViewById<AppCompatImageView>(R.id.ivDiaper)
            .setColorFilter(this@DiapersActivity.selectedColorValue
                ?: getColor(R.color.md_diaper_unselected))
        setViewsEnabled(false, 0.2f)
    }

    /**
     * Poo only: updateSaveButton enables save, and the color, texture and photo controls return to
     * full opacity.
     */
    private fun onPooOnlyClick() {
        pooSelected = true
        peeSelected = false
        updateSaveButton()
        setViewsEnabled(true, 1.0f)
    }

    /**
     * Both: the same as poo only but with pee also set, so diaperType reports BOTH.
     */
    private fun onBothSelectedClick() {
        peeSelected = true
        pooSelected = true
        updateSaveButton()
        setViewsEnabled(true, 1.0f)
    }
}
