/*
 * Holds process-wide mutable state that screens share through plain static fields: the HTTP
 * client, the selected language and its translation table, and the current topic. It also keeps
 * quiz answers, score records and the lists of loaded content, plus fixed home cards, tips and
 * video entries. Nothing here is synchronized or persisted, and other code reads and writes the
 * fields directly. clear() resets only loadedTypes, and getLanguage() turns the preferred language
 * id into a short code by scanning languages.
 */
package app.ui

import com.torvirel.dhansamvaad.R
import app.database.LanguageEntity
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet
import com.torvirel.dhansamvaad.activity.entity.HomeItem
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import com.torvirel.dhansamvaad.activity.entity.YouTubeItem
import app.database.Content
import com.torvirel.dhansamvaad.activity.entity.LevelItem
import com.torvirel.dhansamvaad.activity.entity.ListEntry
import com.torvirel.dhansamvaad.activity.entity.StateItem
import okhttp3.OkHttpClient

/**
 * Global in-memory cache.
 */
object AppState {

    /**
     * Starts null, so an OkHttpClient must be assigned, or the field checked, before any request
     * uses it.
     */
    @JvmField var session: OkHttpClient? = null
    @JvmField var languageId: Int = 0
    @JvmField var currentTopic: TopicItem? = null
    @JvmField var progress: ScoreboardItem? = null
    @JvmField var currentSheet: AnswerSheet? = null
    @JvmField var lastTopic: TopicItem? = null
    @JvmField var loaded: Boolean = false

    @JvmField val cache: ArrayList<Any> = ArrayList()
    @JvmField val languages: ArrayList<LanguageEntity> = ArrayList()
    /**
     * Keyed by trimmed, lowercased English text; TextFormatter.translate looks values up here and
     * parses each as HTML to keep only its text.
     */
    @JvmField var translations: HashMap<String, String> = HashMap()

    /**
     * Each card pairs an id from 1 to 3 with a drawable, a title and a subtitle; the first card
     * uses ic_home_item_02 and the second uses ic_home_item_01.
     */
    @JvmField val homeItems: Array<HomeItem> = arrayOf(
        HomeItem(
            1,
            R.drawable.ic_home_item_02,
            "Learn About Finance",
            "Start your Innings with the Basics of Personal Finance"
        ),
        HomeItem(
            2,
            R.drawable.ic_home_item_01,
            "Videos on Dhan Saksharta Abhiyaan",
            "Let's start a bright future together"
        ),
        HomeItem(
            3,
            R.drawable.ic_home_item_03,
            "Scoreboard",
            "Get your Scores for the Different Learning Modules & Topics"
        )
    )

    @JvmField val tips: Array<String> = arrayOf(
        "\"Save Money and Money will Save You\" Understand how your income is utilized, how to budget your expenses and increase savings",
        "\"Make your Money work for You\" Learn how investments are different from savings and importance of investments",
        "\"If you fail to plan, you are planning to fail\" Learn how to plan for your life goals effectively",
        "Learn about the different types of loans you can avail and how best to manage debt",
        "\"Good Luck doesn't last forever But Good Insurance does\" Know more about Insurance to protect your family & assets",
        "Know how best to use Digital Money and Digital payments for a secured and hassle free experience"
    )

    // English video titles with their video ids
    @JvmField val videos: Array<YouTubeItem> = arrayOf(
        YouTubeItem("Videos on Importance of Investments", "Cz7fRxWOtxQ"),
        YouTubeItem("Videos on How to manage loans", "aO8j925Ckd4"),
        YouTubeItem("Videos on Digital Payment Frauds", "2PHViJ8BoL0")
    )

    // Hindi videos — same IDs
    @JvmField val hindiVideos: Array<YouTubeItem> = arrayOf(
        YouTubeItem("\u0928\u093f\u092f\u092e\u093f\u0924 \u0928\u093f\u0935\u0947\u0936 \u0915\u093e \u092e\u0939\u0924\u094d\u0935 \u092a\u0930 \u0935\u0940\u0921\u093f\u092f\u094b", "Cz7fRxWOtxQ"),
        YouTubeItem("लोन  का प्रबंधन कैसे करें पर वीडियो", "aO8j925Ckd4"),
        YouTubeItem("डिजिटल पेमेंट फ्रॉड पर वीडियो", "2PHViJ8BoL0")
    )

    /**
     * These lists hold elements typed as Any, so callers must cast elements back to whatever type
     * they stored.
     */
    @JvmField val moduleList:      ArrayList<Any> = ArrayList()
    @JvmField val lessonList:      ArrayList<Any> = ArrayList()
    @JvmField val quizList:        ArrayList<Any> = ArrayList()
    @JvmField val glossaryList:    ArrayList<Any> = ArrayList()
    @JvmField val resourceList:    ArrayList<Any> = ArrayList()
    @JvmField val bookmarkList:    ArrayList<Any> = ArrayList()
    @JvmField val historyList:     ArrayList<Any> = ArrayList()
    @JvmField val pendingList:     ArrayList<Any> = ArrayList()
    @JvmField val downloadList:    ArrayList<Any> = ArrayList()
    /**
     * Starts with the single entry MasterDataType.None rather than empty, and clear() restores
     * exactly that entry, so after a reset the set matches its startup state.
     */
    @JvmField val loadedTypes: HashSet<MasterDataType> = hashSetOf(MasterDataType.None)
    @JvmField val moduleOrder:    HashMap<Int, Int>            = HashMap()
    @JvmField val recentItems:     ArrayList<Any> = ArrayList()

    @JvmField var currentLanguage: String = ""

    /** Whether a topic was picked on this visit; else the content screen shows lastTopic. */
    @JvmField var topicChosen: Boolean = false
    @JvmField var introSeen: Boolean = false
    @JvmField var selectedVideoId: String = ""
    /** The user's picks in the running quiz: question id to choice id. */
    @JvmField val answers: HashMap<Int, Int> = HashMap()
    @JvmField val levels: ArrayList<LevelItem> = ArrayList()
    /** One sheet (question bank) per topic. */
    @JvmField val sheets: ArrayList<AnswerSheet> = ArrayList()
    @JvmField val contents: ArrayList<Content> = ArrayList()
    @JvmField val states: ArrayList<StateItem> = ArrayList()
    /** The genders offered on the register form. */
    @JvmField val items: ArrayList<String> = ArrayList()
    @JvmField val entries: ArrayList<ListEntry> = ArrayList()
    /** The user's scores, one record per level and topic. */
    @JvmField val progressRecords: ArrayList<ScoreboardItem> = ArrayList()
    /** The records of the level chosen on the scoreboard. */
    @JvmField val topicScores: ArrayList<ScoreboardItem> = ArrayList()

    /** Forgets which master data is loaded, before a new sync loads it again. */
    @JvmStatic
    fun clear() {
        loadedTypes.clear()
        loadedTypes.add(MasterDataType.None)
    }

    /** Short code for the currently selected language (e.g. "en", "hi"). */
    fun getLanguage(): String {
        // Defaults to "en" when languages is empty or no entry's serverId equals Prefs.languageId;
        // the lookup reads Prefs.languageId, not the languageId field of this object.
        var code = "en"
        // The loop has no break, so with duplicate serverIds the last match wins: two entries with
        // serverId 3, "hi" then "mr", yield "mr".
        for (lang in languages) {
            if (lang.serverId == Prefs.languageId) {
                code = lang.shortName
            }
        }
        return code
    }
}
