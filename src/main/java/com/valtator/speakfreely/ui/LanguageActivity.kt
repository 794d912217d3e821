/*
 * Lets the user pick a language for one side, left or right, of one of four modes, chosen by the
 * "type" and "isLeft" intent extras. initView builds the mode's language catalogue and calls
 * reloadItems. reloadItems fills three shared lists: allItems holds every catalogue entry and is
 * used only by search, displayItems is what the main list shows, and searchResults holds the
 * filtered rows. In zh and en locales displayItems has letter header rows and a "#" section of
 * saved per-side rows from QueryRepository. initData must run after initView, because it reads
 * locale and langType and binds the lists to two adapters, which are refreshed with
 * notifyDataSetChanged after the lists change in place. A tap on a row in either list goes to
 * onLanguageSelected, which records the choice in the table and in SPUtils, posts an EventBus
 * event and closes the screen.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LanguageAdapter
import app.api.AppConfig
import app.audio.AppUtils
import app.databinding.ContactsPageBinding
import app.db.QueryRepository
import app.database.videocall.CustomLanguageBean
import app.resource.DrawableIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.resource.ViewIds
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.LangType
import com.valtator.speakfreely.ui.bean.LanguageBean
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.LanguageUtil.Type
import app.viewmodel.base.ActivityBinding
import app.log.AppLogger
import java.util.Locale

class LanguageActivity : BaseActivity<ActivityBinding, ContactsPageBinding>() {
    /**
     * Main list adapter, bound to displayItems in initData; the side bar also asks it for
     * indexOfLanguage.
     */
    private lateinit var listAdapter:LanguageAdapter
    /**
     * Search list adapter, bound to searchResults; performSearch refreshes it after each non-empty
     * query.
     */
    private lateinit var searchAdapter:LanguageAdapter
    /**
     * In zh and en locales it mixes type 0 letter headers with type 1 language rows; in other
     * locales it has language rows only. Item clicks index into it by adapter position, so it must
     * stay in step with listAdapter.
     */
    private val displayItems = ArrayList<LanguageBean>()//实际要显示的item
    /**
     * Only type 1 rows built straight from languageData, with no headers and no saved rows, so a
     * search can never return a header.
     */
    private val allItems = ArrayList<LanguageBean>()//所有语言数据构建的item
    private val searchResults = ArrayList<LanguageBean>()//搜索结果
    /**
     * One of the LangType field strings, replaced by the "type" extra in initView; every branch
     * that picks preference keys, table flags and event codes compares against it.
     */
    private var langType:String=LangType.OneTouch.filed
    /**
     * Starts from the "isLeft" extra and flips when the radio group changes; it decides which
     * preference key is read to mark the current choice and which one is written on selection.
     */
    private var isLeft = true
    /**
     * First configured locale, set in initView; only language "zh" or "en" gets letter headers and
     * the side bar.
     */
    lateinit var locale:Locale
    /**
     * Catalogue for the current mode, which findLanguageById searches for names, subtitles and
     * flags. For OCR it depends on the side, so reloadItems rebuilds it there.
     */
    lateinit var languageData:ArrayList<LanguageUtil.LanguageItem>

    override fun getLayoutId(): Int
        = LayoutIds.activityLanguage


    override fun initView() {
        // Both extras are force-unwrapped, so starting the screen without them throws. The type
        // must be one of the four LangType fields, because only those assign languageData, and
        // reloadItems reads it.
        langType=intent.extras!!.getString("type")!!
        isLeft=intent.extras!!.getBoolean("isLeft")
       // The checked-change listener is attached later in initData, so setting the radios here
       // triggers no reload.
       viewBinding.radioLeft!!.isChecked=isLeft
        viewBinding.radioRight!!.isChecked=!isLeft
        locale=resources.configuration.locales[0]
        if (langType==LangType.OneTouch.filed){
            languageData = LanguageUtil.buildLanguageList(this, Type.SINGLE)

        }else if (langType==LangType.Dialogue.filed){
            languageData = LanguageUtil.buildLanguageList(this, Type.DIALOGUE)

        }else if (langType==LangType.Interpret.filed){
            languageData = LanguageUtil.buildLanguageList(this, Type.INTERPRET)

        }else if (langType==LangType.OCR.filed){
            // In OCR the left side uses the OCR catalogue and the right side uses the SINGLE
            // catalogue built with the extra true argument. reloadItems repeats this choice after
            // a side switch.
            languageData= if (isLeft){
                LanguageUtil.buildLanguageList(this, Type.OCR)

            }else{
                LanguageUtil.buildLanguageList(this, Type.SINGLE,true)

            }
        }
        // The lists are filled here, before initData hands them to the adapters.
        reloadItems()
        //监听搜索框输入
        viewBinding.searchView!!.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit re-runs performSearch on the full current text of the box. Clearing
                // the box, as reloadItems does for OCR, runs an empty search, and that brings the
                // main list back.
                runOnUiThread {
                    this@LanguageActivity.performSearch(viewBinding.searchView!!.text.text.toString())
                }
            }
        })


    }

    /**
     * Shows exactly one of the two lists. A non-empty query rebuilds searchResults from allItems
     * by case-insensitive substring match on either name field; for example, "span" keeps an item
     * whose content is "Spanish".
     */
    fun performSearch(query: String) {
        // An empty query only swaps visibility; searchResults keeps its last contents until the
        // next non-empty search.
        if (TextUtils.isEmpty(query)) {
            viewBinding.listView.visibility = View.VISIBLE
            viewBinding.secondList.visibility = View.GONE
        } else {
            viewBinding.listView.visibility = View.GONE
            viewBinding.secondList.visibility = View.VISIBLE
            //执行搜索逻辑
            searchResults.clear()
            for (item in allItems) {
                // The true argument turns on ignoreCase, so "ENG" and "eng" match the same rows.
                if (item.content.contains(query,true)||item.content2.contains(query,true)) {
                    searchResults.add(item)
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Appends an icon and the tip string to the text already in the view.
     */
    fun setupTipLink(view: TextView) {

        // Built from the context and a drawable id, so the icon is drawn from resources when the
        // text is laid out.
        val imageSpan = ImageSpan(this, DrawableIds.firecracker_svg, 2)
        // The added space is a single placeholder character for the ImageSpan to draw over, so
        // both spans below cover exactly the range from length-1 to length.
        var sourceText = view.text.toString() + " "
        val builder = SpannableStringBuilder(sourceText)
        builder.setSpan(
            imageSpan,
            builder.length - 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A ClickableSpan on the same character as the icon. With LinkMovementMethod set below,
        // taps on the icon reach this span, and its onClick does nothing.
        builder.setSpan(
            NoOpClickSpan(),
            builder.length - 1,
            builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The tip text goes after the icon and carries no spans of its own, because getString
        // returns plain text.
        builder.append(
            SpannableStringBuilder(
                getString(StringIds2.tipLinkText)
            )
        )
        view.text = builder
        // Without this movement method, ClickableSpans in a TextView receive no taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Rebuilds allItems, displayItems and searchResults for the current langType and isLeft, then
     * marks the saved choice. Callers must then notify both adapters, as the radio listener does.
     */
    private fun reloadItems(){
        displayItems.clear()
        allItems.clear()
        searchResults.clear()
        // value holds the saved left choice and value2 the saved right one. The AppConfig values
        // are used only when nothing has been stored, and the keys match the ones
        // onLanguageSelected writes.
        var value=0
        var value2=0
        if (langType==LangType.OneTouch.filed){
            // OneTouch uses the plain left_lang and right_lang keys.
            value=SPUtils.getInstance().getInt("left_lang", AppConfig.maxTitleLength)
            value2=SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength)

        }else if (langType==LangType.Dialogue.filed){
            // Dialogue uses keys with the _dialogue suffix.
            value=SPUtils.getInstance().getInt("left_lang_dialogue", AppConfig.maxNameLength)
            value2=SPUtils.getInstance().getInt("right_lang_dialogue", AppConfig.namePreviewLength)

        }else if (langType==LangType.Interpret.filed){
            // Interpret uses keys with the _dialogue_interpret suffix.
            value=SPUtils.getInstance().getInt("left_lang_dialogue_interpret", AppConfig.maxNoteLength)
            value2=SPUtils.getInstance().getInt("right_lang_dialogue_interpret", AppConfig.notePreviewLength)

        }else if (langType==LangType.OCR.filed){
            // When no left OCR choice has been saved, the default -1 equals the code of the
            // auto-detect row, so that row starts out selected.
            value=SPUtils.getInstance().getInt("left_lang_dialogue_ocr", -1)
            value2=SPUtils.getInstance().getInt("right_lang_dialogue_ocr", AppConfig.maxTagLength)
            // Only OCR has a side-dependent catalogue, so only this branch rebuilds languageData
            // when isLeft changes.
            languageData= if (isLeft){
                LanguageUtil.buildLanguageList(this, Type.OCR)

            }else{
                LanguageUtil.buildLanguageList(this, Type.SINGLE,true)

            }
            // Clearing the box fires the TextWatcher, which runs an empty search and shows the
            // main list again.
            viewBinding.searchView.text.setText("")
        }
        // 判断当前语言
        if ( locale.language.equals("zh") || locale.language.equals("en")) {
            //显示侧边字母
            if (languageData.isNotEmpty()){
                // Each catalogue entry becomes a type 1 row in allItems; the letter groups and
                // search both draw from these.
                for (item in languageData) {
                    val languageBean = LanguageBean()
                    languageBean.content = item.displayName
                    languageBean.content2 = item.subtitle
                    languageBean.code = (item.languageId)
                    // type 1 marks a selectable language row. type 0 marks the letter header built
                    // below, and the click handler skips those.
                    languageBean.type = 1
                    if (langType==LangType.OneTouch.filed){
                        // isTwoWay is filled only in OneTouch; other modes keep the bean's
                        // default.
                        languageBean.isTwoWay=(item.isInterpretable)
                    }
                    allItems.add(languageBean)
                }
            }
            // If the side bar has no letters, no headers or groups are added and displayItems
            // stays empty, but search still works on allItems.
            val letters: List<String> = viewBinding.sideBar.letters
            // Saved rows for this side and mode. Each mode's boolean pattern matches the setter
            // that is true when rows are saved for it: second place for Dialogue (setDialogue),
            // third for Interpret (setInterpret), fourth for OCR (setPhoto).
            var  customList = mutableListOf<CustomLanguageBean>()

            if (langType==LangType.OneTouch.filed){
                //2.查询表数据
                customList=QueryRepository.instanceLazy.listByFourFlags(isLeft, false, false, false)

            }else if (langType==LangType.Dialogue.filed){
                //2.查询表数据
                customList=QueryRepository.instanceLazy.listByFourFlags(isLeft, true, false, false)

            }else if (langType==LangType.Interpret.filed){
                //2.查询表数据
                customList=QueryRepository.instanceLazy.listByFourFlags(isLeft, false, true, false)

            }else if (langType==LangType.OCR.filed){
                //2.查询表数据
                customList=QueryRepository.instanceLazy.listByFourFlags(isLeft, false, false, true)

            }
            if (letters.isNotEmpty()){
                //分组
                val dictionary=AppUtils.groupByLetter(allItems)

                // Each letter gets a type 0 header row even when it has no group, so a header can
                // appear with nothing under it.
                for (letter in letters) {
                    //处理词典
                    val languageBean = LanguageBean()
                    languageBean.type = 0
                    languageBean.content = letter
                    displayItems.add(languageBean)
                    // The "#" section holds the saved per-side rows in place of a letter group.
                    if (letter=="#"){
                        // An empty result means no rows exist yet for this side and mode.
                        // addLanguageItems then stores the defaults for both sides and appends
                        // them itself, with the auto-detect row when it applies, and the loop
                        // below adds nothing.
                        if (customList.isEmpty()){
                            //默认展示所有语言
                            addLanguageItems(languageData)
                        }else{
                            addAutoDetectItem()
                        }
                        // Each saved row is named from the catalogue by its langCode, so the same
                        // code can appear both here and in its letter group.
                        for ( customBean in customList){
                            val languageBean = LanguageBean()
                            languageBean.type = 1
                            languageBean.code = (customBean.langCode)
                            // findLanguageById is called once per field, each time with the same
                            // code and catalogue.
                            languageBean.content2 = LanguageUtil.findLanguageById(languageBean.code, languageData).subtitle
                            languageBean.content = LanguageUtil.findLanguageById(languageBean.code, languageData).displayName
                            if (langType==LangType.OneTouch.filed){
                                languageBean.isTwoWay=LanguageUtil.findLanguageById(languageBean.code, languageData).isInterpretable
                            }
                            displayItems.add(languageBean)
                        }
                    }else{
                        if (!dictionary.isEmpty()){
                            if (null!=dictionary[letter]){
                                // Appends the whole group for this letter right after its header.
                                displayItems.addAll(dictionary[letter]!!)
                            }
                        }
                    }
                }
            }
        }else{
           //不需要侧边字母
            for (item in languageData) {
                // Other locales get one flat list without headers. Each row goes into both lists,
                // so search covers exactly what is shown.
                val languageBean = LanguageBean()
                languageBean.code = (item.languageId)
                languageBean.content2 = LanguageUtil.findLanguageById(languageBean.code, languageData).subtitle
                languageBean.content = LanguageUtil.findLanguageById(languageBean.code, languageData).displayName
                languageBean.type = 1
                if (langType==LangType.OneTouch.filed){
                    languageBean.isTwoWay=LanguageUtil.findLanguageById(languageBean.code, languageData).isInterpretable
                }
                displayItems.add(languageBean)
                allItems.add(languageBean)
                // Each row built in this branch is passed to AppLogger.
                AppLogger.instance.log(languageBean)
            }
        }
        // Marks the saved choice for the current side. If the saved code is 12, every row with
        // code 12 is selected, so a language shown both in "#" and in its letter group is marked
        // twice. isCanTTS comes from the catalogue's isVideoEnabled flag.
        if (isLeft){
            for (item in displayItems){
                item.selected=(item.code == value)
                item.isCanTTS=(LanguageUtil.findLanguageById(item.code, languageData).isVideoEnabled)

            }
        }else{
            for (item in displayItems){
                item.selected=(item.code == value2)
                item.isCanTTS=(LanguageUtil.findLanguageById(item.code, languageData).isVideoEnabled)

            }
        }
    }
    /**
     * Adds an auto-detect row with code -1, only on the left side of OCR. It exists only in
     * displayItems, never in the table or in allItems, so search never finds it.
     */
    private fun addAutoDetectItem() {
        //假如是左侧的OCR，就加一个自适应选项
        if (langType==LangType.OCR.filed&&isLeft){
            val languageBean = LanguageBean()
            languageBean.type = 1
            languageBean.code = (-1)
            languageBean.content2 = ""
            languageBean.content = getString(StringIds2.autoDetectLanguage)
            displayItems.add(languageBean)
        }
    }

    /**
     * Seeds the table with default rows when the query for this side and mode came back empty,
     * queries again, and appends the result to displayItems after the optional auto-detect row.
     * Rows are saved for both sides at once, each with count 1, so the other side's rows already
     * exist when the user switches.
     */
    private fun addLanguageItems(languageData: java.util.ArrayList<LanguageUtil.LanguageItem>) {
        var dialogue=false
        var interpret=false
        var ocr=false
        // Dialogue or Interpret sets its own flag to true and OCR sets ocr. OneTouch leaves all
        // three flags false.
        if (langType==LangType.Dialogue.filed){
            dialogue=true
        }else if (langType==LangType.Interpret.filed){
            interpret=true
        }else if (langType==LangType.OCR.filed){
            ocr=true
        }
        //插入默认数据
        if (ocr){
            val item5 = CustomLanguageBean()
            item5.setLeft(true)
            item5.count = (1)
            item5.langCode = (36)
            item5.setDialogue(false)
            item5.setInterpret(false)
            item5.setPhoto(true)
            item5.save()

            val item6 = CustomLanguageBean()
            item6.setLeft(true)
            item6.count = (1)
            item6.setDialogue(false)
            item6.setInterpret(false)
            item6.setPhoto(true)
            item6.langCode = (9)
            item6.save()

            val item7 = CustomLanguageBean()
            item7.setLeft(true)
            item7.count = (1)
            item7.langCode = (22)
            item7.setDialogue(false)
            item7.setInterpret(false)
            item7.setPhoto(true)
            item7.save()
            val item8 = CustomLanguageBean()
            item8.setLeft(true)
            item8.count = (1)
            item8.setDialogue(false)
            item8.setInterpret(false)
            item8.setPhoto(true)
            item8.langCode = (23)
            item8.save()

            val item9 = CustomLanguageBean()
            item9.setLeft(true)
            item9.count = (1)
            item9.langCode = (30)
            item9.setDialogue(false)
            item9.setInterpret(false)
            item9.setPhoto(true)
            item9.save()

            val item10 = CustomLanguageBean()
            item10.setLeft(true)
            item10.count = (1)
            item10.setDialogue(false)
            item10.setInterpret(false)
            item10.setPhoto(true)
            item10.langCode = (15)
            item10.save()

            val item11 = CustomLanguageBean()
            item11.setLeft(true)
            item11.count = (1)
            item11.langCode = (6)
            item11.setDialogue(false)
            item11.setInterpret(false)
            item11.setPhoto(true)
            item11.save()
            val item12 = CustomLanguageBean()
            item12.setLeft(true)
            item12.count = (1)
            item12.setDialogue(false)
            item12.setInterpret(false)
            item12.setPhoto(true)
            item12.langCode = (11)
            item12.save()

            //右侧
            val item3 = CustomLanguageBean()
            // The right side repeats the same eight codes in the same order.
            item3.setLeft(false)
            item3.count = (1)
            item3.langCode = (36)
            item3.setDialogue(false)
            item3.setInterpret(false)
            item3.setPhoto(true)
            item3.save()

            val item1 = CustomLanguageBean()
            item1.setLeft(false)
            item1.count = (1)
            item1.setDialogue(false)
            item1.setInterpret(false)
            item1.setPhoto(true)
            item1.langCode = (9)
            item1.save()

            val item2 = CustomLanguageBean()
            item2.setLeft(false)
            item2.count = (1)
            item2.langCode = (22)
            item2.setDialogue(false)
            item2.setInterpret(false)
            item2.setPhoto(true)
            item2.save()
            val item4 = CustomLanguageBean()
            item4.setLeft(false)
            item4.count = (1)
            item4.setDialogue(false)
            item4.setInterpret(false)
            item4.setPhoto(true)
            item4.langCode = (23)
            item4.save()

            val item13 = CustomLanguageBean()
            item13.setLeft(false)
            item13.count = (1)
            item13.langCode = (30)
            item13.setDialogue(false)
            item13.setInterpret(false)
            item13.setPhoto(true)
            item13.save()

            val item14 = CustomLanguageBean()
            item14.setLeft(false)
            item14.count = (1)
            item14.setDialogue(false)
            item14.setInterpret(false)
            item14.setPhoto(true)
            item14.langCode = (15)
            item14.save()

            val item15 = CustomLanguageBean()
            item15.setLeft(false)
            item15.count = (1)
            item15.langCode = (6)
            item15.setDialogue(false)
            item15.setInterpret(false)
            item15.setPhoto(true)
            item15.save()
            val item16 = CustomLanguageBean()
            item16.setLeft(false)
            item16.count = (1)
            item16.setDialogue(false)
            item16.setInterpret(false)
            item16.setPhoto(true)
            item16.langCode = (11)
            item16.save()
        }else{
            // Non-OCR defaults are eleven left rows and eleven right rows carrying this mode's
            // dialogue and interpret flags; setPhoto is not called for them.
            val item5 = CustomLanguageBean()
            item5.setLeft(true)
            item5.count = (1)
            item5.langCode = (36)
            item5.setDialogue(dialogue)
            item5.setInterpret(interpret)
            item5.save()

            val item6 = CustomLanguageBean()
            item6.setLeft(true)
            item6.count = (1)
            item6.setDialogue(dialogue)
            item6.setInterpret(interpret)
            item6.langCode = (9)
            item6.save()

            val item7 = CustomLanguageBean()
            item7.setLeft(true)
            item7.count = (1)
            item7.setDialogue(dialogue)
            item7.setInterpret(interpret)
            item7.langCode = (8)
            item7.save()

            val item8 = CustomLanguageBean()
            item8.setLeft(true)
            item8.count = (1)
            item8.setDialogue(dialogue)
            item8.setInterpret(interpret)
            item8.langCode = (22)
            item8.save()

            val item9 = CustomLanguageBean()
            item9.setLeft(true)
            item9.count = (1)
            item9.setDialogue(dialogue)
            item9.setInterpret(interpret)
            item9.langCode = (23)
            item9.save()

            val item10 = CustomLanguageBean()
            item10.setLeft(true)
            item10.count = (1)
            item10.setDialogue(dialogue)
            item10.setInterpret(interpret)
            item10.langCode = (30)
            item10.save()

            val item11 = CustomLanguageBean()
            item11.setLeft(true)
            item11.count = (1)
            item11.setDialogue(dialogue)
            item11.setInterpret(interpret)
            item11.langCode = (15)
            item11.save()

            val item12 = CustomLanguageBean()
            item12.setLeft(true)
            item12.count = (1)
            item12.setDialogue(dialogue)
            item12.setInterpret(interpret)
            item12.langCode = (6)
            item12.save()

            val item17 = CustomLanguageBean()
            item17.setLeft(true)
            item17.count = (1)
            item17.setDialogue(dialogue)
            item17.setInterpret(interpret)
            item17.langCode = (24)
            item17.save()
            val item13 = CustomLanguageBean()
            item13.setLeft(true)
            item13.count = (1)
            item13.setDialogue(dialogue)
            item13.setInterpret(interpret)
            item13.langCode = (11)
            item13.save()
            val item18 = CustomLanguageBean()
            item18.setLeft(true)
            item18.count = (1)
            item18.setDialogue(dialogue)
            item18.setInterpret(interpret)
            item18.langCode = (28)
            item18.save()


            //右侧
            val item3 = CustomLanguageBean()
            // The right side repeats the left side's eleven codes in the same order.
            item3.setLeft(false)
            item3.count = (1)
            item3.langCode = (36)
            item3.setDialogue(dialogue)
            item3.setInterpret(interpret)
            item3.save()

            val item1 = CustomLanguageBean()
            item1.setLeft(false)
            item1.count = (1)
            item1.setDialogue(dialogue)
            item1.setInterpret(interpret)
            item1.langCode = (9)
            item1.save()

            val item2 = CustomLanguageBean()
            item2.setLeft(false)
            item2.count = (1)
            item2.langCode = (8)
            item2.setDialogue(dialogue)
            item2.setInterpret(interpret)
            item2.save()
            val item4 = CustomLanguageBean()
            item4.setLeft(false)
            item4.count = (1)
            item4.setDialogue(dialogue)
            item4.setInterpret(interpret)
            item4.langCode = (22)
            item4.save()

            val item14 = CustomLanguageBean()
            item14.setLeft(false)
            item14.count = (1)
            item14.setDialogue(dialogue)
            item14.setInterpret(interpret)
            item14.langCode = (23)
            item14.save()

            val item15 = CustomLanguageBean()
            item15.setLeft(false)
            item15.count = (1)
            item15.setDialogue(dialogue)
            item15.setInterpret(interpret)
            item15.langCode = (30)
            item15.save()

            val item16 = CustomLanguageBean()
            item16.setLeft(false)
            item16.count = (1)
            item16.setDialogue(dialogue)
            item16.setInterpret(interpret)
            item16.langCode = (15)
            item16.save()

            val item21 = CustomLanguageBean()
            item21.setLeft(false)
            item21.count = (1)
            item21.setDialogue(dialogue)
            item21.setInterpret(interpret)
            item21.langCode = (6)
            item21.save()
            val item22 = CustomLanguageBean()
            item22.setLeft(false)
            item22.count = (1)
            item22.setDialogue(dialogue)
            item22.setInterpret(interpret)
            item22.langCode = (24)
            item22.save()
            val item19 = CustomLanguageBean()
            item19.setLeft(false)
            item19.count = (1)
            item19.setDialogue(dialogue)
            item19.setInterpret(interpret)
            item19.langCode = (11)
            item19.save()
            val item20 = CustomLanguageBean()
            item20.setLeft(false)
            item20.count = (1)
            item20.setDialogue(dialogue)
            item20.setInterpret(interpret)
            item20.langCode = (28)
            item20.save()
        }

        //1.默认数据放到表中
        //2.查询表数据

        var customList: MutableList<CustomLanguageBean>

        // Re-reads the table after seeding. Interpret uses listFiltered here instead of
        // listByFourFlags, and any other type falls back to listActiveFiltered.
        if (langType==LangType.OneTouch.filed){
            //2.查询表数据
            customList=QueryRepository.instanceLazy.listByFourFlags(isLeft, false, false, false)

        }else if (langType==LangType.Dialogue.filed){
            //2.查询表数据
            customList=QueryRepository.instanceLazy.listByFourFlags(isLeft, true, false, false)

        }else if (langType==LangType.Interpret.filed){
            //2.查询表数据
            customList=QueryRepository.instanceLazy.listFiltered(isLeft, false, true)

        }else if (langType==LangType.OCR.filed){
            //2.查询表数据
            customList=QueryRepository.instanceLazy.listByFourFlags(isLeft, false, false, true)

        }else{
            customList=QueryRepository.instanceLazy.listActiveFiltered(isLeft,false)

        }
        //假如是左侧的OCR，就加一个自适应选项
        addAutoDetectItem()
        //3.处理语言数据
        for ( customBean in customList){
            val languageBean = LanguageBean()
            languageBean.type = 1
            languageBean.code = (customBean.langCode)
            languageBean.content = (LanguageUtil.findLanguageById(languageBean.code,languageData).displayName)
            languageBean.content2 = (LanguageUtil.findLanguageById(languageBean.code,languageData).subtitle)
            if (langType==LangType.OneTouch.filed){
                languageBean.isTwoWay=(true)
            }
            // These rows land right after the "#" header that reloadItems added, before the next
            // letter's header.
            displayItems.add(languageBean)
        }

    }

    /**
     * Wires the adapters, side bar, radio group, item clicks and the OneTouch tip. It reads locale
     * and langType, so it must run after initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // avatarImage works as a back control and closes the screen without a selection.
        viewBinding.avatarImage.setOnClickListener { finish() }
        listAdapter= LanguageAdapter()
        viewBinding.listView.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        // displayItems and searchResults are later changed in place and followed by
        // notifyDataSetChanged instead of being submitted again.
        listAdapter.submitList(displayItems)
        viewBinding.listView.adapter=listAdapter
        searchAdapter= LanguageAdapter()
        viewBinding.secondList.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        searchAdapter.submitList(searchResults)
        viewBinding.secondList.adapter=searchAdapter


        // 判断当前语言
        if ( locale.language.equals("zh") || locale.language.equals("en")) {
            //显示侧边字母
            viewBinding.sideBar.setOnTouchLetterChangeListener { letter ->
                val position = listAdapter.indexOfLanguage(letter)
                // indexOfLanguage returns -1 when it finds no row for the letter. Otherwise offset
                // 0 scrolls that row to the top.
                if (position != -1) {
                    (viewBinding.listView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                }
            }
        }else{
            // Other locales get no headers, so the side bar would have nothing to jump to.
            viewBinding.sideBar.visibility = View.GONE
        }
        // Switching sides rebuilds every list for the new side and scrolls back to the top.
        // searchResults is cleared by reloadItems, and searchAdapter is notified here as well.
        viewBinding.radioGroup!!.setOnCheckedChangeListener { _, checkedId ->
            //是否发生改变
            if (checkedId == ViewIds.radio_left) {
               isLeft = true

                reloadItems()
                listAdapter.notifyDataSetChanged()
                searchAdapter.notifyDataSetChanged()
                viewBinding.listView.scrollToPosition(0)

            } else if (checkedId == ViewIds.radio_right) {
                isLeft = false

               reloadItems()
                listAdapter.notifyDataSetChanged()
                searchAdapter.notifyDataSetChanged()
                viewBinding.listView.scrollToPosition(0)
            }
        }
        // Header rows (type 0) ignore taps; position indexes straight into displayItems.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            if (displayItems[position].type == 0) return@setOnItemClickListener
            onLanguageSelected(position,displayItems)
        }
        // The search list holds only allItems rows, all type 1, so it needs no header check.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            onLanguageSelected(position,searchResults)
        }
        // The tip with its icon, the title and the content block are shown only in OneTouch.
        if (langType==LangType.OneTouch.filed){
            val view=viewBinding.hintText
            setupTipLink(view)
            viewBinding.titleText.visibility=View.VISIBLE
            viewBinding.contentLayout.visibility=View.VISIBLE
        }else{
            viewBinding.titleText.visibility=View.GONE
            viewBinding.contentLayout.visibility=View.GONE
        }

    }

    /**
     * Records the language at position in datas for the current side and mode, then closes the
     * screen. Each mode looks for an existing table row with that side, code and mode flags, and
     * saves a new row with count 1 only if none exists. It then writes the code under the same
     * preference key reloadItems reads and posts an EventBusCarrier with the mode's own value. A
     * langType outside the four modes goes straight to finish.
     */
    fun  onLanguageSelected(position:Int, datas:ArrayList<LanguageBean>){
        val customBean=CustomLanguageBean()
        if (langType==LangType.OneTouch.filed){
            var value:Int
            if (isLeft)  value= SPUtils.getInstance().getInt("right_lang", AppConfig.titlePreviewLength) else value=SPUtils.getInstance().getInt("left_lang", AppConfig.maxTitleLength)

            // The existence check stops repeated picks from adding duplicate rows for this side
            // and code.
            val findActive = QueryRepository.instanceLazy.findAllFlagsFiltered(isLeft, datas[position].code, false, false, false)
           if (findActive==null){
               val item = CustomLanguageBean()
               item.setLeft(isLeft)
               item.count=(1)
               item.langCode = (datas[position].code)
               item.setDialogue(false)
               item.setInterpret(false)
               item.save()
           }
            //修改选中
            if (isLeft)  SPUtils.getInstance().put("left_lang", datas[position].code);else  SPUtils.getInstance().put("right_lang", datas[position].code)

            //通知主界面，更新UI
            EventBus.getDefault().post(EventBusCarrier(104))
        }else if (langType==LangType.Dialogue.filed) {
            var value:Int
            if (isLeft)  value=SPUtils.getInstance().getInt("right_lang_dialogue", AppConfig.namePreviewLength) else value=SPUtils.getInstance().getInt("left_lang_dialogue", AppConfig.maxNameLength)

            // Dialogue follows the same steps with dialogue true, the _dialogue keys and event
            // value 108.
            val findActive = QueryRepository.instanceLazy.findActive(isLeft, datas[position].code, true)
            if (findActive==null){
                val item = CustomLanguageBean()
                item.setLeft(isLeft)
                item.count=(1)
                item.langCode = (datas[position].code)
                item.setDialogue(true)
                item.setInterpret(false)
                item.save()
            }
            //修改选中
            if (isLeft)  SPUtils.getInstance().put("left_lang_dialogue", datas[position].code);else  SPUtils.getInstance().put("right_lang_dialogue", datas[position].code)

            //通知主界面，更新UI
            EventBus.getDefault().post(EventBusCarrier(108))
        }else if (langType==LangType.Interpret.filed) {
            var value:Int
            if (isLeft)  value=SPUtils.getInstance().getInt("right_lang_dialogue_interpret", AppConfig.notePreviewLength) else value=SPUtils.getInstance().getInt("left_lang_dialogue_interpret", AppConfig.maxNoteLength)

            // Interpret follows the same steps with interpret true, the _dialogue_interpret keys
            // and event value 300.
            val findActive = QueryRepository.instanceLazy.findFiltered(isLeft, datas[position].code, false,true)
            if (findActive==null){
                val item = CustomLanguageBean()
                item.setLeft(isLeft)
                item.count=(1)
                item.langCode = (datas[position].code)
                item.setDialogue(false)
                item.setInterpret(true)
                item.save()
            }
            //修改选中
            if (isLeft)  SPUtils.getInstance().put("left_lang_dialogue_interpret", datas[position].code);else  SPUtils.getInstance().put("right_lang_dialogue_interpret", datas[position].code)

            //通知主界面，更新UI
            EventBus.getDefault().post(EventBusCarrier(300))
        }
        else if (langType==LangType.OCR.filed) {
            // OCR checks for, and saves, rows flagged with setPhoto(true).
            val findActive = QueryRepository.instanceLazy.findAllFlagsFiltered(isLeft, datas[position].code, false,false,true)
            // The auto-detect row (code -1) is stored only as a preference, never as a table row.
            if (findActive==null && datas[position].code != -1){
                val item = CustomLanguageBean()
                item.setLeft(isLeft)
                item.count=(1)
                item.langCode = (datas[position].code)
                item.setDialogue(false)
                item.setInterpret(false)
                item.setPhoto(true)
                item.save()
            }
            //修改选中
            if (isLeft)  SPUtils.getInstance().put("left_lang_dialogue_ocr", datas[position].code);else  SPUtils.getInstance().put("right_lang_dialogue_ocr", datas[position].code)

            //通知主界面，更新UI
            EventBus.getDefault().post(EventBusCarrier(450))
        }
        // Every branch finishes here after posting, and so does an unknown type, which posts
        // nothing.
        finish()
    }

}
