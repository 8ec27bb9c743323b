/*
 * Version 1 uses header 0x5A and sends the run-time request for every query. After a run-time
 * reply it asks for run time again, and a version-switch reply yields 2222.
 */
package pump

/**
 * Pump version 1: it only reports its run time, so every command reads the time.
 */
class PumpOneProtocol : PumpProtocol() {
    override val header = 0x5A
    override fun getBatteryCommand() = getReadPumpTimeCommand()
    override fun getPowerSourceCommand() = getReadPumpTimeCommand()
    override fun getReadSettingsCommand() = getReadPumpTimeCommand()
    override fun otherVersion() = 2222
    override fun nextAfterTime() = 1
}
