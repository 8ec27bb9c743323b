/*
 * Builder collects an anchor, a layout and touch flags. build inflates the layout into a
 * wrap-content PopupWindow with a rounded background. The resulting BalloonPopup can show that
 * window below the anchor, dismiss it and look up views inside it.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.R

/** A tip bubble: a layout shown in a popup below its anchor view. */
class BalloonPopup private constructor(private val anchor: View, private val popup: PopupWindow) {

    fun <T : View> findViewById(id: Int): T = popup.contentView.findViewById(id)

    fun show() = popup.showAsDropDown(anchor)

    fun dismiss() = popup.dismiss()

    fun onPopupClick() = dismiss()

    class Builder(private val activity: Activity) {
        private var anchor: View? = null
        private var cancelable = true
        private var focusable = false
        @LayoutRes private var layout = 0

        // Each setter returns the builder. The set-prefixed forms forward to the short ones, so
        // both spellings behave alike.
        fun anchor(view: View) = apply { anchor = view }
        fun setAnchorView(view: View) = anchor(view)
        fun setCancelable(value: Boolean) = apply { cancelable = value }
        fun setDismissOnTouch(value: Boolean) = setCancelable(value)
        /** The bubble is drawn without an arrow. */
        fun setArrow(value: Boolean) = this
        fun setArrowEnabled(value: Boolean) = setArrow(value)
        fun setFocusable(value: Boolean) = apply { focusable = value }
        fun layout(@LayoutRes id: Int) = apply { layout = id }
        fun setLayout(@LayoutRes id: Int) = layout(id)

        fun build(): BalloonPopup {
            val content = LayoutInflater.from(activity).inflate(layout, null)
            val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
            // cancelable becomes the window's outside-touchable flag, and focusable goes to the
            // constructor. The defaults therefore give a popup that does not take focus.
            popup.isOutsideTouchable = cancelable
            popup.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_rounded_corners_white_border))
            // anchor!! throws NullPointerException when build runs before anchor or setAnchorView.
            // The layout must also be set first, since it starts at 0.
            return BalloonPopup(anchor!!, popup)
        }
    }
}
