package app.sync

import app.database.LanguageEntity
import app.database.Topic

/**
 * One topic's content zip in one language, as downloaded by [TopicContentDownloader]; [bytes] is
 * null when the download failed.
 */
class PendingDownload(val bytes: ByteArray?, val language: LanguageEntity, val topic: Topic)
