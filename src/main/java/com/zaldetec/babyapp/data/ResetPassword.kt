/*
 * Hand-written Parcelable carrying a nullable password and verification code, written and read as
 * two strings in a fixed order.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

data class ResetPassword(
    var password: String?,
    var verificationCode: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
        out.writeString(verificationCode)
    }

    companion object {

        /**
         * JvmField makes CREATOR a static field, as Android's Parcelable contract requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPassword> = object : Parcelable.Creator<ResetPassword> {

            // Reads in the order writeToParcel wrote them, password first, so swapping either side
            // would exchange the fields.
            override fun createFromParcel(`in`: Parcel): ResetPassword {
                return ResetPassword(`in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<ResetPassword?> {
                return arrayOfNulls(size)
            }
        }
    }
}
