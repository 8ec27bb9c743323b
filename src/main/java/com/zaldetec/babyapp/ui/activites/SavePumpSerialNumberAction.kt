package com.zaldetec.babyapp.ui.activites

import android.content.SharedPreferences

/** Save the serial number of the breast pump. */
internal class SavePumpSerialNumberAction(
    private val serialNumber: String,
) : (SharedPreferences.Editor) -> SharedPreferences.Editor {
    /**
     * Stores the serial number unchanged, replacing any earlier value.
     */
    override fun invoke(receiver: SharedPreferences.Editor): SharedPreferences.Editor =
        receiver.putString("pump_sl_no", serialNumber)
}
