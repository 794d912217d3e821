/*
 * RxJava mapper turning any Number into a Long; fractions truncate toward zero.
 */
package com.valtator.speakfreely.ui

import io.reactivex.rxjava3.functions.Function

object ChannelLongBoxer : Function<Number, Long> {
    override fun apply(it: Number): Long {
        return it.toLong()
    }
}
