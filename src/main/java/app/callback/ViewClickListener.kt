/*
 * Routes clicks from many screens, dialogs and timeline view holders through one
 * View.OnClickListener type. Each constructor takes one owner, stores it in target and records a
 * fixed code in kind. onClick then switches on kind and casts target back to that owner's type
 * before calling the owner's handler. The cast holds only because kind and target are always set
 * together by the same constructor, so a new owner type needs a new constructor with an unused
 * code and a matching branch in onClick. Most branches just forward to the owner; the sign-up
 * email branch validates input inline.
 */
package app.callback

import app.dialog.ValuePickerDialog
import app.dialog.OzPickerDialog
import app.dialog.BalloonPopup
import app.dialog.DeleteAllRemindersDialog
import app.dashboard.DateTimeFragment
import app.gallery.TimelineAdapter
import app.gallery.TimelineAdapter2
import app.util.AppUtils
import app.util.openPlayStore
import android.os.Bundle
import android.view.View
import cn.zaldetec.babyapp.wxapi.WXEntryActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.ui.activites.ForceUpdateActivity
import com.zaldetec.babyapp.ui.activites.china.ChinaLoginActivity
import com.zaldetec.babyapp.ui.activites.common.StartSessionActivity
import com.zaldetec.babyapp.ui.activites.feedback.FeedbackActivity
import com.zaldetec.babyapp.ui.activites.forgot_password.ForgotPasswordActivity
import com.zaldetec.babyapp.ui.activites.history.GraphActivity
import com.zaldetec.babyapp.ui.activites.history.GrowthHistoryActivity
import com.zaldetec.babyapp.ui.activites.migration.MigrationProgressActivity
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity
import com.zaldetec.babyapp.ui.activites.evlalia.ManualQRCodeActivity
import com.zaldetec.babyapp.ui.activites.evlalia.VerifyPumpActivity
import com.zaldetec.babyapp.ui.activites.settings.ResetPasswordActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpEmailActivity
import com.zaldetec.babyapp.ui.activites.tutorial.TutorialActivity
import java.util.Locale

/**
 * Click listener shared by several screens; [kind] selects the handler for [target].
 */
class ViewClickListener : View.OnClickListener {

    /**
     * Dispatch code set by the constructor; each constructor uses a distinct code from 0 to 25,
     * and onClick has one branch per code.
     */
    val kind: Int
    /**
     * The owner passed to the constructor, kept as Any; its real type is fixed by kind and
     * recovered by a cast in onClick.
     */
    val target: Any

    /**
     * Codes do not follow declaration order: WXEntryActivity gets 0, the activities 8 to 20, the
     * dialogs, fragment and popup 21 to 25, and the timeline view holders 1 to 7 further down.
     */
    constructor(owner: WXEntryActivity) {
        kind = 0
        target = owner
    }

    constructor(owner: ForceUpdateActivity) {
        kind = 8
        target = owner
    }

    constructor(owner: ChinaLoginActivity) {
        kind = 9
        target = owner
    }

    constructor(owner: FeedbackActivity) {
        kind = 10
        target = owner
    }

    constructor(owner: ForgotPasswordActivity) {
        kind = 11
        target = owner
    }

    constructor(owner: GraphActivity) {
        kind = 12
        target = owner
    }

    constructor(owner: GrowthHistoryActivity) {
        kind = 13
        target = owner
    }

    constructor(owner: MigrationProgressActivity) {
        kind = 14
        target = owner
    }

    constructor(owner: ChangePasswordActivity) {
        kind = 15
        target = owner
    }

    constructor(owner: ManualQRCodeActivity) {
        kind = 16
        target = owner
    }

    constructor(owner: VerifyPumpActivity) {
        kind = 17
        target = owner
    }

    constructor(owner: ResetPasswordActivity) {
        kind = 18
        target = owner
    }

    constructor(owner: SignUpEmailActivity) {
        kind = 19
        target = owner
    }

    constructor(owner: TutorialActivity) {
        kind = 20
        target = owner
    }

    constructor(owner: DeleteAllRemindersDialog) {
        kind = 21
        target = owner
    }

    constructor(owner: ValuePickerDialog) {
        kind = 22
        target = owner
    }

    constructor(owner: OzPickerDialog) {
        kind = 23
        target = owner
    }

    constructor(owner: DateTimeFragment) {
        kind = 24
        target = owner
    }

    constructor(owner: BalloonPopup) {
        kind = 25
        target = owner
    }

    /**
     * View holder codes 1 to 3 belong to TimelineAdapter and 4 to 7 to TimelineAdapter2; the two
     * BreastfeedViewHolder types are different classes and so get different codes.
     */
    constructor(owner: TimelineAdapter.BreastfeedViewHolder) {
        kind = 1
        target = owner
    }

    constructor(owner: TimelineAdapter.PumpViewHolder) {
        kind = 2
        target = owner
    }

    constructor(owner: TimelineAdapter.WaterViewHolder) {
        kind = 3
        target = owner
    }

    constructor(owner: TimelineAdapter2.GarsarexViewHolder) {
        kind = 4
        target = owner
    }

    constructor(owner: TimelineAdapter2.BreastfeedViewHolder) {
        kind = 5
        target = owner
    }

    constructor(owner: TimelineAdapter2.DiaperViewHolder) {
        kind = 6
        target = owner
    }

    constructor(owner: TimelineAdapter2.GrowthViewHolder) {
        kind = 7
        target = owner
    }

    /**
     * Called by the platform for each click on a view this listener is attached to; v is passed on
     * to the handlers that take it.
     */
    override fun onClick(v: View) {
        when (kind) {
            21 -> DeleteAllRemindersDialog.onNegativeClick(target as DeleteAllRemindersDialog, v)
            22 -> ValuePickerDialog.onCancelClick(target as ValuePickerDialog, v)
            23 -> OzPickerDialog.onCancelClick(target as OzPickerDialog, v)
            24 -> (target as DateTimeFragment).showDatePicker()
            25 -> (target as BalloonPopup).onPopupClick()
            // For view holders, the holder is both the receiver and the first argument of
            // onEditClick, together with the clicked view.
            1 -> (target as TimelineAdapter.BreastfeedViewHolder).let { it.onEditClick(it, v) }
            2 -> (target as TimelineAdapter.PumpViewHolder).let { it.onEditClick(it, v) }
            3 -> (target as TimelineAdapter.WaterViewHolder).let { it.onEditClick(it, v) }
            4 -> (target as TimelineAdapter2.GarsarexViewHolder).let { it.onEditClick(it, v) }
            5 -> (target as TimelineAdapter2.BreastfeedViewHolder).let { it.onEditClick(it, v) }
            6 -> (target as TimelineAdapter2.DiaperViewHolder).let { it.onEditClick(it, v) }
            7 -> (target as TimelineAdapter2.GrowthViewHolder).let { it.onEditClick(it, v) }
            19 -> {
                // Validates the email field of SignUpEmailActivity before leaving it; errors are
                // shown on the enclosing TextInputLayout and the screen stays open.
                with(target as SignUpEmailActivity) {
                    val emailEditText = findViewById<TextInputEditText>(R.id.etSignUpEmail)
                    val trimmedEmail = AppUtils.getTrimmedText(emailEditText)

                    when {
                        // Checked in order: an empty field shows the missing-address error and
                        // skips the format check, while a non-empty but invalid one shows the
                        // invalid-address error.
                        trimmedEmail.isEmpty() -> findViewById<TextInputLayout>(R.id.tilSignUpEmail).error = getString(R.string.err_email_address)

                        !AppUtils.isValidEmail(emailEditText) -> findViewById<TextInputLayout>(R.id.tilSignUpEmail).error = getString(R.string.err_invalid_email_address)

                        else -> {
                            val bundle = Bundle().apply {
                                putParcelable("account", CreateAccount(AppUtils.getTrimmedText(emailEditText).lowercase(Locale.getDefault())))
                                putBoolean("fromSignUp", true)
                            }
                            // The account and the fromSignUp flag reach ChangePasswordActivity
                            // through this bundle.
                            launchActivity(ChangePasswordActivity::class.java, bundle)
                        }
                    }
                }
            }
            20 -> (target as TutorialActivity).launchActivity(StartSessionActivity::class.java, null)
            8 -> (target as ForceUpdateActivity).openPlayStore()
            9 -> ChinaLoginActivity.onWeChatLoginClick(target as ChinaLoginActivity, v)
            10 -> (target as FeedbackActivity).onSubmitClick(v)
            11 -> ForgotPasswordActivity.onResetClick(target as ForgotPasswordActivity, v)
            // Both history screens treat the click as a back press.
            12 -> (target as GraphActivity).onBackPressed()
            13 -> (target as GrowthHistoryActivity).onBackPressed()
            14 -> MigrationProgressActivity.onFinishClick(target as MigrationProgressActivity, v)
            15 -> ChangePasswordActivity.onSubmitClick(target as ChangePasswordActivity, v)
            16 -> ManualQRCodeActivity.onSubmitClick(target as ManualQRCodeActivity, v)
            17 -> (target as VerifyPumpActivity).launchActivity(ManualQRCodeActivity::class.java, null)
            18 -> ResetPasswordActivity.onDoneClicked(target as ResetPasswordActivity, v)
            0 -> WXEntryActivity.onViewClick(target as WXEntryActivity, v)
        }
    }
    
}
