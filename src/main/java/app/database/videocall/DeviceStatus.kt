/*
 * DBFlow model of one device's state: name, macAddress, serial, an active flag, a page count and
 * two integer fields.
 */
package app.database.videocall

import com.raizlabs.android.dbflow.structure.BaseModel

class DeviceStatus : BaseModel() {
    var modifiedAt: Long = 0
    var isActive = false
    var priority = 0
    var position = 0
    var deviceName: String = ""
    var macAddress: String = ""
    var serial: String = ""
    var pageCount = 0
}
