/*
 * Groups static helpers in a companion object, so callers use AppUtils.x() without an instance.
 * They cover reading and clearing the system clipboard, JPEG compression and gallery saving of
 * bitmaps, deep copies through Java serialization, slot resource lookup, A–Z grouping of
 * LanguageBean entries, time formatting and time-zone conversion, and per-locale text limits.
 * readClipboardText calls clearClipboard after a successful read, and groupByLetter forwards to
 * groupByInitial. applyLocaleConfig writes global AppConfig fields rather than returning values.
 */
package app.audio

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.ui.bean.LanguageBean
import app.api.AppConfig
import app.log.AppLogger
import app.pinyin.PinyinHelper
import app.resource.StringIds
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AppUtils {
    companion object {


        /**
         * 清空系统剪切板
         */
        fun clearClipboard() {
            // This lookup is outside the try, so the !! throws to the caller if BaseApplication
            // has no instance.
            val context = BaseApplication.getInstance()!!
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // When there is no primary clip, clipData!! throws before anything is replaced, and
            // the catch only prints the stack trace, so an empty clipboard is left as it is.
            try {
                val clipData = clipboardManager.primaryClip
                clipboardManager.setPrimaryClip(clipData!!)
                // An empty plain-text clip overwrites whatever was copied, and the text = null
                // below also clears it through the older text API.
                val clearClipData = ClipData.newPlainText("", "")
                clipboardManager.setPrimaryClip(clearClipData)

                clipboardManager.text = null

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        //压缩图片
        @Throws(IOException::class)
        fun compressBitmap(image: Bitmap, maxSizeKb: Int): Bitmap {
            // 将图片转换为字节数组输出流
            val outputStream = ByteArrayOutputStream()
            // 将图片压缩为小于等于指定大小的JPEG格式
            var quality = 100
            // The first pass encodes at full quality; compress leaves the input bitmap unchanged,
            // and a new bitmap is returned at the end.
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            // The size test uses whole KB from integer division, so up to 1023 extra bytes pass:
            // with maxSizeKb = 100, a 103,423-byte result counts as 100 KB and ends the loop.
            // Quality steps through 100, 70, 40, 10 and 1, and the loop stops at 1 even if the
            // output is still too large, so the limit is best effort.
            while (outputStream.toByteArray().size / 1024 > maxSizeKb && quality > 1) {
                // 重置输出流
                outputStream.reset()
                // 根据图片大小动态调整压缩质量
                quality -= if (quality < 20) 9 else 30
                if (quality < 0) {
                    quality = 1
                }
                AppLogger.getInstance().logValue(quality)
                image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }
            // 将压缩后的图片转换为Bitmap对象
            val compressedImageBytes: ByteArray = outputStream.toByteArray()
            // Only the encoded size was limited; the decoded bitmap's memory use still depends on
            // its width and height, not on maxSizeKb.
            val compressedBitmap: Bitmap =
                BitmapFactory.decodeByteArray(compressedImageBytes, 0, compressedImageBytes.size)
            // 回收资源并返回压缩后的Bitmap对象
            outputStream.close()
            return compressedBitmap
        }

        /**
         * Copies by writing the object with Java serialization into a memory buffer and reading it
         * back, so every object reachable from it must be Serializable. Any failure, such as a
         * non-serializable field or a class that cannot be resolved on read, returns null. A null
         * input also serializes and reads back as null, so null can mean either case. The caller
         * must cast the Any? result.
         */
        fun deepCopy(original: Serializable?): Any? {
            return try {
                val outputStream = ByteArrayOutputStream()
                // use closes the ObjectOutputStream here, which flushes its buffered block data so
                // toByteArray below sees the complete stream.
                ObjectOutputStream(outputStream).use { oos ->
                    oos.writeObject(original)
                }
                val inputStream = ByteArrayInputStream(outputStream.toByteArray())
                // The value of this use block, the deserialized copy, becomes the result of the
                // try expression.
                ObjectInputStream(inputStream).use { ois ->
                    ois.readObject()
                }
            } catch (e: Exception) {
                null
            }
        }


        /**
         * Returns the first clip item's text only when a clip exists, is described as plain text
         * or HTML, and has non-empty text. Every other case returns null and leaves the clipboard
         * alone. By default a successful read clears the clipboard through clearClipboard, which
         * uses the application instance, not the context passed here.
         */
        fun readClipboardText(context: Context, autoClearClipboard: Boolean = true): String? {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 判断剪贴板中的类型
            if (!clipboard.hasPrimaryClip()) {
                return null
            }
            // HTML clips are accepted, but only item.text is read below, and getItemAt(0) means
            // any further items in a multi-item clip are ignored.
            if (!clipboard.primaryClipDescription!!
                    .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                && !clipboard.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
            ) {
                return null
            }
            val message: String?
            val clipData = clipboard.primaryClip
            val item = clipData!!.getItemAt(0)
            // Items that carry only a URI or an intent have null text and end here.
            if ((item.text == null)) {
                return null
            }
            message = item.text.toString()
            // An empty string is treated as no text, so the clipboard is not cleared in that case
            // either.
            if ((TextUtils.isEmpty(message))) {
                return null
            }
            println("粘贴板内容$message")
            // Pass false to read the text and leave it on the clipboard.
            if (autoClearClipboard) {
                clearClipboard()
            }
            return message
        }

        /**
         * Maps index to one of five StringIds pairs in bands of twenty; keepPressedState true
         * picks e, g, i, k or m, and false picks d, f, h, j or l. The first band, 0..20, holds 21
         * values, and any index below 0 or above 100 gets the same pair as 81..100. Example: index
         * 45 with false falls in 41..60 and returns slot_upper_h, while index 150 with true
         * returns slot_upper_m.
         */
        fun getSlotResource(index: Int, keepPressedState: Boolean): Int {
            return when (index) {
                in 0..20 -> if (keepPressedState) StringIds.slot_upper_e else StringIds.slot_upper_d
                in 21..40 -> if (keepPressedState) StringIds.slot_upper_g else StringIds.slot_upper_f
                in 41..60 -> if (keepPressedState) StringIds.slot_upper_i else StringIds.slot_upper_h
                in 61..80 -> if (keepPressedState) StringIds.slot_upper_k else StringIds.slot_upper_j
                in 81..100 -> if (keepPressedState) StringIds.slot_upper_m else StringIds.slot_upper_l
                else -> if (keepPressedState) StringIds.slot_upper_m else StringIds.slot_upper_l
            }
        }

        /**
         * Formats the current moment as yyyy-MM-dd HH:mm:ss in the device's default zone, which is
         * also what a new formatter uses. A fresh SimpleDateFormat per call means no formatter is
         * shared between threads.
         */
        fun currentTime(): String {
            val timeZone = Calendar.getInstance().timeZone
            // HH gives a 24-hour clock, so three in the afternoon prints as 15, not 03.
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf.timeZone = timeZone
            return sdf.format(TimeUtils.getNowDate())
        }

        /**
         * 字符串进行数字首字母分类
         */
        fun groupByLetter(list: ArrayList<LanguageBean>) = groupByInitial(list)

        /**
         * Puts each bean in a bucket under one uppercase letter A–Z, taken from the first
         * character of its content. Latin letters are used directly; any other character goes
         * through PinyinHelper.getInitial, and the first character of that result is used. Beans
         * whose letter is still outside A–Z are dropped. Beans keep their input order within a
         * bucket, and the HashMap keys come back in no particular order. Content must be
         * non-empty, because substring(0, 1) throws on an empty string.
         */
        fun groupByInitial(list: ArrayList<LanguageBean>): HashMap<String, ArrayList<LanguageBean>> {
            val result: HashMap<String, ArrayList<LanguageBean>> =
                HashMap<String, ArrayList<LanguageBean>>()
            // An empty input returns an empty map.
            if (!list.isEmpty()) {
                for (cityBean: LanguageBean in list) {
                    var firstChar: String = cityBean.content.substring(0, 1)
                    // uppercase() can return more than one character (ß becomes SS); such a result
                    // fails the one-letter regex, and the loop below walks each of its characters.
                    firstChar = firstChar.uppercase()
                    // Example: "english" gives E and goes straight to bucket E, while "Émile"
                    // gives É, which is outside A–Z, so it takes the pinyin path below.
                    if (firstChar.matches("[A-Z]".toRegex())) {
                        // The first bean for a letter creates that letter's list, and later beans
                        // are appended to it.
                        val newList: ArrayList<LanguageBean>? = result[firstChar]
                        if (newList == null) {
                            val list = ArrayList<LanguageBean>()
                            list.add(cityBean)
                            result[firstChar] = list
                            continue
                        }
                        newList.add(cityBean)
                        continue
                    }
                    val pinyin = StringBuilder()
                    pinyin.setLength(0)
                    // Each character's initial is concatenated, then the result is uppercased and
                    // cut to its first character.
                    for (i in 0 until firstChar.length) {
                        pinyin.append(PinyinHelper.getInitial(firstChar[i]))
                    }
                    firstChar = pinyin.toString()
                    firstChar = firstChar.uppercase()
                    // If getInitial contributes no characters at all, this substring throws.
                    firstChar = firstChar.substring(0, 1)
                    // Characters with no A–Z initial are skipped, so the map can hold fewer beans
                    // than the input list.
                    if (!firstChar.matches("[A-Z]".toRegex())) {
                        continue
                    }

                    val newList: ArrayList<LanguageBean>? = result[firstChar]
                    if (newList == null) {
                        val list = ArrayList<LanguageBean>()
                        list.add(cityBean)
                        result[firstChar] = list
                        continue
                    }
                    newList.add(cityBean)
                    continue
                }
            }
            return result
        }

        /**
         * 根据国际化语言设置限制内容长度
         */
        fun applyLocaleConfig(locale: Locale) {
            // Overwrites the global AppConfig limits for this locale, choosing the branch by
            // language code alone except for Chinese. Every branch assigns all ten fields, so the
            // result depends only on this locale and not on any earlier call. maxCodeLength and
            // maxTagLength have no preview counterpart. Any language code that is not listed gets
            // the else branch, whose values match the simplified Chinese branch.
            when (locale.language) {
                "zh" -> {
                    // The full tag must equal zh-TW or zh-HK exactly; plain zh, or a tag with a
                    // script subtag such as zh-Hant-TW, takes the last Chinese branch.
                    if (locale.toLanguageTag() == "zh-TW") {
                        /**
                         * 繁体中文
                         */
                        AppConfig.maxNameLength = 37
                        AppConfig.namePreviewLength = 36

                        AppConfig.maxTitleLength = 37
                        AppConfig.titlePreviewLength = 36

                        AppConfig.maxNoteLength = 37
                        AppConfig.notePreviewLength = 36

                        AppConfig.maxTextLength = 37
                        AppConfig.textPreviewLength = 36

                        AppConfig.maxCodeLength = 37

                        AppConfig.maxTagLength = 37
                    } else if (locale.toLanguageTag() == "zh-HK") {
                        /**
                         * 香港中文
                         */
                        AppConfig.maxNameLength = 38
                        AppConfig.namePreviewLength = 36

                        AppConfig.maxTitleLength = 38
                        AppConfig.titlePreviewLength = 36

                        AppConfig.maxNoteLength = 38
                        AppConfig.notePreviewLength = 36

                        AppConfig.maxTextLength = 38
                        AppConfig.textPreviewLength = 36

                        AppConfig.maxCodeLength = 38

                        AppConfig.maxTagLength = 38

                    } else {
                        /**
                         * 简体中文
                         */
                        AppConfig.maxNameLength = 36
                        AppConfig.namePreviewLength = 9

                        AppConfig.maxTitleLength = 36
                        AppConfig.titlePreviewLength = 9

                        AppConfig.maxNoteLength = 36
                        AppConfig.notePreviewLength = 9

                        AppConfig.maxTextLength = 36
                        AppConfig.textPreviewLength = 9

                        AppConfig.maxCodeLength = 36

                        AppConfig.maxTagLength = 36
                    }

                }

                "en" -> {
                    /**
                     * 英语
                     */
                    AppConfig.maxNameLength = 9
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 9
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 9
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 9
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 9

                    AppConfig.maxTagLength = 9
                }

                "ko" -> {
                    /**
                     * 韩语
                     */
                    AppConfig.maxNameLength = 23
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 23
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 23
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 23
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 23

                    AppConfig.maxTagLength = 23
                }

                "es" -> {
                    /**
                     * 西班牙语
                     */
                    AppConfig.maxNameLength = 11
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 11
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 11
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 11
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 11

                    AppConfig.maxTagLength = 11
                }

                "fr" -> {
                    /**
                     * 法语
                     */
                    AppConfig.maxNameLength = 15
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 15
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 15
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 15
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 15

                    AppConfig.maxTagLength = 15
                }

                "ar" -> {
                    /**
                     * 阿拉伯语
                     */
                    AppConfig.maxNameLength = 2
                    // The limits in this branch differ between fields: text and tag each get their
                    // own values rather than the shared one.
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 2
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 2
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 43
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 2

                    AppConfig.maxTagLength = 1
                }

                "ru" -> {
                    /**
                     * 俄语
                     */
                    AppConfig.maxNameLength = 30
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 30
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 30
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 30
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 30

                    AppConfig.maxTagLength = 30
                }

                "pt" -> {
                    /**
                     * 葡萄牙语
                     */
                    AppConfig.maxNameLength = 28
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 28
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 28
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 28
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 28

                    AppConfig.maxTagLength = 28
                }

                "de" -> {
                    /**
                     * 德语
                     */
                    AppConfig.maxNameLength = 6
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 6
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 6
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 6
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 6

                    AppConfig.maxTagLength = 6
                }

                "ja" -> {
                    /**
                     * 日语
                     */
                    AppConfig.maxNameLength = 22
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 22
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 22
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 22
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 22

                    AppConfig.maxTagLength = 22
                }

                "it" -> {
                    /**
                     * 意大利语
                     */
                    AppConfig.maxNameLength = 20
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 20
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 20
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 20
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 20

                    AppConfig.maxTagLength = 20
                }

                "tr" -> {
                    /**
                     * 土耳其语
                     */
                    AppConfig.maxNameLength = 34
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 34
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 34
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 34
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 34

                    AppConfig.maxTagLength = 34
                }

                "th" -> {
                    /**
                     * 泰语
                     */
                    AppConfig.maxNameLength = 33
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 33
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 33
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 33
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 33

                    AppConfig.maxTagLength = 33
                }

                "nl" -> {
                    /**
                     * 荷兰语
                     */
                    AppConfig.maxNameLength = 24
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 24
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 24
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 24
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 24

                    AppConfig.maxTagLength = 24
                }

                "km" -> {
                    /**
                     * 柬埔寨语
                     */
                    AppConfig.maxNameLength = 209
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 209
                    AppConfig.titlePreviewLength = 36

                    // As in the lo, ms and my branches, the note limit here differs from the other
                    // limits set for the same language.
                    AppConfig.maxNoteLength = 9
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 209
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 209

                    AppConfig.maxTagLength = 209
                }

                "lo" -> {
                    /**
                     * 老挝
                     */
                    AppConfig.maxNameLength = 118
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 118
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 9
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 118
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 118

                    AppConfig.maxTagLength = 118
                }

                "vi" -> {
                    /**
                     * 越南
                     */
                    AppConfig.maxNameLength = 35
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 35
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 35
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 35
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 35

                    AppConfig.maxTagLength = 35
                }

                "in" -> {
                    /**
                     *
                     * 印尼
                     */
                    AppConfig.maxNameLength = 19
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 19
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 19
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 19
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 19

                    AppConfig.maxTagLength = 19
                }

                "ms" -> {
                    /**
                     *
                     * 马来西亚
                     */
                    AppConfig.maxNameLength = 42
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 42
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 9
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 42
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 42

                    AppConfig.maxTagLength = 42
                }

                "my" -> {
                    /**
                     *
                     * 缅甸
                     */
                    AppConfig.maxNameLength = 89
                    AppConfig.namePreviewLength = 36

                    AppConfig.maxTitleLength = 89
                    AppConfig.titlePreviewLength = 36

                    AppConfig.maxNoteLength = 9
                    AppConfig.notePreviewLength = 36

                    AppConfig.maxTextLength = 89
                    AppConfig.textPreviewLength = 36

                    AppConfig.maxCodeLength = 89

                    AppConfig.maxTagLength = 89
                }

                else -> {
                    // Any language code not matched above lands here with the same values as
                    // simplified Chinese.
                    AppConfig.maxNameLength = 36
                    AppConfig.namePreviewLength = 9

                    AppConfig.maxTitleLength = 36
                    AppConfig.titlePreviewLength = 9

                    AppConfig.maxNoteLength = 36
                    AppConfig.notePreviewLength = 9

                    AppConfig.maxTextLength = 36
                    AppConfig.textPreviewLength = 9

                    AppConfig.maxCodeLength = 36

                    AppConfig.maxTagLength = 36
                }
            }
        }

        // 保存图片到相册
        fun saveImageToGallery(bitmap: Bitmap, filename: String): Uri? {
            // 获取MediaStore中的图片集合
            val imagesCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // The extension is always appended, so "photo" becomes photo.jpeg and "photo.jpeg"
            // becomes photo.jpeg.jpeg.
            val displayName = "${filename}.jpeg"

            // 创建一个ContentValues对象，存储图片的元数据
            val imageDetails = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH puts the file under DCIM; this column and IS_PENDING are
                // MediaStore columns from Android 10 (API 29).
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                // While IS_PENDING is 1, other apps cannot see the row as the bytes are written.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            // The resolver comes from the application instance, so the !! throws if
            // BaseApplication has no instance.
            val context = BaseApplication.getInstance()!!
            val contentResolver = context.contentResolver
            // insert returns null when the row cannot be created; then nothing is written, both
            // let blocks are skipped, and the method returns null.
            val imageUri = contentResolver.insert(imagesCollection, imageDetails)
            // use closes the stream even if compress throws. If openOutputStream gives null, no
            // bytes are written, but the pending flag is still cleared below.
            imageUri?.let { uri ->
                contentResolver.openOutputStream(uri).use { outputStream ->
                    outputStream?.let { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    }
                }
            }

            // 清除IS_PENDING标记，使图片对其他应用可见
            imageDetails.clear()
            // The same ContentValues is reused after clear(), so the update sends only IS_PENDING
            // = 0 and leaves the name, type and path as inserted.
            imageDetails.put(MediaStore.MediaColumns.IS_PENDING, 0)
            var updatedUri: Uri? = null
            // update returns a row count that is never null, so ?.let always yields uri: the
            // method returns the inserted Uri whenever insert succeeded, however many rows the
            // update touched.
            imageUri?.let { uri ->
                updatedUri = contentResolver.update(uri, imageDetails, null, null)?.let { uri }
            }

            return updatedUri
        }


        /**
         * Reads a yyyy-MM-dd HH:mm:ss timestamp as Asia/Shanghai wall-clock time and returns the
         * same instant in the device's default zone, in the same pattern. Example: 10:00:00 in
         * Shanghai (UTC+8) is 02:00:00 UTC, which is returned as 03:00:00 on a device in a UTC+1
         * zone; the date part moves too when the offset crosses midnight. Input that cannot be
         * parsed makes parse throw ParseException.
         */
        fun convertTimeZone(dateString: String): String {

            // 创建SimpleDateFormat对象，指定输入字符串的时区和格式
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Parsing is lenient by default, so an out-of-range value such as hour 25 rolls into
            // the next day instead of failing.
            sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")

            // 解析输入的日期字符串，创建Date对象
            val date: Date = sdf.parse(dateString)!!

            // 设置SimpleDateFormat对象的时区为本地时区
            val localTimeZone = Calendar.getInstance().timeZone
            // The zone must change only after parsing: the parsed Date is a fixed instant, and
            // formatting it with the new zone renders it in local time.
            sdf.timeZone = localTimeZone

            // 将Date对象格式化成本地时区的字符串
            return sdf.format(date)
        }

    }
}
