package app.callback

import android.content.SharedPreferences

/**
 * Editor action that stores the accepted privacy policy flag.
 * See [PreferenceEditors].
 */
internal object SavePrivacyPolicy : (SharedPreferences.Editor) -> SharedPreferences.Editor {

    /**
     * Writes true under "privacy_policy". The two descriptive strings have no effect.
     */
    override fun invoke(save: SharedPreferences.Editor): SharedPreferences.Editor =
            PreferenceEditors.putBooleanChecked(
                    save, "\$this\$save", "privacy_policy", true, "putBoolean(AppConstant.China.PRIVACY_POLICY, true)"
            )
}
