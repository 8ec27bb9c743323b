/*
 * Holds a label and value pair that can travel through a Parcel: writeToParcel writes both strings
 * in order, and the CREATOR reads them back the same way.
 */
package com.zaldetec.babyapp.ui.barcodedetection

import android.os.Parcel
import android.os.Parcelable

data class BarcodeField(
    private val label: String,
    private val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.label)
        dest.writeString(this.value)
    }

    companion object {
        private class BarcodeFieldCreator : Parcelable.Creator<BarcodeField> {
            /**
             * Reads label then value, matching the write order; a null string in the parcel throws
             * here.
             */
            override fun createFromParcel(source: Parcel): BarcodeField =
                BarcodeField(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int): Array<BarcodeField?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeField> = BarcodeFieldCreator()
    }
}
