package app.data

import android.graphics.BitmapFactory
import app.ui.AppState
import app.ui.MasterDataType
import app.ui.Prefs
import app.ui.TextFormatter
import com.torvirel.dhansamvaad.ApplicationBase
import com.torvirel.dhansamvaad.R
import com.torvirel.dhansamvaad.activity.entity.AnswerSheet
import com.torvirel.dhansamvaad.activity.entity.ChoiceItem
import com.torvirel.dhansamvaad.activity.entity.DistrictItem
import com.torvirel.dhansamvaad.activity.entity.LevelItem
import com.torvirel.dhansamvaad.activity.entity.Question
import com.torvirel.dhansamvaad.activity.entity.ScoreboardItem
import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.entity.TopicItem
import com.torvirel.dhansamvaad.database.DB
import java.util.Locale

/**
 * Fills AppState from the database: languages, the chosen language's translations, levels with
 * their topics, one answer sheet per question bank, downloaded contents, states with districts in
 * each language, the genders and the user's scores.
 */
object DataLoader {

    /**
     * Each list is cleared before it is filled, so a second call replaces the data instead of
     * adding to it. loadedTypes is only ever added to.
     */
    suspend fun loadData() {
        val db = DB.getInstance(ApplicationBase.mContext)
        AppState.languages.clear()
        AppState.languages.addAll(db.getLanguageDao().getAll())
        // Keys are trimmed and lowercased under a fixed locale, so lookups must be normalized the
        // same way. If two rows give the same key, the later one wins.
        AppState.translations = HashMap(db.getTranslationDao().getAll().filter { it.languageId == Prefs.languageId }
            .associate { it.originalText.trim().lowercase(Locale.ENGLISH) to it.translatedText })

        val topics = db.getTopicDao().getAll()
        AppState.levels.clear()
        for (level in db.getLevelDao().getAll()) {
            // A null icon stays null, and bytes that cannot be decoded also give null.
            val icon = level.icon?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            // Topics are joined to levels on the level's serverId, not its local id.
            val items = topics.filter { it.levelId == level.serverId }
                .map { TopicItem(it.serverId, it.name, it.levelId, it.questionBankId) }
            AppState.levels.add(LevelItem(level.serverId, level.name, icon, ArrayList(items)))
        }
        // Until a topic is picked, the content screen shows the first one (the intro).
        AppState.lastTopic = AppState.levels.firstOrNull()?.topics?.firstOrNull()

        val choices = db.getChoiceDao().getAll()
        val questions = db.getQuestionDao().getAll()
        AppState.sheets.clear()
        for (bank in db.getQuestionBankDao().getAll()) {
            val sheet = AnswerSheet()
            sheet.id = bank.serverId
            // The bank takes the first topic that uses it. With no such topic, topicId is 0.
            sheet.topicId = topics.firstOrNull { it.questionBankId == bank.serverId }?.serverId ?: 0
            for (q in questions.filter { it.questionBankId == bank.serverId }) {
                val items = choices.filter { it.questionId == q.serverId }.map { ChoiceItem(it.serverId, it.questionId, it.content) }
                sheet.questions.add(Question(q.serverId, q.content, q.answerId, ArrayList(items)))
            }
            AppState.sheets.add(sheet)
        }

        AppState.contents.clear()
        AppState.contents.addAll(db.getContentDao().getAll())

        // A state and its districts are listed once per language, in that language's name.
        val districts = db.getDistrictDao().getAll()
        AppState.states.clear()
        for (language in AppState.languages) {
            val hindi = language.shortName == "hi"
            // States are read again for each language, so two languages give two copies of every
            // state.
            for (state in db.getStateDao().getAll()) {
                val items = districts.filter { it.stateId == state.serverId }.map {
                    DistrictItem(it.serverId, it.stateId, if (hindi) it.districtNameHindi else it.districtName, language.serverId)
                }
                AppState.states.add(StateItem(state.serverId, if (hindi) state.stateNameHindi else state.stateName, language.serverId, ArrayList(items)))
            }
        }

        AppState.items.clear()
        // Must run after translations are loaded, because every gender label goes through
        // translate.
        AppState.items.addAll(ApplicationBase.mContext.resources.getStringArray(R.array.genders).map { TextFormatter.translate(it) })

        AppState.progressRecords.clear()
        for (row in db.getScoreboardDao().getAll()) {
            AppState.progressRecords.add(ScoreboardItem.create(row, Prefs.userId, Prefs.languageId))
        }
        // What was read here counts as loaded, as after a sync (roles are not read).
        AppState.loadedTypes.addAll(MasterDataType.values().filter { it != MasterDataType.Role })
    }
}
