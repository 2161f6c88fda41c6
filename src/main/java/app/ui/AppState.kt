package app.ui

import com.torvirel.dhansamvaad.R
import app.database.LanguageEntity
import app.model.AnswerSheet
import app.model.HomeItem
import app.model.ProgressRecord
import app.model.TopicItem
import app.model.Video
import z7.s_2

/**
 * Global in-memory cache.
 */
object AppState {

    @JvmField var session: s_2? = null
    /**
     * Compared with TextFormatter.englishLanguageId; while the two are equal, translate returns
     * its input untouched.
     */
    @JvmField var languageId: Int = 0
    @JvmField var reminder: TopicItem? = null
    @JvmField var progress: ProgressRecord? = null
    @JvmField var scores: AnswerSheet? = null
    @JvmField var notifier: TopicItem? = null
    @JvmField var loaded: Boolean = false

    @JvmField val cache: ArrayList<Any> = ArrayList()
    /**
     * TextFormatter reads this list once when first used, so it must be filled before then or
     * englishLanguageId stays 0.
     */
    @JvmField val languages: ArrayList<LanguageEntity> = ArrayList()
    /**
     * Keys must be stored trimmed and lowercased, because translate looks up "  Scoreboard " as
     * "scoreboard". Values are parsed as HTML and only their text is used.
     */
    @JvmField var translations: HashMap<String, String> = HashMap()

    /**
     * Ids run 1 to 3 in display order.
     */
    @JvmField val topics: Array<HomeItem> = arrayOf(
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
    @JvmField val videos: Array<Video> = arrayOf(
        Video("Videos on Importance of Investments", "Cz7fRxWOtxQ"),
        Video("Videos on How to manage loans", "aO8j925Ckd4"),
        Video("Videos on Digital Payment Frauds", "2PHViJ8BoL0")
    )

    // Hindi videos — same IDs
    @JvmField val hindiVideos: Array<Video> = arrayOf(
        Video("\u0928\u093f\u092f\u092e\u093f\u0924 \u0928\u093f\u0935\u0947\u0936 \u0915\u093e \u092e\u0939\u0924\u094d\u0935 \u092a\u0930 \u0935\u0940\u0921\u093f\u092f\u094b", "Cz7fRxWOtxQ"),
        Video("लोन  का प्रबंधन कैसे करें पर वीडियो", "aO8j925Ckd4"),
        Video("डिजिटल पेमेंट फ्रॉड पर वीडियो", "2PHViJ8BoL0")
    )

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
     * Starts with MasterDataType.None already present, so the set is never empty.
     */
    @JvmField val enabledModules: HashSet<MasterDataType> = hashSetOf(MasterDataType.None)
    @JvmField val moduleOrder:    HashMap<Int, Int>            = HashMap()
    @JvmField val recentItems:     ArrayList<Any> = ArrayList()

    @JvmField var currentLanguage: String = ""

    /** Short code for the currently selected language (e.g. "en", "hi"). */
    fun getLanguage(): String {
        // Falls back to "en" when the list is empty or nothing matches. The loop does not break,
        // so with duplicate server ids the last match wins.
        var code = "en"
        for (lang in languages) {
            // Matches against Prefs.languageId, not languageId above.
            if (lang.serverId == Prefs.languageId) {
                code = lang.shortName
            }
        }
        return code
    }
}
