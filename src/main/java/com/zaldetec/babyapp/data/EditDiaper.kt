/*
 * Carries one diaper-change entry and an optional photo between Android components by flattening
 * it into a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Any field added to or moved in one method must change in
 * the other the same way. Each nullable enum is stored as an int flag, followed by the enum's name
 * only when the flag is 1.
 */
package com.zaldetec.babyapp.data

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.model.DiaperChangeType
import app.model.DiaperColor
import app.model.DiaperTexture

data class EditDiaper(
    val babyId: String,
    val id: String,
    val diaperType: DiaperChangeType?,
    val notes: String?,
    val eventTime: Long,
    val color: DiaperColor?,
    val texture: DiaperTexture?,
    var diaperImage: Bitmap? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(babyId)
        parcel.writeString(id)
        // 0 means null and no name follows, so a null diaperType writes only 0; the reader checks
        // this flag before it reads a string.
        parcel.writeInt(diaperType.let { if (diaperType == null) 0 else 1 })
        if (diaperType != null) {
            parcel.writeString(diaperType.name)
        }
        parcel.writeString(notes)
        parcel.writeLong(eventTime)
        parcel.writeInt(color.let { if (color == null) 0 else 1 })
        if (color != null) {
            parcel.writeString(color.name)
        }
        parcel.writeInt(texture.let { if (texture == null) 0 else 1 })
        if (texture != null) {
            parcel.writeString(texture.name)
        }
        // Write the diaper image as a Bitmap
        parcel.writeParcelable(diaperImage, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditDiaper> {
        override fun createFromParcel(parcel: Parcel): EditDiaper {
            // The !! on babyId and id throws if the parcel held null in those slots. valueOf
            // throws IllegalArgumentException if a written name is not a constant of the enum.
            return EditDiaper(
                babyId = parcel.readString()!!,
                id = parcel.readString()!!,
                diaperType = if (parcel.readInt() == 0) null else DiaperChangeType.valueOf(parcel.readString()!!),
                notes = parcel.readString(),
                eventTime = parcel.readLong(),
                color = if (parcel.readInt() == 0) null else DiaperColor.valueOf(parcel.readString()!!),
                texture = if (parcel.readInt() == 0) null else DiaperTexture.valueOf(parcel.readString()!!),
                diaperImage = parcel.readParcelable(EditDiaper::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EditDiaper?> {
            return arrayOfNulls(size)
        }
    }
}
