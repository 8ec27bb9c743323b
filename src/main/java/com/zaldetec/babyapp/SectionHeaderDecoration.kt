/*
 * Draws section headers over a RecyclerView. getItemOffsets reserves headerOffset pixels above
 * each item that the callback marks as a section start. onDrawOver inflates one header view on
 * first use, sizes it to the list, then rebinds and stamps that same view above every visible
 * child whose title differs from the previous child's or that starts a section. In sticky mode
 * each header's position is clamped at the top edge, so a header whose child has scrolled up stays
 * on screen.
 */
package com.zaldetec.babyapp

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class SectionHeaderDecoration(private val headerOffset: Int,
                              private val stickyHeader: Boolean,
                              private val sectionCallback: SectionCallback) : RecyclerView.ItemDecoration() {


    interface SectionCallback {
        fun isSectionStart(position: Int): Boolean
        fun getSectionTitle(position: Int): CharSequence
    }

    /**
     * A single header view is reused for every header; it is inflated and measured only on the
     * first draw, against the list's size at that time.
     */
    private var headerView: View? = null
    private var headerText: TextView? = null


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition can return NO_POSITION (-1) for a view that is being removed;
        // that value is passed to isSectionStart as it is.
        val pos: Int = parent.getChildAdapterPosition(view)

        if (sectionCallback.isSectionStart(pos)) {
            outRect.top = headerOffset
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        if (headerView == null) {
            headerView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_section_header, parent, false)
            headerText = headerView!!.findViewById(R.id.header_text)
            fixLayoutSize(headerView!!, parent)
        }

        // Holds the previous visible child's title, so consecutive children of one section get a
        // single header.
        var prevTitle: CharSequence = ""
        val childCount: Int = parent.childCount
        for (layoutPos in 0 until childCount) {
            val child: View = parent.getChildAt(layoutPos)
            val adapPos: Int = parent.getChildAdapterPosition(child)
            val title: CharSequence = sectionCallback.getSectionTitle(adapPos)
            // The text is set before the draw check because one TextView serves every header, and
            // each draw captures its current text.
            headerText!!.text = title

            // Draw a header only where the title changes or a new section starts
            if (prevTitle != title || sectionCallback.isSectionStart(adapPos)) {
                canvas.save()


                if (stickyHeader) {
                    // Sticky example: with child.top = 10 and a header height of 48, max(0, -38) =
                    // 0 pins the header at the top; the non-sticky branch would draw it at -38,
                    // partly off screen.
                    canvas.translate(
                            0f, max(0, child.top - headerView!!.height).toFloat()
                    )
                } else {

                    canvas.translate(
                            0f, (child.top - headerView!!.height).toFloat()
                    )
                }
                headerView?.draw(canvas)
                canvas.restore()
            }
            prevTitle = title
        }

    }

    private fun fixLayoutSize(view: View, parent: ViewGroup) {
        val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // getChildMeasureSpec combines the list's spec, its padding and the header's layout
        // params; for example, a MATCH_PARENT width becomes EXACTLY the parent width minus the
        // horizontal padding.
        val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidthSpec, childHeightSpec)

        // The view is laid out at the origin; onDrawOver places each header by translating the
        // canvas instead.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }



}
