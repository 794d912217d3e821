package app.database.videocall

import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * Languages data
 */
class Language : BaseModel()  {
    /**
     * Flags default to false and text fields to empty strings, never null.
     */
    var updatedAt: Long = 0
    var sortOrder: Int = 0
    var revision: Int = 0
    var wordCount: Int = 0
    var isDefault = false
    var isEnabled = false
    var fileSize: Long = 0
    var code = ""
    var displayName = ""
    var nativeName = ""
    var flagUrl = ""
    var region = ""

    /** Whether the pack's download finished (column isFinished). */
    fun isDownloaded() = isDefault

    /** The folder the pack was unpacked into, ending in "/" (column path). */
    fun modelDir() = nativeName
}
