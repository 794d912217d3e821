/*
 * Shows a picker of dialogue languages and stores the one the user taps. loadLanguages fills
 * langItems for the main list and allLanguages as the search source. In Chinese or English
 * locales, langItems becomes letter headers (type 0), each followed by its language rows (type 1),
 * and the "#" section holds stored language records; other locales get a flat list and no side
 * bar. Typing in the search box filters allLanguages into searchResults and swaps which
 * RecyclerView is visible. A tap on either list goes to selectLanguage, which records the code in
 * the database and preferences, posts an event and closes the screen.
 */
package com.valtator.speakfreely.ui

import app.adapter.LanguageAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import app.viewmodel.base.ActivityBinding
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.LanguageBean
import com.valtator.speakfreely.util.LanguageUtil
import app.api.AppConfig
import app.databinding.SideBarBaseBinding
import app.database.videocall.LanguageRecord
import app.db.QueryRepository
import app.resource.ArrayIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.audio.AppUtils
import java.util.Locale

/**
 * InterpretTransLangActivity
 *
 * Activity for interpret trans language
 */
class InterpretTransLangActivity : BaseActivity<ActivityBinding, SideBarBaseBinding>() {

    /**
     * Rows for the main list, mixing type 0 letter headers and type 1 language rows; positions in
     * this list are the positions the main item click listener receives.
     */
    private val langItems: ArrayList<LanguageBean> = ArrayList() // 列表数据
    /**
     * Search source: it only ever receives type 1 rows, so search results never contain headers.
     */
    val allLanguages: ArrayList<LanguageBean> = ArrayList() // 所有语言列表
    /**
     * Filled in place by the text watcher and shown by searchAdapter.
     */
    private val searchResults: ArrayList<LanguageBean> = ArrayList() // 搜索结果
    private lateinit var adapter: LanguageAdapter
    private lateinit var searchAdapter: LanguageAdapter
    /**
     * Taken from the first configured locale in initView; initData also reads its language to
     * decide on the side bar, so it must be assigned before then.
     */
    private lateinit var locale: Locale

    override fun getLayoutId(): Int {
        return LayoutIds.activityInterpretTransLang
    }

    override fun initView() {
        locale = resources.configuration.locales.get(0)
        // 初始化数据
        loadLanguages()

        // 快速搜索监听
        getViewBinding().searchView.text.addTextChangedListener(object : TextWatcher {
            // 在text改变前调用
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // 一旦文本输入出现变化就会一直调用这个方法
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            // 文本输入完成后会调用
            override fun afterTextChanged(s: Editable?) {
                // Reads the current field text rather than the Editable passed in. An empty
                // keyword restores the main list; otherwise the main list is hidden and the
                // results list shown.
                runOnUiThread {
                    val keyword: String = getViewBinding().searchView.text.text.toString()
                    if (TextUtils.isEmpty(keyword)) {
                        getViewBinding().recyclerView.visibility = View.VISIBLE
                        getViewBinding().secondRecyclerView.visibility = View.GONE
                    } else {
                        //更新数据集
                        getViewBinding().recyclerView.visibility = View.GONE
                        // searchAdapter is a lateinit assigned in initData, so an edit before
                        // initData has run would throw when the adapter is notified.
                        getViewBinding().secondRecyclerView.visibility = View.VISIBLE
                        // Rebuilt from scratch on every change, so deleting characters widens the
                        // results again.
                        searchResults.clear()
                        for (item in allLanguages) {
                            // Case-insensitive substring test on either the display name or the
                            // subtitle; for example, the keyword "eng" matches a row whose content
                            // is "English".
                            if (item.content.contains(keyword, true) || item.content2.contains(keyword, true)) {
                                searchResults.add(item)
                            }
                        }
                        //通知适配器刷新
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData(savedInstanceState: Bundle?) {
        getViewBinding().includedTopBinding!!.titleView.setText(StringIds2.titleTextId)
        getViewBinding().includedTopBinding!!.backView.setOnClickListener {
            // 关闭当前页面
            finish()
        }
        // Both adapters get TTS enabled and a vertical layout; the main adapter is bound to
        // langItems as loadLanguages built it.
        adapter = LanguageAdapter()
        getViewBinding().recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        adapter.setTtsEnabled(true)
        adapter.submitList(langItems)
        getViewBinding().recyclerView.adapter = adapter

        //初始化搜索结果列表
        searchAdapter = LanguageAdapter()
        getViewBinding().secondRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        searchAdapter.setTtsEnabled(true)
        searchAdapter.submitList(searchResults)
        getViewBinding().secondRecyclerView.adapter = searchAdapter

        //side bar
        val sideBar = getViewBinding().sideBarView
        //英文、中文才显示字母条
        if (locale.language.equals("zh") || locale.language.equals("en")) {
            //字母条被触摸时
            sideBar.setOnTouchLetterChangeListener { letter ->
                //查找该字母在列表中第一个语言的索引
                val position: Int = adapter.indexOfLanguage(letter)
                // A result of -1 means the letter has no row and is ignored; otherwise offset 0
                // puts that row at the top of the viewport.
                if (position != -1) {
                    //定位到该位置
                    val layoutManager: LinearLayoutManager =
                        getViewBinding().recyclerView.getLayoutManager() as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        } else {
            // Other locales get a flat list without headers, so the letter bar is hidden.
            sideBar.visibility = View.GONE
        }

        //列表条目被点击时
        adapter.setOnItemClickListener { _, _, position ->
            //如果是普通文本条目就保存选中项
            if (langItems[position].type != 0){
                // Header rows (type 0) ignore taps. The search list holds no headers, so its
                // listener passes every position through.
                selectLanguage(position, langItems)
            }
        }

        //列表条目被点击时
        searchAdapter.setOnItemClickListener { _, _, position ->
            selectLanguage(position, searchResults)
        }
    }

    private fun loadLanguages() {
        // All three lists are cleared first, so a repeat call does not duplicate rows.
        langItems.clear()      // 清空列表
        allLanguages.clear()   // 清空列表
        searchResults.clear()  // 清空列表
        //从缓存获取之前保存的语言ID
        var localReadLanguage = SPUtils.getInstance().getInt(
            "lang_dialogue_interpret_trans", AppConfig.getMaxCodeLength()
        )
        //加载所有语言
        val originalLanguages =  LanguageUtil.buildLanguageList(this, LanguageUtil.Type.DIALOGUE)
        val layerNameList = resources.getStringArray(ArrayIds.dialogueLanguageNames)
        //是否为中、英文区域
        if (locale.language.equals("zh") || locale.language.equals("en")) {
            //是否有数据
            if (originalLanguages.isNotEmpty()) {
                // Beans built here get no selected flag; in this branch the checked row comes only
                // from the "#" section.
                for (language in originalLanguages) {
                    var languageBean = LanguageBean()
                    languageBean.content = language.displayName
                    languageBean.code = language.languageId
                    languageBean.type = 1
                    languageBean.content2 = language.subtitle
                    allLanguages.add(languageBean)
                }
            }

            //获取字母条
            val letters = getViewBinding().sideBarView.letters
            //加载语言记录
            val contacts = QueryRepository.getInstanceLazy().listItems()
            // With no side bar letters, langItems stays empty in this branch, while search still
            // works from allLanguages.
            if (letters.isNotEmpty()) {
                //按字母分类
                val languageMap = AppUtils.groupByLetter(allLanguages)
                // Sections follow the side bar's letter order. Each letter adds a header row and
                // then its group; for letters "A", "B" the list reads header "A", the languages
                // grouped under "A", header "B", then its languages.
                for (letter in letters) {
                    //初始化对话语言数据
                    var languageBean = LanguageBean()
                    languageBean.type = 0
                    languageBean.content = letter
                    langItems.add(languageBean)
                    //如果是“#”，就加载语言记录
                    if (letter == "#") {
                        //是否有数据
                        if (contacts.isEmpty()) {
                            //加载预设数据
                            loadContactList(originalLanguages)
                        }
                        //遍历语言记录
                        for (contact in contacts) {
                            //初始化对话语言数据
                            val languageBean = LanguageBean()
                            // Each stored record's count is used as a language id and resolved
                            // against originalLanguages for both the name and the subtitle. When
                            // `contacts` was empty, this loop adds nothing, because it was fetched
                            // before seeding and the rows come from loadContactList instead.
                            languageBean.type = 1
                            languageBean.code = contact.getCount()
                            languageBean.content = LanguageUtil.findLanguageById(
                                languageBean.code, originalLanguages
                            ).displayName
                            languageBean.content2 = LanguageUtil.findLanguageById(
                                languageBean.code, originalLanguages
                            ).subtitle
                            // Marks the row whose code equals the saved preference; when nothing
                            // is saved, the default from AppConfig.getMaxCodeLength() is compared
                            // instead.
                            languageBean.selected = contact.getCount() == localReadLanguage
                            //添加数据
                            langItems.add(languageBean)
                        }
                    } else {
                        // Letters with no grouped languages still keep their header row but get no
                        // entries.
                        if (languageMap.isNotEmpty() && languageMap[letter] != null) {
                            langItems.addAll(languageMap[letter]!!)
                        }
                    }
                }
            }
        } else {
            //遍历所有语言
            for (language in originalLanguages) {
                //初始化对话语言数据
                var languageBean = LanguageBean()
                languageBean.content = language.displayName
                languageBean.content2 = language.subtitle
                languageBean.code = language.languageId
                languageBean.type = 1
                // In the flat list, the saved code marks the selected row directly among all
                // languages.
                languageBean.selected = language.languageId == localReadLanguage
                //添加数据
                langItems.add(languageBean)
                // The same bean goes into both lists, so search results here are the very objects
                // shown in the main list.
                allLanguages.add(languageBean)
            }
        }
    }

    /**
     * Load contact list
     */
    private fun loadContactList(originalLanguages: ArrayList<LanguageUtil.LanguageItem>) {
        //创建LanguageRecord
        val languageRecord1 = LanguageRecord()
        // Seeds the language record table with a fixed set of language ids. It then appends a row
        // for every stored record to langItems at the current end of the list, which is right
        // after the "#" header.
        languageRecord1.setCount(36)
        languageRecord1.save()
        val languageRecord2 = LanguageRecord()
        languageRecord2.setCount(9)
        languageRecord2.save()
        val languageRecord3 = LanguageRecord()
        languageRecord3.setCount(8)
        languageRecord3.save()
        val languageRecord4 = LanguageRecord()
        languageRecord4.setCount(22)
        languageRecord4.save()
        val languageRecord5 = LanguageRecord()
        languageRecord5.setCount(23)
        languageRecord5.save()
        val languageRecord6 = LanguageRecord()
        languageRecord6.setCount(30)
        languageRecord6.save()
        val languageRecord7 = LanguageRecord()
        languageRecord7.setCount(15)
        languageRecord7.save()
        val languageRecord8 = LanguageRecord()
        languageRecord8.setCount(6)
        languageRecord8.save()
        val languageRecord9 = LanguageRecord()
        languageRecord9.setCount(11)
        languageRecord9.save()
        val languageRecord10 = LanguageRecord()
        languageRecord10.setCount(24)
        languageRecord10.save()
        val languageRecord11 = LanguageRecord()
        languageRecord11.setCount(28)
        languageRecord11.save()
        //遍历语言记录并添加到列表
        for (contact in QueryRepository.getInstanceLazy().listItems()) {
            val languageBean = LanguageBean()
            languageBean.type = 1
            languageBean.code = contact.getCount()
            languageBean.content = LanguageUtil.findLanguageById(
                languageBean.code, originalLanguages
            ).displayName
            languageBean.content2 = LanguageUtil.findLanguageById(
                languageBean.code, originalLanguages
            ).subtitle
            // Rows added here carry no selected flag and are appended straight to langItems, so
            // they sit inside the "#" section.
            langItems.add(languageBean)
        }
    }

    /**
     * Select language
     * @param clickIndex Int
     */
    private fun selectLanguage(clickIndex: Int, languageBeans: ArrayList<LanguageBean>) {
        //查找已存储的语言记录
        val contactData = QueryRepository.getInstanceLazy().findItemByIndex(languageBeans[clickIndex].code)
        //如果记录为空就保存
        if (contactData == null) {
            // A new record is saved only when the lookup by code returns null. loadLanguages lists
            // stored records under "#" in Chinese and English locales.
            val languageRecord = LanguageRecord()
            languageRecord.setCount(languageBeans[clickIndex].code)
            languageRecord.save()
        }
        //保存选择数据
        SPUtils.getInstance().put("lang_dialogue_interpret_trans", languageBeans[clickIndex].code)
        // The event is posted only after the preference is written, so a subscriber reading
        // "lang_dialogue_interpret_trans" at that point gets the new code; finish then closes the
        // picker.
        EventBus.getDefault().post(EventBusCarrier(600))
        //关闭当前页面
        finish()
    }

}
