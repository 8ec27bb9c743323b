/*
 * Holds the UUIDs of one Bluetooth service with its characteristics and descriptor. It also
 * converts between byte arrays and uppercase hex strings, two characters per byte with the high
 * nibble first.
 */
package app.bluetooth

import java.util.UUID

object BluetoothUuids {

    /**
     * The Bluetooth service UUID.
     */
    val SERVICE_UUID = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee537a6267d3")

    /**
     * The Bluetooth write characteristic UUID.
     */
    val WRITE_CHARACTERISTIC_UUID = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee53126667d3")

    /**
     * The Bluetooth notify characteristic UUID.
     */
    val NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("9fdc9c81-fffe-5d88-e511-ee53186567d3")

    /**
     * The Bluetooth descriptor UUID.
     */
    val DESCRIPTOR_UUID = UUID.fromString("9fdc9c81-fffe-63af-e511-72882c0d1c73")

    fun toHexString(bytes: ByteArray?): String {
        val sb = StringBuffer()
        var i = 0
        if (bytes != null) {
            while (i < bytes.size) {
                // Masking the widened Int keeps sign extension out: byte -1 gives (-1 and 0xF0)
                // shr 4 = 15, so its pair is "FF".
                sb.append("0123456789ABCDEF"[bytes[i].toInt() and 0xF0 shr 4])
                sb.append("0123456789ABCDEF"[bytes[i].toInt() and 0x0F])
                i++
            }
        }
        return sb.toString()
    }

    fun fromHexString(hexString: String): ByteArray {
        val bytes = ByteArray(hexString.length / 2)
        // An empty string gives an empty array, since end is then -1 and the loop never runs.
        val end = (0 until hexString.length step 2).last
        var j: Int = 0
        while (j <= end) {
            val top = "0123456789ABCDEF".indexOf(hexString[j])
            val bottom = "0123456789ABCDEF".indexOf(hexString[j + 1])
            // For "3C": top 3 and bottom 12 give (3 shl 4) or 12 = 60, stored at index 0.
            bytes[j shr 1] = (top shl 4 or bottom).toByte()
            if (j == end) {
                break
            }
            j += 2
        }
        return bytes
    }
}
