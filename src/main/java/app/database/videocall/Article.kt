/*
 * DBFlow model: a record id plus five text fields, all defaulting to empty.
 */
package app.database.videocall

import com.raizlabs.android.dbflow.structure.BaseModel

class Article : BaseModel() {
    var recordId: Long = 0
    var title = ""
    var subtitle = ""
    var url = ""
    var body = ""
    var author = ""
}
