/*
 * Carries three capability flags for a phone number and parcels each Boolean as an int, 1 for true
 * and 0 for false.
 */
package com.solvetor.secondsms.models.responses

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberCapabilities(
        val MMS: Boolean,
        val SMS: Boolean,
        val voice: Boolean
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (MMS) 1 else 0)
        out.writeInt(if (SMS) 1 else 0)
        out.writeInt(if (voice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumberCapabilities> {
        /**
         * Reads the ints back in MMS, SMS, voice order. Any nonzero int becomes true, so a written
         * 1 comes back as true and a 0 as false.
         */
        override fun createFromParcel(parcel: Parcel): PhoneNumberCapabilities =
            PhoneNumberCapabilities(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<PhoneNumberCapabilities?> =
            arrayOfNulls(size)

    }
}
