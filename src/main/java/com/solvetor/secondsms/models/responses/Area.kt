/*
 * Dialing area record that writes itself to a Parcel and reads itself back by hand.
 */
package com.solvetor.secondsms.models.responses

import android.os.Parcel
import android.os.Parcelable

data class Area(
    val id: String,
    val code: Int,
    val name: String,
    val dialing_code: String,
    val available: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel layout, and createFromParcel must read the same five
     * values in the same order or fields land in the wrong slots; available goes in as an int, 1
     * or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(code)
        out.writeString(name)
        out.writeString(dialing_code)
        out.writeInt(if (available) 1 else 0)
    }

    class Creator: Parcelable.Creator<Area> {
        override fun createFromParcel(parcel: Parcel): Area {
            // Reads back in write order; each !! throws if a null string comes back, and a stored
            // 1 gives 1 != 0, so available is true again.
            return Area(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Area?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Area> = Creator()
    }
}
