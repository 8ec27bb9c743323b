/*
 * Shows a dropdown popup for picking the mother or one of up to two babies, and reports the choice
 * to a callback as 1, 2 or 3. showBabyOrMomSelector inflates the layout, marks the current choice,
 * fills in the baby names from saved strings and stores the popup in a file-level field. Each
 * click handler dismisses that stored popup before invoking the callback. The field must be set
 * before any handler runs, which holds because the popup is assigned before it is shown.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.PopupWindowCompat
import com.zaldetec.babyapp.R

/**
 * Holds the most recently created popup, since each call replaces it. The handlers dismiss
 * whichever popup was created last.
 */
private lateinit var babyOrMomSelector: PopupWindow

/**
 * Each option handler dismisses the popup first, then passes its fixed number to func.
 */
private fun onOptionOneClick(func: (Int) -> Unit, view: View) {
    babyOrMomSelector.dismiss()
    func(1)
}

private fun onOptionTwoClick(func: (Int) -> Unit, view: View) {
    babyOrMomSelector.dismiss()
    func(2)
}

private fun onOptionThreeClick(func: (Int) -> Unit, view: View) {
    babyOrMomSelector.dismiss()
    func(3)
}

fun showBabyOrMomSelector(
    anchorView: View,
    context: Context,
    babyOrMom: Int,
    func: (Int) -> Unit
) {
    val inflater =
        LayoutInflater.from(context)
    val popUpLayout = inflater.inflate(R.layout.baby_or_mom_selector, null, true)
    val tvMom = popUpLayout.findViewById<AppCompatTextView>(R.id.tv_mom)
    val tvKid1 = popUpLayout.findViewById<AppCompatTextView>(R.id.tv_kid_1)
    val tvKid2 = popUpLayout.findViewById<AppCompatTextView>(R.id.tv_kid_2)
    val kidDivider = popUpLayout.findViewById<View>(R.id.div_kid_2)

    // Both baby options start with the outline drawable, and only the selected one is filled
    // below.
    tvKid1.setCompoundDrawablesWithIntrinsicBounds(
        null,
        context.getDrawable(R.drawable.oval_outline),
        null,
        null
    )
    tvKid2.setCompoundDrawablesWithIntrinsicBounds(
        null,
        context.getDrawable(R.drawable.oval_outline),
        null,
        null
    )

    // With one baby or none, the second baby option and its divider are hidden.
    if (getTotalBabies() <=1){
        AppUtils.hideView(tvKid2)
        kidDivider.visibility = View.GONE
    }

    // babyOrMom picks the highlighted option: 1 for the mother, 2 for the first baby and 3 for the
    // second. Any other value leaves every option unhighlighted.
    when (babyOrMom) {
        1 -> {
            tvMom.setCompoundDrawablesWithIntrinsicBounds(
                null,
                context.getDrawable(R.drawable.oval_filled_yellow),
                null,
                null
            )
            tvMom.setTextColor(context.getColor(R.color.color_FFD100))
        }

        2 -> {
            tvKid1.setCompoundDrawablesWithIntrinsicBounds(
                null,
                context.getDrawable(R.drawable.oval_filled_blue),
                null,
                null
            )
            tvKid1.setTextColor(context.getColor(R.color.color_FFD100))
        }

        3 -> {
            tvKid2.setCompoundDrawablesWithIntrinsicBounds(
                null,
                context.getDrawable(R.drawable.oval_filled_blue_primary),
                null,
                null
            )
            tvKid2.setTextColor(context.getColor(R.color.lightBlue))
        }
    }
    tvKid1.text = AppUtils.getString("first_baby_name", "")
    tvKid2.text = AppUtils.getString("second_baby_name", "")
    tvMom.setOnClickListener { onOptionOneClick(func, it) }
    tvKid1.setOnClickListener { onOptionTwoClick(func, it) }
    tvKid2.setOnClickListener { onOptionThreeClick(func, it) }

    babyOrMomSelector = PopupWindow(popUpLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    // Being focusable and outside-touchable lets a tap outside the popup or the back key dismiss
    // it.
    babyOrMomSelector.isFocusable = true
    babyOrMomSelector.isOutsideTouchable = true
    babyOrMomSelector.elevation = 10F
    babyOrMomSelector.setBackgroundDrawable(context.getDrawable(R.drawable.bg_rounded_corners_white_border))
    // Shown below anchorView with a 30-pixel leftward offset.
    PopupWindowCompat.showAsDropDown(babyOrMomSelector, anchorView, -30, 0, Gravity.CENTER)
}

/** The anchor-receiver form of [showBabyOrMomSelector]. */
@JvmName("showBabyOrMomSelectorAt") fun View.showBabyOrMomSelector(context: Context, babyOrMom: Int, func: (Int) -> Unit) = showBabyOrMomSelector(this, context, babyOrMom, func)
