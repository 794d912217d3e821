/*
 * DBFlow model for one event: start, end and sync times, a macAddress, text fields and two
 * integers.
 */
package app.database.videocall

import com.raizlabs.android.dbflow.structure.BaseModel

class DeviceEvent : BaseModel() {
    var startTime = 0L
    var macAddress = ""
    var title = ""
    var endTime = 0L
    var note = ""
    var lastSync = 0L
    var priority = 0
    var level = 0
}
