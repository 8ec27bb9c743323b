/*
 * Builds a dialog window whose content always sits inside a FrameLayout with dimension-based
 * margins, and cancels the dialog when a press lands outside the content. The mode, fixed at
 * construction, picks both the window setup in onCreate and the content sizing in setContentView.
 * Only the setContentView(View) overload is overridden here, and both of its paths hand the
 * wrapper an OutsideTouchListener that shares the content view and a scratch Rect.
 */
package app.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.zaldetec.babyapp.R

/**
 * A floating dialog that wraps its content in a margined layout and cancels
 * itself when touched outside the content.
 *
 * With [mode] 0 the window fills the screen and the content wraps its size;
 * any other [mode] centers the window and the content fills the layout.
 */
class ContentDialog(context: Context?, val mode: Int) :
    AppCompatDialog(context!!, R.style.Content_Dialog) {
    
    /**
     * The no-title feature has to be requested before any content is set, so it is requested at
     * construction.
     */
    init {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent status is cleared in both modes. Mode 0 also takes over drawing the system
        // bar backgrounds and stretches the window to the full screen. Other modes only center it,
        // and the changed attributes object is assigned back so the window applies it.
        window?.also { win ->
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (mode == 0) {
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                win.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                )
            } else {
                val attributes = win.attributes
                attributes.gravity = Gravity.CENTER
                win.attributes = attributes
            }
        }
    }
    
    override fun setContentView(view: View) {
        if (mode != 0) {
            super.setContentView(wrapInFullSizeLayout(view))
            return
        }
        // Mode 0 path: the content keeps its own size and is centered, with margins from the
        // dialog_margin dimensions around it.
        val marginVertical = context.resources.getDimensionPixelSize(R.dimen.dialog_margin_vertical)
        val marginHorizontal = context.resources.getDimensionPixelSize(R.dimen.dialog_margin_horizontal)
        val layout = FrameLayout(context)
        
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        
        lp.apply {
            setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
            gravity = Gravity.CENTER
        }
        
        layout.addView(view, lp)
        
        // An empty Rect handed to the listener, which refills it with the content's bounds on
        // every press.
        val contentRect = Rect()
        
        // The listener sits on the wrapper, so it sees touches that reach the wrapper, such as
        // those in the margin band around the content.
        layout.setOnTouchListener(
            OutsideTouchListener(view, contentRect, this)
        )
        
        super.setContentView(layout)
    }
    
    /**
     * Same wrapping as the mode 0 path, but both dimensions are MATCH_PARENT, so the content spans
     * the whole layout inside the margins.
     */
    private fun wrapInFullSizeLayout(view: View): View {
        val resources = context.resources
        val marginVertical = resources.getDimensionPixelSize(R.dimen.dialog_margin_vertical)
        val marginHorizontal = resources.getDimensionPixelSize(R.dimen.dialog_margin_horizontal)
        val layout = FrameLayout(context)
        
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        
        lp.apply {
            setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
            gravity = Gravity.CENTER
        }
        
        layout.addView(view, lp)
        
        val contentRect = Rect()
        
        layout.setOnTouchListener(
            OutsideTouchListener(view, contentRect, this)
        )
        
        return layout
    }
}
