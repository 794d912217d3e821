/*
 * Wraps a single order string, which stays empty until it is assigned.
 */
package com.valtator.speakfreely.ui.bean

class OrderInfoBean {
    var orderStr: String = ""

}
