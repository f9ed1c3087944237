/*
 * Holds one phone number with its capabilities and makes it Parcelable for Android bundles.
 * writeToParcel writes the capabilities first as three ints, then four strings. createFromParcel
 * must read these back in exactly that order.
 */
package com.solvetor.secondsms.models.responses

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(
        val capabilities: PhoneNumberCapabilities,
        val friendly_name: String,
        val iso_country: String,
        val locality: String?,
        val phone_number: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        capabilities.writeToParcel(out, flags)
        out.writeString(friendly_name)
        out.writeString(iso_country)
        // locality may be null. writeString accepts null, and createFromParcel reads this slot
        // without !!.
        out.writeString(locality)
        out.writeString(phone_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        /**
         * The other three strings are forced non-null with !!, so a parcel that holds null in any
         * of them throws.
         */
        override fun createFromParcel(parcel: Parcel): PhoneNumber =
            PhoneNumber(PhoneNumberCapabilities.CREATOR.createFromParcel(parcel), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<PhoneNumber?> =
            arrayOfNulls(size)

    }
}
