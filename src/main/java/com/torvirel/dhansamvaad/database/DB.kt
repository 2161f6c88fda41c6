/*
 * Room database that exposes one DAO accessor per table and hands out a single shared instance
 * through Provider.getInstance. The database file is named after the app_name string resource plus
 * ".db".
 */
package com.torvirel.dhansamvaad.database

import android.content.Context
import androidx.room.Room
import com.torvirel.dhansamvaad.R
import app.database.ChoiceDao
import app.database.ContentDao
import app.database.DistrictDao
import app.database.LanguageDao
import app.database.LevelDao
import app.database.QuestionBankDao
import app.database.QuestionDao
import app.database.RoleDao
import app.database.ScoreBoardDao
import app.database.StateDao
import app.database.TopicDao
import app.database.TranslationDao
import androidx.room.RoomDatabase

abstract class DB: RoomDatabase() {
    companion object Provider {
        /**
         * Volatile so that a reference written inside the lock is visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: DB? = null

        fun getInstance(context: Context): DB {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the check inside the lock keeps a thread that waited from building a second one.
            return instance ?: synchronized (this) {
                // Built from the application context so the singleton never holds an activity.
                // Because the file name comes from app_name, changing that string would open a
                // different database file.
                val db = instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    DB::class.java,
                    "${context.applicationContext.getString(R.string.app_name)}.db"
                ).build()
                instance = db
                db
            }
        }
    }

    /**
     * Room generates the implementations of these abstract accessors, one per DAO type.
     */
    abstract fun getChoiceDao(): ChoiceDao
    abstract fun getContentDao(): ContentDao
    abstract fun getDistrictDao(): DistrictDao
    abstract fun getLanguageDao(): LanguageDao
    abstract fun getLevelDao(): LevelDao
    abstract fun getQuestionBankDao(): QuestionBankDao

    abstract fun getQuestionDao(): QuestionDao
    abstract fun getRoleDao(): RoleDao
    abstract fun getScoreboardDao(): ScoreBoardDao
    abstract fun getStateDao(): StateDao
    abstract fun getTopicDao(): TopicDao

    abstract fun getTranslationDao(): TranslationDao
}
