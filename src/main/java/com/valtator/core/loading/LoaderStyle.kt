package com.valtator.core.loading

/**
 * The loading indicators; the name is what the loader view is given.
 */
enum class LoaderStyle {
    LineSpinFadeLoaderIndicator
}
