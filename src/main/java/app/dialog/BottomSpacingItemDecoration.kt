/*
 * Adds 150 pixels of bottom offset to the last adapter item of a RecyclerView and leaves every
 * other item alone.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingItemDecoration  : RecyclerView.ItemDecoration() {
   
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val adapter: RecyclerView.Adapter<*>? = parent.adapter
        // Without an adapter the count falls back to 1, so only position 0 gets the spacing.
        val itemCount: Int = adapter?.itemCount ?: 1

        if (itemPosition == itemCount - 1) {
            outRect.bottom = 150
        }
    }
}
