/*
 * Carries an edited breast-feeding entry between Android components by flattening it into a Parcel
 * and rebuilding it through CREATOR. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: four strings, two doubles, one string, then the nullable Boolean as
 * one or two ints.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class EditUserBreastFeedEvent(val babyId: String?, val id: String, val eventTime: String, val reminderId: String?,
                                   val leftDuration: Double , val rightDuration: Double, val notes: String?,
                                   val isPreviousSession: Boolean?
) : Parcelable{

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EditUserBreastFeedEvent> =
            object : Parcelable.Creator<EditUserBreastFeedEvent> {
                override fun createFromParcel(source: Parcel): EditUserBreastFeedEvent = EditUserBreastFeedEvent(source)
                override fun newArray(size: Int): Array<EditUserBreastFeedEvent?> = arrayOfNulls(size)
            }
    }

    /**
     * The id and eventTime reads use !!, so a Parcel holding null in either slot throws
     * NullPointerException.
     */
    constructor(source: Parcel) :this(
        source.readString(),
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readDouble(),
        source.readDouble(),
        source.readString(),
        // presence flag, then the value itself
        if (source.readInt() == 0) null else source.readInt() != 0,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(babyId)
        dest.writeString(id)
        dest.writeString(eventTime)
        dest.writeString(reminderId)
        dest.writeDouble(leftDuration)
        dest.writeDouble(rightDuration)
        dest.writeString(notes)
        // Example: null writes only 0; true writes 1 then 1; false writes 1 then 0.
        if (isPreviousSession == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isPreviousSession) 1 else 0)
        }
    }

}
