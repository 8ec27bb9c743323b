/*
 * Builds two-byte requests of header and request code, and decodes the pump's replies. Each
 * command records its code in lastRequest, so parseResponse must get the reply to the most recent
 * command. Error and version-switch replies are handled first. Everything else is read as one
 * number and handled by the recorded request code.
 */
package pump

import app.bluetooth.BluetoothLiveData

/**
 * Commands and replies of the smart pump. parseResponse returns (command, next): command -2 marks
 * a run-time reply (seconds as one hex number), next tells BluetoothService what to send next:
 * 1 run time, 2 battery, 3 power source, 4 settings, 1111/2222 switch protocol, 88888 disconnect.
 */
abstract class PumpProtocol {
    /**
     * Starts at TIME, so a reply that arrives before any command counts as a run-time reply.
     */
    protected var lastRequest = TIME

    abstract val header: Int

    private fun command(request: Int): ByteArray {
        lastRequest = request
        // toByte keeps the low 8 bits; the header 0xA5 becomes a negative Byte but is sent as the
        // same bits.
        return byteArrayOf(header.toByte(), request.toByte())
    }

    open fun getReadPumpTimeCommand() = command(TIME)
    open fun getBatteryCommand() = command(BATTERY)
    open fun getPowerSourceCommand() = command(POWER_SOURCE)
    open fun getReadSettingsCommand() = command(SETTINGS)

    open fun parseResponse(value: ByteArray): Pair<Int, Int> {
        // An empty reply, or any reply whose first byte is 0xFF, yields next 88888, even when more
        // bytes follow.
        if (value.isEmpty() || value[0] == ERROR) return Pair(0, 88888)
        // The switch byte counts only as a one-byte reply; longer replies starting with 0xEE are
        // read as numbers.
        if (value.size == 1 && value[0] == OTHER_VERSION) return Pair(0, otherVersion())
        // Bytes are read unsigned, most significant first, so 0x01 0x2C gives 300. More than four
        // bytes shift the earliest ones out of the Int.
        val number = value.fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) }
        // The follow-up queries chain 2 to 3 to 4 to 1. Each reply stores its number in one
        // BluetoothLiveData value, and any other recorded request is a run-time reply marked -2.
        return when (lastRequest) {
            BATTERY -> { BluetoothLiveData.setPumpSessionId(number); Pair(0, 3) }
            // Any nonzero number counts as true.
            POWER_SOURCE -> { BluetoothLiveData.setBluetoothEnabledValue(number != 0); Pair(0, 4) }
            SETTINGS -> { BluetoothLiveData.setPumpStatusCode(number); Pair(0, 1) }
            else -> Pair(-2, nextAfterTime())
        }
    }

    protected abstract fun otherVersion(): Int
    protected abstract fun nextAfterTime(): Int

    override fun toString(): String = javaClass.simpleName

    companion object {
        const val TIME = 1
        const val BATTERY = 2
        const val POWER_SOURCE = 3
        const val SETTINGS = 4
        const val ERROR = 0xFF.toByte()
        /** A one-byte 0xEE reply says the pump speaks the other protocol version. */
        const val OTHER_VERSION = 0xEE.toByte()
    }
}
