/*
 * Routes clicks from timeline rows, picker dialogs and bottom sheets through one
 * View.OnClickListener type. Each constructor records a fixed kind number along with two objects,
 * and onClick switches on kind to cast those objects back and run the matching handler. Timeline
 * kinds look up the clicked entry by the holder's adapterPosition and pass it to the adapter's
 * clickListener. Dialog and fragment kinds forward both objects plus the clicked view to handlers
 * called on those classes. The three fields are set once per instance, so the casts in onClick
 * hold only while each constructor's kind matches its branch.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import app.dashboard.BabyActionsFragment
import app.dashboard.BottomSheetFragment
import app.dialog.BabySelectSheetFragment
import app.dialog.DeleteAllRemindersDialog
import app.dialog.OzPickerDialog
import app.dialog.ValuePickerDialog
import kotlin.jvm.internal.Ref.BooleanRef

// One listener serving several click handlers; kind selects which one runs.
class ClickDispatcher : View.OnClickListener {
    /**
     * Picks the branch in onClick and is numbered 0 to 13 by whichever constructor ran; every cast
     * in onClick depends on this pairing staying in step.
     */
    val kind: Int
    val target: Any
    val payload: Any

    /**
     * Kinds 0 to 3 serve TimelineAdapter and kinds 4 to 8 serve TimelineAdapter2. A new
     * constructor needs an unused kind and its own branch, because any number without a branch
     * falls into the else case and is cast as a bottom sheet.
     */
    constructor(target: TimelineAdapter, payload: TimelineAdapter.BreastfeedViewHolder) { this.kind = 0; this.target = target; this.payload = payload }
    constructor(target: TimelineAdapter, payload: TimelineAdapter.NotificationViewHolder) { this.kind = 1; this.target = target; this.payload = payload }
    constructor(target: TimelineAdapter, payload: TimelineAdapter.PumpViewHolder) { this.kind = 2; this.target = target; this.payload = payload }
    constructor(target: TimelineAdapter, payload: TimelineAdapter.WaterViewHolder) { this.kind = 3; this.target = target; this.payload = payload }
    constructor(target: TimelineAdapter2, payload: TimelineAdapter2.GarsarexViewHolder) { this.kind = 4; this.target = target; this.payload = payload }
    constructor(target: TimelineAdapter2, payload: TimelineAdapter2.BreastfeedViewHolder) { this.kind = 5; this.target = target; this.payload = payload }
    /**
     * Unlike its neighbours, this constructor takes the view holder as target and the adapter as
     * payload, and branch 6 casts them in that order.
     */
    constructor(target: TimelineAdapter2.DiaperViewHolder, payload: TimelineAdapter2) { this.kind = 6; this.target = target; this.payload = payload }
    constructor(target: TimelineAdapter2, payload: TimelineAdapter2.GrowthViewHolder) { this.kind = 7; this.target = target; this.payload = payload }
    constructor(target: TimelineAdapter2, payload: TimelineAdapter2.NotificationViewHolder) { this.kind = 8; this.target = target; this.payload = payload }
    /**
     * Kinds 9 to 12 hand both stored objects, plus the clicked view, to a handler on the dialog or
     * fragment class.
     */
    constructor(target: BooleanRef, payload: DeleteAllRemindersDialog) { this.kind = 9; this.target = target; this.payload = payload }
    constructor(target: Bundle, payload: ValuePickerDialog) { this.kind = 10; this.target = target; this.payload = payload }
    constructor(target: Bundle, payload: OzPickerDialog) { this.kind = 11; this.target = target; this.payload = payload }
    constructor(target: BabyActionsFragment, payload: Bundle) { this.kind = 12; this.target = target; this.payload = payload }
    /**
     * Kind 13 has no numbered branch of its own; the else branch serves it.
     */
    constructor(target: BottomSheetFragment, payload: () -> Unit) { this.kind = 13; this.target = target; this.payload = payload }

    override fun onClick(view: View) {
        when (kind) {
            0 -> { val self = target as TimelineAdapter; val holder = payload as TimelineAdapter.BreastfeedViewHolder
                // adapterPosition is read when the click happens, so the entry matches the row's
                // current place in mTimelineList rather than the place it had when bound.
                self.clickListener.onItemClick(self.mTimelineList[holder.adapterPosition]) }
            1 -> { val self = target as TimelineAdapter; val holder = payload as TimelineAdapter.NotificationViewHolder
                self.clickListener.onItemClick(self.mTimelineList[holder.adapterPosition]) }
            2 -> { val self = target as TimelineAdapter; val holder = payload as TimelineAdapter.PumpViewHolder
                self.clickListener.onItemClick(self.mTimelineList[holder.adapterPosition]) }
            3 -> { val self = target as TimelineAdapter; val holder = payload as TimelineAdapter.WaterViewHolder
                self.clickListener.onItemClick(self.mTimelineList[holder.adapterPosition]) }
            4 -> { val self = target as TimelineAdapter2; val holder = payload as TimelineAdapter2.GarsarexViewHolder
                self.clickListener.onEventClick(self.mTimelineBabyEvent[holder.adapterPosition]) }
            5 -> { val self = target as TimelineAdapter2; val holder = payload as TimelineAdapter2.BreastfeedViewHolder
                self.clickListener.onEventClick(self.mTimelineBabyEvent[holder.adapterPosition]) }
            6 -> { val holder = target as TimelineAdapter2.DiaperViewHolder; val self = payload as TimelineAdapter2
                // Ignores the click when the holder has no position, such as
                // RecyclerView.NO_POSITION (-1) while the row is being removed; otherwise the list
                // would be indexed at -1.
                if (holder.adapterPosition >= 0)
                    self.clickListener.onEventClick(self.mTimelineBabyEvent[holder.adapterPosition]) }
            7 -> { val self = target as TimelineAdapter2; val holder = payload as TimelineAdapter2.GrowthViewHolder
                self.clickListener.onEventClick(self.mTimelineBabyEvent[holder.adapterPosition]) }
            8 -> { val self = target as TimelineAdapter2; val holder = payload as TimelineAdapter2.NotificationViewHolder
                self.clickListener.onEventClick(self.mTimelineBabyEvent[holder.adapterPosition]) }
            9 -> DeleteAllRemindersDialog.onPositiveClick(target as BooleanRef, payload as DeleteAllRemindersDialog, view)
            10 -> ValuePickerDialog.onConfirmClick(target as Bundle, payload as ValuePickerDialog, view)
            11 -> OzPickerDialog.onConfirmClick(target as Bundle, payload as OzPickerDialog, view)
            12 -> BabyActionsFragment.onBreastfeedClick(target as BabyActionsFragment, payload as Bundle, view)
            else -> {
                // If this fragment's parent is a BabySelectSheetFragment, that sheet is dismissed
                // first and then the stored callback runs; with any other parent, only the
                // callback runs.
                val self = target as BottomSheetFragment
                (self.parentFragment as? BabySelectSheetFragment)?.dismissBottomSheet()
                (payload as () -> Unit).invoke()
            }
        }
    }
}
