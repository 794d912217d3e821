// Stands in for EasyFloat's FloatCallbacks (com.lzf.easyfloat, not served from Maven Central): the
// creation result and dismissal callbacks the app registers.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {

    var builder: Builder? = null

    fun registerListener(builder: Builder.() -> Unit) {
        this.builder = Builder().also(builder)
    }

    inner class Builder {
        internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var dismissed: (() -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }

        fun dismiss(action: () -> Unit) {
            dismissed = action
        }
    }
}
