package app.sync

import android.content.SharedPreferences
import android.util.Log
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.loading.ExitAppTask
import com.torvirel.dhansamvaad.activity.loading.LoadingActivity
import com.torvirel.dhansamvaad.activity.loading.SyncEnqueueTask
import com.torvirel.dhansamvaad.activity.onboarding.FinishAppAction
import com.torvirel.dhansamvaad.activity.onboarding.OnBoardingActivity
import com.torvirel.dhansamvaad.activity.onboarding.SyncScheduleAction
import com.torvirel.dhansamvaad.service.SyncWorker
import app.database.Content
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import storage.FileStore
import app.ui.DialogFactory
import app.ui.Prefs
import util.ZipExtractor

// Loads the downloaded data for the Loading or OnBoarding screen after a sync
class LoadDataJob(private val worker: SyncWorker) {

    // The status that the step which built this job reached; read later, a status counted by
    // another step would let two jobs both see the last step.
    private val startStatus = worker.syncStatus

    /**
     * Blocks its thread with Thread.sleep in places, so a call must not run on the main thread.
     * startStatus picks the branch, while the error dialogs read worker.syncStatus as it is when
     * they run.
     */
    suspend fun loadData() {
        // Non-negative status means the sync itself did not fail; negative values are error codes
        // handled in the branches below.
        if (startStatus >= 0) {
            // deleting old content folders and extracting the newly downloaded ones while the LoadingActivity is shown
            if (startStatus == 12 && worker.activity?.contains("Loading") == true) {
                // The archives are only processed when there are pending downloads; otherwise the
                // flag is cleared and the screen reloads at once.
                if (worker.pendingDownloads.size > 0) {
                    val retentionTime = 2000L
                    val contents = ArrayList<Content>()
                    // Thread.sleep does not suspend, so the calling thread stays blocked for these
                    // two seconds.
                    Thread.sleep(retentionTime) // Sleep 2 seconds before extracting
                    // Extraction waits here until the downloads have finished, blocking this
                    // thread while it polls once a second.
                    while (worker.downloading) {
                        Thread.sleep(1000L) // wait
                    }
                    // Each element is cast to PendingDownload, so any other element type throws
                    // ClassCastException and stops the whole extraction.
                    val iterator = worker.pendingDownloads.iterator()
                    while (iterator.hasNext()) {
                        val download = iterator.next() as PendingDownload
                        // Downloads without bytes are skipped and produce no Content
                        // row.
                        if (download.bytes != null) {
                            val extractor = ZipExtractor(worker.applicationContext, download.bytes)
                            val language = download.language
                            val topic = download.topic
                            // The folder name joins topic and category, so topic 5 in category 3
                            // extracts to "/html/<language folder>/5_3".
                            val htmlFolder = topic.serverId.toString() + "_" + topic.levelId
                            val extractPath = "/html/" + language.shortName + "/" + htmlFolder

                            val storage = FileStore.instance
                            // Any earlier extraction into the same folder is removed first so old
                            // files do not mix with the new archive.
                            if (File(storage.getBasePath(extractor.context) + extractPath).exists()) {
                                // Deletion locks the FileStore instance, so it does not overlap
                                // other code that locks the same object.
                                synchronized(storage) {
                                    File(storage.getBasePath(extractor.context) + extractPath).deleteRecursively()
                                }
                            }

                            // A failed unzip is only logged and yields null, so that topic is left
                            // out of the saved list while the others still go through.
                            val content: Content? = try {
                                extractor.unzip(storage.getBasePath(extractor.context) + extractPath)
                                Content(topic.levelId, topic.serverId, language.serverId, extractPath)
                            } catch (e: IOException) {
                                Log.d("m_log", "Class: " + ZipExtractor::class.java.simpleName + "  Method: " + "unzipContent() - unzip2()" + " Msg: " + "exception: $e")
                                null
                            }

                            if (content != null) {
                                contents.add(content)
                            }
                        }
                    }
                    // Only topics that unzipped are saved; an empty list is passed when every
                    // download failed or had no bytes.
                    worker.contentRepository.insertAll(contents)
                    // The screen reload runs on the main thread, after the results above have been
                    // saved.
                    GlobalScope.launch(Dispatchers.Main) {
                        // In this branch initialSync clears only when the main-thread block runs,
                        // so WaitForSyncWorkerFunction keeps waiting until the rows are inserted.
                        SyncWorker.initialSync = false
                        LoadingActivity.loadData()
                    }
                } else {
                    // Without downloads the flag clears on this thread, before the reload is
                    // scheduled.
                    SyncWorker.initialSync = false
                    GlobalScope.launch(Dispatchers.Main) {
                        LoadingActivity.loadData()
                    }
                }
                // The sync time is recorded whether or not there were pending requests, and the
                // method returns so no later branch runs.
                val currentTimeMillis = System.currentTimeMillis()
                // apply() writes the preference in the background; readers of "lastSyncMills" must
                // use the same key.
                val editor: SharedPreferences.Editor = Prefs.editor
                editor.putLong("lastSyncMills", currentTimeMillis)
                editor.apply()
                return
            }
            // OnBoarding screen with status 2
            if (startStatus == 2 && worker.activity?.contains("OnBoarding") == true) {
                SyncWorker.initialSync = false
            }
        }
        // no screen is waiting for the result
        else if (worker.activity == null) {
            // With no screen attached, a failed sync is turned into status 12 here.
            worker.syncStatus = 12
            // With no screen attached, nothing is shown and no reload is scheduled.
            SyncWorker.initialSync = false
        }
        // sync failed while the Loading screen is shown
        else if (worker.activity?.contains("Loading") == true) {
            SyncWorker.initialSync = false
            // The stored levels are read on this thread, before any switch to the main thread.
            val levels = worker.levelRepository.getAll()
            // Levels already stored from an earlier sync let the Loading screen go on with that
            // data instead of showing an error.
            if (levels.isNotEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    LoadingActivity.loadData()
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    // This reads the status when the block runs, which can differ from startStatus
                    // if the worker changed it meanwhile.
                    val error = worker.syncStatus

                    // The activity may be gone by the time this runs on the main thread, so
                    // nothing is shown then.
                    if (LoadingActivity.instance == null) {
                        return@launch
                    }
                    // Only -2 and -1 get a dialog; any other negative status shows nothing.
                    when (error) {
                        -2 -> DialogFactory.showInfoDialog(LoadingActivity.instance!!,
                                LoadingActivity.instance!!.getString(R.string.error_server_title),
                                LoadingActivity.instance!!.getString(R.string.error_server_body),
                                ExitAppTask())
                        -1 -> DialogFactory.showOkDialog(LoadingActivity.instance!!,
                                LoadingActivity.instance!!.getString(R.string.error_no_internet_title),
                                LoadingActivity.instance!!.getString(R.string.error_no_internet_body),
                                SyncEnqueueTask())
                    }
                }
            }
        } else if (worker.activity?.contains("OnBoarding") == true) {
            // The districts are read on this thread; initialSync is cleared whether or not any are
            // found.
            val locations = worker.districtRepository.getAll()
            SyncWorker.initialSync = false
            // An error dialog appears only when no districts are stored yet, since onboarding cannot
            // go on without them.
            if (locations.isEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    val error = worker.syncStatus
                    if (OnBoardingActivity.instance == null) {
                        return@launch
                    }
                    when (error) {
                        -2 -> DialogFactory.showInfoDialog(OnBoardingActivity.instance!!,
                                OnBoardingActivity.instance!!.getString(R.string.error_server_title),
                                OnBoardingActivity.instance!!.getString(R.string.error_server_body),
                                FinishAppAction())
                        -1 -> DialogFactory.showOkDialog(OnBoardingActivity.instance!!,
                                OnBoardingActivity.instance!!.getString(R.string.error_no_internet_title),
                                OnBoardingActivity.instance!!.getString(R.string.error_no_internet_body),
                                SyncScheduleAction())
                    }
                }
            }
        }
    }
}
