/*
 * Collects a problem report made of four radio-group answers, free-text notes and one to ten
 * picked screenshots, then hands it to an email app as one ACTION_SEND_MULTIPLE intent. onCreate
 * wires the buttons to ReportProblemClickListener and, below API 33, asks for storage permission.
 * Attaching goes through onAttachImageClick to openImagePicker; the result comes back to
 * onActivityResult under request code 2 and fills selectedImages, which the ImageAdapter displays.
 * submitReport validates the form, builds the body and starts a chooser under request code 77, and
 * when that result returns the screen closes.
 */
package com.zaldetec.babyapp.ui.activites

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ImageAdapter
import app.tutorial.NavigationClickListener
import app.ui.handlers.ReportProblemClickListener
import app.util.SharedPrefs
import app.util.AppUtils.getTrimmedText
import app.util.AppUtils.showStyledToastWithDefault
import app.util2.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.SelectionListener

class ReportProblemActivity : BaseActivity() {
    /**
     * Set in onCreate. onActivityResult pushes selectedImages into it, so it must exist before any
     * picker result arrives.
     */
    lateinit var imageListAdapter: ImageAdapter
    /**
     * Gates the pre-API-33 attach path in onAttachImageClick. onCreate seeds it from the
     * WRITE_EXTERNAL_STORAGE grant, and the permission listener's onCancel sets it to true.
     */
    private var hasStoragePermission = false

    /**
     * Asks for both external-storage permissions through Utils.requestPermissions, and the
     * listener reports the outcome. It is called from onCreate and again when attach is tapped
     * while the flag is false.
     */
    private fun requestStoragePermission() {
        Utils.requestPermissions(
            supportFragmentManager,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            object : SelectionListener {
                override fun onSelected(deniedPermissionList: ArrayList<String>) {
                    showStyledToastWithDefault(
                        this@ReportProblemActivity,
                        getString(R.string.alert_permission_required)
                    )
                }

                // This is the only place in the listener that sets the flag, which lets the next
                // attach tap go straight to the picker.
                override fun onCancel() {
                    hasStoragePermission = true
                }

                override fun onConfirm() {
                    showStyledToastWithDefault(
                        this@ReportProblemActivity,
                        getString(R.string.alert_allow_permission_from_settings)
                    )
                }
            }
        )
    }

    /**
     * Screenshots chosen so far, in pick order. The picker result handler, the adapter and the
     * email intent all share this list; in the intent it becomes EXTRA_STREAM.
     */
    val selectedImages = ArrayList<Uri>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 comes from openImagePicker and 77 from the chooser in submitReport. A
        // code-2 result with no data adds nothing.
        if ((requestCode == 2) && (data != null)) {
            // Multiple picks arrive as clipData, and the batch is accepted only if the total stays
            // at 10 or fewer. For example, with 7 already chosen, picking 3 gives 10 and all are
            // added, while picking 4 gives 11, so none are added and the dialog is shown.
            if (data.clipData != null) {
                val size = data.clipData!!.itemCount
                if ((selectedImages.size + size) < 11) {
                    for (i in 0 until size) {
                        val uri = data.clipData!!.getItemAt(i).uri
                        selectedImages.add(uri)
                    }
                } else {
                    showAlertDialog("Maximum of 10 screenshots can be attached")
                }
            } else if (data.data != null) {
                data.data?.let {
                    selectedImages.add(it)
                }
            }

            // At 10 screenshots, the attach button is disabled and dimmed to half opacity.
            if (selectedImages.size >= 10) {
                findViewById<MaterialButton>(R.id.button_attach_screen_shots).isEnabled = false
                findViewById<MaterialButton>(R.id.button_attach_screen_shots).alpha = 0.5f
            }

            // The adapter receives the whole list each time, so it shows earlier and new picks
            // together.
            imageListAdapter.setImageList(selectedImages)
        } else if (requestCode == 77) {
            super.onBackPressed()
        }
    }

    /**
     * Opens a chooser for picking one or more images of any image type; the result arrives in
     * onActivityResult with request code 2.
     */
    fun openImagePicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zaldetec.babyapp.R.layout.activity_report_problem)

        setupToolbar(
            findViewById<Toolbar>(R.id.toolbar),
            true,
            0,
            getString(R.string.menu_item_report_a_problem)
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(
            NavigationClickListener(
                this
            )
        )
        hideSoftKeyboard()
        // Storage permissions are requested only before API 33 (TIRAMISU); from API 33 on, the
        // attach path opens the picker without them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestStoragePermission()
        }

        // Create an ImageAdapter instance
        imageListAdapter = ImageAdapter(ReportProblemImageListener(this))
        // Get the RecyclerView
        val rvLineImageList = findViewById<RecyclerView>(R.id.recycler_view1)
        rvLineImageList.adapter = imageListAdapter

        findViewById<AppCompatTextView>(R.id.text_view_appoint_a_dealer_email).setOnClickListener(
            ReportProblemClickListener(this, 0)
        )
        // Overwrites the flag with the current WRITE_EXTERNAL_STORAGE grant after the request has
        // started; the cancel callback in requestStoragePermission may still set it to true
        // afterwards.
        hasStoragePermission = checkSelfPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // The integer tells ReportProblemClickListener which action to run: 1 for this attach
        // button and 2 for the submit button.
        findViewById<MaterialButton>(R.id.button_attach_screen_shots).setOnClickListener(
            ReportProblemClickListener(this, 1)
        )
        findViewById<MaterialButton>(R.id.button_submit).setOnClickListener(
            ReportProblemClickListener(this, 2)
        )
    }

    companion object {
        /**
         * On API 33 and above the picker opens at once. Below that, it opens only if
         * hasStoragePermission is true; otherwise the permission request is made again.
         */
        fun onAttachImageClick(activity: ReportProblemActivity, view: View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.openImagePicker()
            } else {
                if (activity.hasStoragePermission) {
                    activity.openImagePicker()
                } else {
                    activity.requestStoragePermission()
                }
            }
        }

        fun submitReport(activity: ReportProblemActivity, view: View) {
            // checkedRadioButtonId is -1 when nothing is selected, and looking up that id returns
            // null, which the checks below treat as a missing answer.
            val checkedPumpVersion =
                activity.findViewById<RadioGroup>(R.id.id_radio_group_pump_version).checkedRadioButtonId
            val pumpVersionRadioButton =
                checkedPumpVersion.let { it1 ->
                    activity.findViewById<RadioGroup>(R.id.id_radio_group_pump_version)
                        .findViewById<RadioButton>(
                            it1
                        )
                }

            val checkedPumpPlugged =
                activity.findViewById<RadioGroup>(R.id.id_radio_group_pump_plugged).checkedRadioButtonId
            val pumpPluggedRadioButton =
                checkedPumpPlugged.let { it1 ->
                    activity.findViewById<RadioGroup>(R.id.id_radio_group_pump_plugged)
                        .findViewById<RadioButton>(
                            it1
                        )
                }

            val checkedBluetoothEnabled =
                activity.findViewById<RadioGroup>(R.id.id_radio_group_bluetooth_enabled).checkedRadioButtonId
            val bluetoothEnabledRadioButton =
                checkedBluetoothEnabled.let { it1 ->
                    activity.findViewById<RadioGroup>(R.id.id_radio_group_bluetooth_enabled)
                        .findViewById<RadioButton>(
                            it1
                        )
                }

            val checkedPreviouslyConnected =
                activity.findViewById<RadioGroup>(R.id.id_radio_group_previously_connected).checkedRadioButtonId
            val previouslyConnectedRadioButton =
                checkedPreviouslyConnected.let { it1 ->
                    activity.findViewById<RadioGroup>(R.id.id_radio_group_previously_connected)
                        .findViewById<RadioButton>(
                            it1
                        )
                }

            // Checks run in a fixed order, and only the first missing item gets a toast.
            // Submitting also needs at least one screenshot in selectedImages.
            if (pumpVersionRadioButton == null) {
                showStyledToastWithDefault(
                    activity,
                    "Please select pump version"
                )
            } else if (pumpPluggedRadioButton == null) {
                showStyledToastWithDefault(
                    activity,
                    "Please select where the pump is plugged"
                )
            } else if (bluetoothEnabledRadioButton == null) {
                showStyledToastWithDefault(
                    activity,
                    "Please select bluetooth was enabled or not"
                )
            } else if (previouslyConnectedRadioButton == null) {
                showStyledToastWithDefault(
                    activity,
                    "Please check whether you previously able to connect the pump"
                )
            } else if (activity.selectedImages.size == 0) {
                showStyledToastWithDefault(
                    activity,
                    "Please choose atleast one image"
                )
            } else {
                (activity.findViewById<TextInputEditText>(R.id.etAddNotes)).error =
                    null
                // Each answer is the visible label of the chosen radio button, copied into the
                // email body as text.
                var pumpVersion = pumpVersionRadioButton.text.toString()
                var pumpPluggedIn = pumpPluggedRadioButton.text.toString()
                var bluetoothEnabled = bluetoothEnabledRadioButton.text.toString()
                var previouslyConnected = previouslyConnectedRadioButton.text.toString()
                var additionalComments =
                    getTrimmedText(activity.findViewById<TextInputEditText>(R.id.etAddNotes)
                        )
                // The value labelled User Email Address in the body is the stored username
                // preference.
                var userName = SharedPrefs.getString("username", null)
                var deviceModel = Build.MODEL
                var osVersion = Build.VERSION.RELEASE
                // The wording is singular only when exactly one screenshot is attached.
                val screenShots =
                    if (activity.selectedImages.size == 1) "(Screenshot attached below)" else "(Screenshots attached below)"
                val emailBody =
                    "Hi, \n\nUser Email Address : $userName\nDevice Model : $deviceModel\nOS Version : $osVersion\nAPP Version : 1.4.4\n\n1. Which pump are you using?\nA)  $pumpVersion\n\n2. Is the pump plugged into the wall or battery?\nA)  $pumpPluggedIn\n\n3. Was Bluetooth enabled prior to launching the app?\nA)  $bluetoothEnabled\n\n4. Were you previously able to connect to the pump?\nA)  $previouslyConnected\n\n5. Any additional comments to help us debug the issue?\nA)  $additionalComments\n\n6. Please turn the pump on, then goto your phone's Bluetooth settings, and take a screenshot of the discovered devices.\n$screenShots"

                // SEND_MULTIPLE carries every selected image URI in EXTRA_STREAM, with the
                // composed body in EXTRA_TEXT.
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Report a problem")
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, activity.selectedImages)
                    putExtra(Intent.EXTRA_TEXT, emailBody)
                    type = "text/plain"
                    // This second assignment replaces the first, so the intent is sent with type
                    // image/png.
                    type = "image/png"

                }
                val intentChooser = Intent.createChooser(intent, "Choose Email App")
                // Request code 77 makes onActivityResult close this screen when the user comes
                // back from the chooser.
                activity.startActivityForResult(intentChooser, 77);
                // RESULT_OK is set as soon as the chooser starts, whatever the user then does in
                // the email app.
                activity.setResult(Activity.RESULT_OK)
            }

        }
    }
}
