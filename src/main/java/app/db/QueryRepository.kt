/*
 * Runs read-only DBFlow selects against the app's SQLite tables and returns model objects.
 * queryList returns a list that is empty when nothing matches, and querySingle returns the first
 * match or null. Each method builds a new select, ANDs all its where conditions together and runs
 * it synchronously, so a call on the main thread blocks it until SQLite answers. The class keeps
 * no state, and one shared instance is created lazily and reached through the companion.
 */
package app.db

import app.database.videocall.Article
import app.database.videocall.CallLanguageBean
import app.database.videocall.CallLanguageBeanAdapter
import app.database.videocall.CustomLanguageBean
import app.database.videocall.CustomLanguageBeanAdapter
import app.database.videocall.DeviceConfig
import app.database.videocall.DeviceEvent
import app.database.videocall.DeviceStatus
import app.database.videocall.InterpretDetailModelAdapter
import app.database.videocall.InterpretModelAdapter
import app.database.videocall.InterpretTransLangBeanAdapter
import app.database.videocall.Language
import app.database.videocall.LanguageEntry
import app.database.videocall.LanguageRecord
import app.database.videocall.OfflineDownloadModelAdapter
import app.database.videocall.SummaryMindMapModelAdapter
import app.database.videocall.TransInfoBean
import app.database.videocall.TransInfoBeanAdapter
import app.database.videocall.VideoCallDetailModelAdapter
import app.database.videocall.VideoCallHisModelAdapter
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlin.LazyThreadSafetyMode

class QueryRepository {
    companion object {
        /**
         * A SYNCHRONIZED lazy makes the first access from any thread build exactly one
         * QueryRepository; all four accessors below then return that same object.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QueryRepository() }
        val instance: QueryRepository @JvmName("instance") get() = instanceHolder.value
        val instanceLazy: QueryRepository @JvmName("instanceLazy") get() = instanceHolder.value
        fun getInstance() = instance
        fun getInstanceLazy() = instance
    }

    fun listFlagged(isOwner: Boolean) = SQLite.select()
        .from(CallLanguageBean::class.java)
        .where(CallLanguageBeanAdapter.isOwner.eq(isOwner))
        .queryList()

    /**
     * Keeps rows matching both flags whose isInterpret is anything but true; under SQL comparison
     * rules a NULL isInterpret passes neither this notEq nor an eq test.
     */
    fun listActiveFiltered(isLeft: Boolean, isDialogue: Boolean) = SQLite.select()
        .from(CustomLanguageBean::class.java)
        .where(
            CustomLanguageBeanAdapter.isLeft.eq(isLeft),
            CustomLanguageBeanAdapter.isInterpret.notEq(true),
            CustomLanguageBeanAdapter.isDialogue.eq(isDialogue)
        )
        .queryList()

    /**
     * Every flag must equal its argument: for example (true, false, false, true) returns left,
     * non-dialogue, non-interpret photo rows.
     */
    fun listByFourFlags(isLeft: Boolean, isDialogue: Boolean, isInterpret: Boolean, isPhoto: Boolean) = SQLite.select()
        .from(CustomLanguageBean::class.java)
        .where(
            CustomLanguageBeanAdapter.isLeft.eq(isLeft),
            CustomLanguageBeanAdapter.isDialogue.eq(isDialogue),
            CustomLanguageBeanAdapter.isInterpret.eq(isInterpret),
            CustomLanguageBeanAdapter.isPhoto.eq(isPhoto)
        )
        .queryList()

    /**
     * checkNull picks between two disjoint sets: true keeps rows whose to column is non-zero,
     * false keeps rows where it is 0. Both orders put the highest meetingId first, because false
     * in orderBy means descending.
     */
    fun listByMac(mac: String, checkNull: Boolean = true) = if (checkNull) {
        SQLite.select()
            .from(DeviceEvent::class.java)
            .where(InterpretModelAdapter.mac.eq(mac), InterpretModelAdapter.to.notEq(0))
            .orderBy(InterpretModelAdapter.meetingId, false)
            .queryList()
    } else {
        SQLite.select().from(DeviceEvent::class.java)
            .where(InterpretModelAdapter.mac.eq(mac), InterpretModelAdapter.to.eq(0))
            .orderBy(InterpretModelAdapter.meetingId, false)
            .queryList()
    }

    fun listAll() = SQLite.select().from(Language::class.java).queryList()

    /**
     * listPrimary and listNonPrimary split the table on whether offlineProperty equals 1; a row
     * with NULL there appears in neither list.
     */
    fun listPrimary() = SQLite.select().from(TransInfoBean::class.java)
        .where(TransInfoBeanAdapter.offlineProperty.eq(1))
        .queryList()

    fun listNonPrimary() = SQLite.select().from(TransInfoBean::class.java)
        .where(TransInfoBeanAdapter.offlineProperty.notEq(1))
        .queryList()

    /**
     * The messages of one call: the timestamp is the call's id, kept in the videoCallHisId column.
     */
    fun listByTimestamp(timestamp: Long) = SQLite.select()
        .from(LanguageEntry::class.java)
        .where(VideoCallDetailModelAdapter.VIDEO_CALL_HIS_ID.eq(timestamp))
        .queryList()

    /**
     * Highest ID first; an unknown mac gives an empty list.
     */
    fun listDevicesByMac(mac: String) = SQLite.select()
        .from(DeviceStatus::class.java)
        .where(VideoCallHisModelAdapter.MAC.eq(mac))
        .orderBy(VideoCallHisModelAdapter.ID, false)
        .queryList()

    /**
     * index is compared against the langCode column; the result is null when no row has that owner
     * flag and code.
     */
    fun findFlaggedByIndex(index: Int, isOwner: Boolean) = SQLite.select()
        .from(CallLanguageBean::class.java)
        .where(CallLanguageBeanAdapter.isOwner.eq(isOwner), CallLanguageBeanAdapter.langCode.eq(index))
        .querySingle()

    /**
     * Same filter as listActiveFiltered narrowed to one langCode; if several rows match, only the
     * first one SQLite returns is used.
     */
    fun findActive(isLeft: Boolean, index: Int, isDialogue: Boolean) = SQLite.select()
        .from(CustomLanguageBean::class.java)
        .where(
            CustomLanguageBeanAdapter.isLeft.eq(isLeft),
            CustomLanguageBeanAdapter.isInterpret.notEq(true),
            CustomLanguageBeanAdapter.langCode.eq(index),
            CustomLanguageBeanAdapter.isDialogue.eq(isDialogue)
        )
        .querySingle()

    fun listFiltered(isLeft: Boolean, isDialogue: Boolean, isInterpret: Boolean) = SQLite.select()
        .from(CustomLanguageBean::class.java)
        .where(
            CustomLanguageBeanAdapter.isLeft.eq(isLeft),
            CustomLanguageBeanAdapter.isDialogue.eq(isDialogue),
            CustomLanguageBeanAdapter.isInterpret.eq(isInterpret)
        )
        .queryList()

    /**
     * Single-row counterpart of listFiltered: it adds langCode equal to index and returns null
     * when nothing matches.
     */
    fun findFiltered(isLeft: Boolean, index: Int, isDialogue: Boolean, isInterpret: Boolean) = SQLite.select()
        .from(CustomLanguageBean::class.java)
        .where(
            CustomLanguageBeanAdapter.isLeft.eq(isLeft),
            CustomLanguageBeanAdapter.isInterpret.eq(isInterpret),
            CustomLanguageBeanAdapter.langCode.eq(index),
            CustomLanguageBeanAdapter.isDialogue.eq(isDialogue)
        )
        .querySingle()

    /**
     * All rows for one mac and meetingId pair, in whatever order SQLite returns them, since no
     * orderBy is set.
     */
    fun listByMacAndId(mac: String, id: Long) = SQLite.select()
        .from(DeviceConfig::class.java)
        .where(InterpretDetailModelAdapter.mac.eq(mac), InterpretDetailModelAdapter.meetingId.eq(id))
        .queryList()

    /**
     * Same mac and meetingId match as listByMacAndId but on DeviceEvent, returning one row or
     * null.
     */
    fun findByMacAndId(mac: String, id: Long) = SQLite.select()
        .from(DeviceEvent::class.java)
        .where(InterpretModelAdapter.mac.eq(mac), InterpretModelAdapter.meetingId.eq(id))
        .querySingle()

    fun listItems() = SQLite.select().from(LanguageRecord::class.java).queryList()

    /**
     * Matches langCodeProperty against index; null when that index has no row.
     */
    fun findItemByIndex(index: Int) = SQLite.select().from(LanguageRecord::class.java)
        .where(InterpretTransLangBeanAdapter.langCodeProperty.eq(index))
        .querySingle()

    /**
     * The strictest lookup here: all four flags plus langCode must match.
     */
    fun findAllFlagsFiltered(isLeft: Boolean, index: Int, isDialogue: Boolean, isInterpret: Boolean, isPhoto: Boolean) =
        SQLite.select()
            .from(CustomLanguageBean::class.java)
            .where(
                CustomLanguageBeanAdapter.isLeft.eq(isLeft),
                CustomLanguageBeanAdapter.isInterpret.eq(isInterpret),
                CustomLanguageBeanAdapter.langCode.eq(index),
                CustomLanguageBeanAdapter.isDialogue.eq(isDialogue),
                CustomLanguageBeanAdapter.isPhoto.eq(isPhoto)
            )
            .querySingle()

    /**
     * Matches serverIdProperty, while findLanguageByCode matches the string code column; both
     * return null when absent.
     */
    fun findLanguageById(id: Long) = SQLite.select()
        .from(Language::class.java)
        .where(OfflineDownloadModelAdapter.serverIdProperty.eq(id))
        .querySingle()

    fun findLanguageByCode(langCode: String) = SQLite.select()
        .from(Language::class.java)
        .where(OfflineDownloadModelAdapter.codeProperty.eq(langCode))
        .querySingle()

    /**
     * Matches meetingIdProperty against id; null when no row has it.
     */
    fun findRecordById(id: Long) = SQLite.select()
        .from(Article::class.java)
        .where(SummaryMindMapModelAdapter.meetingIdProperty.eq(id))
        .querySingle()

    /**
     * Single-row form of listDevicesByMac, narrowed to one ID.
     */
    fun findStatusByMacAndId(mac: String, id: Long) = SQLite.select()
        .from(DeviceStatus::class.java)
        .where(VideoCallHisModelAdapter.MAC.eq(mac), VideoCallHisModelAdapter.ID.eq(id))
        .querySingle()
}
