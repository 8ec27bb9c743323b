/*
 * Wraps one pumping-session entry as a Parcelable so it can be passed between screens.
 * writeToParcel and createFromParcel share one fixed field order. The nullable strings rely on the
 * Parcel's own null handling, while the nullable duration and isPreviousSession are each preceded
 * by an int presence flag.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable
import app.model.ActivityType

data class EditPump(
    val id: String,
    val activityType: ActivityType,
    val eventTime: String,
    val reminderId: String?,

    val leftQuantity: Double,
    val rightQuantity: Double,
    val duration: Double?,
    val notes: String?,
    val isPreviousSession: Boolean?

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(activityType.name)
        parcel.writeString(eventTime)
        parcel.writeString(reminderId)

        parcel.writeDouble(leftQuantity)
        parcel.writeDouble(rightQuantity)

        parcel.writeInt(duration.let { if (duration == null) 0 else 1 })
        if (duration != null) {
            parcel.writeDouble(duration)
        }

        parcel.writeString(notes)

        // A Boolean takes up to two ints: the presence flag, then 1 for true or 0 for false. So
        // true writes 1,1, false writes 1,0 and null writes only 0.
        parcel.writeInt(isPreviousSession.let { if (isPreviousSession == null) 0 else 1 })
        if (isPreviousSession != null) {
            parcel.writeInt(if (isPreviousSession) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditPump> {
        override fun createFromParcel(parcel: Parcel): EditPump {
            // eventTime is a String here and must not be null, because its read uses !!.
            // reminderId and notes may come back null.
            return EditPump(
                id = parcel.readString()!!,
                activityType = ActivityType.valueOf(parcel.readString()!!),
                eventTime = parcel.readString()!!,
                reminderId = parcel.readString(),

                // Read left and right quantities
                leftQuantity = parcel.readDouble(),
                rightQuantity = parcel.readDouble(),

                duration = if (parcel.readInt() == 0) null else parcel.readDouble(),

                notes = parcel.readString(),
                isPreviousSession = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            )
        }

        override fun newArray(size: Int): Array<EditPump?> {
            return arrayOfNulls(size)
        }
    }
}
