/*
 * Wraps an offline speech SDK for recognition, translation and text-to-speech. It maps the
 * program's numeric language codes to SDK language enums and picks a translation direction code.
 * It also starts each engine with a shared app key and resource path, and releases all three
 * engines together. Start-up results for translation and text-to-speech arrive through callbacks
 * that log them. The text-to-speech callback also records the language through AppLogger. The only
 * mutable state is sdkVersion, which is passed to each translation init.
 */
package speech.offline

import android.content.Context
import android.util.Log
import com.youdao.asr.command.OfflineASR
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import com.youdao.zhiyun.sdk.nmt.YoudaoNMTApplication
import com.youdao.zhiyun.sdk.tts.OfflineTTS
import com.youdao.zhiyun.sdk.tts.OfflineTTSError
import app.log.AppLogger

class OfflineSpeechConfig {

    companion object OfflineSpeechCompanion{
        private val logTag = "offline_sdk_util"
        private var sdkVersion = 3
        private val appKey = "YOUR_APP_KEY"
        private val defaultLanguage = OfflineTTS.OfflineTTSLanguage.EN

        /**
         * 获取SDK版本
         * @return
         */
        fun getSdkVersion(): Int {
            return sdkVersion
        }

        private fun onNmtInit(success: Boolean, error: OfflineNMT.OfflineNMTError?) {
            Log.d("#####",if (success) "NMT初始化成功" else "NMT初始化失败"  )
        }

        private fun onTtsInit(
            langType: OfflineTTS.OfflineTTSLanguage,
            success: Boolean,
            error: OfflineTTSError?
        ) {
            Log.d("#####",if (success) "TTS初始化成功" else "TTS初始化失败")
            // The language is recorded even when start-up failed.
            AppLogger.getInstance().setTtsLanguage(langType.name)
        }

        // Language codes: 9 English, 22 Japanese, 23 Korean, 36 Chinese
        fun toAsrLanguage(languageType: Int): OfflineASR.OfflineASRLanguage {
            // Any code outside the four listed maps to None rather than throwing, so callers must
            // handle None. For example, 36 gives ZH and 0 gives None.
            return when (languageType) {
                36 -> OfflineASR.OfflineASRLanguage.ZH

                22 -> OfflineASR.OfflineASRLanguage.JP

                23 -> OfflineASR.OfflineASRLanguage.KO

                9 -> OfflineASR.OfflineASRLanguage.EN

                else -> OfflineASR.OfflineASRLanguage.None
            }
        }

        fun toTtsLanguage(languageType: Int): OfflineTTS.OfflineTTSLanguage {
            // This uses the same code table as toAsrLanguage, so any language added to one should
            // be added to the other.
            return when (languageType) {
                36 -> OfflineTTS.OfflineTTSLanguage.ZH

                22 -> OfflineTTS.OfflineTTSLanguage.JP

                23 -> OfflineTTS.OfflineTTSLanguage.KO

                9 -> OfflineTTS.OfflineTTSLanguage.EN

                else -> OfflineTTS.OfflineTTSLanguage.None
            }
        }

        fun getTranslationCode(from: Int, to: Int, longPress: Boolean): String {
            // Only Chinese (36) as from, with Korean 23, Japanese 22 or English 9 as to, sets a
            // code. longPress picks the direction: for example, (36, 9, true) gives "c2e" and (36,
            // 9, false) gives "e2c". Any other pair, including 9 to 36, returns code unchanged.
            var code = ""

            if (from == 36 && to == 23) {
                code = if (longPress) "c2k" else "k2c"
            } else if (from == 36 && to == 22) {
                code = if (longPress) "c2j" else "j2c"
            } else if (from == 36 && to == 9) {
                code = if (longPress) "c2e" else "e2c"
            }

            return code
        }

        /**
         * 初始化ASR
         * @param context
         * @param path
         * @return
         */
        fun initAsr(context: Context, path: String): Boolean {
            // The SDK's own success flag is returned directly to the caller.
            return OfflineASR.initASR(context, appKey, path)
        }

        fun initNmt(context: Context, lang: String, path: String) {
            // The start-up result only reaches onNmtInit, which logs it. Callers that must react
            // to the result use initNmtWithCallback instead.
            YoudaoNMTApplication.init(
                context,
                appKey,
                lang,
                path,
                getSdkVersion()
            ) { success, error -> onNmtInit(success, error) }
        }

        fun initNmtWithCallback(
            context: Context,
            lang: String,
            path: String,
            callBack: OfflineNMT.InitCallback
        ) {
            YoudaoNMTApplication.init(
                context,
                appKey,
                lang,
                path,
                getSdkVersion(),
                callBack
            )
        }

        fun startTts(
            context: Context,
            path: String,
            langType: OfflineTTS.OfflineTTSLanguage
        ) {
            // The result is passed, together with langType, to onTtsInit.
            OfflineTTS.startTTS(
                context, appKey, path, langType
            ) { success, error ->
                onTtsInit(
                    langType,
                    success,
                    error
                )
            }
        }

        /**
         * 资源释放
         */
        fun releaseAll() {
            // Releases recognition, then speech, then translation inside one try. A throw from any
            // of these calls ends the block and is logged, not rethrown.
            try {
                OfflineASR.release()
                OfflineTTS.destory()
                OfflineNMT.release()
            } catch (e: Throwable) {
                Log.e(logTag, e.message ?: e.toString())
            }
        }
    }


}
