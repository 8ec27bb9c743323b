/*
 * Moves a reminder's timing, recurrence, notes and baby fields between Android components through
 * a Parcel. writeToParcel writes thirteen values by position. CREATOR.createFromParcel reads them
 * back in the same sequence to rebuild the reminder, so both lists must change together. The three
 * Boolean flags are stored as Ints.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class EditReminder(
    val reminderTimeStamp: Long,
    val activity: String,
    val reminderId: String,
    val isChild: Boolean,
    val isRecurring: Boolean,
    val currentDateTimeInMillis: Long,
    val startDateUTC: String,
    val notes: String?,
    val isEditReminder: Boolean,
    val eventTimeUTC: String?,
    val endDateUTC: String?,
    val babyId: String?,
    val babyName: String?,

) : Parcelable {

    /**
     * A Parcel has no field names, so this order is the whole format. For example, swapping notes
     * and startDateUTC here without swapping them in createFromParcel would silently exchange
     * their values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(reminderTimeStamp)
        out.writeString(activity)
        out.writeString(reminderId)
        // A Boolean is written as 1 or 0. The reader treats any nonzero Int as true, so true
        // becomes 1 and then true again.
        out.writeInt(if (isChild) 1 else 0)
        out.writeInt(if (isRecurring) 1 else 0)
        out.writeLong(currentDateTimeInMillis)
        out.writeString(startDateUTC)
        out.writeString(notes)
        out.writeInt(if (isEditReminder) 1 else 0)
        out.writeString(eventTimeUTC)
        out.writeString(endDateUTC)
        out.writeString(babyId)
        out.writeString(babyName)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditReminder> =
            object : Parcelable.Creator<EditReminder> {
                override fun createFromParcel(parcel: Parcel): EditReminder {
                    // activity, reminderId and startDateUTC are non-null, so !! throws
                    // NullPointerException if the parcel holds null there. The other String fields
                    // accept null as read.
                    return EditReminder(
                        reminderTimeStamp = parcel.readLong(),
                        activity = parcel.readString()!!,
                        reminderId = parcel.readString()!!,
                        isChild = parcel.readInt() != 0,
                        isRecurring = parcel.readInt() != 0,
                        currentDateTimeInMillis = parcel.readLong(),
                        startDateUTC = parcel.readString()!!,
                        notes = parcel.readString(),
                        isEditReminder = parcel.readInt() != 0,
                        eventTimeUTC = parcel.readString(),
                        endDateUTC = parcel.readString(),
                        babyId = parcel.readString(),
                        babyName = parcel.readString()

                    )
                }

                override fun newArray(size: Int): Array<EditReminder?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
