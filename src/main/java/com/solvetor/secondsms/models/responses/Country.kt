/*
 * Describes one country and what messaging it supports, and implements Parcelable so a Country can
 * be written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order for the round trip to work.
 */
package com.solvetor.secondsms.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val id: String,
    val name: String,
    val code: String,
    val flag_url: String,
    val dialing_code: String,
    val available: Boolean,
    val has_areas: Boolean,
    val multiMedia: Boolean,
    val text: Boolean,
    val voice: Boolean,
    val capabilities: Array<String>,
) : Parcelable {
    /**
     * Leaves flag_url and dialing_code empty and sets every flag true except has_areas, which is
     * true only for the exact code "US": "US" gives true, "us" or "CA" gives false.
     */
    constructor(countryId: String, country: String, countryCode: String) : this(
        countryId, country, countryCode, "", "", true, countryCode == "US", true, true, true, arrayOf()
    )

    /**
     * Reads fields in the order writeToParcel writes them, turning each int back into a Boolean
     * where nonzero means true; each !! throws if a string or the array came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArray()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(flag_url)
        parcel.writeString(dialing_code)
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeInt(if (has_areas) 1 else 0)
        parcel.writeInt(if (multiMedia) 1 else 0)
        parcel.writeInt(if (text) 1 else 0)
        parcel.writeInt(if (voice) 1 else 0)
        parcel.writeStringArray(capabilities)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable needs a static CREATOR, and newArray returns an array of nulls of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country = Country(parcel)
        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
