/*
 * Contact is a Room row in the contacts table whose phone list is stored as one JSON column
 * through ContactPhonesJson, and it can also be passed between Android components as a Parcelable.
 * The secondary constructor and writeToParcel must handle the same fields in the same order, and
 * CREATOR connects them to the platform. loadAvatar chooses one of three image sources for an
 * ImageView.
 */
package contacts

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.core.Logger
import app.ui.decodeBase64
import app.ui.loadBitmap
import com.solvetor.secondsms.R

@Entity(tableName = "contacts")
@TypeConverters(ContactPhonesJson::class)
data class Contact(
    var name: String = "",
    var phoneNumbers: List<ContactPhone> = emptyList(),
    var avatarURIFromContacts: String? = null,
    var newAvatarBase64: String? = null,
    val idFromContacts: String = "",
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null name or idFromContacts
     * in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        phoneNumbers = mutableListOf<ContactPhone>().apply {
            // The count written first says how many ContactPhone records follow, e.g. 2 means two
            // number/label pairs.
            val size = parcel.readInt()
            repeat(size) { add(ContactPhone.createFromParcel(parcel)) }
        },
        avatarURIFromContacts = parcel.readString(),
        newAvatarBase64 = parcel.readString(),
        idFromContacts = parcel.readString()!!,
        id = parcel.readInt()
    )

    fun hasPhoneNumbers() = phoneNumbers.isNotEmpty()

    // Prefers the custom avatar, then the one from the device contacts, then a placeholder.
    fun loadAvatar(imageView: ImageView, context: Context, isChat: Boolean = false) {
        when {
            newAvatarBase64 != null -> imageView.setImageBitmap(newAvatarBase64!!.decodeBase64())
            // Any exception while loading from the URI, not only a permission failure, falls back
            // to the same placeholder as the else branch.
            avatarURIFromContacts != null -> try {
                imageView.setImageBitmap(Uri.parse(avatarURIFromContacts!!).loadBitmap(context))
            } catch (e: Exception) {
                Logger.logDebug("read contacts permission missing")
                imageView.setImageResource(if (isChat) R.drawable.img_message_avatar else R.drawable.img_empty_contact_avatar)
            }
            else -> imageView.setImageResource(
                if (isChat) R.drawable.img_message_avatar else R.drawable.img_empty_contact_avatar
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(phoneNumbers.size)
        phoneNumbers.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(avatarURIFromContacts)
        dest.writeString(newAvatarBase64)
        dest.writeString(idFromContacts)
        dest.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel) = Contact(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Contact>(size)
    }
}
