/*
 * Request carrying source and target values plus a map from keys to lists of text Data; Response
 * holds one trans string.
 */
package com.valtator.speakfreely.ui.bean.request

import java.util.ArrayList
import java.util.HashMap

class ImageTransReqBean {
    var from = ""
    var to = ""
    var mac = ""
    var pkgName = ""
    /**
     * Starts empty, so callers must add a list under each key they need.
     */
    var contents: HashMap<String, ArrayList<Data>> = HashMap<String, ArrayList<Data>>()

    class Data {
        var text = ""
    }

    class Response {
        var trans = ""
    }

}
