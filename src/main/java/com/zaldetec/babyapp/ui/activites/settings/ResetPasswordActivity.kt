/*
 * Lets the user change the account password. It validates the old and new password fields, shows
 * live rule checks while a password is typed, and hands both trimmed values to AccountViewModel.
 * The result comes back through ObserverDispatcher. Every handler fetches its views through a
 * per-activity cache keyed by view id. The text watchers clear a field's error once it is edited,
 * and focus changes refresh the requirement icons. The done button checks its rules in a fixed
 * order and stops at the first failure before any network use.
 */
package com.zaldetec.babyapp.ui.activites.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import helpers.PasswordRequirementHelper
import app.settings.ResetPasswordBackClickListener
import app.ui.listeners.ObserverDispatcher
import app.util.AppUtils
import app.overview2.AccountViewModel

class ResetPasswordActivity : BaseActivity() {
    /**
     * This is assigned in onCreate, and reading it earlier throws, so the done handler must not
     * run before onCreate.
     */
    private lateinit var mAccountViewModel: AccountViewModel
    /**
     * Entries are added only by _$_findCachedViewById and stay for the activity's lifetime.
     */
    val `_$_findViewCache`: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Attached to the new-password field, this watcher clears field errors and also refreshes the
     * requirement icons on every change.
     */
    private val newPasswordWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The edited field is identified by comparing hash codes of the Editables
            val hash = editable?.hashCode()
            val oldText = (`_$_findCachedViewById`(R.id.etResetPwdOld) as TextInputEditText).text
            // A matching old field clears only its own error. The else branch tests the new field,
            // so an Editable that matches neither changes nothing.
            if (hash == oldText?.hashCode()) {
                if ((`_$_findCachedViewById`(R.id.oldPasswordIL) as TextInputLayout).isErrorEnabled) {
                    (`_$_findCachedViewById`(R.id.oldPasswordIL) as TextInputLayout).isErrorEnabled = false
                }
            } else {
                val newText = (`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText).text
                if (hash == newText?.hashCode()
                    && (`_$_findCachedViewById`(R.id.newPasswordIL) as TextInputLayout).isErrorEnabled) {
                    (`_$_findCachedViewById`(R.id.newPasswordIL) as TextInputLayout).isErrorEnabled = false
                }
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // This runs with the in-progress text, so the icons follow each typed or deleted
            // character.
            updatePasswordRequirements(sequence)
        }
    }
    /**
     * Attached to the old-password field, this watcher uses the same error-clearing logic but has
     * an empty onTextChanged. Typing the old password therefore never updates the requirement
     * icons.
     */
    private val oldPasswordWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // The edited field is identified by comparing hash codes of the Editables
            val hash = editable?.hashCode()
            val oldText = (`_$_findCachedViewById`(R.id.etResetPwdOld) as TextInputEditText).text
            if (hash == oldText?.hashCode()) {
                if ((`_$_findCachedViewById`(R.id.oldPasswordIL) as TextInputLayout).isErrorEnabled) {
                    (`_$_findCachedViewById`(R.id.oldPasswordIL) as TextInputLayout).isErrorEnabled = false
                }
            } else {
                val newText = (`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText).text
                if (hash == newText?.hashCode()
                    && (`_$_findCachedViewById`(R.id.newPasswordIL) as TextInputLayout).isErrorEnabled) {
                    (`_$_findCachedViewById`(R.id.newPasswordIL) as TextInputLayout).isErrorEnabled = false
                }
            }
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The checks run in order: old password empty, old password invalid, new password empty, new
     * password invalid. Only the first failing check sets an error. Connectivity is considered
     * only after all four pass.
     */
    private fun onDoneClicked() {
        if (AppUtils.getTrimmedText(`_$_findCachedViewById`(R.id.etResetPwdOld) as TextInputEditText).length == 0) {
            (`_$_findCachedViewById`(R.id.oldPasswordIL) as TextInputLayout).error = getString(R.string.resetpassword_enterpassword)
        } else if (!AppUtils.isValidPassword(`_$_findCachedViewById`(R.id.etResetPwdOld) as TextInputEditText)) {
            (`_$_findCachedViewById`(R.id.oldPasswordIL) as TextInputLayout).error = getString(R.string.login_validPassword)
        } else if (AppUtils.getTrimmedText(`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText).length == 0) {
            (`_$_findCachedViewById`(R.id.newPasswordIL) as TextInputLayout).error = getString(R.string.resetpassword_enterNewPassword)
        } else if (!AppUtils.isValidPassword(`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText)) {
            (`_$_findCachedViewById`(R.id.newPasswordIL) as TextInputLayout).error = getString(R.string.login_password_validity)
        } else if (isNetworkAvailable()) {
            // The values are re-read trimmed, so leading and trailing spaces never reach the view
            // model even though the space rule flags them while typing.
            val oldPassword = AppUtils.getTrimmedText(`_$_findCachedViewById`(R.id.etResetPwdOld) as TextInputEditText)
            val newPassword = AppUtils.getTrimmedText(`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText)
            val map = mapOf("old_password" to oldPassword, "new_password" to newPassword)
            // Hiding the button stops a second tap from resubmitting while the progress bar is
            // shown.
            AppUtils.hideView(`_$_findCachedViewById`(R.id.mbResetPwdDone) as MaterialButton)
            AppUtils.showView(`_$_findCachedViewById`(R.id.pbWaiting) as ProgressBar)
            mAccountViewModel.setChangePasswordData(map)
        } else if (Build.VERSION.SDK_INT >= 29) {
            startActivity(Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"))
        } else {
            showMessage(getString(R.string.no_internet))
        }
    }

    /**
     * onCreate attaches this to both fields, and it always reads the new-password text. Focusing
     * either field therefore shows the new password's rule status.
     */
    private fun onNewPasswordFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            updatePasswordRequirements((`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText).text.toString())
        }
    }

    // Marks each password rule as met or unmet by tinting its label and swapping its icon
    private fun updatePasswordRequirements(sequence: CharSequence?) {
        val password = sequence.toString()
        if (!password.contains(" ")) {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_met, `_$_findCachedViewById`(R.id.whiteSpaceTV) as TextView, R.id.whiteSpaceIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_correct)
        } else {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_unmet, `_$_findCachedViewById`(R.id.whiteSpaceTV) as TextView, R.id.whiteSpaceIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_false)
        }
        // Each regex must match the whole string, so the surrounding .* lets a single qualifying
        // character anywhere pass. For example, "Abc1!xyz" meets the uppercase, digit,
        // special-character and length rules and has no space.
        if (Regex(".*[A-Z].*").matches(password)) {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_met, `_$_findCachedViewById`(R.id.uppercaseTV) as TextView, R.id.uppercaseIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_correct)
        } else {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_unmet, `_$_findCachedViewById`(R.id.uppercaseTV) as TextView, R.id.uppercaseIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_false)
        }
        if (Regex(".*[0-9].*").matches(password)) {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_met, `_$_findCachedViewById`(R.id.atLeast1NumberTV) as TextView, R.id.atLeast1NumberIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_correct)
        } else {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_unmet, `_$_findCachedViewById`(R.id.atLeast1NumberTV) as TextView, R.id.atLeast1NumberIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_false)
        }
        // Only the eight listed symbols count, so a hyphen or an underscore alone leaves this rule
        // unmet.
        if (Regex(".*[@$!%*?&#].*").matches(password)) {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_met, `_$_findCachedViewById`(R.id.atLeast1SpecialCharTV) as TextView, R.id.atLeast1SpecialCharIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_correct)
        } else {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_unmet, `_$_findCachedViewById`(R.id.atLeast1SpecialCharTV) as TextView, R.id.atLeast1SpecialCharIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_false)
        }
        val length = password.length
        // The range is inclusive: 8 and 20 characters pass, while 7 and 21 fail.
        if (length in 8..20) {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_met, `_$_findCachedViewById`(R.id.atLeast8charactersTV) as TextView, R.id.atLeast8charactersIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_correct)
        } else {
            (PasswordRequirementHelper.getIcon(this, R.color.requirement_unmet, `_$_findCachedViewById`(R.id.atLeast8charactersTV) as TextView, R.id.atLeast8charactersIV) as AppCompatImageView)
                .setImageResource(R.drawable.password_requirement_false)
        }
    }

    /**
     * Returns the cached view, or looks it up once with findViewById and stores it. A null lookup
     * is not cached, so a missing id is searched again on each call, and the callers' non-null
     * casts then throw.
     */
    override fun `_$_findCachedViewById`(id: Int): View? {
        val cache = `_$_findViewCache`
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This must run before any cached lookup, because findViewById would otherwise return null
        // and nothing would be cached.
        setContentView(R.layout.activity_reset_password)
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes.
        mAccountViewModel = ViewModelProviders.of(this).get(AccountViewModel::class.java)
        val toolbar = `_$_findCachedViewById`(R.id.toolbar) as Toolbar
        setupToolbar(toolbar, true, 0, getString(R.string.settings_changePassword), 0, false, 0)
        (`_$_findCachedViewById`(R.id.toolbar) as Toolbar).setNavigationOnClickListener(ResetPasswordBackClickListener(this))
        (`_$_findCachedViewById`(R.id.etResetPwdOld) as TextInputEditText).addTextChangedListener(oldPasswordWatcher)
        (`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText).addTextChangedListener(newPasswordWatcher)
        (`_$_findCachedViewById`(R.id.mbResetPwdDone) as MaterialButton).setOnClickListener { onDoneClicked() }
        (`_$_findCachedViewById`(R.id.etResetPwdOld) as TextInputEditText).setOnFocusChangeListener { _, hasFocus ->
            onNewPasswordFocusChanged(hasFocus)
        }
        (`_$_findCachedViewById`(R.id.etResetPwdNew) as TextInputEditText).setOnFocusChangeListener { _, hasFocus ->
            onNewPasswordFocusChanged(hasFocus)
        }
        // Change-password results go to an ObserverDispatcher built with this activity, which is
        // also the lifecycle owner.
        mAccountViewModel.getChangePasswordResult().observe(this, ObserverDispatcher(this))
    }

    companion object {
        /**
         * Forwards to the private done handler, so code outside the class can trigger the same
         * validation and submission.
         */
        fun onDoneClicked(activity: ResetPasswordActivity, view: View) = activity.onDoneClicked()
    }
}
