/*
 * Mirrors a nested OCR response: an optional caption, image size metadata, and a read result
 * holding the full text and pages, with each page's words and lines tied to character spans. Every
 * nested object defaults to null, so readers must null-check each level. translations and
 * originalText are plain strings beside the parsed tree, defaulting to empty.
 */
package com.valtator.speakfreely.ui.bean

class OCRResult {
    var captionResult: CaptionResult? = null
    var metadata: Metadata? = null
    var modelVersion = ""

    class Metadata {
        var height = 0
        var width = 0
    }

    class CaptionResult {
        var confidence = 0.0
        var text = ""
    }

    var readResult: ReadResult? = null

    class ReadResult {
        var content = ""
        var modelVersion = ""
        var stringIndexType = ""
        var pages //多页
                : List<Page>? = null

        class Span {
            var offset = 0
            var length = 0
        }

        class StyleItem {
            var spans: List<Span>? = null
        }

        class Page {
            var angle = 0f
            var spans: List<Span>? = null
            var height = 0
            var width = 0
            var pageNumber = 0
            var words: List<Word>? = null
            var lines //行
                    : List<Line>? = null

            class Word {
                var content = ""
                var boundingBox: ArrayList<Int>? = null
                /**
                 * A word holds one Span, while pages, lines and style items hold lists, so input
                 * must match that shape.
                 */
                var spans: Span? = null
            }

            class Line {
                var content = ""
                var spans: List<Span>? = null
                var boundingBox: ArrayList<Int>? = null
            }
        }
    }

    var translations //翻译结果
            : String = ""
    var originalText //原始ocr数据
            : String = ""

}
