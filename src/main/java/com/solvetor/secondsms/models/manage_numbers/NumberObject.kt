/*
 * Manage-numbers list row for a purchased number, made parcelable by handing all parcel work to
 * PurchasedPhoneNumber.
 */
package com.solvetor.secondsms.models.manage_numbers

import android.os.Parcel
import android.os.Parcelable
import contacts.PurchasedPhoneNumber

class NumberObject(val purchasedPhoneNumber: PurchasedPhoneNumber): ManageNumbersObject(), Parcelable {
    override val type: Int
        get() = TYPE_NUMBER

    override fun describeContents(): Int = 0

    /**
     * No type tag or extra field is written, so the parcel layout is exactly
     * PurchasedPhoneNumber's and must match what its CREATOR reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        purchasedPhoneNumber.writeToParcel(out, flags)
    }

    class Creator: Parcelable.Creator<NumberObject> {
        override fun createFromParcel(parcel: Parcel): NumberObject = NumberObject(PurchasedPhoneNumber.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<NumberObject?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberObject> = Creator()
    }
}
