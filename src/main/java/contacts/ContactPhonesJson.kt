/*
 * Room turns a contact's phone list into a JSON string and back with Gson; the TypeToken subclass
 * keeps the generic element type so entries come back as ContactPhone.
 */
package contacts

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContactPhonesJson {

    @TypeConverter
    fun toJson(contactPhones: List<ContactPhone>): String {
        return Gson().toJson(contactPhones)
    }

    @TypeConverter
    fun fromJson(data: String): List<ContactPhone> {
        val listType = PhoneListTypeToken().type
        return Gson().fromJson(data, listType)
    }

    class PhoneListTypeToken : TypeToken<List<ContactPhone>>()
}
