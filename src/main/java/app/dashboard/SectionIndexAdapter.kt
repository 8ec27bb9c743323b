/*
 * Answers section header queries for the timeline list using TimelineFragment and the shared item
 * list. Position 0 always starts a section and negative positions never do; the title is empty for
 * a negative position or an empty list.
 */
package app.dashboard

import com.zaldetec.babyapp.SectionHeaderDecoration

internal class SectionIndexAdapter(
    private val owner: TimelineFragment,
    private val itemArrayList: ArrayList<Any>
) : SectionHeaderDecoration.SectionCallback {
    override fun isSectionStart(position: Int): Boolean {
        return position >= 0 && (position == 0 || TimelineFragment.isSectionStart(
            owner,
            position,
            itemArrayList
        ))
    }

    override fun getSectionTitle(position: Int): CharSequence {
        return if (position >= 0 && itemArrayList.isNotEmpty()) TimelineFragment.getSectionHeader(
            owner,
            position,
            itemArrayList
        ) else ""
    }
}
