/*
 * Header 0xA5; after run time it asks for battery (2); a switch reply yields 1111.
 */
package pump

/**
 * Pump version 2: run time, then battery level, power source and suction settings in turn.
 */
class PumpTwoProtocol : PumpProtocol() {
    override val header = 0xA5
    override fun otherVersion() = 1111
    override fun nextAfterTime() = 2
}
