/*
 * DBFlow model with three Long timestamps, two Int fields, two nullable strings and a description
 * defaulting to empty.
 */
package app.database.videocall

import com.raizlabs.android.dbflow.structure.BaseModel

class DeviceConfig : BaseModel() {
    var createdAt: Long = 0L
    var updatedAt: Long = 0L
    var expiresAt: Long = 0L
    var retryCount: Int = 0
    var flags: Int = 0
    var name: String? = null
    var label: String? = null
    var description = ""
}
