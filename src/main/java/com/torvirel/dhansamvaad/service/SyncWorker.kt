/*
 * Runs as a WorkManager job that decides whether local reference data must be refreshed from the
 * server and, if so, starts one paged fetch per endpoint. When the stored last-sync time is 0 or
 * at least two days old, and a network with working name resolution is found, it starts fetch
 * tasks whose callbacks all receive this worker, so they can reach its repositories and public
 * fields. An "OnBoarding" request fetches only states and districts. Offline, it sets syncStatus
 * to -1 and runs LoadDataJob; after a recent sync it skips the network and asks LoadingActivity to
 * load data.
 */
package com.torvirel.dhansamvaad.service

import android.content.Context
import android.net.ConnectivityManager
import android.util.Base64
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.database.Choice
import app.database.ChoiceDao
import app.database.Content
import app.database.ContentDao
import app.database.District
import app.database.DistrictDao
import app.database.LanguageRepository
import app.database.QuestionBankDao
import app.database.QuestionDao
import app.database.LevelDao
import app.database.RoleRepository
import app.database.ScoreBoard
import app.database.ScoreBoardDao
import app.database.State
import app.database.StateDao
import app.database.TLevel
import app.database.TQuestion
import app.database.TQuestionBank
import app.database.TTranslationRepository
import app.database.TableRepository
import app.database.Topic
import app.database.TopicDao
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.database.DB
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import app.sync.QuestionSyncCallback
import app.sync.QuestionBankSyncCallback
import app.sync.ChoiceResponseHandler
import app.sync.DistrictResponseHandler
import app.sync.LanguageResponseHandler
import app.sync.LevelSyncCallback
import app.sync.RoleSyncCallback
import app.sync.ScoreboardSyncCallback
import app.sync.StateSyncCallback
import app.sync.TopicSyncCallback
import app.sync.TranslationSyncCallback
import app.sync.LoadDataJob
import app.sync.uploadScoreboard
import app.ui.AppState
import app.ui.FunctionAsyncTask
import app.ui.Prefs
import server.AllScoreboardRequest
import server.PagedFetchTask
import java.net.InetAddress
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Caller tag read from the input data in doWork; only the exact value "OnBoarding" changes
     * which endpoints are fetched.
     */
    var activity: String? = null
    /**
     * Set to -1 when no connection is found; the callbacks and LoadDataJob are given the worker
     * and so can read it.
     */
    var syncStatus: Int = 0 //reset in doWork
    var downloadsReceived = 0
    var downloadsExpected = 0
    var downloading: Boolean = false
    /**
     * Cleared at the start of every doWork run, before any fetch task is created.
     */
    val pendingDownloads = arrayListOf<Any>()
    var progress = 0

    /**
     * These flags live for the whole process and are shared by every worker instance;
     * hasPendingQuizResults picks between downloading quiz results and uploading the local
     * scoreboard.
     */
    companion object {
        var hasPendingQuizResults = false
        /**
         * Set to false only on the path where the sync is skipped because the last one is recent.
         */
        var initialSync = true
    }

    val roleRepository: RoleRepository
    val languageRepository: LanguageRepository
    val translationRepository: TTranslationRepository
    val stateRepository: TableRepository<State, StateDao>
    val districtRepository: TableRepository<District, DistrictDao>
    val levelRepository: TableRepository<TLevel, LevelDao>
    val topicRepository: TableRepository<Topic, TopicDao>
    val questionBankRepository: TableRepository<TQuestionBank, QuestionBankDao>
    val questionRepository: TableRepository<TQuestion, QuestionDao>
    val choiceRepository: TableRepository<Choice, ChoiceDao>
    val contentRepository: TableRepository<Content, ContentDao>
    val scoreboardRepository: TableRepository<ScoreBoard, ScoreBoardDao>

    /**
     * Each repository wraps one DAO from the single database instance.
     */
    init {
        roleRepository = RoleRepository(DB.getInstance(applicationContext).getRoleDao())
        languageRepository = LanguageRepository(DB.getInstance(applicationContext).getLanguageDao())
        translationRepository = TTranslationRepository(DB.getInstance(applicationContext).getTranslationDao())
        stateRepository = TableRepository(DB.getInstance(applicationContext).getStateDao())
        districtRepository = TableRepository(DB.getInstance(applicationContext).getDistrictDao())
        levelRepository = TableRepository(DB.getInstance(applicationContext).getLevelDao())
        topicRepository = TableRepository(DB.getInstance(applicationContext).getTopicDao())
        questionBankRepository = TableRepository(DB.getInstance(applicationContext).getQuestionBankDao())
        questionRepository = TableRepository(DB.getInstance(applicationContext).getQuestionDao())
        choiceRepository = TableRepository(DB.getInstance(applicationContext).getChoiceDao())
        contentRepository = TableRepository(DB.getInstance(applicationContext).getContentDao())
        scoreboardRepository= TableRepository(DB.getInstance(applicationContext).getScoreboardDao())
    }

    /**
     * Always returns success, including when offline; fetches, uploads and data loads are started
     * asynchronously and not awaited, so their completion is known only through the callbacks.
     */
    override fun doWork(): Result {
        pendingDownloads.clear()
        syncStatus = 0
        // The cast yields null when the key is missing or not a String, which leads to the full
        // sync.
        activity = inputData.keyValueMap["wm_key_activity"] as? String
        AppState.clear()

        // A missing preference reads as 0 and counts as never synced.
        val lastSyncTimestamp = Prefs.getLong("lastSyncMills", 0)
        // sync when never synced or the last sync is at least two days old
        if (lastSyncTimestamp == 0L || System.currentTimeMillis() - lastSyncTimestamp >= 172800000L) {
            // Connected means an active network exists and a host name resolves; if resolution
            // throws, the exception is swallowed and isConnected stays false.
            val connectivityManager =
                ApplicationBase.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isConnected = false
            if (connectivityManager.activeNetwork != null) {
                try {
                    val ipAddr = InetAddress.getByName("google.com")
                    isConnected = !ipAddr.equals("")
                } catch (e: Exception) {
                }
            }
            if (isConnected) {
                val encodedUser = Prefs.getString("User")
                if (encodedUser != null) {
                    String(Base64.decode(encodedUser.toByteArray(), Base64.DEFAULT), StandardCharsets.UTF_8)
                }
                // For onboarding only the state and district endpoints are fetched, after the
                // got-state-district flag is set to 0.
                if (activity == "OnBoarding") {
                    Prefs.setGotStateDistrict(0)
                    PagedFetchTask(StateSyncCallback(this)).execute("/state")
                    PagedFetchTask(DistrictResponseHandler(this)).execute("/district")
                } else {
                    // Each endpoint gets its own fetch task and callback; all are started here
                    // without waiting for one another.
                    PagedFetchTask(RoleSyncCallback(this)).execute("/role")
                    PagedFetchTask(LanguageResponseHandler(this)).execute("/language")
                    PagedFetchTask(TranslationSyncCallback(this)).execute("/translation")
                    PagedFetchTask(StateSyncCallback(this)).execute("/state")
                    PagedFetchTask(DistrictResponseHandler(this)).execute("/district")
                    PagedFetchTask(LevelSyncCallback(this)).execute("/level")
                    PagedFetchTask(TopicSyncCallback(this)).execute("/topic")
                    PagedFetchTask(QuestionBankSyncCallback(this)).execute("/questionBank")
                    PagedFetchTask(QuestionSyncCallback(this)).execute("/question")
                    PagedFetchTask(ChoiceResponseHandler(this)).execute("/choice")
                    // With pending quiz results the user's results are downloaded, so for userId
                    // 42 the path is /topicQuizResult/search.json?id=42; otherwise the local
                    // scoreboard is uploaded on an IO coroutine.
                    if (hasPendingQuizResults) {
                        val userId = Prefs.userId
                        FunctionAsyncTask(AllScoreboardRequest(), ScoreboardSyncCallback(this))
                            .execute(String.format("/topicQuizResult/search.json?id=%d", userId))
                    } else {
                        // GlobalScope is not tied to the worker, so the upload can keep running
                        // after doWork has returned.
                        GlobalScope.launch(Dispatchers.IO) {
                            uploadScoreboard(this@SyncWorker)
                        }
                    }
                }
            } else { // Internet offline
                syncStatus = -1
                launchSyncJob()
            }

        } else {
            // Example: a last sync one day ago gives 86400000 ms, below 172800000, so no network
            // work happens and data loading is posted to the main thread.
            initialSync = false
            GlobalScope.launch(Dispatchers.Main) {
                LoadingActivity.loadData()
            }
        }
        return Result.success()
    }

    /**
     * Builds a LoadDataJob around this worker and runs its loadData on an IO coroutine; the call
     * returns at once.
     */
    fun launchSyncJob() {
        val job = LoadDataJob(this)
        GlobalScope.launch(Dispatchers.IO) {
            job.loadData()
        }
    }
}
