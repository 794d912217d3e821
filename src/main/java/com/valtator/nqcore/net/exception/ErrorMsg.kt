/*
 * Exception that wraps a cause together with a numeric error code.
 */
package com.valtator.nqcore.net.exception

/**
 * 描述：异常错误
 */
class ErrorMsg(e: Throwable, var code: Int) : Exception(e) {
    /**
     * Must be assigned before it is read, otherwise it throws.
     */
    override lateinit var message: String
}
