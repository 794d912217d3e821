/*
 * Covers each group of repository queries in turn: dialogue records split by their offline flag,
 * per-mode language history, interpretation sessions and summaries, call history and offline
 * packs, and the upgrade of a version-1 file. Each test asserts on what the queries return after
 * the saves.
 */
package app.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.database.videocall.*
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Records saved as the screens save them and read back through QueryRepository, over Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QueryRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val repo = QueryRepository.instance

    @Before
    fun init() {
        // Runs before each test so the generated database holder is registered before any save.
        // The migration test also needs the database to stay unopened until its first save, after
        // it has written its own version-1 file.
        FlowManager.init(app)
        FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)
    }

    /**
     * Saves a left-side record stamped with the current time. The texts come from the language
     * ids; for example, from 9 gives "hi 9".
     */
    private fun dialogue(from: Int, to: Int, offline: Int) = TransInfoBean().apply {
        setLeft(true); setDateTime(System.currentTimeMillis()); setFromLanguage(from); setFromInfo("hi $from")
        setToLanguage(to); setToInfo("t $to"); setOffline(offline); save()
    }

    @Test
    fun dialogueRecordsOnlineAndOffline() {
        // Here dialogue(9, 36, 0) is the online record and dialogue(36, 9, 1) the offline one.
        // listPrimary returns only the offline one (fromLanguage 36), and listNonPrimary only the
        // online one.
        val online = dialogue(9, 36, 0)
        dialogue(36, 9, 1)
        assertTrue(online.id > 0)
        // Once the first save has given the bean its id, saving again updates that row.
        // listNonPrimary therefore still holds one record, now reading "edited".
        online.setToInfo("edited"); online.save()
        assertEquals(listOf("edited"), repo.listNonPrimary().map { it.toInfo })
        assertEquals(listOf(36), repo.listPrimary().map { it.fromLanguage })
        val all = repo.listPrimary() + repo.listNonPrimary()
        // Deletes every record in one transaction, each bean through the transaction's database
        // wrapper.
        FlowManager.getDatabase(AppDatabase::class.java).executeTransaction(
            ProcessModelTransaction.Builder<TransInfoBean> { bean, wrapper -> bean.delete(wrapper) }.addAll(all).build())
        assertTrue(repo.listPrimary().isEmpty() && repo.listNonPrimary().isEmpty())
    }

    @Test
    fun languageHistoryOfEachMode() {
        fun custom(left: Boolean, code: Int, dialogue: Boolean, interpret: Boolean, photo: Boolean) = CustomLanguageBean().apply {
            setLeft(left); count = 1; langCode = code; setDialogue(dialogue); setInterpret(interpret); setPhoto(photo); save()
        }
        custom(true, 36, false, false, false)
        custom(true, 9, true, false, false)
        custom(false, 22, false, true, false)
        custom(true, 8, false, false, true)
        // Of the four records, only 36 is left-side with all three mode flags off. Records 9
        // (dialogue) and 8 (photo) are left-side too but have a flag set.
        assertEquals(listOf(36), repo.listByFourFlags(true, false, false, false).map { it.langCode })
        assertEquals(9, repo.findActive(true, 9, true)!!.langCode)
        // Record 22 is right-side with dialogue off, yet findActive returns nothing for it; it is
        // the record with interpret set.
        assertNull(repo.findActive(false, 22, false))
        assertEquals(22, repo.findFiltered(false, 22, false, true)!!.langCode)
        assertEquals(listOf(22), repo.listFiltered(false, false, true).map { it.langCode })
        assertEquals(8, repo.findAllFlagsFiltered(true, 8, false, false, true)!!.langCode)
        CallLanguageBean().apply { langCode = 15; owner = false; save() }
        assertEquals(listOf(15), repo.listFlagged(false).map { it.langCode })
        // The owner flag must match: 15 was saved with owner false, so looking it up with true
        // finds nothing.
        assertNotNull(repo.findFlaggedByIndex(15, false))
        assertNull(repo.findFlaggedByIndex(15, true))
        LanguageRecord().apply { setCount(28); save() }
        assertEquals(listOf(28), repo.listItems().map { it.count })
        assertEquals(28, repo.findItemByIndex(28)!!.count)
    }

    @Test
    fun interpretationSessionsSentencesAndSummaries() {
        DeviceEvent().apply { startTime = 500L; macAddress = "AA:BB"; priority = 9; level = 36; title = "meeting"; lastSync = 60_000L; save() }
        for (text in listOf("one", "two")) DeviceConfig().apply {
            description = "AA:BB"; updatedAt = 500L; name = text; label = "t-$text"; save()
        }
        // This row has the same address but updatedAt 501, so it must stay out of the session's
        // list below.
        DeviceConfig().apply { description = "AA:BB"; updatedAt = 501L; name = "other"; save() }
        assertEquals("meeting", repo.findByMacAndId("AA:BB", 500L)!!.title)
        assertEquals(listOf("one", "two"), repo.listByMacAndId("AA:BB", 500L).map { it.name })
        DeviceEvent().apply { startTime = 700L; macAddress = "AA:BB"; level = 9; save() }
        assertEquals(listOf(700L, 500L), repo.listByMac("AA:BB").map { it.startTime })
        val summary = Article().apply { recordId = 500L; subtitle = "AA:BB"; body = "first"; save() }
        // Saving the same summary again changes its body, and the lookup by recordId 500 sees the
        // later text.
        summary.body = "second"; summary.save()
        assertEquals("second", repo.findRecordById(500L)!!.body)
    }

    @Test
    fun callHistoryTranscriptsAndOfflinePacks() {
        DeviceStatus().apply { modifiedAt = 1000L; isActive = true; macAddress = "call_1"; serial = "AA:BB"; priority = 9; position = 36; save() }
        DeviceStatus().apply { modifiedAt = 2000L; macAddress = "call_2"; serial = "AA:BB"; save() }
        for ((call, text) in listOf(1000L to "hello", 2000L to "bye", 1000L to "again")) LanguageEntry().apply {
            updateTime = call; isSelected = true; name = text; code = "t-$text"; save()
        }
        // The address is matched against serial here, since the call's macAddress field holds
        // "call_1".
        assertEquals(36, repo.findStatusByMacAndId("AA:BB", 1000L)!!.position)
        // Only transcripts of call 1000 are listed, in the order saved; "bye" belongs to call
        // 2000.
        assertEquals(listOf("hello", "again"), repo.listByTimestamp(1000L).map { it.name })
        assertEquals(listOf(2000L, 1000L), repo.listDevicesByMac("AA:BB").map { it.modifiedAt })

        Language().apply { code = "3-7"; sortOrder = 3; revision = 7; fileSize = 42L; region = "r"; save() }
        val pack = repo.findLanguageByCode("3-7")!!
        pack.wordCount = 100; pack.isDefault = true; pack.update()
        // The pack is found again by 42, the value saved as fileSize, and it shows the wordCount
        // written by update().
        assertEquals(100, repo.findLanguageById(42L)!!.wordCount)
        pack.delete()
        assertTrue(repo.listAll().isEmpty())
    }

    @Test
    fun migrationsAddTheColumnsOfVersion2ToAVersion1Database() {
        val file = app.getDatabasePath(AppDatabase.NAME + ".db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // Builds the version-1 schema by hand, with one row in each table. TransInfoBean lacks
            // offline, and CustomLanguageBean lacks isInterpret and isPhoto.
            execSQL("CREATE TABLE `TransInfoBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fromLanguage` INTEGER, `fromInfo` TEXT, `toLanguage` INTEGER, `toInfo` TEXT, `isLeft` INTEGER, `dateTime` INTEGER)")
            execSQL("CREATE TABLE `CustomLanguageBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `langCode` INTEGER, `isLeft` INTEGER, `isDialogue` INTEGER, `count` INTEGER)")
            execSQL("INSERT INTO `TransInfoBean`(`fromLanguage`,`fromInfo`) VALUES (9,'old')")
            execSQL("INSERT INTO `CustomLanguageBean`(`langCode`,`isLeft`,`isDialogue`,`count`) VALUES (36,1,0,1)")
            version = 1
            close()
        }
        // This first save opens the file through DBFlow, which has to migrate it to
        // AppDatabase.VERSION.
        dialogue(36, 9, 1)
        // The old row has no offline value, so only the new offline record is listed.
        assertEquals(listOf(36), repo.listPrimary().map { it.fromLanguage })
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            assertEquals(AppDatabase.VERSION, db.version)
            // The migration added offline and left it NULL on the old row. The old
            // CustomLanguageBean row also survives alongside the new columns.
            db.rawQuery("SELECT `offline` FROM `TransInfoBean` WHERE `fromInfo`='old'", null).use { assertTrue(it.moveToFirst() && it.isNull(0)) }
            db.rawQuery("SELECT `isInterpret`,`isPhoto` FROM `CustomLanguageBean`", null).use { assertEquals(1, it.count) }
        }
    }
}
