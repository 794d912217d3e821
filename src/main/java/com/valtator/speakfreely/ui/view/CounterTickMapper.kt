/*
 * Converts each emitted Number to Long; non-Number values throw ClassCastException.
 */
package com.valtator.speakfreely.ui.view

import io.reactivex.rxjava3.functions.Function

object CounterTickMapper : Function<Any, Long> {
    override fun apply(t: Any): Long {
        return (t as Number).toLong()
    }
}
