/*
 * Describes a phone number type and its dialing code, derives a toll-free flag and an icon from
 * the type string, and can be sent through an Android Parcel.
 */
package com.solvetor.secondsms.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.solvetor.secondsms.R

data class NumberType(
    val id: Int,
    val type: String,
    val dialing_code: String,
) : Parcelable {

    val isNotTollFree: Boolean
        get() = type != "tollFree"
    val icon: Int
        get() = when (type) {
            "tollFree" -> R.drawable.img_toll_free
            "mobile" -> R.drawable.img_mobile_phone
            "local" -> R.drawable.img_phone
            else -> R.drawable.img_phone
        }

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        // Fields are written as id, type, dialing_code, and the private constructor must read them
        // back in this order.
        out.writeInt(id)
        out.writeString(type)
        out.writeString(dialing_code)
    }

    companion object CREATOR : Parcelable.Creator<NumberType> {
        override fun createFromParcel(parcel: Parcel): NumberType {
            return NumberType(parcel)
        }

        override fun newArray(size: Int): Array<NumberType?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        type = parcel.readString()!!,
        dialing_code = parcel.readString()!!,
    )
}
