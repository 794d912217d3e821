/*
 * Builds the language pickers for five app features from three fixed tables of LanguageItem
 * records. The tables live in the companion object and are filled once, on first use, by the init
 * block. buildLanguageList picks one table by Type and drops entries whose name is empty. It fills
 * each kept item's displayName and subtitle from string-array resources, using languageId-1 as the
 * array index, and returns the items in table order. The returned lists hold the shared table
 * objects rather than copies, so every build overwrites the display fields seen through earlier
 * lists. The find functions scan a list by id.
 */
package com.valtator.speakfreely.util

import android.content.Context
import app.resource.ArrayIds
import app.resource.StringIds

/**
 * 语言处理服务
 */

class LanguageUtil {

    /**
     * 语言分类
     */
    enum class Type {
        /**
         * Selects the languages table with only the empty-name filter and no localization option.
         */
        SINGLE,
        /**
         * Selects the languages table with the same empty-name filter as SINGLE, but never
         * substitutes localized names.
         */
        DIALOGUE,
        /**
         * Selects the videoLanguages table, whose names are read from the videoLanguageNames array
         * instead of languageNames.
         */
        VIDEO,
        /**
         * Selects the languages table and also drops entries built with interpretable false.
         */
        INTERPRET,
        /**
         * Selects the sparse ocrLanguages table, which reads both names and subtitles from the
         * OCR-specific arrays.
         */
        OCR
    }

    /**
     * 语言表类
     */
    class LanguageItem {
        /**
         * The key into every resource array. buildLanguageList reads index languageId-1, so the
         * real entries start at 1, and id 1 maps to array slot 0. The value 0 is left only on the
         * no-argument instance returned when a lookup misses.
         */
        var languageId = 0                                  // 语言ID
            private set
        /**
         * Only its emptiness is tested in this file: an empty name hides the entry from every list
         * that buildLanguageList returns. The text actually shown to users comes from the resource
         * arrays.
         */
        var name = ""                                       // 语言名称
            private set
        /**
         * Read by the INTERPRET and VIDEO filters. It defaults to true, so an item built with the
         * no-argument constructor counts as interpretable.
         */
        var interpretable = true                            // 是否能进行同声传译
            private set
        /**
         * Public setter, because buildLanguageList writes it on every call. The value reflects
         * whichever build ran last on this shared instance.
         */
        var displayName = ""                                // 显示名称
        /**
         * Written by buildLanguageList from languageSubtitles, or from ocrLanguageSubtitles for
         * OCR. It stays empty until an item has passed through a build.
         */
        var subtitle = ""                                   // 辅助说明
        /**
         * Set only by the five- and six-argument constructors. Items built any other way keep an
         * empty string, so idleHint() returns empty for them.
         */
        var interpretTip = ""                               // 同声传译提示
            private set
        /**
         * Set together with interpretTip by the same constructors. recordingHint() returns it, and
         * it is empty whenever interpretTip is empty.
         */
        var interpretStartTip = ""                          // 同声传译开始提示
            private set
        /**
         * Defaults to true. Only the four-argument Boolean constructor can clear it; in the tables
         * shown, the languages entry with id 131 is built that way.
         */
        var videoEnabled = true
            private set
        /**
         * Written only by the six-argument constructor. Every other item keeps this literal
         * default.
         */
        private var interpretTransStartTip = "多语言字段"
        /**
         * Keeps this literal default unless the four-argument String constructor replaces it. The
         * videoLanguages entries with a name are built through that constructor.
         */
        var videoTip = "视频通话开始提示"
            private set

        /**
         * Read-only mirror of interpretable, for callers that expect an is-prefixed Boolean.
         */
        val isInterpretable: Boolean get() = interpretable
        /**
         * Read-only mirror of videoEnabled.
         */
        val isVideoEnabled: Boolean get() = videoEnabled
        /**
         * Returns the same value as the displayName property. It is an explicit function, so the
         * empty string holds until a build has run on this instance.
         */
        fun displayName() = displayName
        /**
         * Returns interpretTip under a different name; empty for items built without tips.
         */
        fun idleHint() = interpretTip
        /**
         * Returns interpretStartTip; empty for items built without tips.
         */
        fun recordingHint() = interpretStartTip

        /**
         * Produces id 0, an empty name and interpretable true. findLanguageById returns this as
         * its not-found result, and the empty name keeps it out of any build.
         */
        constructor()
        /**
         * Chosen over the Boolean overload when the fourth argument is a String. It sets the three
         * base fields through the three-argument constructor first and then stores videoTip.
         */
        constructor(languageId: Int, name: String, interpretable: Boolean, videoTip: String) : this(languageId, name, interpretable) {
            this.videoTip = videoTip
        }
        /**
         * Chosen when the fourth argument is a Boolean, for example LanguageItem(131, name, false,
         * false), which yields interpretable false and videoEnabled false.
         */
        constructor(languageId: Int, name: String, interpretable: Boolean, videoEnabled: Boolean) : this(languageId, name, interpretable) {
            this.videoEnabled = videoEnabled
        }
        /**
         * Base constructor. Every constructor with arguments delegates here, so languageId, name
         * and interpretable are assigned before any tip field.
         */
        constructor(languageId: Int, name: String, interpretable: Boolean): super() {
            this.languageId = languageId
            this.name = name
            this.interpretable = interpretable
        }
        /**
         * Used by the languages table for entries that carry an idle tip and a recording tip. The
         * entries in the tables shown pass the six-argument form instead.
         */
        constructor(languageId: Int, name: String, interpretable: Boolean, interpretTip: String, interpretStartTip: String): this(languageId, name, interpretable) {
            this.interpretTip = interpretTip
            this.interpretStartTip = interpretStartTip
        }
        /**
         * Same as the five-argument form plus the private interpretTransStartTip. Each tip-bearing
         * entry of the languages table calls this one.
         */
        constructor(languageId: Int, name: String, interpretable: Boolean, interpretTip: String, interpretStartTip: String, interpretTransStartTip: String): this(languageId, name, interpretable) {
            this.interpretTip = interpretTip
            this.interpretStartTip = interpretStartTip
            this.interpretTransStartTip = interpretTransStartTip
        }
    }

    /**
     * State here is shared by every caller of the process. Property initializers and the init
     * block run in textual order, so the three lists above init must stay declared before it or
     * init would add to null.
     */
    companion object {
        /**
         * Holds ids 1 through 214 in order, each once, so an entry's position equals languageId-1.
         * The SINGLE, DIALOGUE and INTERPRET builds all read from it.
         */
        private val languages = arrayListOf<LanguageItem>()
        /**
         * Keyed by the same id space as languages, but with its own names and tips. Entries with
         * an empty name here are never shown in the VIDEO list, whatever the languages table holds
         * for that id.
         */
        private val videoLanguages = arrayListOf<LanguageItem>()
        /**
         * Sparse: it holds only selected ids, yet buildLanguageList still indexes the OCR arrays
         * by languageId-1. The OCR resource arrays are therefore sized to the largest id, not to
         * this list's length.
         */
        private val ocrLanguages = arrayListOf<LanguageItem>()

        /**
         * 按语言 ID 进行查询, 有多个匹配时返回最后一个
         */
        fun findLanguageById(id: Int, list:ArrayList<LanguageItem>) : LanguageItem {
            // Starting from a fresh empty item means a miss never returns null. For example, id
            // 999 returns a new instance with languageId 0 and an empty name, and changes made to
            // that instance are not seen anywhere else.
            var result = LanguageItem()
            // Full linear scan with no early exit, so the cost grows with the list even after a
            // match is found.
            for (item in list) {
                // Overwrites result on every match, so the last matching entry in list order wins.
                if (item.languageId == id) result = item
            }
            // On a hit, this is the shared table object itself, and changes to it show up in every
            // list later built from that table.
            return result
        }

        /**
         * Alias of findLanguageById with identical behavior.
         */
        fun findLanguage(id: Int, list: ArrayList<LanguageItem>): LanguageItem = findLanguageById(id, list)

        /**
         * Another alias of findLanguageById with identical behavior.
         */
        fun getLanguage(id: Int, list: ArrayList<LanguageItem>): LanguageItem = findLanguageById(id, list)

        /**
         * 构建返回语言表
         *     支持 SINGLE, DIALOGUE, VIDEO, INTERPRET, OCR 五种语言类型
         */
        fun buildLanguageList(context: Context, type: Type = Type.SINGLE, localized: Boolean = false): ArrayList<LanguageItem> {

            // A new list is made per call, but the items added to it are the shared table objects,
            // not copies.
            val languageList = arrayListOf<LanguageItem>()

            // Loaded for every type. The OCR branch reads its own subtitle array instead, and
            // VIDEO takes its subtitles from this general array.
            val languageStringSubtitle = context.resources.getStringArray(ArrayIds.languageSubtitles)

            // Each branch scans its table in stored order, so the languages-based results come out
            // in ascending id order.
            when (type) {
                Type.DIALOGUE -> {
                    // Each of these arrays needs at least as many slots as the largest languageId
                    // that passes the filter, or the index below throws. For the languages table
                    // that is id 214, so 214 slots.
                    val languageString = context.resources.getStringArray(ArrayIds.languageNames)
                    languages.forEach {
                        // Entries with an empty name are placeholders that keep each id at its
                        // table position; this check keeps them out of the result.
                        if (it.name.isNotEmpty()) {                    // 名字为空的不进行显示
                            // Example: the entry with languageId 9 takes languageString[8] as its
                            // displayName.
                            it.displayName = languageString[it.languageId-1]
                            it.subtitle = languageStringSubtitle[it.languageId-1]
                            languageList.add(it)
                        }
                    }
                }
                // Unlike DIALOGUE, this also excludes named entries built with interpretable
                // false. For example, id 42 appears in the DIALOGUE list but not here, and so does
                // id 122 even though it carries tips.
                Type.INTERPRET -> {
                    val languageString = context.resources.getStringArray(ArrayIds.languageNames)
                    languages.forEach {
                        // Both conditions must hold, so an empty placeholder is skipped whatever
                        // its interpretable flag.
                        if (it.name.isNotEmpty() && it.interpretable) {                    // 名字为空的不进行显示
                            it.displayName = languageString[it.languageId-1]
                            it.subtitle = languageStringSubtitle[it.languageId-1]
                            languageList.add(it)
                        }
                    }
                }
                // The default type. It is the only branch that looks at the localized argument.
                Type.SINGLE -> {
                    val languageString = context.resources.getStringArray(ArrayIds.languageNames)
                    languages.forEach {
                        if (it.name.isNotEmpty()) {
                            // With localized false, this branch behaves like DIALOGUE.
                            if (localized) {
                                // Matches on the resource string, not on it.name. Only the five
                                // exact literals below are replaced: for example, if slot 35 holds
                                // the first literal, the entry with id 36 gets
                                // getString(StringIds.languageMandarin). Any other text falls
                                // through to the array value.
                                when (languageString[it.languageId-1]) {
                                    "普通话" -> it.displayName = context.getString(StringIds.languageMandarin)
                                    "台湾话" -> it.displayName = context.getString(StringIds.languageTaiwanese)
                                    "粤语" -> it.displayName = context.getString(StringIds.languageCantonese)
                                    "普通話" -> it.displayName = context.getString(StringIds.languageMandarinTraditional)
                                    "台灣話" -> it.displayName = context.getString(StringIds.languageTaiwaneseTraditional)
                                    else -> it.displayName = languageString[it.languageId-1]
                                }
                            } else {
                                // Same assignment as the else case above, used when no
                                // localization is requested.
                                it.displayName = languageString[it.languageId-1]
                            }
                            // The subtitle does not depend on localized; it always comes from the
                            // general subtitle array.
                            it.subtitle = languageStringSubtitle[it.languageId-1]
                            // Added after the display fields are written, so each item in the
                            // result is already filled in.
                            languageList.add(it)
                        }
                    }
                }
                // Reads only videoLanguages. Its names come from videoLanguageNames, indexed by
                // the shared id, so that array must reach the largest named video id, 209.
                Type.VIDEO -> {
                    val languageString = context.resources.getStringArray(ArrayIds.videoLanguageNames)
                    videoLanguages.forEach {
                        // Every videoLanguages entry is built with interpretable true, so in
                        // practice only the empty-name check removes anything here.
                        if (it.interpretable && it.name.isNotEmpty()) {
                            it.displayName = languageString[it.languageId-1]
                            // Video items get their subtitle from the general languageSubtitles
                            // array, at the same id-based index.
                            it.subtitle = languageStringSubtitle[it.languageId-1]
                            languageList.add(it)
                        }
                    }
                }
                // Uses the OCR-specific name and subtitle arrays. With a largest id of 159, each
                // array needs at least 159 slots.
                Type.OCR -> {
                    val languageString = context.resources.getStringArray(ArrayIds.ocrLanguageNames)
                    // Loaded only for OCR and indexed like the name array, by languageId-1 rather
                    // than by position in ocrLanguages.
                    val languageStringSub = context.resources.getStringArray(ArrayIds.ocrLanguageSubtitles)
                    ocrLanguages.forEach {
                        if (it.name.isNotEmpty()) {
                            // Example: the OCR entry with id 4 is the second item in ocrLanguages
                            // but reads slot 3 of each OCR array.
                            it.displayName = languageString[it.languageId-1]
                            it.subtitle = languageStringSub[it.languageId-1]
                            languageList.add(it)
                        }
                    }
                }
            }

            // The caller may add to or remove from this list without touching the tables. Changing
            // an item's fields, however, also changes the table entry.
            return languageList
        }

        /**
         * Same as buildLanguageList, with the same defaults: SINGLE and not localized.
         */
        fun getLanguages(context: Context, type: Type = Type.SINGLE, localized: Boolean = false): ArrayList<LanguageItem> =
            buildLanguageList(context, type, localized)

        /**
         * A second alias of buildLanguageList with the same defaults.
         */
        fun getLanguageList(context: Context, type: Type = Type.SINGLE, localized: Boolean = false): ArrayList<LanguageItem> =
            buildLanguageList(context, type, localized)

        /**
         * Runs once, when the companion object is first initialized, so the tables are full before
         * any companion function body executes. Nothing else in this file ever adds to or removes
         * from them.
         */
        init {
            // Entries that carry tips use the six-argument form, which sets interpretTip,
            // interpretStartTip and interpretTransStartTip together with interpretable true.
            languages.add(LanguageItem(1, "阿拉伯语（埃及）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(2, "阿拉伯语（沙特阿拉伯）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(3, "阿拉伯语（阿联酋）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(4, "加泰罗尼亚语", true, "Experimentem junts la interpretació simultània", "si us plau, comença a parlar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(5, "捷克语", true, "Pojďme společně zažít simultánní tlumočení", "prosím začněte mluvit", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(6, "德语（德国）", true, "Lassen Sie uns gemeinsam Simultandolmetschen erleben", "Bitte fangen Sie an zu reden", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(7, "英语（澳大利亚）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(8, "英语（英国）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(9, "英语（美国）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(10, "英语（印度）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(11, "西班牙语（西班牙）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            // A placeholder with an empty name. It keeps id 12 at position 11 but is skipped by
            // every build, even though interpretable is true.
            languages.add(LanguageItem(12, "", true))
            languages.add(LanguageItem(13, "芬兰语", true, "Koetaan simultaanitulkkaus yhdessä", "ole hyvä ja ala puhua", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(14, "法语（加拿大）", true, "Faisons l’expérience ensemble de l’interprétation simultanée", "s'il te plaît, commence à parler", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(15, "法语（法国）", true, "Faisons l’expérience ensemble de l’interprétation simultanée", "s'il te plaît, commence à parler", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(16, "印地语（印度）", true, "आइए एक साथ एक साथ व्याख्या का अनुभव करें", "कृपया बात करना शुरू करें", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(17, "克罗地亚语", true, "Doživimo zajedno simultano prevođenje", "molim te počni pričati", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(18, "匈牙利语", true, "Éljük át együtt a szinkrontolmácsolást", "kérlek kezdj el beszélni", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(19, "印尼语（印度尼西亚）", true, "Mari kita alami interpretasi simultan bersama-sama", "tolong mulai bicara", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(20, "意大利语（意大利）", true, "Sperimentiamo insieme l’interpretazione simultanea", "per favore inizia a parlare", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(21, "希伯来语（以色列）", true, "בואו לחוות פרשנות סימולטנית ביחד", "בבקשה תתחיל לדבר", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(22, "日语（日本）", true, "一緒に同時通訳を体験しましょう", "話を始めてください", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(23, "韩语（韩国）", true, "동시통역을 함께 경험해 보세요", "이야기를 시작해 주세요", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(24, "荷兰语（荷兰）", true, "Laten we samen simultaanvertaling ervaren", "begin alsjeblieft met praten", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(25, "挪威语", true, "La oss oppleve simultantolkning sammen", "begynn å snakke", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(26, "波兰语", true, "Wspólnie przeżyjmy interpretację symultaniczną", "proszę, zacznij mówić", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(27, "葡萄牙语（巴西）", true, "Vamos experimentar a interpretação simultânea juntos", "por favor comece a falar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(28, "葡萄牙语（葡萄牙）", true, "Vamos experimentar a interpretação simultânea juntos", "por favor comece a falar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(29, "罗马尼亚语", true, "Să experimentăm împreună interpretarea simultană", "te rog incepe sa vorbesti", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(30, "俄语（俄罗斯）", true, "Давайте вместе испытаем синхронный перевод", "пожалуйста, начни говорить", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(31, "斯洛伐克语", true, "Zažime spolu simultánne tlmočenie", "prosím začnite hovoriť", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(32, "瑞典语", true, "Låt oss uppleva simultantolkning tillsammans", "snälla börja prata", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(33, "泰语（泰国）", true, "มาสัมผัสการตีความไปพร้อมๆ กัน", "กรุณาเริ่มพูด", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(34, "土耳其语 ", true, "Simultane tercümeyi birlikte deneyimleyelim", "lütfen konuşmaya başla", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(35, "越南语", true, "Hãy cùng nhau trải nghiệm dịch thuật đồng thời", "xin vui lòng bắt đầu nói chuyện", "点击下方麦克风，开始语音转文字"))
            // For SINGLE with localized true, this id's displayName is replaced only if
            // languageNames slot 35 holds one of the literals matched in the localized branch. The
            // name written here plays no part in that match.
            languages.add(LanguageItem(36, "普通话", true, "让我们一起体验同声传译", "请开始说话", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(37, "台湾话", true, "讓我們一起體驗同聲傳譯", "請開始說話", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(38, "粤语", true, "讓我們一起體驗同聲傳譯", "請開始說話", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(39, "丹麦语", true, "Lad os opleve simultantolkning sammen", "begynd venligst at tale", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(40, "希腊语", true, "Ας ζήσουμε μαζί την ταυτόχρονη διερμηνεία", "παρακαλώ αρχίστε να μιλάτε", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(41, "乌克兰语", true, "Давайте спробуємо синхронний переклад разом", "будь ласка, почніть говорити", "点击下方麦克风，开始语音转文字"))
            // Built with the three-argument form: it is listed for SINGLE and DIALOGUE but not for
            // INTERPRET, and its tip getters return empty strings.
            languages.add(LanguageItem(42, "马来语（马来西亚）", false))
            // Empty name with interpretable false. It is hidden from every languages-based list;
            // the videoLanguages entry with id 43, which has a name, is unaffected because the
            // tables are separate.
            languages.add(LanguageItem(43, "", false))
            languages.add(LanguageItem(44, "阿拉伯语（约旦）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(45, "阿拉伯语（巴林）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(46, "阿拉伯语（阿曼）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(47, "阿拉伯语（阿尔及利亚）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(48, "阿拉伯语（巴勒斯坦）", false))
            languages.add(LanguageItem(49, "阿拉伯语（伊拉克）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(50, "阿拉伯语（科威特）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(51, "阿拉伯语（卡塔尔）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(52, "阿拉伯语（摩洛哥）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(53, "阿拉伯语（突尼斯）", false))
            languages.add(LanguageItem(54, "阿拉伯语（黎巴嫩）", false))
            languages.add(LanguageItem(55, "英语（加拿大）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(56, "英语（新西兰）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(57, "英语（加纳）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(58, "英语（爱尔兰）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(59, "英语（肯尼亚）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(60, "英语（尼日利亚）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(61, "英语（菲律宾）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(62, "英语（南非）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(63, "英语（坦桑尼亚）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(64, "西班牙语（阿根廷）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(65, "西班牙语（玻利维亚）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(66, "西班牙语（智利）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(67, "西班牙语（萨尔瓦多）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(68, "西班牙语（危地马拉）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(69, "西班牙语（哥伦比亚）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(70, "西班牙语（哥斯达黎加）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(71, "西班牙语（厄瓜多尔）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(72, "西班牙语（美国）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(73, "西班牙语（洪都拉斯）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(74, "西班牙语（墨西哥）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(75, "西班牙语（尼加拉瓜）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(76, "西班牙语（巴拿马）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(77, "西班牙语（巴拉圭）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(78, "西班牙语（秘鲁）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(79, "西班牙语（波多黎各）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            // Not interpretable here, yet the video table's entry for id 80 has a name and appears
            // in VIDEO lists. Each table is filtered on its own fields.
            languages.add(LanguageItem(80, "南非荷兰语", false))
            languages.add(LanguageItem(81, "保加利亚语", true, "Нека се насладим на симултантния превод заедно", "моля, започнете да говорите", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(82, "斯洛文尼亚语", true, "Doživimo skupaj simultano tolmačenje", "prosim začni govoriti", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(83, "泰米尔语（印度）", true, "ஒரே நேரத்தில் விளக்கத்தை ஒன்றாக அனுபவிப்போம்", "தயவுசெய்து பேச ஆரம்பியுங்கள்", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(84, "马拉雅拉姆语（印度）", true, "നമുക്ക് ഒരുമിച്ച് ഒരേസമയം വ്യാഖ്യാനം അനുഭവിക്കാം", "ദയവായി സംസാരിച്ചു തുടങ്ങൂ", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(85, "马拉地语（印度）", true, "एकाच वेळी अर्थ लावणे एकत्र अनुभवूया", "कृपया बोलणे सुरू करा", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(86, "", true))
            languages.add(LanguageItem(87, "泰卢固语（印度）", true, "కలిసి ఏకకాల వివరణను అనుభవిద్దాం", "దయచేసి మాట్లాడటం ప్రారంభించండి", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(88, "拉脱维亚语", true, "Piedzīvosim sinhrono tulkošanu kopā", "lūdzu sāc runāt", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(89, "缅甸语", false))
            languages.add(LanguageItem(90, "阿尔巴尼亚语", false))
            languages.add(LanguageItem(91, "阿姆哈拉语（埃塞俄比亚）", false))
            languages.add(LanguageItem(92, "亚美尼亚语", false))
            languages.add(LanguageItem(93, "阿塞拜疆语", false))
            languages.add(LanguageItem(94, "巴斯克语", false))
            languages.add(LanguageItem(95, "", true))
            languages.add(LanguageItem(96, "", true))
            languages.add(LanguageItem(97, "波斯尼亚语", false))
            languages.add(LanguageItem(98, "", true))
            languages.add(LanguageItem(99, "", true))
            languages.add(LanguageItem(100, "", true))
            languages.add(LanguageItem(101, "爱沙尼亚语", true, "Kogeme koos sünkroontõlget", "palun hakake rääkima", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(102, "", true))
            languages.add(LanguageItem(103, "加利西亚语", false))
            languages.add(LanguageItem(104, "格鲁吉亚语", false))
            languages.add(LanguageItem(105, "古吉拉特语（印度）", true, "ચાલો એકસાથે અર્થઘટનનો અનુભવ કરીએ", "કૃપા કરીને વાત કરવાનું શરૂ કરો", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(106, "", true))
            languages.add(LanguageItem(107, "", true))
            languages.add(LanguageItem(108, "", true))
            languages.add(LanguageItem(109, "", true))
            languages.add(LanguageItem(110, "冰岛语", false))
            languages.add(LanguageItem(111, "", true))
            languages.add(LanguageItem(112, "", true))
            languages.add(LanguageItem(113, "爪哇语", false))
            languages.add(LanguageItem(114, "卡纳达语（印度）", true, "ಒಟ್ಟಿಗೆ ಏಕಕಾಲಿಕ ವ್ಯಾಖ್ಯಾನವನ್ನು ಅನುಭವಿಸೋಣ", "ದಯವಿಟ್ಟು ಮಾತನಾಡಲು ಪ್ರಾರಂಭಿಸಿ", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(115, "哈萨克语", false))
            languages.add(LanguageItem(116, "", true))
            languages.add(LanguageItem(117, "", true))
            languages.add(LanguageItem(118, "老挝语", false))
            languages.add(LanguageItem(119, "", true))
            languages.add(LanguageItem(120, "立陶宛语", true, "Patirkime sinchroninį vertimą kartu", "prašau pradėti kalbėti", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(121, "", true))
            // Carries both tips but passes interpretable false, so the INTERPRET build drops it.
            // idleHint() and recordingHint() still return its tips to anyone holding the item.
            languages.add(LanguageItem(122, "马其顿语（北马其顿）", false, "Ајде да доживееме симултана интерпретација заедно", "ве молам започнете да зборувате", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(123, "", true))
            languages.add(LanguageItem(124, "", true))
            languages.add(LanguageItem(125, "", true))
            languages.add(LanguageItem(126, "", true))
            languages.add(LanguageItem(127, "尼泊尔语", false))
            languages.add(LanguageItem(128, "", true))
            languages.add(LanguageItem(129, "", true))
            languages.add(LanguageItem(130, "波斯语（伊朗）", false))
            // The fourth argument is a Boolean, so the videoEnabled overload applies, giving
            // isVideoEnabled false. buildLanguageList never reads videoEnabled, so the entry still
            // appears in SINGLE and DIALOGUE.
            languages.add(LanguageItem(131, "旁遮普语（印度）", false, false))
            languages.add(LanguageItem(132, "", true))
            languages.add(LanguageItem(133, "", true))
            languages.add(LanguageItem(134, "塞尔维亚语（西里尔文）", false))
            languages.add(LanguageItem(135, "", true))
            languages.add(LanguageItem(136, "", true))
            languages.add(LanguageItem(137, "", true))
            languages.add(LanguageItem(138, "僧伽罗语（斯里兰卡）", false))
            languages.add(LanguageItem(139, "", true))
            languages.add(LanguageItem(140, "斯瓦希里语（肯尼亚）", false))
            languages.add(LanguageItem(141, "", true))
            languages.add(LanguageItem(142, "", true))
            languages.add(LanguageItem(143, "乌兹别克语", false))
            languages.add(LanguageItem(144, "", true))
            languages.add(LanguageItem(145, "", true))
            languages.add(LanguageItem(146, "", true))
            languages.add(LanguageItem(147, "", true))
            languages.add(LanguageItem(148, "祖鲁语（南非）", false))
            languages.add(LanguageItem(149, "", true))
            languages.add(LanguageItem(150, "", true))
            languages.add(LanguageItem(151, "", true))
            languages.add(LanguageItem(152, "", true))
            languages.add(LanguageItem(153, "", true))
            languages.add(LanguageItem(154, "", true))
            languages.add(LanguageItem(155, "菲律宾语", false))
            languages.add(LanguageItem(156, "普什图语（阿富汗）", false))
            languages.add(LanguageItem(157, "马耳他语", true, "Ejja nesperjenzaw l-interpretazzjoni simultanja flimkien", "jekk jogħġbok ibda tkellem", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(158, "爱尔兰语", false))
            languages.add(LanguageItem(159, "威尔士语（英国）", false))
            languages.add(LanguageItem(160, "索马里语", false))
            languages.add(LanguageItem(161, "", true))
            languages.add(LanguageItem(162, "", true))
            languages.add(LanguageItem(163, "", true))
            languages.add(LanguageItem(164, "", true))
            languages.add(LanguageItem(165, "", true))
            languages.add(LanguageItem(166, "", true))
            languages.add(LanguageItem(167, "", true))
            languages.add(LanguageItem(168, "", true))
            languages.add(LanguageItem(169, "", true))
            languages.add(LanguageItem(170, "", true))
            languages.add(LanguageItem(171, "", true))
            languages.add(LanguageItem(172, "", true))
            languages.add(LanguageItem(173, "", true))
            languages.add(LanguageItem(174, "", true))
            languages.add(LanguageItem(175, "", true))
            languages.add(LanguageItem(176, "", true))
            languages.add(LanguageItem(177, "", true))
            languages.add(LanguageItem(178, "", true))
            languages.add(LanguageItem(179, "", true))
            languages.add(LanguageItem(180, "", true))
            languages.add(LanguageItem(181, "", true))
            languages.add(LanguageItem(182, "", true))
            languages.add(LanguageItem(183, "", true))
            languages.add(LanguageItem(184, "", true))
            languages.add(LanguageItem(185, "", true))
            languages.add(LanguageItem(186, "", true))
            languages.add(LanguageItem(187, "意大利语（瑞士）", false))
            languages.add(LanguageItem(188, "蒙古语", false))
            languages.add(LanguageItem(189, "西班牙语（多米尼加）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(190, "西班牙语（乌拉圭）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(191, "西班牙语（委内瑞拉）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(192, "斯瓦希里语（坦桑尼亚）", false))
            languages.add(LanguageItem(193, "", true))
            languages.add(LanguageItem(194, "", true))
            languages.add(LanguageItem(195, "", true))
            languages.add(LanguageItem(196, "乌尔都语（印度）", false))
            languages.add(LanguageItem(197, "", true))
            languages.add(LanguageItem(198, "阿拉伯语（也门）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(199, "阿拉伯语（利比亚）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(200, "荷兰语（比利时）", false))
            languages.add(LanguageItem(201, "英语（香港）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(202, "孟加拉语（印度）", true, "আসুন একসাথে একযোগে ব্যাখ্যার অভিজ্ঞতা লাভ করি", "কথা বলা শুরু করুন", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(203, "英语（新加坡）", true, "Let’s experience simultaneous interpretation together", "please start talking", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(204, "法语（比利时）", false))
            languages.add(LanguageItem(205, "法语（瑞士）", false))
            languages.add(LanguageItem(206, "德语（奥地利）", false))
            languages.add(LanguageItem(207, "德语（瑞士）", false))
            languages.add(LanguageItem(208, "阿拉伯语（叙利亚）", true, "دعونا نختبر الترجمة الفورية معًا", "من فضلك ابدأ الحديث", "点击下方麦克风，开始语音转文字"))
            languages.add(LanguageItem(209, "高棉语（柬埔寨）", false))
            languages.add(LanguageItem(210, "", true))
            languages.add(LanguageItem(211, "", true))
            languages.add(LanguageItem(212, "", true))
            languages.add(LanguageItem(213, "西班牙语（赤道几内亚）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))
            // The last entry, so 214 is the largest id the languages-based builds index.
            // languageNames and languageSubtitles need at least 214 slots.
            languages.add(LanguageItem(214, "西班牙语（古巴）", true, "Experimentemos juntos la interpretación simultánea", "por favor empieza a hablar", "点击下方麦克风，开始语音转文字"))

            // 视频通话对应语言
            //   有视频通话提示语的语言设置 videoTip 参数
            videoLanguages.add(LanguageItem(1, "", true))
            // The video table reuses the languages id numbering. Empty-name rows keep that
            // alignment visible but are not needed for indexing, since lookups go by languageId.
            videoLanguages.add(LanguageItem(2, "", true))
            videoLanguages.add(LanguageItem(3, "", true))
            // The fourth argument is a String, so this resolves to the videoTip constructor:
            // interpretable true and videoEnabled left true.
            videoLanguages.add(LanguageItem(4, "加泰罗尼亚语", true, "[Sistema]: Heu entrat a la trucada de traducció en temps real, utilitzeu la vostra llengua materna per comunicar-vos."))
            videoLanguages.add(LanguageItem(5, "捷克语", true, "[Systémové oznámení]: Vstoupili jste do hovoru s překladem v reálném čase, použijte svůj mateřský jazyk ke komunikaci."))
            videoLanguages.add(LanguageItem(6, "德语", true, "[Systemmeldung]: Sie sind in das Echtzeit-Übersetzungsgespräch eingetreten, bitte verwenden Sie Ihre Muttersprache zur Kommunikation."))
            videoLanguages.add(LanguageItem(7, "", true))
            videoLanguages.add(LanguageItem(8, "", true))
            videoLanguages.add(LanguageItem(9, "英语", true, "[System Prompt]: You have entered the real-time translation call, please use your native language to communicate."))
            videoLanguages.add(LanguageItem(10, "", true))
            videoLanguages.add(LanguageItem(11, "西班牙语", true, "[Mensaje del sistema]: Ha ingresado a la llamada de traducción en tiempo real, por favor use su idioma nativo para comunicarse."))
            videoLanguages.add(LanguageItem(12, "", true))
            videoLanguages.add(LanguageItem(13, "芬兰语", true, "[Järjestelmäilmoitus]: Olet tullut reaaliaikaisen käännöspuheluun, käytä äidinkieltäsi kommunikointiin."))
            videoLanguages.add(LanguageItem(14, "法语（加拿大）", true, "[Message système]: Vous êtes entré dans l'appel de traduction en temps réel, veuillez utiliser votre langue maternelle pour communiquer."))
            videoLanguages.add(LanguageItem(15, "法语", true, "[Message système]: Vous êtes entré dans l'appel de traduction en temps réel, veuillez utiliser votre langue maternelle pour communiquer."))
            videoLanguages.add(LanguageItem(16, "印地语", true, "[सिस्टम संदेश]: आप रियल-टाइम अनुवाद कॉल में प्रवेश कर चुके हैं, कृपया अपनी मातृभाषा में संवाद करें।"))
            videoLanguages.add(LanguageItem(17, "克罗地亚语", true, "[Sistemska poruka]: Ušli ste u poziv za prijevod u stvarnom vremenu, molimo koristite svoj maternji jezik za komunikaciju."))
            videoLanguages.add(LanguageItem(18, "匈牙利语", true, "[Rendszerüzenet]: Belépett a valós idejű fordítóhívásba, kérjük, használja anyanyelvét a kommunikációhoz."))
            videoLanguages.add(LanguageItem(19, "印尼语", true, "[Pesan Sistem]: Anda telah memasuki panggilan terjemahan waktu nyata, silakan gunakan bahasa ibu Anda untuk berkomunikasi."))
            videoLanguages.add(LanguageItem(20, "意大利语", true, "[Messaggio di sistema]: Sei entrato nella chiamata di traduzione in tempo reale, per favore usa la tua lingua madre per comunicare."))
            videoLanguages.add(LanguageItem(21, "希伯来语", true, "[הודעת מערכת]: נכנסת לשיחה עם תרגום בזמן אמת, אנא השתמש בשפת האם שלך לתקשורת."))
            videoLanguages.add(LanguageItem(22, "日语", true, "[システムプロンプト]: リアルタイム翻訳通話に入りました。母国語でコミュニケーションしてください。"))
            videoLanguages.add(LanguageItem(23, "韩语", true, "[시스템 메시지]: 실시간 번역 통화에 입장하셨습니다. 모국어로 소통해 주세요."))
            videoLanguages.add(LanguageItem(24, "荷兰语", true, "[Systeembericht]: U bent de realtime vertaaloproep binnengekomen, gebruik uw moedertaal om te communiceren."))
            videoLanguages.add(LanguageItem(25, "挪威语", true, "[Systemmelding]: Du har gått inn i sanntid oversettelsesamtale, vennligst bruk ditt morsmål til å kommunisere."))
            videoLanguages.add(LanguageItem(26, "波兰语", true, "[Komunikat systemowy]: Wszedłeś do rozmowy tłumaczonej na żywo, prosimy o używanie języka ojczystego do komunikacji."))
            videoLanguages.add(LanguageItem(27, "葡萄牙语（巴西）", true, "[Mensagem do sistema]: Você entrou na chamada de tradução em tempo real, por favor, use sua língua nativa para se comunicar."))
            videoLanguages.add(LanguageItem(28, "葡萄牙语（葡萄牙）", true, "[Mensagem do sistema]: Você entrou na chamada de tradução em tempo real, por favor, use sua língua nativa para se comunicar."))
            videoLanguages.add(LanguageItem(29, "罗马尼亚语", true, "[Mesaj sistem]: Ați intrat în apelul de traducere în timp real, vă rugăm să utilizați limba maternă pentru a comunica."))
            videoLanguages.add(LanguageItem(30, "俄语", true, "[Системное сообщение]: Вы вошли в сеанс перевода в реальном времени, пожалуйста, используйте свой родной язык для общения."))
            videoLanguages.add(LanguageItem(31, "斯洛伐克语", true, "[Systémové hlásenie]: Vstúpili ste do hovoru s prekladom v reálnom čase, použite svoj materinský jazyk na komunikáciu."))
            videoLanguages.add(LanguageItem(32, "瑞典语", true, "[Systemmeddelande]: Du har gått in i realtidsöversättningssamtalet, vänligen använd ditt modersmål för att kommunicera."))
            videoLanguages.add(LanguageItem(33, "泰语", true, "[ข้อความระบบ]: คุณได้เข้าสู่การโทรแปลแบบเรียลไทม์ กรุณาใช้ภาษาแม่ของคุณเพื่อสื่อสาร"))
            videoLanguages.add(LanguageItem(34, "土耳其语", true, "[Sistem mesajı]: Gerçek zamanlı çeviri görüşmesine girdiniz, lütfen ana dilinizi kullanarak iletişim kurun."))
            videoLanguages.add(LanguageItem(35, "越南语", true, "[Thông báo hệ thống]: Bạn đã tham gia cuộc gọi dịch thuật theo thời gian thực, vui lòng sử dụng ngôn ngữ mẹ đẻ của bạn để giao tiếp."))
            videoLanguages.add(LanguageItem(36, "普通话", true, "[系统提示]：您已进入实时翻译通话，请使用你的母语交流。"))
            videoLanguages.add(LanguageItem(37, "台湾话", true, "[系統提示]：您已進入即時翻譯通話，請使用您的母語交流。"))
            videoLanguages.add(LanguageItem(38, "粤语", true, "[系統提示]：您已進入實時翻譯通話，請使用你的母語交流。"))
            videoLanguages.add(LanguageItem(39, "丹麦语", true, "[Systemmeddelelse]: Du er kommet ind i realtidsoversættelsessamtalen, brug venligst dit modersmål til at kommunikere."))
            videoLanguages.add(LanguageItem(40, "希腊语", true, "[Μήνυμα συστήματος]: Έχετε εισέλθει στην κλήση μετάφρασης σε πραγματικό χρόνο, χρησιμοποιήστε τη μητρική σας γλώσσα για να επικοινωνήσετε."))
            videoLanguages.add(LanguageItem(41, "乌克兰语", true, "[Системне повідомлення]: Ви увійшли до сеансу перекладу в реальному часі, будь ласка, використовуйте свою рідну мову для спілкування."))
            videoLanguages.add(LanguageItem(42, "马来语", true, "[Pesanan sistem]: Anda telah memasuki panggilan terjemahan masa nyata, sila gunakan bahasa ibunda anda untuk berkomunikasi."))
            // Named here although the languages table leaves id 43 empty, so it appears in VIDEO
            // lists only.
            videoLanguages.add(LanguageItem(43, "阿拉伯语", true, "[رسالة النظام]: لقد دخلت في مكالمة الترجمة الفورية، يرجى استخدام لغتك الأم للتواصل."))
            videoLanguages.add(LanguageItem(44, "", true))
            videoLanguages.add(LanguageItem(45, "", true))
            videoLanguages.add(LanguageItem(46, "", true))
            videoLanguages.add(LanguageItem(47, "", true))
            videoLanguages.add(LanguageItem(48, "", true))
            videoLanguages.add(LanguageItem(49, "", true))
            videoLanguages.add(LanguageItem(50, "", true))
            videoLanguages.add(LanguageItem(51, "", true))
            videoLanguages.add(LanguageItem(52, "", true))
            videoLanguages.add(LanguageItem(53, "", true))
            videoLanguages.add(LanguageItem(54, "", true))
            videoLanguages.add(LanguageItem(55, "", true))
            videoLanguages.add(LanguageItem(56, "", true))
            videoLanguages.add(LanguageItem(57, "", true))
            videoLanguages.add(LanguageItem(58, "", true))
            videoLanguages.add(LanguageItem(59, "", true))
            videoLanguages.add(LanguageItem(60, "", true))
            videoLanguages.add(LanguageItem(61, "", true))
            // Every row in this stretch has an empty name, so none of them reaches a VIDEO list.
            videoLanguages.add(LanguageItem(61, "", true))
            videoLanguages.add(LanguageItem(62, "", true))
            videoLanguages.add(LanguageItem(63, "", true))
            videoLanguages.add(LanguageItem(64, "", true))
            videoLanguages.add(LanguageItem(65, "", true))
            videoLanguages.add(LanguageItem(66, "", true))
            videoLanguages.add(LanguageItem(67, "", true))
            videoLanguages.add(LanguageItem(68, "", true))
            videoLanguages.add(LanguageItem(69, "", true))
            videoLanguages.add(LanguageItem(70, "", true))
            videoLanguages.add(LanguageItem(71, "", true))
            videoLanguages.add(LanguageItem(72, "", true))
            videoLanguages.add(LanguageItem(73, "", true))
            videoLanguages.add(LanguageItem(74, "", true))
            videoLanguages.add(LanguageItem(75, "", true))
            videoLanguages.add(LanguageItem(76, "", true))
            videoLanguages.add(LanguageItem(77, "", true))
            videoLanguages.add(LanguageItem(78, "", true))
            videoLanguages.add(LanguageItem(79, "", true))
            videoLanguages.add(LanguageItem(80, "南非荷兰语", true, "[Stelselboodskap]: U het die regstreekse vertalingsoproep betree, gebruik asseblief u moedertaal om te kommunikeer."))
            videoLanguages.add(LanguageItem(81, "保加利亚语", true, "[Системно съобщение]: Влезли сте в разговора за превод в реално време, моля, използвайте родния си език за комуникация."))
            videoLanguages.add(LanguageItem(82, "斯洛文尼亚语", true, "[Sistemsko sporočilo]: Vstopili ste v klic za prevajanje v realnem času, prosimo, uporabite svoj materni jezik za komunikacijo."))
            videoLanguages.add(LanguageItem(83, "泰米尔语", true, "[கணினி அறிவிப்பு]: நேரடி மொழிபெயர்ப்பு அழைப்பில் நீங்கள் நுழைந்துள்ளீர்கள், தயவுசெய்து உங்கள் தாய்மொழியைப் பயன்படுத்தி தொடர்பு கொள்ளுங்கள்."))
            videoLanguages.add(LanguageItem(84, "马拉雅拉姆语", true, "[സിസ്റ്റം സന്ദേശം]: നിങ്ങൾ റിയൽ-ടൈം വിവർത്തന കോൾ പ്രവേശിച്ചിരിക്കുന്നു, നിങ്ങളുടെ മാതൃഭാഷ ഉപയോഗിച്ച് സംസാരിക്കുക."))
            videoLanguages.add(LanguageItem(85, "马拉地语", true, "[सिस्टम संदेश]: आपण रिअल-टाइम अनुवाद कॉलमध्ये प्रवेश केला आहे, कृपया आपल्या मातृभाषेत संवाद साधा."))
            videoLanguages.add(LanguageItem(86, "", true))
            videoLanguages.add(LanguageItem(87, "泰卢固语", true, "[సిస్టమ్ సందేశం]: మీరు రియల్-టైమ్ అనువాద కాల్‌లోకి ప్రవేశించారు, దయచేసి మీ మాతృభాషలో సంభాషించండి."))
            videoLanguages.add(LanguageItem(88, "拉脱维亚语", true, "[Sistēmas ziņojums]: Jūs esat iegājis tiešsaistes tulkošanas zvanā, lūdzu, izmantojiet savu dzimto valodu saziņai."))
            videoLanguages.add(LanguageItem(89, "缅甸语", true, "[စနစ်မှတဆင့် အသိပေးချက်]: သင်သည် အချိန်နဲ့ တပြေးညီ ဘာသာပြန် ဖုန်းခေါ်ဆိုမှုသို့ ဝင်ရောက်နေပါသည်၊ ကျေးဇူးပြု၍ မိခင်ဘာသာစကားဖြင့် ဆက်သွယ်ပါ။"))
            videoLanguages.add(LanguageItem(90, "阿尔巴尼亚语", true, "[Mesazhi i sistemit]: Keni hyrë në thirrjen e përkthimit në kohë reale, ju lutemi përdorni gjuhën tuaj amtare për të komunikuar."))
            videoLanguages.add(LanguageItem(91, "阿姆哈拉语", true, "[የስርዓት ጥያቄ]፡ የእውነተኛ ጊዜ የትርጉም ጥሪ አስገብተሃል፣ እባክህ ለመግባባት የአፍ መፍቻ ቋንቋህን ተጠቀም።"))
            videoLanguages.add(LanguageItem(92, "亚美尼亚语", true, "[Համակարգի հաղորդագրություն]: Դուք մուտք եք գործել իրական ժամանակի թարգմանության զանգ, խնդրում ենք շփվել ձեր մայրենի լեզվով։"))
            videoLanguages.add(LanguageItem(93, "阿塞拜疆语", true, "[Sistem ismarıcı]: Canlı tərcümə zənginə daxil olmusunuz, zəhmət olmasa, ana dilinizdə danışın."))
            videoLanguages.add(LanguageItem(94, "", true))
            videoLanguages.add(LanguageItem(95, "", true))
            videoLanguages.add(LanguageItem(96, "", true))
            videoLanguages.add(LanguageItem(97, "波斯尼亚语", true, "[Poruka sistema]: Ušli ste u poziv za prevođenje u realnom vremenu, molimo vas koristite svoj maternji jezik za komunikaciju."))
            videoLanguages.add(LanguageItem(98, "", true))
            videoLanguages.add(LanguageItem(99, "", true))
            videoLanguages.add(LanguageItem(100, "", true))
            videoLanguages.add(LanguageItem(101, "爱沙尼亚语", true, "[Süsteemi teade]: Olete sisenenud reaalajas tõlkekõnesse, palun kasutage suhtlemiseks oma emakeelt."))
            videoLanguages.add(LanguageItem(102, "", true))
            videoLanguages.add(LanguageItem(103, "", true))
            videoLanguages.add(LanguageItem(104, "", true))
            videoLanguages.add(LanguageItem(105, "古吉拉特语", true, "[સિસ્ટમ સંદેશ]: તમે રીઅલ-ટાઇમ અનુવાદ કૉલમાં પ્રવેશ કર્યો છે, કૃપા કરીને તમારી માતૃભાષામાં વાત કરો."))
            videoLanguages.add(LanguageItem(106, "", true))
            videoLanguages.add(LanguageItem(107, "", true))
            videoLanguages.add(LanguageItem(108, "", true))
            videoLanguages.add(LanguageItem(109, "", true))
            videoLanguages.add(LanguageItem(110, "冰岛语", true, "[Kerfisboð]: Þú hefur komið inn í rauntímaþýðingarsímtalið, vinsamlegast notaðu móðurmálið þitt til að eiga samskipti."))
            videoLanguages.add(LanguageItem(111, "", true))
            videoLanguages.add(LanguageItem(112, "", true))
            videoLanguages.add(LanguageItem(113, "", true))
            videoLanguages.add(LanguageItem(114, "卡纳达语", true, "[ಸಿಸ್ಟಮ್ ಸಂದೇಶ]: ನೀವು ರಿಯಲ್-ಟೈಮ್ ಅನುವಾದ ಕರೆಗೆ ಪ್ರವೇಶಿಸಿದ್ದೀರಿ, ದಯವಿಟ್ಟು ನಿಮ್ಮ ಮಾತೃಭಾಷೆಯನ್ನು ಬಳಸಿರಿ ಸಂವಹನಕ್ಕೆ."))
            videoLanguages.add(LanguageItem(115, "哈萨克语", true, "[Жүйелік хабарлама]: Сіз нақты уақыт режиміндегі аударма қоңырауына кірдіңіз, ана тіліңізде сөйлесіңіз."))
            videoLanguages.add(LanguageItem(116, "", true))
            videoLanguages.add(LanguageItem(117, "", true))
            videoLanguages.add(LanguageItem(118, "老挝语", true, "[ຂໍ້ຄວາມລະບົບ]: ທ່ານໄດ້ເຂົ້າໄປໃນການໂທແປພາສາແບບທັນທີ, ກະລຸນາໃຊ້ພາສາເກີດຂອງທ່ານໃນການສື່ສານ."))
            videoLanguages.add(LanguageItem(119, "", true))
            videoLanguages.add(LanguageItem(120, "立陶宛语", true, "[Sistemos pranešimas]: Įžengėte į realaus laiko vertimo skambutį, prašome naudoti gimtąją kalbą komunikacijai."))
            videoLanguages.add(LanguageItem(121, "", true))
            videoLanguages.add(LanguageItem(122, "", true))
            videoLanguages.add(LanguageItem(123, "", true))
            videoLanguages.add(LanguageItem(124, "", true))
            videoLanguages.add(LanguageItem(125, "", true))
            videoLanguages.add(LanguageItem(126, "", true))
            videoLanguages.add(LanguageItem(127, "尼泊尔语", true, "[प्रणाली सन्देश]: तपाईले वास्तविक समय अनुवाद कलमा प्रवेश गर्नुभयो, कृपया आफ्नो मातृभाषामा संवाद गर्नुहोस्।"))
            videoLanguages.add(LanguageItem(128, "", true))
            videoLanguages.add(LanguageItem(129, "", true))
            videoLanguages.add(LanguageItem(130, "波斯语", true, "[پیام سیستم]: شما وارد تماس ترجمه همزمان شدید، لطفاً از زبان مادری خود برای برقراری ارتباط استفاده کنید."))
            videoLanguages.add(LanguageItem(131, "旁遮普语", true, "[ਸਿਸਟਮ ਸੁਨੇਹਾ]: ਤੁਸੀਂ ਰੀਅਲ-ਟਾਈਮ ਅਨੁਵਾਦ ਕਾਲ ਵਿੱਚ ਦਾਖਲ ਹੋਏ ਹੋ, ਕਿਰਪਾ ਕਰਕੇ ਆਪਣੀ ਮਾਤ ਭਾਸ਼ਾ ਦਾ ਇਸਤੇਮਾਲ ਕਰੋ।"))
            videoLanguages.add(LanguageItem(132, "", true))
            videoLanguages.add(LanguageItem(133, "", true))
            videoLanguages.add(LanguageItem(134, "塞尔维亚语（西里尔）", true, "[Системска порука]: Ушли сте у позив за превођење у реалном времену, молимо вас користите свој матерњи језик за комуникацију."))
            videoLanguages.add(LanguageItem(135, "", true))
            videoLanguages.add(LanguageItem(136, "", true))
            videoLanguages.add(LanguageItem(137, "", true))
            videoLanguages.add(LanguageItem(138, "", true))
            videoLanguages.add(LanguageItem(139, "", true))
            videoLanguages.add(LanguageItem(140, "斯瓦希里语", true, "[Ujumbe wa Mfumo]: Umeingia kwenye simu ya tafsiri ya wakati halisi, tafadhali tumia lugha yako ya asili kuwasiliana."))
            videoLanguages.add(LanguageItem(141, "", true))
            videoLanguages.add(LanguageItem(142, "", true))
            videoLanguages.add(LanguageItem(143, "", true))
            videoLanguages.add(LanguageItem(144, "", true))
            videoLanguages.add(LanguageItem(145, "", true))
            videoLanguages.add(LanguageItem(146, "", true))
            videoLanguages.add(LanguageItem(147, "", true))
            videoLanguages.add(LanguageItem(148, "", true))
            videoLanguages.add(LanguageItem(149, "", true))
            videoLanguages.add(LanguageItem(150, "", true))
            videoLanguages.add(LanguageItem(151, "", true))
            videoLanguages.add(LanguageItem(152, "", true))
            videoLanguages.add(LanguageItem(153, "", true))
            videoLanguages.add(LanguageItem(154, "", true))
            videoLanguages.add(LanguageItem(155, "菲律宾语", true, "[Mensahe ng System]: Pumasok ka na sa real-time na tawag sa pagsasalin, mangyaring gamitin ang iyong sariling wika upang makipag-usap."))
            videoLanguages.add(LanguageItem(156, "普什图语", true, "[د سیسټم پیغام]: تاسو د ریښتیني وخت ژباړې زنګ ته ننوتلی یاست، مهرباني وکړئ خپله مورنۍ ژبه د اړیکو لپاره وکاروئ."))
            videoLanguages.add(LanguageItem(157, "马耳他语", true, "[Messaġġ tas-Sistema]: Int daħalt fis-sejħa tat-traduzzjoni f'ħin reali, jekk jogħġbok uża l-lingwa materna tiegħek biex tikkomunika."))
            videoLanguages.add(LanguageItem(158, "爱尔兰语", true, "[Teachtaireacht an Chórais]: Tá tú tar éis dul isteach sa ghlao aistriúcháin fíor-ama, bain úsáid as do theanga dhúchais le do thoil chun cumarsáid a dhéanamh."))
            videoLanguages.add(LanguageItem(159, "威尔士语", true, "[Neges y System]: Rydych wedi ymuno â'r alwad cyfieithu amser real, defnyddiwch eich mamiaith os gwelwch yn dda i gyfathrebu."))
            videoLanguages.add(LanguageItem(160, "", true))
            videoLanguages.add(LanguageItem(161, "", true))
            videoLanguages.add(LanguageItem(162, "", true))
            videoLanguages.add(LanguageItem(163, "", true))
            videoLanguages.add(LanguageItem(164, "", true))
            videoLanguages.add(LanguageItem(165, "", true))
            videoLanguages.add(LanguageItem(166, "", true))
            videoLanguages.add(LanguageItem(167, "", true))
            videoLanguages.add(LanguageItem(168, "", true))
            videoLanguages.add(LanguageItem(169, "", true))
            videoLanguages.add(LanguageItem(170, "", true))
            videoLanguages.add(LanguageItem(171, "", true))
            videoLanguages.add(LanguageItem(172, "", true))
            videoLanguages.add(LanguageItem(173, "", true))
            videoLanguages.add(LanguageItem(174, "", true))
            videoLanguages.add(LanguageItem(175, "", true))
            videoLanguages.add(LanguageItem(176, "", true))
            videoLanguages.add(LanguageItem(177, "", true))
            videoLanguages.add(LanguageItem(178, "", true))
            videoLanguages.add(LanguageItem(179, "", true))
            videoLanguages.add(LanguageItem(180, "", true))
            videoLanguages.add(LanguageItem(181, "", true))
            videoLanguages.add(LanguageItem(182, "", true))
            videoLanguages.add(LanguageItem(183, "", true))
            videoLanguages.add(LanguageItem(184, "", true))
            videoLanguages.add(LanguageItem(185, "", true))
            videoLanguages.add(LanguageItem(186, "", true))
            videoLanguages.add(LanguageItem(187, "", true))
            videoLanguages.add(LanguageItem(188, "", true))
            videoLanguages.add(LanguageItem(189, "", true))
            videoLanguages.add(LanguageItem(190, "", true))
            videoLanguages.add(LanguageItem(191, "", true))
            videoLanguages.add(LanguageItem(192, "", true))
            videoLanguages.add(LanguageItem(193, "", true))
            videoLanguages.add(LanguageItem(194, "", true))
            videoLanguages.add(LanguageItem(195, "", true))
            videoLanguages.add(LanguageItem(196, "乌尔都语", true, "[سسٹم پیغام]: آپ نے ریئل ٹائم ترجمہ کال میں داخل ہوچکے ہیں، براہ کرم بات چیت کے لیے اپنی مادری زبان کا استعمال کریں۔"))
            videoLanguages.add(LanguageItem(197, "", true))
            videoLanguages.add(LanguageItem(198, "", true))
            videoLanguages.add(LanguageItem(199, "", true))
            videoLanguages.add(LanguageItem(200, "", true))
            videoLanguages.add(LanguageItem(201, "", true))
            videoLanguages.add(LanguageItem(202, "孟加拉语", true, "[সিস্টেম বার্তা]: আপনি রিয়েল-টাইম অনুবাদ কলে প্রবেশ করেছেন, অনুগ্রহ করে আপনার মাতৃভাষা ব্যবহার করুন।"))
            videoLanguages.add(LanguageItem(203, "", true))
            videoLanguages.add(LanguageItem(204, "", true))
            videoLanguages.add(LanguageItem(205, "", true))
            videoLanguages.add(LanguageItem(206, "", true))
            videoLanguages.add(LanguageItem(207, "", true))
            videoLanguages.add(LanguageItem(208, "", true))
            // The largest id in this table with a non-empty name, which fixes the minimum length
            // of videoLanguageNames used by the VIDEO build.
            videoLanguages.add(LanguageItem(209, "高棉语（柬埔寨）", true, "[ប្រអប់បញ្ចូលប្រព័ន្ធ]៖ អ្នកបានបញ្ចូលការហៅទូរសព្ទបកប្រែតាមពេលវេលាជាក់ស្តែង សូមប្រើភាសាកំណើតរបស់អ្នកដើម្បីទំនាក់ទំនង។"))
            videoLanguages.add(LanguageItem(210, "", true))
            videoLanguages.add(LanguageItem(211, "", true))
            videoLanguages.add(LanguageItem(212, "", true))
            videoLanguages.add(LanguageItem(213, "", true))
            // Closes the video table. Rows after 209 are all empty placeholders.
            videoLanguages.add(LanguageItem(214, "", true))

            // OCR 对应语言
            ocrLanguages.add(LanguageItem(1, "阿拉伯语", false))
            // The OCR table skips ids, for example 2 and 3. Positions here do not match ids, and
            // the build indexes the OCR arrays by id.
            ocrLanguages.add(LanguageItem(4, "加泰罗尼亚语", false))
            ocrLanguages.add(LanguageItem(5, "捷克语", false))
            ocrLanguages.add(LanguageItem(6, "德语", false))
            ocrLanguages.add(LanguageItem(9, "英语", false))
            ocrLanguages.add(LanguageItem(11, "西班牙语", false))
            ocrLanguages.add(LanguageItem(13, "芬兰语", false))
            ocrLanguages.add(LanguageItem(15, "法语", false))
            ocrLanguages.add(LanguageItem(16, "印地语", false))
            ocrLanguages.add(LanguageItem(17, "克罗地亚语", false))
            ocrLanguages.add(LanguageItem(18, "匈牙利语", false))
            ocrLanguages.add(LanguageItem(19, "印尼语", false))
            ocrLanguages.add(LanguageItem(20, "意大利语", false))
            ocrLanguages.add(LanguageItem(21, "希伯来语", false))
            ocrLanguages.add(LanguageItem(22, "日语", false))
            ocrLanguages.add(LanguageItem(23, "韩语", false))
            ocrLanguages.add(LanguageItem(24, "荷兰语", false))
            ocrLanguages.add(LanguageItem(25, "挪威语", false))
            ocrLanguages.add(LanguageItem(26, "波兰语", false))
            ocrLanguages.add(LanguageItem(28, "葡萄牙语", false))
            ocrLanguages.add(LanguageItem(29, "罗马尼亚语", false))
            ocrLanguages.add(LanguageItem(30, "俄语", false))
            ocrLanguages.add(LanguageItem(31, "斯洛伐克语", false))
            ocrLanguages.add(LanguageItem(32, "瑞典语", false))
            ocrLanguages.add(LanguageItem(33, "泰语", false))
            ocrLanguages.add(LanguageItem(34, "土耳其语 ", false))
            ocrLanguages.add(LanguageItem(35, "越南语", false))
            // These names differ from the languages table's names for the same ids, which is fine
            // because OCR builds read only this table and the OCR arrays.
            ocrLanguages.add(LanguageItem(36, "中文(简体)", false))
            ocrLanguages.add(LanguageItem(37, "中文(繁体)", false))
            ocrLanguages.add(LanguageItem(39, "丹麦语", false))
            ocrLanguages.add(LanguageItem(40, "希腊语", false))
            ocrLanguages.add(LanguageItem(41, "乌克兰语", false))
            ocrLanguages.add(LanguageItem(42, "马来语", false))
            ocrLanguages.add(LanguageItem(81, "保加利亚语", false))
            ocrLanguages.add(LanguageItem(82, "斯洛文尼亚语", false))
            ocrLanguages.add(LanguageItem(88, "拉脱维亚语", false))
            ocrLanguages.add(LanguageItem(93, "阿塞拜疆语", false))
            ocrLanguages.add(LanguageItem(94, "巴斯克语", false))
            ocrLanguages.add(LanguageItem(97, "波斯尼亚语", false))
            ocrLanguages.add(LanguageItem(101, "爱沙尼亚语", false))
            ocrLanguages.add(LanguageItem(103, "加利西亚语", false))
            ocrLanguages.add(LanguageItem(115, "哈萨克语", false))
            ocrLanguages.add(LanguageItem(120, "立陶宛语", false))
            ocrLanguages.add(LanguageItem(122, "马其顿语", false))
            ocrLanguages.add(LanguageItem(134, "塞尔维亚语（西里尔文）", false))
            ocrLanguages.add(LanguageItem(158, "爱尔兰语", false))
            // The largest OCR id, which sets the minimum length of both OCR resource arrays at
            // 159.
            ocrLanguages.add(LanguageItem(159, "威尔士语", false))
        }
    }
}
