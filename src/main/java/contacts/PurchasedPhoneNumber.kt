/*
 * A purchased number is a row in phone_numbers keyed by a string id, and it is also Parcelable,
 * with the constructor reading fields in the order writeToParcel writes them.
 */
package contacts

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "phone_numbers")
data class PurchasedPhoneNumber(
    @PrimaryKey
    val id: String,
    val country: String,
    val type: String,
    val number: String,
    var name: String,
    var selected: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(country)
        dest.writeString(type)
        dest.writeString(number)
        dest.writeString(name)
        // Here selected is written as 1 or 0, and the constructor treats any nonzero int as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PurchasedPhoneNumber> {
        override fun createFromParcel(parcel: Parcel) = PurchasedPhoneNumber(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PurchasedPhoneNumber>(size)
    }
}
