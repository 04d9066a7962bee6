/*
 * Room database for the recent table, kept as one process-wide instance built lazily in
 * getDatabase, plus a shared four-thread pool that repository writes run on.
 */
package com.darsh.multipleimageselect.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.darsh.multipleimageselect.database.dao.RecentDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(entities = [RecentPhoto::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract val recentDao: RecentDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private val executor: ExecutorService = Executors.newFixedThreadPool(4)

        fun getExecutor(): ExecutorService {
            return executor
        }

        /**
         * Any schema version change drops and recreates the tables, so stored recent photos are
         * lost rather than migrated.
         */
        fun getDatabase(context: Context): AppDatabase {
            if (instance == null) {
                synchronized(AppDatabase::class.java) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each building a database; @Volatile makes the stored instance visible
                    // to other threads.
                    if (instance == null) instance =
                        Room.databaseBuilder(
                            context,
                            AppDatabase::class.java,
                            "cartoon_photo.db"
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                }
            }
            return instance!!
        }
    }
}
