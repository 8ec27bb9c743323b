/*
 * Carries the fields needed to edit one logged event for a baby and flattens them into a Parcel.
 * createFromParcel reads the fields back in exactly the order writeToParcel writes them.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class EditGarsaRex(
    val babyId: String,
    val id: String,
    val eventTime: String,
    val volume: Double?,
    val notes: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(babyId)
        out.writeString(id)
        out.writeString(eventTime)
        // A bare double cannot hold null, so volume is written as a 0/1 flag followed by the
        // value. For example, null writes only 0, and 120.0 writes 1 and then 120.0.
        if (volume == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(volume)
        }
        out.writeString(notes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditGarsaRex> = object : Parcelable.Creator<EditGarsaRex> {
            override fun createFromParcel(`in`: Parcel): EditGarsaRex {
                return EditGarsaRex(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    if (`in`.readInt() == 0) null else `in`.readDouble(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<EditGarsaRex?> {
                return arrayOfNulls(size)
            }
        }
    }
}
