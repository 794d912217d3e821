package app.pinyin

import java.nio.charset.Charset

/**
 * Initial letters of Chinese characters, for sorting names A to Z.
 */
object PinyinHelper {

    // Where each initial starts among the GB2312 level-1 characters (area * 100 + position);
    // they are ordered by pinyin, and no syllable starts with I, U or V.
    private val starts = intArrayOf(
        1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
        3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    )
    private const val letters = "ABCDEFGHJKLMNOPQRSTWXYZ"

    /**
     * The upper-case pinyin initial of a common Chinese character; any other character comes
     * back as it is.
     */
    @JvmStatic
    fun getInitial(c: Char): Char {
        val bytes = c.toString().toByteArray(Charset.forName("GB2312"))
        if (bytes.size < 2) return c
        val code = ((bytes[0].toInt() and 0xff) - 160) * 100 + ((bytes[1].toInt() and 0xff) - 160)
        for (i in letters.indices) {
            if (code >= starts[i] && code < starts[i + 1]) return letters[i]
        }
        return c
    }
}
