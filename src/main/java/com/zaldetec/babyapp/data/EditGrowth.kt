/*
 * Holds one growth measurement entry and lets it travel in a Bundle or Intent as a Parcelable.
 * Every field is non-null, so writeToParcel writes each one without a presence flag: the strings,
 * the activity type by its enum name, the timestamp as a long and the three measurements as
 * doubles. createFromParcel reads them back in the same order.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable
import app.model.ActivityType

data class EditGrowth(
    val babyId: String,
    val id: String,
    val activityType: ActivityType,

    val eventTime: Long,
    val reminderId: String,

    val weight: Double,
    val height: Double,
    val headCircumference: Double,

    val notes: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(babyId)
        parcel.writeString(id)
        parcel.writeString(activityType.name)


        parcel.writeLong(eventTime)
        parcel.writeString(reminderId)

        // weight, height, and headCircumference
        parcel.writeDouble(weight)
        parcel.writeDouble(height)
        parcel.writeDouble(headCircumference)

        // Write the notes
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditGrowth> {
        override fun createFromParcel(parcel: Parcel): EditGrowth {
            // Each readString()!! throws a NullPointerException if the parcel holds null at that
            // slot. The reads must follow the write order exactly, or every later value is
            // misaligned.
            return EditGrowth(
                babyId= parcel.readString()!!,
                id= parcel.readString()!!,
                activityType= ActivityType.valueOf(parcel.readString()!!),


                eventTime = parcel.readLong(),
                reminderId = parcel.readString()!!,

                // Read weight, height, and headCircumference
                weight = parcel.readDouble(),
                height = parcel.readDouble(),
                headCircumference = parcel.readDouble(),

                // Read notes
                notes = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EditGrowth?> {
            return arrayOfNulls(size)
        }
    }
}
