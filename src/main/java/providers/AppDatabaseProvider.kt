package providers

import android.content.Context
import androidx.room.Room
import com.solvetor.secondsms.db.AppDatabase

/**
 * Opens the app's Room database; AppComponent keeps the one instance.
 */
object AppDatabaseProvider {
    /**
     * No migrations are added, so opening after a schema version change without one fails.
     */
    @JvmStatic
    fun create(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()
}
