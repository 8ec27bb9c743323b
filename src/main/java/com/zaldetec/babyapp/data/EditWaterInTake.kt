/*
 * Parcels an edited water-intake entry so it can be passed between Android components and rebuilt
 * by CREATOR. writeToParcel and the Parcel constructor must keep the same field order, because
 * adding or reordering a field in one without the other misaligns every read after it.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable
import app.model.ActivityType

data class EditWaterInTake(
    val id : String,
    val activityType: ActivityType,
    val bottleLiterCount: Int?,
    val bottleCount: Int?,
    val glassCount: Int?,
    val sodaCount: Int?,
    val eventTime: String,
    val volume: Double?
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EditWaterInTake> =
            object : Parcelable.Creator<EditWaterInTake> {
                override fun createFromParcel(source: Parcel): EditWaterInTake = EditWaterInTake(source)
                override fun newArray(size: Int): Array<EditWaterInTake?> = arrayOfNulls(size)
            }
    }

    /**
     * activityType travels as its name and is restored with valueOf, so a name with no matching
     * constant throws IllegalArgumentException while unparceling.
     */
    constructor(source: Parcel) :this(
        source.readString()!!,
        ActivityType.valueOf(source.readString()!!),
        // each nullable value is preceded by a presence flag
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()!!,
        if (source.readInt() == 0) null else source.readDouble(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(activityType.name)
        // Example: a bottleLiterCount of 3 writes 1 then 3, while null writes only 0, so the next
        // read starts at bottleCount's flag.
        if (bottleLiterCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(bottleLiterCount)
        }
        if (bottleCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(bottleCount)
        }
        if (glassCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(glassCount)
        }
        if (sodaCount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(sodaCount)
        }
        dest.writeString(eventTime)
        // volume uses the same flag scheme but stores its value as a double.
        if (volume == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(volume)
        }
    }

}
