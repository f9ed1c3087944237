/*
 * A phone number and its label, held in fields n and l whose names become the JSON keys Gson
 * writes and reached through number and label; it is parcelled as two strings and read back in the
 * same order.
 */
package contacts

import android.os.Parcel
import android.os.Parcelable

data class ContactPhone(private var n: String, private var l: String) : Parcelable {

    var number: String
        get() = n
        set(number) {
            n = number
        }

    var label: String
        get() = l
        set(label) {
            l = label
        }

    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(n)
        dest.writeString(l)
    }

    companion object CREATOR : Parcelable.Creator<ContactPhone> {
        override fun createFromParcel(parcel: Parcel) = ContactPhone(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ContactPhone>(size)
    }
}
