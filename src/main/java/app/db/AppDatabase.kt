package app.db

import com.raizlabs.android.dbflow.annotation.Database

/**
 * The app's DBFlow database (file AppDatabase.db). Version 2 added the columns of the two
 * migrations (CustomLanguageBeanIndex, TransInfoBeanSchema).
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
object AppDatabase {
    const val NAME = "AppDatabase"
    const val VERSION = 2
}
