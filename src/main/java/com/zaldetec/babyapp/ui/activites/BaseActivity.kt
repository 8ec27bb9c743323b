/*
 * Shared base for the app's activities. On creation it starts observing connectivity and
 * pump-serial LiveData from a NetworkViewModel, and between onResume and onStop it listens for
 * local BLE-connection broadcasts. Subclasses get navigation helpers that start an activity with a
 * slide transition and can clear the task. The many toolbar parameter aliases all funnel into the
 * Toolbar.setupToolbar extension, and the many alert helpers all funnel into the private alert
 * builder, which tracks one dialog in messageDialog. Callbacks added through
 * registerNetworkCallback are kept in a list and unregistered in onDestroy.
 */
package com.zaldetec.babyapp.ui.activites

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zaldetec.babyapp.R
import app.dialog.DeleteAllRemindersDialog
import dialog.DismissableAlertDialog
import dialog.NonDismissableAlertDialog
import app.ui.handlers.ActivityObserver
import app.util.errorActivity
import app.overview2.NetworkViewModel
import app.util.AppUtils
import android.widget.Toast

/**
 * Suppresses the lint warning about an activity that is not declared in the manifest; the class is
 * open and only meant to be extended.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Created on first access, which happens at the start of onCreate; ViewModelProviders scopes
     * it to this activity, so the same instance is returned after a configuration change.
     */
    private val viewModel: NetworkViewModel by lazy {
        ViewModelProviders.of(this).get(NetworkViewModel::class.java)
    }

    /**
     * Hide the soft input keyboard
     */
    fun hideSoftKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Check if [Context] is connected to Internet
     */
    fun isNetworkAvailable(): Boolean {
        //takes the instance of connectivity manager and casts it to connectivity manager
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        //gets the capabilities of the active network
        val nwInformation = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // returns true if the active network has internet capability
        return nwInformation?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    /**
     * Navigate to another activity and finishes current activity using
     * [Intent.FLAG_ACTIVITY_CLEAR_TASK] [Intent.FLAG_ACTIVITY_NEW_TASK] flags
     */
    fun launchActivityAndFinish(activity: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, activity)
        // NEW_TASK with CLEAR_TASK removes every activity already in the task before the target
        // starts, so back cannot return to an earlier screen; finish() then closes this one too.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        // Must follow startActivity to replace the default transition: the new screen slides in
        // from the right while this one fades out.
        overridePendingTransition(R.anim.slide_in_right, R.anim.abc_fade_out)
        finish()
    }

    /**
     * Navigate to another activity with the back transition and finishes current activity using
     * [Intent.FLAG_ACTIVITY_CLEAR_TASK] [Intent.FLAG_ACTIVITY_NEW_TASK] flags
     */
    fun launchActivityAndFinishBackward(activity: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, activity)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        // Same flow as launchActivityAndFinish, but with the reverse slide animations.
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_back_out)
        finish()
    }

    /**
     * Each call registers a new callback and keeps it until onDestroy, so calling this twice runs
     * networkFun once per registration whenever a network becomes available.
     */
    fun registerNetworkCallback(networkFun: () -> Unit) {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // ConnectivityManager calls callbacks on its own thread, so networkFun is posted
                // to the UI thread before it touches views.
                runOnUiThread(networkFun)
            }

            override fun onLost(network: Network) {
                this@BaseActivity.errorActivity("ON Network Unavaliable")
            }
        }
        // Stored before registering so that onDestroy can unregister it.
        networkCallbacks.add(networkCallback)
        // From API 24 (N) the callback follows the system default network; below that it follows
        // any network with internet capability.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        else connectivityManager.registerNetworkCallback(
            NetworkRequest
                .Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }


    /**
     * Navigate to another activity
     */
    fun launchActivity(activity: Class<*>, bundle: Bundle? = null) {
        // Unlike the launch-and-finish variants, no task flags are set, and this activity stays on
        // the back stack under the new one.
        val intent = Intent(this, activity)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.abc_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers are bound to this activity's lifecycle, so they get updates only while it
        // is at least started, and they are removed on destroy.
        viewModel.observeConnectivity()
            .observe(this, ActivityObserver(this).onNetworkStatusObtained())
        viewModel.pumpSerialNumber
            .observe(this, ActivityObserver(this).onPumpSerialAvailable())
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onStop, so broadcasts with this action reach
        // bleReceiver only between those two callbacks.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(bleReceiver, IntentFilter("filter_zaldetec_ble_connection"))
    }

    /**
     * Pops the whole fragment back stack and applies the back transition
     */
    override fun onBackPressed() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every fragment entry, and then the
        // default back handling runs.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_back_in,R.anim.slide_back_out)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bleReceiver)
    }

    /**
     * Callbacks registered through [registerNetworkCallback], unregistered when the activity is
     * destroyed.
     */
    private val networkCallbacks = mutableListOf<ConnectivityManager.NetworkCallback>()

    override fun onDestroy() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregisters every callback added by registerNetworkCallback and empties the list before
        // the activity is torn down.
        networkCallbacks.forEach { connectivityManager.unregisterNetworkCallback(it) }
        networkCallbacks.clear()
        super.onDestroy()
    }

    /**
     * Only logs the boolean connection extra, which is read as false when it is absent; it changes
     * no UI or state.
     */
    class BleConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("receiver", "Got message: ${intent.getBooleanExtra("zaldetec_ble_connection", false)}")

        }

    }

    /**
     * One receiver instance per activity, so the same object is registered in onResume and
     * unregistered in onStop.
     */
    private val bleReceiver = BleConnectionReceiver()

    /**
     * Extension Function to hide the app icon for primary and secondary app bar and set the current title
     * @param previousTitle false if previous has to be hidden else true
     * @param currentTitle current title to be displayed
     */
    fun Toolbar.setupToolbar(
        previousTitle: Boolean = true,
        headTextColor: Int = R.color.zaldetec_pink,
        currentTitle: String? = null,
        toolbarColor: Int = R.color.white,
        isConnected: Boolean = false,
        bleIcon: Int = R.drawable.ic_ble_inactive
    ) {
        // This resolves to the one-argument AppCompat setSupportActionBar, not the seven-argument
        // overload below. The layout must contain ivLogo and ivBle, which are used without a null
        // check; tvTitle is optional.
        this@BaseActivity.setSupportActionBar(this) //Sets the toolbar as the actionbar
        // previousTitle true shows the up button and hides the logo; false shows the logo with no
        // up button.
        this@BaseActivity.findViewById<AppCompatImageView>(R.id.ivLogo).visibility = if (previousTitle) View.GONE else View.VISIBLE
        this@BaseActivity.supportActionBar?.apply {
            // The built-in title is blanked, and the text goes to the tvTitle view instead.
            this.title = ""
            this.setDisplayHomeAsUpEnabled(previousTitle) //Sets the ActionBar for showing up button

        }
        // A white title colour switches the up indicator to the standard AppCompat back-arrow
        // drawable.
        if (headTextColor == R.color.white)
            this@BaseActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material)
        // The BLE icon is shown only when isConnected is true, and bleIcon is its image in either
        // case.
        this@BaseActivity.findViewById<AppCompatImageView>(R.id.ivBle).visibility =
            if (isConnected) View.VISIBLE else View.GONE
        this@BaseActivity.findViewById<AppCompatImageView>(R.id.ivBle)
            .setImageResource(bleIcon)
        // With a null title, both the tvTitle text and its colour are left as they were.
        if (currentTitle != null) {
            this@BaseActivity.findViewById<TextView>(R.id.tvTitle)?.text = currentTitle
            this@BaseActivity.findViewById<TextView>(R.id.tvTitle)?.setTextColor(ContextCompat.getColor(this@BaseActivity, headTextColor))
        }
        //Sets the background colour of the toolbar
        this.setBackgroundColor(ContextCompat.getColor(this@BaseActivity, toolbarColor))
    }


    /**
     * Non Dismissable alert to show alert dialogs
     * @param title Message to be shown in alert body
     * @param message Alert title to be shown
     * @param positiveButton Text to be used for positive button
     */
    fun showNonDismissableAlert(
        title: String? = null,
        message: String? = null,
        positiveButton: String? = getString(R.string.alert_ok),
        negativeButton: String? = null,
        negativeFunc: () -> Unit = {},
        positiveFunc: () -> Unit = {}
    ) {
        // The bundle's title key receives message and its message key receives title, as the
        // parameter docs describe. The listeners go to class-level setters on
        // NonDismissableAlertDialog rather than to this instance.
        NonDismissableAlertDialog()
            .apply {
                arguments = bundleOf(
                    "title" to message,
                    "message" to title
                ).apply {
                    putString("positive_button", positiveButton)
                    putString("negative_button", negativeButton)
                }
                NonDismissableAlertDialog.setPositiveListener {
                    positiveFunc()
                }
                NonDismissableAlertDialog.setNegativeListener {
                    negativeFunc()
                }
                // Back press and outside taps cannot close this dialog.
                isCancelable = false
            }
            .show(supportFragmentManager, "non_dismiss_alert")
    }

    /**
     * Dialog which dismisses on applying listener
     * @param title Message to be shown in alert body
     * @param message Alert title to be shown
     * @param positiveButton Text to be used for positive button
     * @param positiveFunc Function to be applied on [positiveButton]
     * @param negativeFunc Function to be applied on [negativeButton]
     */
    fun showDismissableAlert(
        title: String? = null,
        message: String? = null,
        positiveButton: String? = getString(R.string.alert_ok),
        negativeButton: String? = null,
        negativeFunc: () -> Unit = {},
        positiveFunc: () -> Unit = {}
    ) {
        DismissableAlertDialog()
            .apply {
                arguments = bundleOf(
                    "title" to message,
                    "message" to title
                ).apply {
                    putString("positive_button", positiveButton)
                    putString("negative_button", negativeButton)
                }
                DismissableAlertDialog.setPositiveListener { positiveFunc() }
                DismissableAlertDialog.setNegativeListener { negativeFunc() }
                // As with the non-dismissable variant, back press and outside taps cannot close
                // it.
                isCancelable = false
            }
            .show(supportFragmentManager, "dismissable_alert")

    }

    fun showDeleteAllAlert(
        isEnabled: Boolean? = null,
        title: String? = null,
        positiveButton: String? = getString(R.string.alert_ok),
        negativeButton: String? = null,
        positiveFunc: (Boolean) -> Unit = {},
        negativeFunc: () -> Unit = {}
    ) {
        // A null isEnabled is treated as false, both for the class-level flag and for the boolean
        // stored under message; positiveFunc receives the Boolean passed by the dialog's positive
        // listener.
        isEnabled.let {
            DeleteAllRemindersDialog.setDeleteAllEnabled(it ?: false)

        }
        // Shown under the same dismissable_alert tag that showDismissableAlert uses.
        DeleteAllRemindersDialog()
            .apply {
                arguments = bundleOf(
                    "title" to title
                ).apply {
                    putBoolean("message", isEnabled ?: false)
                    putString("positive_button", positiveButton)
                    putString("negative_button", negativeButton)
                }
                DeleteAllRemindersDialog.setPositiveListener { positiveFunc(it) }
                DeleteAllRemindersDialog.setNegativeListener { negativeFunc() }
                isCancelable = false
            }
            .show(supportFragmentManager, "dismissable_alert")

    }

    /** Looks a view up by id (the screens' cached-lookup helpers). */
    open fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Both cached-lookup names call findViewById on every use, so nothing is cached here; both are
     * open for subclasses to override.
     */
    open fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    /** Navigate to another activity (same as [launchActivity]). */
    fun openActivity(activity: Class<*>, bundle: Bundle? = null) = launchActivity(activity, bundle)

    /** The toolbar as the action bar, in the argument order of the [Toolbar.setupToolbar] extension. */
    fun setupToolbar(
        toolbar: Toolbar? = findViewById(R.id.toolbar),
        previousTitle: Boolean = true,
        headTextColor: Int = R.color.zaldetec_pink,
        title: String? = null,
        toolbarColor: Int = R.color.white,
        isConnected: Boolean = false,
        bleIcon: Int = R.drawable.ic_ble_inactive,
        isBack: Boolean? = null, showBackButton: Boolean? = null, showBackArrow: Boolean? = null,
        isEnableHomeButton: Boolean? = null, backColor: Int? = null, tbTint: Int? = null,
        tbMain: Toolbar? = null, tbBackground: Int? = null, tbTitle: String? = null, setLightStatusBar: Boolean = false
    ) {
        (tbMain ?: toolbar)?.setupToolbar(
            isBack ?: showBackButton ?: showBackArrow ?: isEnableHomeButton ?: previousTitle,
            (backColor ?: tbTint ?: headTextColor).let { if (it == 0 || resources.getResourceTypeName(it) != "color") R.color.zaldetec_pink else it },
            title ?: tbTitle,
            (tbBackground ?: toolbarColor).let { if (it == 0) R.color.white else it },
            isConnected,
            if (bleIcon == 0) R.drawable.ic_ble_inactive else bleIcon
        )
        // In the call above, each alias takes the first non-null value. For example,
        // showBackButton = false with isBack null gives previousTitle false. A colour of 0, or an
        // id that is not a color resource, falls back to zaldetec_pink; a background of 0 falls
        // back to white, and a bleIcon of 0 to ic_ble_inactive. If headTextColor is a drawable id,
        // the title stays pink and the drawable becomes the up indicator here. A nonzero id must
        // exist, or getResourceTypeName throws Resources.NotFoundException.
        if (headTextColor != 0 && resources.getResourceTypeName(headTextColor) == "drawable")
            supportActionBar?.setHomeAsUpIndicator(headTextColor)
    }

    /** The positional seven-argument form of [setupToolbar]. A drawable given as the text colour is the up icon. */
    fun setSupportActionBar(
        toolbar: Toolbar?, previousTitle: Boolean, headTextColor: Int, title: String?,
        toolbarColor: Int, isConnected: Boolean, bleIcon: Int
    ) = setupToolbar(toolbar, previousTitle, headTextColor, title, toolbarColor, isConnected, bleIcon)

    /**
     * The title colour keeps the zaldetec_pink default. titleVisibility is applied to tvTitle
     * after setup, so View.GONE hides the title while the rest of the toolbar is still configured.
     */
    fun initToolbar(toolbar: Toolbar, previousTitle: Boolean, toolbarColor: Int, toolbarTitleText: String?, titleVisibility: Int = View.VISIBLE) {
        setupToolbar(toolbar, previousTitle, title = toolbarTitleText, toolbarColor = toolbarColor)
        findViewById<TextView>(R.id.tvTitle)?.visibility = titleVisibility
    }

    /**
     * Holds the last dialog shown through alert, so a new alert replaces it and hideMessageDialog
     * can close it.
     */
    private var messageDialog: AlertDialog? = null

    /**
     * The one alert the dialog helpers below show: a message, an optional title, and up to two
     * buttons, each dismissing the dialog and then running its action.
     */
    private fun alert(
        message: String?, title: String? = null, positive: String? = null, negative: String? = null,
        onPositive: (() -> Unit)? = null, onNegative: (() -> Unit)? = null, onBack: (() -> Unit)? = null
    ): AlertDialog {
        // The positive button is always present and is labelled alert_ok when no text is given.
        // The dialog can be cancelled by back press or an outside tap only when onBack is
        // supplied.
        val builder = AlertDialog.Builder(this).setMessage(message).setTitle(title)
            .setPositiveButton(positive ?: getString(R.string.alert_ok)) { _, _ -> onPositive?.invoke() }
            .setCancelable(onBack != null)
        // No negative button appears unless its text is non-null; a text with no onNegative gives
        // a button that only closes the dialog.
        if (negative != null) builder.setNegativeButton(negative) { _, _ -> onNegative?.invoke() }
        // Cancelling runs onBack; neither button action runs in that case.
        if (onBack != null) builder.setOnCancelListener { onBack() }
        // Any earlier tracked alert is dismissed first, so at most one of these alerts is on
        // screen.
        messageDialog?.dismiss()
        return builder.show().also { messageDialog = it }
    }

    fun showDialog(
        message: String? = null, positiveText: String? = null, negativeText: String? = null,
        positiveAction: (() -> Unit)? = null, negativeAction: (() -> Unit)? = null,
        backPressedListener: (() -> Unit)? = null, title: String? = null, rightOption: String? = null,
        onRightTap: (() -> Unit)? = null, posText: String? = null, negText: String? = null,
        positiveButtonListener: (() -> Unit)? = null, positiveLabel: String? = null, dismissAction: (() -> Unit)? = null
    ) {
        // Example: showDialog(title = "Saved") has no message, so "Saved" becomes the message and
        // no title is set. Each text and action takes the first non-null alias. Passing
        // rightOption or positiveLabel without a negative text adds a cancel button.
        alert(message ?: title, if (message != null) title else null, positiveText ?: posText ?: positiveLabel ?: rightOption,
            negativeText ?: negText ?: if (rightOption != null || positiveLabel != null) getString(R.string.cancel) else null,
            positiveAction ?: positiveButtonListener ?: onRightTap ?: dismissAction, negativeAction, backPressedListener)
    }

    fun showAlertDialog(
        message: String?, positiveText: String? = null, negativeText: String? = null,
        positiveAction: (() -> Unit)? = null, negativeAction: (() -> Unit)? = null,
        positiveButton: String? = null, negativeButton: String? = null, positiveButtonText: String? = null,
        negativeButtonText: String? = null, positiveActionText: String? = null, negativeActionText: String? = null,
        onPositiveClick: (() -> Unit)? = null, redirect: (() -> Unit)? = null,
        positiveButtonClickListener: (() -> Unit)? = null, negativeButtonClickListener: (() -> Unit)? = null
    ) {
        // Never sets a title or a back handler, so this dialog cannot be cancelled by back press.
        alert(message, null, positiveText ?: positiveButton ?: positiveButtonText ?: positiveActionText,
            negativeText ?: negativeButton ?: negativeButtonText ?: negativeActionText,
            positiveAction ?: onPositiveClick ?: redirect ?: positiveButtonClickListener, negativeAction ?: negativeButtonClickListener)
    }

    fun showMessageDialog(
        message: String? = null, title: String? = null, positiveText: String? = null, negativeText: String? = null,
        negativeAction: (() -> Unit)? = null, positiveAction: (() -> Unit)? = null,
        onPositiveBtnAction: (() -> Unit)? = null, onPositive: (() -> Unit)? = null, titleText: String? = null,
        negativeBtnText: String? = null, onNegativeBtnAction: (() -> Unit)? = null, negativeMessage: String? = null,
        positiveBtnText: String? = null
    ) {
        // As in showDialog, a missing message is replaced by title or titleText, and the title is
        // then dropped; no back handler is set.
        alert(message ?: title ?: titleText, if (message != null) title else null, positiveText ?: positiveBtnText,
            negativeText ?: negativeBtnText ?: negativeMessage, positiveAction ?: onPositiveBtnAction ?: onPositive,
            negativeAction ?: onNegativeBtnAction)
    }

    /**
     * Does nothing when no alert is tracked; otherwise it dismisses the alert and forgets it.
     */
    fun hideMessageDialog() {
        messageDialog?.dismiss()
        messageDialog = null
    }

    /**
     * The listener goes to the positive button; btnText2 adds a second button with no action,
     * which only closes the dialog.
     */
    fun showErrorDialog(message: String?, btnClickListener: (() -> Unit)? = null, btnLabel: String? = null, btnText2: String? = null) {
        alert(message, null, btnLabel, btnText2, btnClickListener)
    }

    fun showAlert(
        message: String? = null, positiveText: String? = null, negativeText: String? = null,
        onPositive: (() -> Unit)? = null, onNegative: (() -> Unit)? = null, title: String? = null,
        textPositive: String? = null, textNegative: String? = null, actionPositive: (() -> Unit)? = null,
        positiveAction: (() -> Unit)? = null, negativeAction: (() -> Unit)? = null,
        positiveMessage: String? = null, negativeMessage: String? = null
    ) {
        // Uses the same message and title fallback as showDialog, with no back handler.
        alert(message ?: title, if (message != null) title else null, positiveText ?: textPositive ?: positiveMessage,
            negativeText ?: textNegative ?: negativeMessage, onPositive ?: actionPositive ?: positiveAction, onNegative ?: negativeAction)
    }

    /**
     * btnTop is the positive button and runs actionTop; btnBottom, if given, only closes the
     * dialog.
     */
    fun showMessage(message: String?, btnTop: String? = null, btnBottom: String? = null, actionTop: (() -> Unit)? = null) {
        alert(message, null, btnTop, btnBottom, actionTop)
    }

    /**
     * Unlike the other helpers, this returns the AlertDialog, so the caller can keep or dismiss
     * it.
     */
    fun showInfoDialog(message: String?, positiveAction: (() -> Unit)? = null) = alert(message, onPositive = positiveAction)

    fun showActionDialog(message: String?, title: String? = null, positiveText: String? = null, onPositive: (() -> Unit)? = null, onNegative: (() -> Unit)? = null) {
        // The cancel button is always shown, even when onNegative is null.
        alert(message, title, positiveText, getString(R.string.cancel), onPositive, onNegative)
    }

    fun showStyledToastWithDefault(message: String) = AppUtils.showStyledToastWithDefault(this, message)

    fun showToast(message: String) = AppUtils.showToast(this, message, Toast.LENGTH_SHORT)

    fun isOnline() = isNetworkAvailable()

    fun hideKeyboard() = hideSoftKeyboard()

    /** Runs [action] when the device is online; otherwise says that there is no connection. */
    fun checkNetwork(action: () -> Unit) {
        // When offline, action is not run; a one-button no_internet alert is shown instead,
        // replacing any tracked alert.
        if (isNetworkAvailable()) action() else showMessage(getString(R.string.no_internet))
    }

    /** The toolbar as the action bar, with [foregroundColorId] for its title (the screens' other form). */
    fun setupToolbarOf(t: Toolbar, enableBackButton: Boolean, foregroundColorId: Int, title: String?, menuId: Int) {
        // The other toolbar options keep their defaults, and a menuId of 0 skips menu inflation.
        setupToolbar(t, enableBackButton, foregroundColorId, title)
        if (menuId != 0) t.inflateMenu(menuId)
    }

    fun showStyledToast(message: String, duration: Int = Toast.LENGTH_SHORT) = AppUtils.showStyledToast(this, message, duration)
}
