/*
 * Mirrors a block-based OCR response in which text is grouped into blocks of lines, each line
 * carrying its words and a polygon of integer x,y points. Confidence is a Float here, where
 * OCRResult uses a Double. Only Block, Line, BoundingPolygon and Word implement Serializable, so
 * blocks can be serialized but ReadResult and the outer result cannot.
 */
package com.valtator.speakfreely.ui.bean

import java.io.Serializable

class OCRResult2 {
    var captionResult: CaptionResult? = null
    var metadata: Metadata? = null
    var modelVersion: String = ""

    class Metadata {
        var height = 0
        var width = 0
    }

    class CaptionResult {
        var confidence = 0f
        var text: String = ""
    }

    var readResult: ReadResult? = null

    class ReadResult {
        /**
         * Lists start as empty ArrayLists rather than null, yet stay nullable, so an explicit null
         * in the input still needs a check.
         */
        var blocks: List<Block>? = java.util.ArrayList()

        class Block : Serializable {
            var lines: List<Line>? = java.util.ArrayList()

            class Line : Serializable {
                var text: String? = ""

                var boundingPolygon: List<BoundingPolygon>? = java.util.ArrayList()
                var words: List<Word>? = java.util.ArrayList()

                class BoundingPolygon : Serializable {
                    var x = 0
                    var y = 0
                }

                class Word : Serializable {
                    var confidence = 0f
                    var text: String = ""
                    var boundingPolygon: List<BoundingPolygon>? = java.util.ArrayList()
                }
            }
        }
    }
}
