/*
 * Defines the Room database behind the abstract DB class. createOpenHelper wraps a schema delegate
 * in a RoomOpenHelper. The delegate creates twelve entity tables plus room_master_table, drops
 * them again, and compares each stored table against the column lists in onValidateSchema. Twelve
 * DAO getters each build their implementation on first call under a lock on this object and cache
 * it in a volatile field, so later calls return the same instance. The same twelve table names
 * appear in the CREATE and DROP statements, the invalidation tracker, the validation and the
 * DELETE loop of clearAllTables, and all of these must agree.
 */
package com.torvirel.dhansamvaad.database;

import android.content.Context;

import app.database.ChoiceDao;
import app.database.ChoiceDaoImpl;
import app.database.ContentDao;
import app.database.ContentDaoImpl;
import app.database.DistrictDao;
import app.database.DistrictDao_Impl;
import app.database.LanguageDao;
import app.database.LanguageDaoImpl;
import app.database.LevelDao;
import app.database.LevelDaoImpl;
import app.database.QuestionBankDao;
import app.database.QuestionBankDaoImpl;
import app.database.QuestionDao;
import app.database.QuestionDaoImpl;
import app.database.RoleDao;
import app.database.RoleDaoImpl;
import app.database.ScoreBoardDao;
import app.database.ScoreBoardDaoImpl;
import app.database.StateDao;
import app.database.StateDao_Impl;
import app.database.TopicDao;
import app.database.TopicDao_Impl;
import app.database.TranslationDao;
import app.database.TranslationDaoImpl;

import androidx.room.migration.AutoMigrationSpec;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Database class that creates every table, checks the stored schema on open, and hands out one
 * lazily created DAO per interface.
 */
public final class DB_Impl extends DB {
   /**
    * Each field caches one DAO and stays null until its getter first runs. Being volatile, a value
    * written inside the synchronized block is fully visible to the unlocked null check that other
    * threads perform.
    */
   public volatile ContentDaoImpl contentDao;
   public volatile LanguageDaoImpl languageDao;
   public volatile TranslationDaoImpl translationDao;
   public volatile LevelDaoImpl levelDao;
   public volatile TopicDao_Impl topicDao;
   public volatile QuestionBankDaoImpl questionBankDao;
   public volatile QuestionDaoImpl questionDao;
   public volatile ChoiceDaoImpl choiceDao;
   public volatile ScoreBoardDaoImpl scoreBoardDao;
   public volatile RoleDaoImpl roleDao;
   public volatile StateDao_Impl stateDao;
   public volatile DistrictDao_Impl districtDao;

   /**
    * Double-checked locking: the first read skips the lock once the DAO exists. The second check
    * inside the lock stops two threads that both saw null from each building one, so every caller
    * gets the same RoleDaoImpl bound to this database.
    */
   @Override
   public final RoleDao getRoleDao() {
      // Fast path taken on every call after the first; it needs no lock because the field is
      // volatile.
      if (this.roleDao != null) {
         return this.roleDao;
      }
      // Locks on this database object, the monitor all twelve getters share, so a first call to
      // one getter briefly blocks first calls to the others.
      synchronized (this) {
         // Another thread may have filled the field between the unlocked check and acquiring the
         // lock; this re-check keeps a second RoleDaoImpl from replacing it.
         if (this.roleDao == null) {
            this.roleDao = new RoleDaoImpl(this);
         }
         return this.roleDao;
      }
   }

   /**
    * Same double-checked pattern as getRoleDao. The overridden method is spelled getScoreboardDao
    * while the field and implementation use ScoreBoard, and callers must use this spelling.
    */
   @Override
   public final ScoreBoardDao getScoreboardDao() {
      if (this.scoreBoardDao != null) {
         return this.scoreBoardDao;
      }
      synchronized (this) {
         if (this.scoreBoardDao == null) {
            this.scoreBoardDao = new ScoreBoardDaoImpl(this);
         }
         return this.scoreBoardDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one StateDao_Impl per database object.
    */
   @Override
   public final StateDao getStateDao() {
      if (this.stateDao != null) {
         return this.stateDao;
      }
      synchronized (this) {
         if (this.stateDao == null) {
            this.stateDao = new StateDao_Impl(this);
         }
         return this.stateDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one TopicDao_Impl per database object.
    */
   @Override
   public final TopicDao getTopicDao() {
      if (this.topicDao != null) {
         return this.topicDao;
      }
      synchronized (this) {
         if (this.topicDao == null) {
            this.topicDao = new TopicDao_Impl(this);
         }
         return this.topicDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one TranslationDaoImpl per database object.
    */
   @Override
   public final TranslationDao getTranslationDao() {
      if (this.translationDao != null) {
         return this.translationDao;
      }
      synchronized (this) {
         if (this.translationDao == null) {
            this.translationDao = new TranslationDaoImpl(this);
         }
         return this.translationDao;
      }
   }

   /**
    * Passes empty shadow-table and view maps, so no view or shadow table is mapped onto these
    * tables and only writes to the twelve named tables are reported to observers.
    */
   @Override
   protected final InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // This list of table names must stay in step with the CREATE and DROP statements and with
      // the schema check in onValidateSchema. A table left out here is missing from the tracker this object is
      // built for.
      return new InvalidationTracker(this, shadowTables, viewTables, "language", "translation", "level", "topic", "questionBank", "question", "choice", "scoreBoard", "role", "state", "district", "content");
   }

   /**
    * Builds the helper in two layers. The RoomOpenHelper below carries the schema logic as the
    * callback, and the factory from the configuration produces the SupportSQLiteOpenHelper that
    * actually opens the file.
    */
   @Override
   protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The delegate is built for schema version 1. The first hash string passed after it is the
      // same value inserted into room_master_table in createAllTables, so the two must change
      // together or the stored identity will not match.
      RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         // Creates each table with IF NOT EXISTS. A table that already exists keeps its current
         // layout even if it differs, and only the schema check can detect such a table.
         @Override
         public final void createAllTables(SupportSQLiteDatabase db) {
            // The id column is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, which is why
            // the schema check lists it as nullable with primary key position 1. Inserting a null
            // id lets SQLite assign one above any id ever used in the table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            // languageId refers to a language by number, but no FOREIGN KEY is declared. Deleting
            // a language row therefore leaves its translations in place.
            db.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `originalText` TEXT NOT NULL, `translatedText` TEXT NOT NULL)");
            // In level and questionBank, languageId is TEXT, while translation, topic and content
            // store it as INTEGER. The check in onValidateSchema expects exactly these types, so changing one
            // here without changing it there fails validation.
            db.execSQL("CREATE TABLE IF NOT EXISTS `level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `languageId` TEXT NOT NULL, `topicIds` TEXT NOT NULL, `icon` BLOB, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            // content is the only nullable TEXT column in topic. The validation marks it NOT NULL
            // false to match.
            db.execSQL("CREATE TABLE IF NOT EXISTS `topic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, `questionBankId` INTEGER NOT NULL, `noOfQuestions` INTEGER NOT NULL, `content` TEXT, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `questionBank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `languageId` TEXT NOT NULL, `questionIds` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `content` TEXT NOT NULL, `questionBankId` INTEGER NOT NULL, `answerId` INTEGER NOT NULL, `choiceIds` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `choice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `content` TEXT NOT NULL, `questionId` INTEGER NOT NULL)");
            // scoreBoard has no serverId column, unlike most tables here, so its rows are
            // identified only by the local id.
            db.execSQL("CREATE TABLE IF NOT EXISTS `scoreBoard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `levelId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `runs` INTEGER NOT NULL, `wickets` INTEGER NOT NULL, `noOfAttempts` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `role` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `authority` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `stateNameHindi` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `districtNameHindi` TEXT NOT NULL)");
            // Like scoreBoard, content has no serverId column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `levelId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `path` TEXT NOT NULL)");
            // room_master_table is not one of the twelve entity tables. This class does not track,
            // drop, clear or validate it.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row under the fixed key, so repeated runs overwrite
            // the stored hash instead of adding rows.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc535f7c6b158b338ae54420b43dd517')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase db) {
            // Drops every table created in createAllTables. It runs with IF EXISTS, so tables that are already
            // gone do not stop it. Any data in them is lost.
            db.execSQL("DROP TABLE IF EXISTS `language`");
            db.execSQL("DROP TABLE IF EXISTS `translation`");
            db.execSQL("DROP TABLE IF EXISTS `level`");
            db.execSQL("DROP TABLE IF EXISTS `topic`");
            db.execSQL("DROP TABLE IF EXISTS `questionBank`");
            db.execSQL("DROP TABLE IF EXISTS `question`");
            db.execSQL("DROP TABLE IF EXISTS `choice`");
            db.execSQL("DROP TABLE IF EXISTS `scoreBoard`");
            db.execSQL("DROP TABLE IF EXISTS `role`");
            db.execSQL("DROP TABLE IF EXISTS `state`");
            db.execSQL("DROP TABLE IF EXISTS `district`");
            db.execSQL("DROP TABLE IF EXISTS `content`");
            // Walks the registered callbacks only to check that none is null; no callback method
            // is invoked. A null entry throws a NullPointerException after all the tables above
            // have already been dropped.
            List callbacks = DB_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(DB_Impl.this.mCallbacks.get(i));
               }
            }
         }

         // Same null-only pass over the callbacks as in dropAllTables, with no table work. A null entry throws
         // here as well.
         @Override
         public final void onCreate(SupportSQLiteDatabase database) {
            List callbacks = DB_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(DB_Impl.this.mCallbacks.get(i));
               }
            }
         }

         // Keeps the opened database on the outer object first, so internalInitInvalidationTracker and each callback see the
         // live handle.
         @Override
         public final void onOpen(SupportSQLiteDatabase database) {
            DB_Impl.this.mDatabase = database;
            DB_Impl.this.internalInitInvalidationTracker(database);
            // Callbacks run in list order, after the invalidation tracker is set up. An exception
            // from one stops the callbacks after it.
            List callbacks = DB_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  DB_Impl.this.mCallbacks.get(i).onOpen(database);
               }
            }
         }

         // Left empty, so nothing runs once a migration has finished.
         @Override
         public final void onPostMigrate(SupportSQLiteDatabase database) {
         }

         // Hands the database to DBUtil.dropFtsSyncTriggers. The step exists only for that call.
         @Override
         public final void onPreMigrate(SupportSQLiteDatabase database) {
            DBUtil.dropFtsSyncTriggers(database);
         }

         // Compares every table found in the database with the schema this class expects.
         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            // Column arguments are name, type, whether NOT NULL, primary key position (1 for id, 0
            // for other columns), default value (none), and where the column is declared: the entity.
            HashMap<String, TableInfo.Column> languageColumns = new HashMap<>(6);
            languageColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            languageColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            languageColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            languageColumns.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            languageColumns.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            languageColumns.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // The expected foreign-key and index sets are empty, so the comparison also fails if
            // the stored table has gained a foreign key or an index.
            HashSet<TableInfo.ForeignKey> languageForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> languageIndices = new HashSet<>(0);
            TableInfo languageExpected = new TableInfo("language", languageColumns, languageForeignKeys, languageIndices);
            // TableInfo.read takes the columns, foreign keys and indices from the live database,
            // so the check compares against what is on disk, not against the CREATE text above.
            TableInfo languageFound = TableInfo.read(database, "language");
            // The method returns at the first table that differs, so a failure report names only
            // one table even when several are out of step.
            if (!languageExpected.equals(languageFound)) {
               // The message gives the table name, the entity class in parentheses, and both
               // layouts printed in full. Comparing the two printed layouts shows which column
               // differs.
               return new RoomOpenHelper.ValidationResult(false, "language(com.torvirel.dhansamvaad.database.entity.TLanguage).\n Expected:\n" + languageExpected + "\n Found:\n" + languageFound);
            }
            HashMap<String, TableInfo.Column> translationColumns = new HashMap<>(5);
            translationColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            translationColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            translationColumns.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            translationColumns.put("originalText", new TableInfo.Column("originalText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            translationColumns.put("translatedText", new TableInfo.Column("translatedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> translationForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> translationIndices = new HashSet<>(0);
            TableInfo translationExpected = new TableInfo("translation", translationColumns, translationForeignKeys, translationIndices);
            TableInfo translationFound = TableInfo.read(database, "translation");
            if (!translationExpected.equals(translationFound)) {
               return new RoomOpenHelper.ValidationResult(false, "translation(com.torvirel.dhansamvaad.database.entity.TTranslation).\n Expected:\n" + translationExpected + "\n Found:\n" + translationFound);
            }
            // The map capacity of 7 matches the seven columns created for level. It is only a
            // sizing hint, and nothing checks it against the column count.
            HashMap<String, TableInfo.Column> levelColumns = new HashMap<>(7);
            levelColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            levelColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            levelColumns.put("languageId", new TableInfo.Column("languageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            levelColumns.put("topicIds", new TableInfo.Column("topicIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // Besides id, icon is the only level column with NOT NULL false. This matches the BLOB
            // column declared without NOT NULL in createAllTables.
            levelColumns.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            levelColumns.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            levelColumns.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> levelForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> levelIndices = new HashSet<>(0);
            TableInfo levelExpected = new TableInfo("level", levelColumns, levelForeignKeys, levelIndices);
            TableInfo levelFound = TableInfo.read(database, "level");
            if (!levelExpected.equals(levelFound)) {
               return new RoomOpenHelper.ValidationResult(false, "level(com.torvirel.dhansamvaad.database.entity.TLevel).\n Expected:\n" + levelExpected + "\n Found:\n" + levelFound);
            }
            HashMap<String, TableInfo.Column> topicColumns = new HashMap<>(10);
            topicColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("questionBankId", new TableInfo.Column("questionBankId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("noOfQuestions", new TableInfo.Column("noOfQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // Nullable here, matching topic's content column, which is declared without NOT NULL.
            topicColumns.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            topicColumns.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> topicForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> topicIndices = new HashSet<>(0);
            TableInfo topicExpected = new TableInfo("topic", topicColumns, topicForeignKeys, topicIndices);
            TableInfo topicFound = TableInfo.read(database, "topic");
            if (!topicExpected.equals(topicFound)) {
               return new RoomOpenHelper.ValidationResult(false, "topic(com.torvirel.dhansamvaad.database.entity.TTopic).\n Expected:\n" + topicExpected + "\n Found:\n" + topicFound);
            }
            HashMap<String, TableInfo.Column> questionBankColumns = new HashMap<>(6);
            questionBankColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            questionBankColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionBankColumns.put("languageId", new TableInfo.Column("languageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionBankColumns.put("questionIds", new TableInfo.Column("questionIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionBankColumns.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionBankColumns.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> questionBankForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> questionBankIndices = new HashSet<>(0);
            TableInfo questionBankExpected = new TableInfo("questionBank", questionBankColumns, questionBankForeignKeys, questionBankIndices);
            TableInfo questionBankFound = TableInfo.read(database, "questionBank");
            if (!questionBankExpected.equals(questionBankFound)) {
               return new RoomOpenHelper.ValidationResult(false, "questionBank(com.torvirel.dhansamvaad.database.entity.TQuestionBank).\n Expected:\n" + questionBankExpected + "\n Found:\n" + questionBankFound);
            }
            HashMap<String, TableInfo.Column> questionColumns = new HashMap<>(8);
            questionColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            questionColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionColumns.put("questionBankId", new TableInfo.Column("questionBankId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionColumns.put("answerId", new TableInfo.Column("answerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionColumns.put("choiceIds", new TableInfo.Column("choiceIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionColumns.put("dateCreated", new TableInfo.Column("dateCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            questionColumns.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> questionForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> questionIndices = new HashSet<>(0);
            TableInfo questionExpected = new TableInfo("question", questionColumns, questionForeignKeys, questionIndices);
            TableInfo questionFound = TableInfo.read(database, "question");
            if (!questionExpected.equals(questionFound)) {
               return new RoomOpenHelper.ValidationResult(false, "question(com.torvirel.dhansamvaad.database.entity.TQuestion).\n Expected:\n" + questionExpected + "\n Found:\n" + questionFound);
            }
            HashMap<String, TableInfo.Column> choiceColumns = new HashMap<>(4);
            choiceColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            choiceColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            choiceColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            choiceColumns.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> choiceForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> choiceIndices = new HashSet<>(0);
            TableInfo choiceExpected = new TableInfo("choice", choiceColumns, choiceForeignKeys, choiceIndices);
            TableInfo choiceFound = TableInfo.read(database, "choice");
            if (!choiceExpected.equals(choiceFound)) {
               return new RoomOpenHelper.ValidationResult(false, "choice(com.torvirel.dhansamvaad.database.entity.TChoice).\n Expected:\n" + choiceExpected + "\n Found:\n" + choiceFound);
            }
            // Every scoreBoard column except id is NOT NULL, so a stored table that allows null in
            // any of them fails the check.
            HashMap<String, TableInfo.Column> scoreBoardColumns = new HashMap<>(7);
            scoreBoardColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            scoreBoardColumns.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            scoreBoardColumns.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            scoreBoardColumns.put("runs", new TableInfo.Column("runs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            scoreBoardColumns.put("wickets", new TableInfo.Column("wickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            scoreBoardColumns.put("noOfAttempts", new TableInfo.Column("noOfAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            scoreBoardColumns.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> scoreBoardForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> scoreBoardIndices = new HashSet<>(0);
            TableInfo scoreBoardExpected = new TableInfo("scoreBoard", scoreBoardColumns, scoreBoardForeignKeys, scoreBoardIndices);
            TableInfo scoreBoardFound = TableInfo.read(database, "scoreBoard");
            if (!scoreBoardExpected.equals(scoreBoardFound)) {
               return new RoomOpenHelper.ValidationResult(false, "scoreBoard(com.torvirel.dhansamvaad.database.entity.TScoreboard).\n Expected:\n" + scoreBoardExpected + "\n Found:\n" + scoreBoardFound);
            }
            HashMap<String, TableInfo.Column> roleColumns = new HashMap<>(4);
            roleColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            roleColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            roleColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            roleColumns.put("authority", new TableInfo.Column("authority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> roleForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> roleIndices = new HashSet<>(0);
            TableInfo roleExpected = new TableInfo("role", roleColumns, roleForeignKeys, roleIndices);
            TableInfo roleFound = TableInfo.read(database, "role");
            if (!roleExpected.equals(roleFound)) {
               return new RoomOpenHelper.ValidationResult(false, "role(com.torvirel.dhansamvaad.database.entity.TRole).\n Expected:\n" + roleExpected + "\n Found:\n" + roleFound);
            }
            HashMap<String, TableInfo.Column> stateColumns = new HashMap<>(4);
            stateColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            stateColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            stateColumns.put("stateName", new TableInfo.Column("stateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            stateColumns.put("stateNameHindi", new TableInfo.Column("stateNameHindi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> stateForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> stateIndices = new HashSet<>(0);
            TableInfo stateExpected = new TableInfo("state", stateColumns, stateForeignKeys, stateIndices);
            TableInfo stateFound = TableInfo.read(database, "state");
            if (!stateExpected.equals(stateFound)) {
               return new RoomOpenHelper.ValidationResult(false, "state(com.torvirel.dhansamvaad.database.entity.TState).\n Expected:\n" + stateExpected + "\n Found:\n" + stateFound);
            }
            HashMap<String, TableInfo.Column> districtColumns = new HashMap<>(5);
            districtColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            districtColumns.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            districtColumns.put("stateId", new TableInfo.Column("stateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            districtColumns.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            districtColumns.put("districtNameHindi", new TableInfo.Column("districtNameHindi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> districtForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> districtIndices = new HashSet<>(0);
            TableInfo districtExpected = new TableInfo("district", districtColumns, districtForeignKeys, districtIndices);
            TableInfo districtFound = TableInfo.read(database, "district");
            if (!districtExpected.equals(districtFound)) {
               return new RoomOpenHelper.ValidationResult(false, "district(com.torvirel.dhansamvaad.database.entity.TDistrict).\n Expected:\n" + districtExpected + "\n Found:\n" + districtFound);
            }
            // content is the last of the twelve tables checked, in the same order as
            // createAllTables.
            HashMap<String, TableInfo.Column> contentColumns = new HashMap<>(5);
            contentColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
            contentColumns.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            contentColumns.put("topicId", new TableInfo.Column("topicId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            contentColumns.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            contentColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            HashSet<TableInfo.ForeignKey> contentForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> contentIndices = new HashSet<>(0);
            TableInfo contentExpected = new TableInfo("content", contentColumns, contentForeignKeys, contentIndices);
            TableInfo contentFound = TableInfo.read(database, "content");
            if (!contentExpected.equals(contentFound)) {
               return new RoomOpenHelper.ValidationResult(false, "content(com.torvirel.dhansamvaad.database.entity.TContent).\n Expected:\n" + contentExpected + "\n Found:\n" + contentFound);
            }
            // Reached only when all twelve tables matched. The null message means there is no
            // error to report.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "fc535f7c6b158b338ae54420b43dd517", "8df679b205086035e2a42c0b9fae61e4");
      Context context = configuration.context;
      // Checks context with Intrinsics.checkNotNullParameter before the helper configuration is built from it.
      Intrinsics.checkNotNullParameter(context, "context");
      // configuration.name is passed through unchanged, so a null name, as Room uses for an
      // in-memory database, reaches the helper configuration as null.
      String name = configuration.name;
      // Both false flags are passed to the SupportSQLiteOpenHelper.Configuration constructor as they stand. The helper gets
      // the configured name and the callback above.
      SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false);
      // The factory held in configuration.sqliteOpenHelperFactory builds the helper, so the opening logic is chosen by
      // the caller's configuration, not by this class.
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one ChoiceDaoImpl per database object.
    */
   @Override
   public final ChoiceDao getChoiceDao() {
      if (this.choiceDao != null) {
         return this.choiceDao;
      }
      synchronized (this) {
         if (this.choiceDao == null) {
            this.choiceDao = new ChoiceDaoImpl(this);
         }
         return this.choiceDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one ContentDaoImpl per database object.
    */
   @Override
   public final ContentDao getContentDao() {
      if (this.contentDao != null) {
         return this.contentDao;
      }
      synchronized (this) {
         if (this.contentDao == null) {
            this.contentDao = new ContentDaoImpl(this);
         }
         return this.contentDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one DistrictDao_Impl per database object.
    */
   @Override
   public final DistrictDao getDistrictDao() {
      if (this.districtDao != null) {
         return this.districtDao;
      }
      synchronized (this) {
         if (this.districtDao == null) {
            this.districtDao = new DistrictDao_Impl(this);
         }
         return this.districtDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one LanguageDaoImpl per database object.
    */
   @Override
   public final LanguageDao getLanguageDao() {
      if (this.languageDao != null) {
         return this.languageDao;
      }
      synchronized (this) {
         if (this.languageDao == null) {
            this.languageDao = new LanguageDaoImpl(this);
         }
         return this.languageDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one LevelDaoImpl per database object.
    */
   @Override
   public final LevelDao getLevelDao() {
      if (this.levelDao != null) {
         return this.levelDao;
      }
      synchronized (this) {
         if (this.levelDao == null) {
            this.levelDao = new LevelDaoImpl(this);
         }
         return this.levelDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one QuestionBankDaoImpl per database object.
    */
   @Override
   public final QuestionBankDao getQuestionBankDao() {
      if (this.questionBankDao != null) {
         return this.questionBankDao;
      }
      synchronized (this) {
         if (this.questionBankDao == null) {
            this.questionBankDao = new QuestionBankDaoImpl(this);
         }
         return this.questionBankDao;
      }
   }

   /**
    * Same lazy, locked build as getRoleDao, yielding one QuestionDaoImpl per database object.
    */
   @Override
   public final QuestionDao getQuestionDao() {
      if (this.questionDao != null) {
         return this.questionDao;
      }
      synchronized (this) {
         if (this.questionDao == null) {
            this.questionDao = new QuestionDaoImpl(this);
         }
         return this.questionDao;
      }
   }

   /**
    * Empties every table in one transaction, then checkpoints and compacts the file.
    */
   @Override
   public final void clearAllTables() {
      // Throws when called on the main thread, unless the configuration allows main-thread
      // queries, because the deletes and VACUUM below do blocking disk work.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All twelve DELETEs share this transaction. If one throws, setTransactionSuccessful is
         // never reached and endTransaction rolls every table back.
         super.beginTransaction();
         // DELETE without WHERE removes rows but keeps the tables and room_master_table, so the
         // schema and stored hash survive. AUTOINCREMENT counters are not reset: if language held
         // ids 1 to 5, the next insert after clearing gets 6.
         for (String table : new String[] {"language", "translation", "level", "topic", "questionBank", "question", "choice", "scoreBoard", "role", "state", "district", "content"}) {
            _db.execSQL("DELETE FROM `" + table + "`");
         }
         super.setTransactionSuccessful();
      } finally {
         // endTransaction runs in the finally block even when a DELETE throws. Without the success
         // mark, the work is rolled back instead of committed.
         super.endTransaction();
         // The FULL checkpoint copies the write-ahead log into the main database file. The cursor
         // is closed at once because only the side effect is needed.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction. When this method was called from within an
         // outer transaction, the connection is still in that transaction and the VACUUM is
         // skipped; the deletes then commit only with the outer transaction.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   /**
    * Returns an empty list whatever spec map is passed, so this database declares no automatic
    * migrations.
    */
   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList(new Migration[0]);
   }

   /**
    * No AutoMigrationSpec class is required, which matches the empty migration list above.
    */
   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   /**
    * Registers each of the twelve DAO interfaces with an empty list, declaring that none of them
    * needs a type converter class supplied.
    */
   @Override
   protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap typeConverters = new HashMap<>();
      typeConverters.put(LanguageDao.class, Collections.emptyList());
      typeConverters.put(TranslationDao.class, Collections.emptyList());
      typeConverters.put(LevelDao.class, Collections.emptyList());
      typeConverters.put(TopicDao.class, Collections.emptyList());
      typeConverters.put(QuestionBankDao.class, Collections.emptyList());
      typeConverters.put(QuestionDao.class, Collections.emptyList());
      typeConverters.put(ChoiceDao.class, Collections.emptyList());
      typeConverters.put(ScoreBoardDao.class, Collections.emptyList());
      typeConverters.put(RoleDao.class, Collections.emptyList());
      typeConverters.put(StateDao.class, Collections.emptyList());
      typeConverters.put(DistrictDao.class, Collections.emptyList());
      typeConverters.put(ContentDao.class, Collections.emptyList());
      return typeConverters;
   }
}
