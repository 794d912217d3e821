/*
 * Maps four constants to lowercase snake-case string keys held in filed.
 */
package com.valtator.speakfreely.ui.bean

enum class LangType(var filed: String) {
    OneTouch("one_touch"),
    Dialogue("dialogue"),
    Interpret("interpret"),
    OCR("ocr")
}
