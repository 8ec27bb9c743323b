package app.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.zaldetec.babyapp.ui.custom.VerticalSeekBar
import kotlin.math.max

/**
 *
 * A simple container that measures and positions a wrapped [VerticalSeekBar]
 * within its padded bounds. When wrapping a [VerticalSeekBar], the seek bar is
 * rotated and translated according to [VerticalSeekBar.getRotationAngle].
 *
 */
class VerticalSeekBarContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * Re-layout the child seek bar using the container's current size.
     * @see onSizeChanged
     */
    fun relayout() {
        layoutChildSeekBar(width, height)
    }
    
    /**
     * Places the measured child: sets its length to the padded height, pivots it at its start
     * edge, then rotates and translates it so the rotated bar is centered in the padded width.
     * Does nothing when the first child is not a VerticalSeekBar.
     */
    private fun layoutChildSeekBar(width: Int, height: Int) {
        //re-position the seekbar.
        getChildSeekBar()?.let { seekBar ->
            val isLtr = ViewCompat.getLayoutDirection(this) ==
                    ViewCompat.LAYOUT_DIRECTION_LTR
            // These are the unrotated sizes from the last measure pass: measuredWidth is the bar's
            // length and measuredHeight its thickness.
            val seekBarRotatedWidth = seekBar.measuredWidth
            val seekBarRotatedHeight = seekBar.measuredHeight
            
            val padLeft = paddingLeft + paddingRight
            val padBottom = paddingTop + paddingBottom
            // Length available along the container's height, clamped to 0 when the padding exceeds
            // the height.
            val halfSeekBarLength = max(0, height - padBottom)
            val availableWidth = max(0, width - padLeft)
            // Centers the bar's thickness in the padded width. For example, a width of 100 and a
            // thickness of 40 give 30. The value is negative when the bar is thicker than the
            // space.
            val startTranslation = (availableWidth - seekBarRotatedHeight) * 0.5f
            
            val lp = seekBar.layoutParams.apply {
                //the seekbar's length spans the available height.
                this.width = max(0, halfSeekBarLength)
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            seekBar.layoutParams = lp
            // The pivot is the start edge: x 0 for LTR, or the far end of the bar's length for
            // RTL.
            seekBar.pivotX = if (isLtr) 0f else max(0, halfSeekBarLength).toFloat()
            seekBar.pivotY = 0f
            // Any angle other than 90 or 270 leaves the rotation and translation unchanged.
            if (seekBar.rotationAngle == 90) {
                //rotate 90 degrees.
                seekBar.rotation = 90f
                if (isLtr) {
                    // A 90° turn about the top-left corner moves the bar to the left of the pivot,
                    // so its thickness is added back to bring it into view.
                    seekBar.translationX = startTranslation + seekBarRotatedHeight
                    seekBar.translationY = 0f
                } else {
                    seekBar.translationX = -startTranslation
                    seekBar.translationY = seekBarRotatedWidth.toFloat()
                }
                
            } else if (seekBar.rotationAngle == 270) {
                //rotate 270 degrees.
                seekBar.rotation = 270f
                if (isLtr) {
                    // A 270° turn about the top-left corner moves the bar above the pivot, so
                    // shifting down by its length brings it back into the container.
                    seekBar.translationX = startTranslation
                    seekBar.translationY = seekBarRotatedWidth.toFloat()
                } else {
                    seekBar.translationX = -(startTranslation + seekBarRotatedHeight)
                    seekBar.translationY = 0f
                }
            }
        }
    }
    
    /**
     * Only the first child is considered; a child of any other type yields null.
     */
    private fun getChildSeekBar() = if (childCount > 0)
        getChildAt(0) as? VerticalSeekBar
    else null
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val seekBar = getChildSeekBar()
        //get the mode.
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        
        // The child drives the size only when the width is not EXACTLY; otherwise FrameLayout
        // measures normally.
        if (seekBar != null && modeWidth != MeasureSpec.EXACTLY) {
            val padLeft = paddingLeft + paddingRight
            val padBottom = paddingTop + paddingBottom
            val localWidthSpec = MeasureSpec.makeMeasureSpec(
                max(0, parentWidth - padLeft),
                modeWidth
            )
            
            val localHeightSpec = MeasureSpec.makeMeasureSpec(
                max(0, parentHeight - padBottom),
                modeHeight
            )
            
            //measure the seeker.
            val width: Int
            val height: Int
            
            // In runtime mode the bar lies lengthwise along the height, so the specs are swapped
            // for measuring and the results are swapped back.
            if (getChildSeekBar()?.isRuntimeMode == true) {
                //measure with the specs swapped and swap the measured values back.
                seekBar.measure(localHeightSpec, localWidthSpec)
                width = seekBar.measuredHeight
                height = seekBar.measuredWidth
            } else {
                seekBar.measure(localWidthSpec, localHeightSpec)
                width = seekBar.measuredWidth
                height = seekBar.measuredHeight
            }
            
            //add the padding back and resolve against the parent's specs.
            val measuredWidth = width + padLeft
            val measureSpecWidth = widthMeasureSpec
            val measuredHeight = height + padBottom
            val measureSpecHeight = heightMeasureSpec
            
            // resolveSizeAndState caps the padded size at an AT_MOST limit and uses the exact size
            // for EXACTLY.
            setMeasuredDimension(
                resolveSizeAndState(measuredWidth, measureSpecWidth, 0),
                resolveSizeAndState(measuredHeight, measureSpecHeight, 0)
            )
            
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (getChildSeekBar()?.isRuntimeMode == true) {
            getChildSeekBar()?.apply {
                val padLeft = this@VerticalSeekBarContainer.paddingLeft +
                        this@VerticalSeekBarContainer.paddingRight
                val padBottom = this@VerticalSeekBarContainer.paddingTop +
                        this@VerticalSeekBarContainer.paddingBottom
                // The height spec is passed as the width spec: the bar's length is exactly the
                // padded height, and its thickness is at most the padded width.
                val heightSpec = MeasureSpec.makeMeasureSpec(
                    max(0, h - padBottom),
                    MeasureSpec.EXACTLY
                )
                val widthSpec = MeasureSpec.makeMeasureSpec(
                    max(0, w - padLeft),
                    MeasureSpec.AT_MOST
                )
                measure(heightSpec, widthSpec)
            }
            // Runs after the re-measure so the layout reads the updated measured sizes.
            layoutChildSeekBar(w, h)
            super.onSizeChanged(w, h, oldw, oldh)
        } else {
            
            getChildSeekBar()?.apply {
                val padLeft = this@VerticalSeekBarContainer.paddingLeft +
                        this@VerticalSeekBarContainer.paddingRight
                val padBottom = this@VerticalSeekBarContainer.paddingTop +
                        this@VerticalSeekBarContainer.paddingBottom
                //re-layout the seekBar with a wrapped width and the available height.
                val params = layoutParams as FrameLayout.LayoutParams
                params.apply {
                    //set it to WRAP_CONTENT width.
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    //the available height inside this container's padding.
                    height = max(0, h - padBottom)
                }
                //re-set the params.
                layoutParams = params
                //re-measure the seekBar without constraints.
                val widthSpec = MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
                val heightSpec = MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
                // The unconstrained measure yields the bar's natural width, which is used below
                // for centering.
                measure(widthSpec, heightSpec)
                
                //the measuredWidth is now the seekBar's desired width; then it
                //is measured again with at most the available width and
                //exactly the available height.
                
                val innerWidth = measuredWidth
                
                val w1 = MeasureSpec.makeMeasureSpec(
                    max(0, w - padLeft),
                    MeasureSpec.AT_MOST
                )
                val h1 = MeasureSpec.makeMeasureSpec(
                    max(0, h - padBottom),
                    MeasureSpec.EXACTLY
                )
                //measure the seek bar again.
                measure(w1, h1)
                
                //anchor the seekBar at the top start and center it
                //horizontally through its left margin.
                params.apply {
                    gravity = Gravity.START or Gravity.TOP
                    // Centers the natural width in the padded width. For example, w 200, padding
                    // 20 and innerWidth 60 give (180 - 60) / 2 = 60. The margin goes negative when
                    // the bar is wider than the space.
                    leftMargin = (max(0, w - padLeft) - innerWidth) / 2
                }
                layoutParams = params
            }
            super.onSizeChanged(w, h, oldw, oldh)
        }
        
    }
    
}
