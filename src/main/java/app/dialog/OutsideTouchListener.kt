/*
 * Touch listener for a ContentDialog wrapper that cancels the dialog when a press starts outside
 * the content view's visible bounds.
 */
package app.dialog

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class OutsideTouchListener(
    private val content: View,
    private val rect: Rect,
    private val owner: ContentDialog,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        // Only the initial press is checked; moves and releases always fall through and return
        // false.
        if (event.action == MotionEvent.ACTION_DOWN) {

            content.getGlobalVisibleRect(rect)

            if (!rect.contains(event.x.toInt(), event.y.toInt())) {

                owner.cancel()
                return true
            }
        }
        return false
    }
}
