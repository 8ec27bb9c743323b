package app.ui.listeners

/** What the breastfeeding timer is doing, or the action sent to BreastfeedingService. */
sealed class BreastfeedTimerState

object IdleState : BreastfeedTimerState()
object LeftStartedState : BreastfeedTimerState()
object LeftPausedState : BreastfeedTimerState()
object RightStartedState : BreastfeedTimerState()
object RightPausedState : BreastfeedTimerState()
object BabyChangedAction : BreastfeedTimerState()
object ResumeSessionAction : BreastfeedTimerState()
