/*
 * Builds a one-line failure message from a source file, an optional target and an optional reason;
 * for example a.txt, b.txt and "denied" give "a.txt -> b.txt: denied".
 */
package app.file

import java.io.File

object FileErrorFormatter {

    fun describeFailure(source: File, target: File?, reason: String?): String
            = buildFailureMessage(source, target, reason)

    fun buildFailureMessage(source: File, target: File?, reason: String?): String {
        val builder = StringBuilder(source.toString())

        if (target != null) {
            builder.append(" -> $target")
        }

        if (reason != null) {
            builder.append(": $reason")
        }
        return builder.toString()
    }
}
