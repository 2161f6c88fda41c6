package com.torvirel.dhansamvaad.database;

import android.content.Context;

import app.database.ChoiceDao;
import app.database.ChoiceDaoImpl;
import app.database.ContentDao;
import app.database.ContentDaoImpl;
import app.database.DistrictDao;
import app.database.DistrictDao_Impl;
import app.database.ItemDao;
import app.database.LanguageDao;
import app.database.LanguageDaoImpl;
import app.database.LevelDao;
import app.database.LevelDaoImpl;
import app.database.QuestionBankDao;
import app.database.QuestionBankDaoImpl;
import app.database.QuestionDao;
import app.database.QuestionDaoImpl;
import app.database.RoleDao;
import app.database.RoleDao2;
import app.database.RoleDaoImpl;
import app.database.ScoreBoardDaoImpl;
import app.database.StateDao;
import app.database.StateDao_Impl;
import app.database.TopicDao_Impl;
import app.database.TranslationDao;
import app.database.TranslationDaoImpl;

import g3.s7_2;

import i1.r_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l4.e_2;

/**
 * Database class that creates every table, checks the stored schema on open, and hands out one
 * lazily created DAO per interface. Field names do not follow the DAO types they hold, so find a
 * field through the getter that fills it.
 */
public final class DB_Impl extends DB {
   /**
    * Each field is volatile so the unlocked null check in its getter sees a DAO that another
    * thread has finished building under the lock.
    */
   public volatile ContentDaoImpl questionDao;
   public volatile LanguageDaoImpl translationDao;
   public volatile TranslationDaoImpl questionBankDao;
   public volatile LevelDaoImpl districtDao;
   public volatile TopicDao_Impl languageDao;
   public volatile QuestionBankDaoImpl topicDao;
   public volatile QuestionDaoImpl contentDao;
   public volatile ChoiceDaoImpl choiceDao;
   public volatile ScoreBoardDaoImpl roleDao;
   public volatile RoleDaoImpl scoreBoardDao;
   public volatile StateDao_Impl stateDao;
   public volatile DistrictDao_Impl levelDao;

   /**
    * Double-checked lazy getter. Every getter below follows the same pattern and locks on this
    * instance, so only one DAO is built per field even when threads race.
    */
   @Override
   public final RoleDao2 getTopicDao() {
      // Fast path: once the field is set, no lock is taken.
      if (this.scoreBoardDao != null) {
         return this.scoreBoardDao;
      }
      synchronized (this) {
         // Checked again under the lock because another thread may have built the DAO between the
         // first check and getting the lock.
         if (this.scoreBoardDao == null) {
            this.scoreBoardDao = new RoleDaoImpl(this);
         }
         return this.scoreBoardDao;
      }
   }

   @Override
   public final RoleDao getScoreboardDao() {
      if (this.roleDao != null) {
         return this.roleDao;
      }
      synchronized (this) {
         if (this.roleDao == null) {
            this.roleDao = new ScoreBoardDaoImpl(this);
         }
         return this.roleDao;
      }
   }

   @Override
   public final StateDao getLevelDao() {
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

   @Override
   public final LanguageDao getQuestionDao() {
      if (this.languageDao != null) {
         return this.languageDao;
      }
      synchronized (this) {
         if (this.languageDao == null) {
            this.languageDao = new TopicDao_Impl(this);
         }
         return this.languageDao;
      }
   }

   @Override
   public final TranslationDao getChoiceDao() {
      if (this.questionBankDao != null) {
         return this.questionBankDao;
      }
      synchronized (this) {
         if (this.questionBankDao == null) {
            this.questionBankDao = new TranslationDaoImpl(this);
         }
         return this.questionBankDao;
      }
   }

   @Override
   public final i1.l d() {
      // Both maps are empty, so no table is tracked under a shadow name and no view depends on any
      // table.
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // This list of table names must stay in step with the CREATE and DROP statements and with
      // the schema check in g. A table left out here is missing from the tracker this object is
      // built for.
      return new i1.l(this, shadowTables, viewTables, "language", "translation", "level", "topic", "questionBank", "question", "choice", "scoreBoard", "role", "state", "district", "content");
   }

   @Override
   public final m1.c_2 e(i1.f_2 configuration) {
      // The 1 passed here is the schema version. Raise it whenever a table or column changes, or
      // the identity check can refuse the existing file.
      r_2 openHelperCallback = new r_2(configuration, new r_2.a_2(1) {
         @Override
         public final void a(m1.b_2 database) {
            n1.c_2 db = (n1.c_2) database;
            // All tables are created with IF NOT EXISTS, so running this on a file that already
            // has some of them only adds what is missing.
            db.r("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `shortName` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `originalText` TEXT NOT NULL, `translatedText` TEXT NOT NULL)");
            // In level and questionBank, languageId is TEXT, while translation, topic and content
            // store it as INTEGER. The check in g expects exactly these types, so changing one
            // here without changing it there fails validation.
            db.r("CREATE TABLE IF NOT EXISTS `level` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `languageId` TEXT NOT NULL, `topicIds` TEXT NOT NULL, `icon` BLOB, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `topic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `languageId` INTEGER NOT NULL, `levelId` INTEGER NOT NULL, `questionBankId` INTEGER NOT NULL, `noOfQuestions` INTEGER NOT NULL, `content` TEXT, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `questionBank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `languageId` TEXT NOT NULL, `questionIds` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `content` TEXT NOT NULL, `questionBankId` INTEGER NOT NULL, `answerId` INTEGER NOT NULL, `choiceIds` TEXT NOT NULL, `dateCreated` TEXT NOT NULL, `lastUpdated` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `choice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `content` TEXT NOT NULL, `questionId` INTEGER NOT NULL)");
            // synced is an INTEGER NOT NULL column, so any true/false value has to be written as a
            // number.
            db.r("CREATE TABLE IF NOT EXISTS `scoreBoard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `levelId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `runs` INTEGER NOT NULL, `wickets` INTEGER NOT NULL, `noOfAttempts` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `role` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `name` TEXT NOT NULL, `authority` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `stateName` TEXT NOT NULL, `stateNameHindi` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serverId` INTEGER NOT NULL, `stateId` INTEGER NOT NULL, `districtName` TEXT NOT NULL, `districtNameHindi` TEXT NOT NULL)");
            db.r("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `levelId` INTEGER NOT NULL, `topicId` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `path` TEXT NOT NULL)");
            // The master table holds a single row under the fixed id 42. INSERT OR REPLACE below
            // overwrites that row instead of adding a second one.
            db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash literal must equal the first hash passed with this callback further down.
            // If one is edited without the other, the stored identity no longer matches.
            db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc535f7c6b158b338ae54420b43dd517')");
         }

         @Override
         public final void b(m1.b_2 database) {
            n1.c_2 db = (n1.c_2) database;
            // Drops every table created in a. It runs with IF EXISTS, so tables that are already
            // gone do not stop it. Any data in them is lost.
            db.r("DROP TABLE IF EXISTS `language`");
            db.r("DROP TABLE IF EXISTS `translation`");
            db.r("DROP TABLE IF EXISTS `level`");
            db.r("DROP TABLE IF EXISTS `topic`");
            db.r("DROP TABLE IF EXISTS `questionBank`");
            db.r("DROP TABLE IF EXISTS `question`");
            db.r("DROP TABLE IF EXISTS `choice`");
            db.r("DROP TABLE IF EXISTS `scoreBoard`");
            db.r("DROP TABLE IF EXISTS `role`");
            db.r("DROP TABLE IF EXISTS `state`");
            db.r("DROP TABLE IF EXISTS `district`");
            db.r("DROP TABLE IF EXISTS `content`");
            // Each registered callback is only checked for null here. Nothing is called on it, so
            // a null entry throws NullPointerException and stops the loop.
            List callbacks = DB_Impl.this.g;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(DB_Impl.this.g.get(i));
               }
            }
         }

         // Same null-only pass over the callbacks as in b, with no table work. A null entry throws
         // here as well.
         @Override
         public final void c(m1.b_2 database) {
            List callbacks = DB_Impl.this.g;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(DB_Impl.this.g.get(i));
               }
            }
         }

         // Keeps the opened database on the outer object first, so n and each callback see the
         // live handle.
         @Override
         public final void d(m1.b_2 database) {
            DB_Impl.this.a = database;
            DB_Impl.this.n(database);
            List callbacks = DB_Impl.this.g;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  // Callbacks run in list order. A null entry throws here and the callbacks after
                  // it are skipped.
                  DB_Impl.this.g.get(i).a(database);
               }
            }
         }

         // Intentionally empty. No work is done at this step.
         @Override
         public final void e() {
         }

         // Hands the database to c.a_2.i. The step exists only for that call.
         @Override
         public final void f(m1.b_2 database) {
            c.a_2.i(database);
         }

         // Compares every table found in the database with the schema this class expects.
         @Override
         public final r_2.b_2 g(m1.b_2 database) {
            // Column arguments are name, type, whether NOT NULL, primary key position (1 for id, 0
            // for other columns), default value (none), and an origin flag that is 1 throughout.
            HashMap<String, k1.a_2.a_3> languageColumns = new HashMap<>(6);
            // id is false for NOT NULL because the CREATE statement declares it only as PRIMARY
            // KEY AUTOINCREMENT, and the comparison goes by declared constraints.
            languageColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            languageColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            languageColumns.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
            languageColumns.put("shortName", new k1.a_2.a_3("shortName", "TEXT", true, 0, null, 1));
            languageColumns.put("dateCreated", new k1.a_2.a_3("dateCreated", "TEXT", true, 0, null, 1));
            languageColumns.put("lastUpdated", new k1.a_2.a_3("lastUpdated", "TEXT", true, 0, null, 1));
            // Foreign key and index sets are empty because the CREATE statements declare neither.
            // Adding one to a table means adding it to that table's set here too.
            HashSet<k1.a_2.b_2> languageForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> languageIndices = new HashSet<>(0);
            k1.a_2 languageExpected = new k1.a_2("language", languageColumns, languageForeignKeys, languageIndices);
            // Reads the table's live column layout from the open database, so the equals call
            // compares what is actually on disk.
            k1.a_2 languageFound = k1.a_2.a(database, "language");
            if (!languageExpected.equals(languageFound)) {
               // The failure message holds the entity name with the expected and found layouts
               // side by side, so the differing column can be read straight from it.
               return new r_2.b_2(false, "language(com.torvirel.dhansamvaad.database.entity.TLanguage).\n Expected:\n" + languageExpected + "\n Found:\n" + languageFound);
            }
            HashMap<String, k1.a_2.a_3> translationColumns = new HashMap<>(5);
            translationColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            translationColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            translationColumns.put("languageId", new k1.a_2.a_3("languageId", "INTEGER", true, 0, null, 1));
            translationColumns.put("originalText", new k1.a_2.a_3("originalText", "TEXT", true, 0, null, 1));
            translationColumns.put("translatedText", new k1.a_2.a_3("translatedText", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> translationForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> translationIndices = new HashSet<>(0);
            k1.a_2 translationExpected = new k1.a_2("translation", translationColumns, translationForeignKeys, translationIndices);
            k1.a_2 translationFound = k1.a_2.a(database, "translation");
            if (!translationExpected.equals(translationFound)) {
               return new r_2.b_2(false, "translation(com.torvirel.dhansamvaad.database.entity.TTranslation).\n Expected:\n" + translationExpected + "\n Found:\n" + translationFound);
            }
            HashMap<String, k1.a_2.a_3> levelColumns = new HashMap<>(7);
            levelColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            levelColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            levelColumns.put("languageId", new k1.a_2.a_3("languageId", "TEXT", true, 0, null, 1));
            levelColumns.put("topicIds", new k1.a_2.a_3("topicIds", "TEXT", true, 0, null, 1));
            // icon is the only column in level that may be null, matching BLOB with no NOT NULL in
            // the CREATE statement.
            levelColumns.put("icon", new k1.a_2.a_3("icon", "BLOB", false, 0, null, 1));
            levelColumns.put("dateCreated", new k1.a_2.a_3("dateCreated", "TEXT", true, 0, null, 1));
            levelColumns.put("lastUpdated", new k1.a_2.a_3("lastUpdated", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> levelForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> levelIndices = new HashSet<>(0);
            k1.a_2 levelExpected = new k1.a_2("level", levelColumns, levelForeignKeys, levelIndices);
            k1.a_2 levelFound = k1.a_2.a(database, "level");
            if (!levelExpected.equals(levelFound)) {
               return new r_2.b_2(false, "level(com.torvirel.dhansamvaad.database.entity.TLevel).\n Expected:\n" + levelExpected + "\n Found:\n" + levelFound);
            }
            HashMap<String, k1.a_2.a_3> topicColumns = new HashMap<>(10);
            topicColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            topicColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            topicColumns.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
            topicColumns.put("languageId", new k1.a_2.a_3("languageId", "INTEGER", true, 0, null, 1));
            topicColumns.put("levelId", new k1.a_2.a_3("levelId", "INTEGER", true, 0, null, 1));
            topicColumns.put("questionBankId", new k1.a_2.a_3("questionBankId", "INTEGER", true, 0, null, 1));
            topicColumns.put("noOfQuestions", new k1.a_2.a_3("noOfQuestions", "INTEGER", true, 0, null, 1));
            // content in topic is nullable, unlike content in question and choice, which are NOT
            // NULL.
            topicColumns.put("content", new k1.a_2.a_3("content", "TEXT", false, 0, null, 1));
            topicColumns.put("dateCreated", new k1.a_2.a_3("dateCreated", "TEXT", true, 0, null, 1));
            topicColumns.put("lastUpdated", new k1.a_2.a_3("lastUpdated", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> topicForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> topicIndices = new HashSet<>(0);
            k1.a_2 topicExpected = new k1.a_2("topic", topicColumns, topicForeignKeys, topicIndices);
            k1.a_2 topicFound = k1.a_2.a(database, "topic");
            if (!topicExpected.equals(topicFound)) {
               return new r_2.b_2(false, "topic(com.torvirel.dhansamvaad.database.entity.TTopic).\n Expected:\n" + topicExpected + "\n Found:\n" + topicFound);
            }
            HashMap<String, k1.a_2.a_3> questionBankColumns = new HashMap<>(6);
            questionBankColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            questionBankColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            questionBankColumns.put("languageId", new k1.a_2.a_3("languageId", "TEXT", true, 0, null, 1));
            questionBankColumns.put("questionIds", new k1.a_2.a_3("questionIds", "TEXT", true, 0, null, 1));
            questionBankColumns.put("dateCreated", new k1.a_2.a_3("dateCreated", "TEXT", true, 0, null, 1));
            questionBankColumns.put("lastUpdated", new k1.a_2.a_3("lastUpdated", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> questionBankForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> questionBankIndices = new HashSet<>(0);
            k1.a_2 questionBankExpected = new k1.a_2("questionBank", questionBankColumns, questionBankForeignKeys, questionBankIndices);
            k1.a_2 questionBankFound = k1.a_2.a(database, "questionBank");
            if (!questionBankExpected.equals(questionBankFound)) {
               return new r_2.b_2(false, "questionBank(com.torvirel.dhansamvaad.database.entity.TQuestionBank).\n Expected:\n" + questionBankExpected + "\n Found:\n" + questionBankFound);
            }
            HashMap<String, k1.a_2.a_3> questionColumns = new HashMap<>(8);
            questionColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            questionColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            questionColumns.put("content", new k1.a_2.a_3("content", "TEXT", true, 0, null, 1));
            questionColumns.put("questionBankId", new k1.a_2.a_3("questionBankId", "INTEGER", true, 0, null, 1));
            questionColumns.put("answerId", new k1.a_2.a_3("answerId", "INTEGER", true, 0, null, 1));
            questionColumns.put("choiceIds", new k1.a_2.a_3("choiceIds", "TEXT", true, 0, null, 1));
            questionColumns.put("dateCreated", new k1.a_2.a_3("dateCreated", "TEXT", true, 0, null, 1));
            questionColumns.put("lastUpdated", new k1.a_2.a_3("lastUpdated", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> questionForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> questionIndices = new HashSet<>(0);
            k1.a_2 questionExpected = new k1.a_2("question", questionColumns, questionForeignKeys, questionIndices);
            k1.a_2 questionFound = k1.a_2.a(database, "question");
            if (!questionExpected.equals(questionFound)) {
               return new r_2.b_2(false, "question(com.torvirel.dhansamvaad.database.entity.TQuestion).\n Expected:\n" + questionExpected + "\n Found:\n" + questionFound);
            }
            HashMap<String, k1.a_2.a_3> choiceColumns = new HashMap<>(4);
            choiceColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            choiceColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            choiceColumns.put("content", new k1.a_2.a_3("content", "TEXT", true, 0, null, 1));
            choiceColumns.put("questionId", new k1.a_2.a_3("questionId", "INTEGER", true, 0, null, 1));
            HashSet<k1.a_2.b_2> choiceForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> choiceIndices = new HashSet<>(0);
            k1.a_2 choiceExpected = new k1.a_2("choice", choiceColumns, choiceForeignKeys, choiceIndices);
            k1.a_2 choiceFound = k1.a_2.a(database, "choice");
            if (!choiceExpected.equals(choiceFound)) {
               return new r_2.b_2(false, "choice(com.torvirel.dhansamvaad.database.entity.TChoice).\n Expected:\n" + choiceExpected + "\n Found:\n" + choiceFound);
            }
            // scoreBoard has no serverId column, unlike most tables. Its columns are levelId,
            // topicId, runs, wickets, noOfAttempts and synced.
            HashMap<String, k1.a_2.a_3> scoreBoardColumns = new HashMap<>(7);
            scoreBoardColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            scoreBoardColumns.put("levelId", new k1.a_2.a_3("levelId", "INTEGER", true, 0, null, 1));
            scoreBoardColumns.put("topicId", new k1.a_2.a_3("topicId", "INTEGER", true, 0, null, 1));
            scoreBoardColumns.put("runs", new k1.a_2.a_3("runs", "INTEGER", true, 0, null, 1));
            scoreBoardColumns.put("wickets", new k1.a_2.a_3("wickets", "INTEGER", true, 0, null, 1));
            scoreBoardColumns.put("noOfAttempts", new k1.a_2.a_3("noOfAttempts", "INTEGER", true, 0, null, 1));
            scoreBoardColumns.put("synced", new k1.a_2.a_3("synced", "INTEGER", true, 0, null, 1));
            HashSet<k1.a_2.b_2> scoreBoardForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> scoreBoardIndices = new HashSet<>(0);
            k1.a_2 scoreBoardExpected = new k1.a_2("scoreBoard", scoreBoardColumns, scoreBoardForeignKeys, scoreBoardIndices);
            k1.a_2 scoreBoardFound = k1.a_2.a(database, "scoreBoard");
            if (!scoreBoardExpected.equals(scoreBoardFound)) {
               return new r_2.b_2(false, "scoreBoard(com.torvirel.dhansamvaad.database.entity.TScoreboard).\n Expected:\n" + scoreBoardExpected + "\n Found:\n" + scoreBoardFound);
            }
            HashMap<String, k1.a_2.a_3> roleColumns = new HashMap<>(4);
            roleColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            roleColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            roleColumns.put("name", new k1.a_2.a_3("name", "TEXT", true, 0, null, 1));
            roleColumns.put("authority", new k1.a_2.a_3("authority", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> roleForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> roleIndices = new HashSet<>(0);
            k1.a_2 roleExpected = new k1.a_2("role", roleColumns, roleForeignKeys, roleIndices);
            k1.a_2 roleFound = k1.a_2.a(database, "role");
            if (!roleExpected.equals(roleFound)) {
               return new r_2.b_2(false, "role(com.torvirel.dhansamvaad.database.entity.TRole).\n Expected:\n" + roleExpected + "\n Found:\n" + roleFound);
            }
            HashMap<String, k1.a_2.a_3> stateColumns = new HashMap<>(4);
            stateColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            stateColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            stateColumns.put("stateName", new k1.a_2.a_3("stateName", "TEXT", true, 0, null, 1));
            stateColumns.put("stateNameHindi", new k1.a_2.a_3("stateNameHindi", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> stateForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> stateIndices = new HashSet<>(0);
            k1.a_2 stateExpected = new k1.a_2("state", stateColumns, stateForeignKeys, stateIndices);
            k1.a_2 stateFound = k1.a_2.a(database, "state");
            if (!stateExpected.equals(stateFound)) {
               return new r_2.b_2(false, "state(com.torvirel.dhansamvaad.database.entity.TState).\n Expected:\n" + stateExpected + "\n Found:\n" + stateFound);
            }
            HashMap<String, k1.a_2.a_3> districtColumns = new HashMap<>(5);
            districtColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            districtColumns.put("serverId", new k1.a_2.a_3("serverId", "INTEGER", true, 0, null, 1));
            districtColumns.put("stateId", new k1.a_2.a_3("stateId", "INTEGER", true, 0, null, 1));
            districtColumns.put("districtName", new k1.a_2.a_3("districtName", "TEXT", true, 0, null, 1));
            districtColumns.put("districtNameHindi", new k1.a_2.a_3("districtNameHindi", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> districtForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> districtIndices = new HashSet<>(0);
            k1.a_2 districtExpected = new k1.a_2("district", districtColumns, districtForeignKeys, districtIndices);
            k1.a_2 districtFound = k1.a_2.a(database, "district");
            if (!districtExpected.equals(districtFound)) {
               return new r_2.b_2(false, "district(com.torvirel.dhansamvaad.database.entity.TDistrict).\n Expected:\n" + districtExpected + "\n Found:\n" + districtFound);
            }
            // content also has no serverId. It ties a path to a level, a topic and a language.
            HashMap<String, k1.a_2.a_3> contentColumns = new HashMap<>(5);
            contentColumns.put("id", new k1.a_2.a_3("id", "INTEGER", false, 1, null, 1));
            contentColumns.put("levelId", new k1.a_2.a_3("levelId", "INTEGER", true, 0, null, 1));
            contentColumns.put("topicId", new k1.a_2.a_3("topicId", "INTEGER", true, 0, null, 1));
            contentColumns.put("languageId", new k1.a_2.a_3("languageId", "INTEGER", true, 0, null, 1));
            contentColumns.put("path", new k1.a_2.a_3("path", "TEXT", true, 0, null, 1));
            HashSet<k1.a_2.b_2> contentForeignKeys = new HashSet<>(0);
            HashSet<k1.a_2.d_2> contentIndices = new HashSet<>(0);
            k1.a_2 contentExpected = new k1.a_2("content", contentColumns, contentForeignKeys, contentIndices);
            k1.a_2 contentFound = k1.a_2.a(database, "content");
            if (!contentExpected.equals(contentFound)) {
               return new r_2.b_2(false, "content(com.torvirel.dhansamvaad.database.entity.TContent).\n Expected:\n" + contentExpected + "\n Found:\n" + contentFound);
            }
            // Returned only when all twelve tables match.
            return new r_2.b_2(true, null);
         }
      }, "fc535f7c6b158b338ae54420b43dd517", "8df679b205086035e2a42c0b9fae61e4");
      Context context = configuration.a;
      // Checks context with the call on e_2 before the helper configuration is built from it.
      e_2.n(context, "context");
      String name = configuration.b;
      // Both false flags are passed to the m1.c_2.b_2 constructor as they stand. The helper gets
      // the configured name and the callback above.
      m1.c_2.b_2 helperConfiguration = new m1.c_2.b_2(context, name, openHelperCallback, false, false);
      // The factory held in configuration.c builds the helper, so the opening logic is chosen by
      // the caller's configuration, not by this class.
      return configuration.c.b(helperConfiguration);
   }

   @Override
   public final ChoiceDao getStateDao() {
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

   @Override
   public final ContentDao getDistrictDao() {
      if (this.questionDao != null) {
         return this.questionDao;
      }
      synchronized (this) {
         if (this.questionDao == null) {
            this.questionDao = new ContentDaoImpl(this);
         }
         return this.questionDao;
      }
   }

   @Override
   public final DistrictDao getLanguageDao() {
      if (this.levelDao != null) {
         return this.levelDao;
      }
      synchronized (this) {
         if (this.levelDao == null) {
            this.levelDao = new DistrictDao_Impl(this);
         }
         return this.levelDao;
      }
   }

   @Override
   public final ItemDao getRoleDao() {
      if (this.translationDao != null) {
         return this.translationDao;
      }
      synchronized (this) {
         if (this.translationDao == null) {
            this.translationDao = new LanguageDaoImpl(this);
         }
         return this.translationDao;
      }
   }

   @Override
   public final LevelDao getQuestionBankDao() {
      if (this.districtDao != null) {
         return this.districtDao;
      }
      synchronized (this) {
         if (this.districtDao == null) {
            this.districtDao = new LevelDaoImpl(this);
         }
         return this.districtDao;
      }
   }

   @Override
   public final QuestionBankDao getAnswerDao() {
      if (this.topicDao != null) {
         return this.topicDao;
      }
      synchronized (this) {
         if (this.topicDao == null) {
            this.topicDao = new QuestionBankDaoImpl(this);
         }
         return this.topicDao;
      }
   }

   @Override
   public final QuestionDao getUserDao() {
      if (this.contentDao != null) {
         return this.contentDao;
      }
      synchronized (this) {
         if (this.contentDao == null) {
            this.contentDao = new QuestionDaoImpl(this);
         }
         return this.contentDao;
      }
   }

   /**
    * No automatic migrations are supplied, so the returned list is always empty. Version changes
    * rely on whatever else the configuration provides.
    */
   @Override
   public final List<j1.a_2> f(Map<Class<? extends s7_2>, s7_2> autoMigrationSpecs) {
      return Arrays.asList(new j1.a_2[0]);
   }

   /**
    * Always returns a new empty set: no migration spec classes are needed.
    */
   @Override
   public final Set<Class<? extends s7_2>> i() {
      return new HashSet<>();
   }

   /**
    * Every DAO interface is listed with an empty list, meaning none needs type converters. Add an
    * entry here when a new DAO interface is added.
    */
   @Override
   public final Map<Class<?>, List<Class<?>>> j() {
      HashMap typeConverters = new HashMap<>();
      typeConverters.put(ItemDao.class, Collections.emptyList());
      typeConverters.put(TranslationDao.class, Collections.emptyList());
      typeConverters.put(LevelDao.class, Collections.emptyList());
      typeConverters.put(LanguageDao.class, Collections.emptyList());
      typeConverters.put(QuestionBankDao.class, Collections.emptyList());
      typeConverters.put(QuestionDao.class, Collections.emptyList());
      typeConverters.put(ChoiceDao.class, Collections.emptyList());
      typeConverters.put(RoleDao.class, Collections.emptyList());
      typeConverters.put(RoleDao2.class, Collections.emptyList());
      typeConverters.put(StateDao.class, Collections.emptyList());
      typeConverters.put(DistrictDao.class, Collections.emptyList());
      typeConverters.put(ContentDao.class, Collections.emptyList());
      return typeConverters;
   }
}
