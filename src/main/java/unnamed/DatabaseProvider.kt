/*
 * Holds the single Room database, named countdown_database. The provider is made lazily on the
 * first getInstance call and builds the database on the application context. When Room first
 * creates the database file, a callback fills it with EventCatalog's preset groups and events.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tools.countdown.db.WallpaperDatabase

/**
 * The one way to the app's Room database: DatabaseProvider.getInstance().getDatabase(), built once
 * on the application context.
 */
class DatabaseProvider private constructor(context: Context) {

    private val database: WallpaperDatabase =
        Room.databaseBuilder(context.applicationContext, WallpaperDatabase::class.java, DATABASE_NAME)
            .addCallback(PresetEvents)
            .build()

    fun getDatabase(): WallpaperDatabase = database

    /**
     * Puts EventCatalog's preset event groups and their events into a newly created database.
     */
    private object PresetEvents : RoomDatabase.Callback() {
        /**
         * Room calls this only when the database is first created, not on later opens.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Groups go in first with explicit ids, so the events' group_id values below point at
            // existing groups.
            EventCatalog.groups.forEach {
                db.execSQL(
                    "INSERT INTO event_group_table (id, background_resource, group_name, chinese_name, english_name, page_background_resource, logo_resource) VALUES (?,?,?,?,?,?,?)",
                    arrayOf<Any>(it.id, it.backgroundResource, it.groupName, it.chineseName, it.englishName, it.pageBackgroundResource, it.logoResource)
                )
            }
            EventCatalog.events.forEach {
                db.execSQL("INSERT INTO event_table (group_id, event_name) VALUES (?,?)", arrayOf<Any>(it.groupId, it.eventName))
            }
        }
    }

    companion object {
        private const val DATABASE_NAME = "countdown_database"

        /**
         * Kotlin's lazy is synchronized by default, so threads share one instance.
         * AppContext.context must be set before the first call.
         */
        private val provider: DatabaseProvider by lazy { DatabaseProvider(AppContext.context) }

        @JvmStatic
        fun getInstance(): DatabaseProvider = provider
    }
}
