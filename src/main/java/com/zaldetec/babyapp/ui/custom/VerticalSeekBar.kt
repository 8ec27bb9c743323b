/*
 * Provides a seek bar whose track runs vertically, at 90 or 270 degrees. At runtime it behaves
 * like a normal seek bar and leaves the rotation to a parent VerticalSeekBarContainer, which it
 * asks to relayout when the angle changes. Only in edit mode does it rotate the canvas, swap width
 * and height, and map touches to progress itself. Keypad and edit-mode touch input both end in
 * setProgressInternal, which reports the change as user-made.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.ViewCompat
import com.zaldetec.babyapp.R.styleable as StyleableAttrs
import app.dialog.VerticalSeekBarContainer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class VerticalSeekBar : AppCompatSeekBar {

    private var dragging: Boolean = false
    private var currentAngle: Int = 90
    var rotationAngle: Int
        get() = currentAngle
        set(angle) {
            // Any angle other than 90 or 270 throws; setting the current angle again does nothing.
            if (!isValidAngle(angle))
                throw IllegalArgumentException("Invalid angle specified :$angle")

            if (currentAngle != angle) {
                currentAngle = angle
                // At runtime the layout change goes through the container; if the parent is not a
                // VerticalSeekBarContainer, nothing is relaid.
                if (isRuntimeMode) {
                    wrapper?.relayout()
                } else {
                    requestLayout()
                }
            }
        }
    /**
     * Cached reflective handle to the two-argument setProgress of ProgressBar; it stays null while
     * the lookup fails.
     */
    private var progressMethod: Method? = null


    val isRuntimeMode: Boolean
        get() = !isInEditMode


    private val wrapper: VerticalSeekBarContainer?
        get() {
            val container = parent
            return if (container is VerticalSeekBarContainer) container else null
        }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR)
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.VerticalSeekBar, 0, 0)
        // Index 0 of the VerticalSeekBar styleable defaults to 0, which is not a valid angle, so
        // an absent or invalid value keeps 90.
        val angle = a.getInteger(0, 0)

        if (isValidAngle(angle)) {
            currentAngle = angle
        }
        a.recycle()
    }

    /**
     * Stops the parent from intercepting the touch stream, for example a scrolling container
     * taking over a vertical drag; a null parent is ignored.
     */
    private fun setParentDisallowIntercept(disallowIntercept: Boolean) {
        val parent = parent
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    @Synchronized
    override fun onDraw(c: Canvas) {
        if (!isRuntimeMode) {
            // In edit mode the canvas is turned so the horizontal bar draws along the view's
            // height; the translate brings the rotated drawing back into view.
            if (rotationAngle == 90) {
                c.rotate(90f)
                c.translate(0f, (-width).toFloat())

            } else if (rotationAngle == 270) {
                c.rotate(-90f)
                c.translate((-height).toFloat(), 0f)

            }
        }
        super.onDraw(c)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (this.isEnabled) {
            var handled = false
            var keyChange: Int
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Up raises progress only at 270, and down raises it only at 90, so each arrow
                    // moves the thumb toward its own direction on screen.
                    keyChange = if (rotationAngle == 270)
                        1
                    else
                        -1
                    handled = true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    keyChange = if (rotationAngle == 90)
                        1
                    else
                        -1
                    handled = true
                }
                // Left and right return false without reaching super, leaving them unhandled.
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> return false
                else -> keyChange = 0
            }

            if (handled) {
                keyChange *= keyProgressIncrement
                val newProgress = progress + keyChange
                // A step past 0 or max is consumed without change: with max 100, progress 98 and
                // increment 5, down at 90 gives 103.
                if (newProgress < 0 || newProgress > max)
                    return true
                setProgressInternal(newProgress, true)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isRuntimeMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Edit mode measures with the specs swapped and then swaps the measured width and
            // height back.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)

            // We must set width and height according to the LayoutParams and
            // give this setXxx() methods good width and height values

            val layoutParams = layoutParams
            // A fixed layout height (MATCH_PARENT and WRAP_CONTENT are negative) overrides the
            // measured height.
            if (isInEditMode && layoutParams != null && layoutParams.height >= 0) {
                setMeasuredDimension(measuredHeight, layoutParams.height)
            } else {
                setMeasuredDimension(measuredHeight, measuredWidth)
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (isRuntimeMode) {
            super.onSizeChanged(w, h, oldw, oldh)
        } else {
            super.onSizeChanged(h, w, oldh, oldw)
        }
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        if (!isRuntimeMode)
            onSizeChanged(width, height, 0, 0)

    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isRuntimeMode) {
            val handled = super.onTouchEvent(event)
            if (handled) {
                when (event.action) {
                    // Interception is blocked only after super has accepted the down event, and it
                    // is released on up or cancel.
                    MotionEvent.ACTION_DOWN -> setParentDisallowIntercept(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setParentDisallowIntercept(false)
                }
            }
            return handled
        } else {
            if (!isEnabled) {
                return false
            }

            when (event.action) {

                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    dragging = true
                    updateProgressFromTouch(event)
                    setParentDisallowIntercept(true)
                    invalidate()
                }

                MotionEvent.ACTION_MOVE -> if (dragging) updateProgressFromTouch(event)

                MotionEvent.ACTION_UP -> {
                    if (dragging) {
                        updateProgressFromTouch(event)
                        dragging = false
                        isPressed = false
                    } else {
                        // A release with no drag in progress is treated as a tap, and progress
                        // jumps to the touch point.
                        dragging = true
                        updateProgressFromTouch(event)
                        dragging = false
                        setParentDisallowIntercept(false)
                    }

                    invalidate()
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (dragging) {
                        dragging = false
                        isPressed = false
                    }
                    invalidate()
                }
            }
            return true
        }
    }

    @Synchronized
    private fun setProgressInternal(progress: Int, fromUser: Boolean) {

        if (progressMethod == null) {
            try {
                // Looked up on ProgressBar, where it is declared, and made accessible; a failed
                // lookup is retried on the next call.
                val locProgressMethod = ProgressBar::class.java.getDeclaredMethod("setProgress", Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
                locProgressMethod.isAccessible = true
                progressMethod = locProgressMethod
            } catch (ex: NoSuchMethodException) {
                /* failed to get the setProgress(int,boolean) method */
            }

        }

        val m = progressMethod
        if (m != null) {
            try {
                // A failed reflective call is swallowed and progress stays unchanged;
                // super.setProgress is used only when the method was never found.
                m.invoke(this, progress, fromUser)
            } catch (iae: IllegalArgumentException) {
                /* failed to call hidden setProgress() */
            } catch (iae: IllegalAccessException) {
                /* failed to call hidden setProgress() */
            } catch (iae: InvocationTargetException) {
                /* failed to call hidden setProgress() */
            }

        } else {
            super.setProgress(progress)
        }
        onSizeChanged(width, height, 0, 0)

    }

    private fun updateProgressFromTouch(event: MotionEvent) {
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight

        // Usable track length: the view's height minus left and right padding, which lie along the
        // track once rotated.
        val height = height - paddingLeft - paddingRight

        val y = event.y.toInt()

        var scale: Float

        if (rotationAngle == 90) {
            scale = (y - paddingLeft).toFloat()
        } else if (rotationAngle == 270) {
            scale = (height + paddingRight - y).toFloat()
        } else {
            scale = 0f
        }

        if (scale < 0 || height == 0) {
            scale = 0f
        } else {
            if (scale > height) {
                scale = 1f
            } else {
                // Example: height 200 with padding 10 on each side gives 180. At 90, a touch at y
                // 100 gives 90/180 = 0.5. At 270 it gives 180+10-100 = 90, also 0.5. With max 100,
                // progress becomes 50.
                scale /= height.toFloat()
            }
        }

        setProgressInternal((scale * max).toInt(), true)
    }

    companion object {

        /**
         * Check if the angle specified is a valid Angle.
         *
         * Valid angles must be one of :
         *  * 90
         *  * 270
         *
         * @param angle the possible angle for the Vertical SeekBar.
         * @return true if the angle is one of the defined constant angle
         */
        private fun isValidAngle(angle: Int): Boolean {
            return angle == 90 || angle == 270
        }
    }
}
