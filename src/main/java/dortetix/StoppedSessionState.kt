/*
 * Three singleton states of one sealed type, so a when over the session state can be exhaustive.
 */
package dortetix

/** State of a manual-pump (DorteTix) session timer. */
sealed class DorteTixSessionState

object RunningSessionState : DorteTixSessionState()

object PausedSessionState : DorteTixSessionState()

object StoppedSessionState : DorteTixSessionState()
