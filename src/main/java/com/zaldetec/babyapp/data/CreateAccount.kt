/*
 * Holds sign-up credentials and an optional map of extra user attributes, and flattens them into
 * an Android Parcel so the object can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must use the same order: email, password, a presence flag, then the map
 * size and its key-value pairs.
 */
package com.zaldetec.babyapp.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Data Class to get create account details
 */
data class CreateAccount(
    /**
     * referring to email adress
     */
    var email: String = "", var password: String = "",
    /**
     * referring to other details of the user
     */
    var attributes: HashMap<String, String>? = null
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(password)
        // A null map is written as a single 0 flag, so an empty map (flag 1, size 0) is read back
        // as an empty map rather than null.
        if (attributes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attributes!!.size)
            for ((key, value) in attributes!!) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateAccount> = object : Parcelable.Creator<CreateAccount> {
            override fun createFromParcel(`in`: Parcel): CreateAccount {

                // Throws if the parcel holds a null string here; writeToParcel writes the non-null
                // email at this position.
                val email = `in`.readString()!!

                val password = `in`.readString()!!

                // A non-zero flag means the map was written, followed by its size and entries.
                var attributes: HashMap<String, String>? = null
                if (`in`.readInt() != 0) {
                    val N = `in`.readInt()
                    attributes = HashMap(N)
                    for (i in 0 until N) {
                        val key = `in`.readString()
                        val value = `in`.readString()
                        @Suppress("UNCHECKED_CAST")
                        (attributes as HashMap<String?, String?>)[key] = value
                    }
                }

                return CreateAccount(email, password, attributes)
            }

            override fun newArray(size: Int): Array<CreateAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
