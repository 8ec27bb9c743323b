/*
 * Copies a pump session's fields into an Android Parcel and rebuilds an equal object from one.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because a Parcel stores values by position with no field names.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class EditPumpSession(
    // Pump Session type
    val pumpSessionType: String?,
    val pumpStartTime: Long,
    val units: String,
    val leftBreastCount: Double,
    val rightBreastCount: Double,
    val id: String?,
    val totalPumpDuration: String,
    val notes: String?,
    val navigationFrom: String

) : Parcelable {

    /**
     * Nine values are written in this order, and createFromParcel reads them back in the same
     * order. A new field must go at the matching position in both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pumpSessionType)
        out.writeLong(pumpStartTime)
        out.writeString(units)
        out.writeDouble(leftBreastCount)
        out.writeDouble(rightBreastCount)
        out.writeString(id)
        out.writeString(totalPumpDuration)
        out.writeString(notes)
        out.writeString(navigationFrom)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPumpSession> =
            object : Parcelable.Creator<EditPumpSession> {
                // units, totalPumpDuration and navigationFrom are non-null properties, so !!
                // throws NullPointerException if a null string sits at any of those positions.
                override fun createFromParcel(parcel: Parcel): EditPumpSession {
                    return EditPumpSession(
                        pumpSessionType = parcel.readString(),
                        pumpStartTime = parcel.readLong(),
                        units = parcel.readString()!!,
                        leftBreastCount = parcel.readDouble(),
                        rightBreastCount = parcel.readDouble(),
                        id = parcel.readString(),
                        totalPumpDuration = parcel.readString()!!,
                        notes = parcel.readString(),
                        navigationFrom = parcel.readString()!!
                    )
                }

                // Returns an array of the requested size with every slot set to null.
                override fun newArray(size: Int): Array<EditPumpSession?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
