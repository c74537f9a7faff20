/*
 * Room database listing eight entity tables at schema version 1, with an abstract accessor per DAO
 * that Room implements in a generated subclass. Callers build one instance with Room's builder and
 * reach every table through these accessors. Changing any listed entity's columns changes the
 * schema, so the version needs raising with a migration for existing installs.
 */
package com.tools.countdown.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.EventBean
import com.tools.countdown.db.entity.EventGroupBean
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.db.entity.SmallWidgetBean
import com.tools.countdown.db.entity.SmallWidgetModelBean
import unnamed.SmallWidgetModelDao
import unnamed.ClassifyDao
import unnamed.SmallWidgetDao
import unnamed.CountdownDayDao
import unnamed.EventDao
import unnamed.RecordDao
import unnamed.NoteBookDao

/**
 * Each class listed here becomes a table; a DAO can only query tables registered in this list.
 */
@Database(
    entities = [SmallWidgetBean::class, SmallWidgetModelBean::class, CountdownDayBean::class,
        ClassifyBean::class, EventBean::class, RecordBean::class, EventGroupBean::class, NoteBookBean::class],
    version = 1
)
abstract class WallpaperDatabase : RoomDatabase() {
    abstract fun smallWidgetDao(): SmallWidgetDao

    abstract fun smallWidgetModelDao(): SmallWidgetModelDao

    abstract fun countdownDayDao(): CountdownDayDao

    abstract fun classifyDao(): ClassifyDao

    abstract fun eventDao(): EventDao

    abstract fun recordDao(): RecordDao

    abstract fun noteBookDao(): NoteBookDao
}
