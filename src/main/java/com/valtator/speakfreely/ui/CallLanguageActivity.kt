/*
 * Lets the user pick a call language for their own side or the other side, and records the choice.
 * initView reads the intent flags and the locale, fills the lists through loadLanguages and wires
 * the search box. initData then builds two adapters over those same lists. Because locale is a
 * lateinit assigned in initView and read in initData, initView has to run first. For Chinese or
 * English locales the main list is grouped under side-bar letter headers, with a "#" section of
 * recently used languages; for other locales it is flat and the side bar is hidden.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LanguageAdapter
import app.api.AppConfig
import app.audio.AppUtils
import app.viewmodel.base.ActivityBinding
import app.databinding.SideBarBaseBinding
import app.db.QueryRepository
import app.database.videocall.CallLanguageBean
import org.greenrobot.eventbus.EventBus
import app.resource.ArrayIds
import app.resource.LayoutIds
import app.resource.StringIds2
import app.rtc.CallHub
import com.blankj.utilcode.util.SPUtils
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.LanguageBean
import com.valtator.speakfreely.util.LanguageUtil
import java.util.ArrayList
import java.util.Locale

class CallLanguageActivity()
    : BaseActivity<ActivityBinding, SideBarBaseBinding>() {

    /**
     * Read from the "isTemp" extra. When true, the current choice comes from CallHub, and a tap
     * only sets CallHub.lazyInstance.rotation; nothing is written to preferences or the database.
     */
    private var temp: Boolean = false

    private lateinit var locale: Locale

    /**
     * Rows shown in the main list: letter headers (type 0) followed by language rows (type 1).
     * loadLanguages fills it before initData hands the same instance to the adapter.
     */
    private val displayList: ArrayList<LanguageBean> = ArrayList()

    /**
     * Flat list of language rows with no headers; the search filter scans it.
     */
    val allLanguages = ArrayList<LanguageBean>()

    /**
     * Rewritten in place by the search watcher and shown by searchAdapter, which holds this same
     * instance.
     */
    private val searchResults = ArrayList<LanguageBean>()

    private lateinit var adapter: LanguageAdapter
    private lateinit var searchAdapter: LanguageAdapter
    /**
     * Read from the "isOwner" extra, default true. It chooses the title, the preference key and
     * the owner flag on stored rows.
     */
    private var owner = true

    override fun getLayoutId(): Int {
        return LayoutIds.list
    }

    override fun initView() {
        temp = intent.extras?.getBoolean("isTemp", false)!!
        owner = intent.extras?.getBoolean("isOwner", true)!!

        // The first locale's language code decides between the grouped and the flat layout, both
        // here and in initData.
        locale = resources.configuration.locales.get(0)

        loadLanguages()


        getViewBinding().searchView.text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                runOnUiThread {
                    val searchText = getViewBinding().searchView.text.text.toString()
                    // An empty box brings back the full list; searchResults keeps its last
                    // contents but stays hidden.
                    if (TextUtils.isEmpty(searchText)) {
                        getViewBinding().recyclerView.visibility = View.VISIBLE
                        getViewBinding().secondRecyclerView.visibility = View.GONE
                    } else {
                        getViewBinding().recyclerView.visibility = View.GONE
                        getViewBinding().secondRecyclerView.visibility = View.VISIBLE

                        searchResults.clear()

                        // Case-insensitive substring match on both name and subtitle. For example,
                        // "eng" matches a row whose content contains "English".
                        allLanguages.forEach {
                            if (it.content.contains(searchText, true) ||
                                it.content2.contains(searchText, true)
                            ) {
                                searchResults.add(it)
                            }
                        }

                        // searchAdapter was given this list instance, so a full refresh is enough
                        // after rewriting it in place.
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {

        if (owner) {
            getViewBinding().includedTopBinding!!.titleView.setText(StringIds2.local_language)
        } else {
            getViewBinding().includedTopBinding!!.titleView.setText(StringIds2.other_side_lang)
        }
        getViewBinding().includedTopBinding!!.backButton.setOnClickListener {
            finish()
        }

        adapter = LanguageAdapter()
        getViewBinding().recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter.setTtsEnabled(true)
        adapter.submitList(displayList)
        getViewBinding().recyclerView.adapter = adapter

        searchAdapter = LanguageAdapter()
        getViewBinding().secondRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        searchAdapter.setTtsEnabled(true)
        searchAdapter.submitList(searchResults)
        getViewBinding().secondRecyclerView.adapter = searchAdapter


        if (locale.language == "zh" || locale.language == "en") {
            // 如果语言不是英语或者中文，则不显示拼音和索引列表
            getViewBinding().sideBarView.setOnTouchLetterChangeListener {
                // indexOfLanguage returns -1 when no row matches the touched letter, and the list
                // does not move. Otherwise that row is scrolled to the top with no offset.
                val position = adapter.indexOfLanguage(it)
                if (position != -1) {
                    (getViewBinding().recyclerView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(position, 0)
                }
            }
        } else {
            getViewBinding().sideBarView.visibility = View.GONE
        }

        // Type 0 rows are the letter headers added by loadLanguages, so taps on them do nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (displayList[position].type == 0) {
                return@setOnItemClickListener
            }

            if (temp) {
                // Temporary mode only hands the code to CallHub and closes; the stored preference
                // and the recent list stay unchanged.
                CallHub.lazyInstance.rotation = displayList[position].code
                finish()
            } else {
                // 保存已选语言
                saveSelectedLanguage(position, displayList)
            }

        }
        // Search results come from allLanguages, which holds only type 1 rows, so no header check
        // is needed.
        searchAdapter.setOnItemClickListener { _, _, position ->

            if (temp) {
                CallHub.lazyInstance.rotation = searchResults[position].code
                finish()
            } else {
                // 保存已选语言
                saveSelectedLanguage(position, searchResults)
            }
        }

    }

    /**
     * Rebuilds all three lists from scratch. The selected code comes from CallHub in temporary
     * mode; otherwise it comes from the side's preference, each side with its own default. Rows
     * whose code equals it are marked selected.
     */
    private fun loadLanguages() {
        displayList.clear()
        allLanguages.clear()
        searchResults.clear()

        var selectLang: Int
        if (temp) {
            selectLang = CallHub.lazyInstance.volume
        } else {
            selectLang = if (owner) {
                SPUtils.getInstance().getInt(
                    "call_owner_lang", AppConfig.maxTextLength
                )
            } else {
                SPUtils.getInstance().getInt(
                    "call_other_side_lang", AppConfig.textPreviewLength
                )
            }
        }

        val mList: ArrayList<LanguageUtil.LanguageItem> = LanguageUtil.buildLanguageList(
            this, LanguageUtil.Type.VIDEO
        )
        val arr = resources.getStringArray(ArrayIds.languages)


        // Without a Chinese or English locale the languages are listed without letter groups
        if (locale.language != "zh" && locale.language != "en") {
            // Here the same bean objects sit in both lists, so selection flags also show in search
            // results.
            mList.forEach {
                val lang = LanguageBean()
                lang.content = it.displayName
                lang.content2 = it.subtitle
                lang.code = it.languageId
                lang.type = 1
                lang.selected = it.languageId == selectLang
                displayList.add(lang)
                allLanguages.add(lang)
            }
            return
        }

        // In grouped mode these beans get no selected flag; only the rows built for the "#"
        // section carry one.
        if (mList.isNotEmpty()) {
            mList.forEach {
                val lang = LanguageBean()
                lang.content = it.displayName
                lang.code = it.languageId
                lang.type = 1
                lang.content2 = it.subtitle
                allLanguages.add(lang)
            }
        }


        // Each side-bar letter becomes a header row followed by its languages, so the list follows
        // the side bar's letter order.
        val letters = getViewBinding().sideBarView.letters
        // Read once before the loop. It stays empty after defaults are saved below, so the
        // defaults are not appended twice.
        val cList = QueryRepository.getInstanceLazy().listFlagged(owner)

        if (letters.isNotEmpty()) {
            // Languages keyed by letter. A letter with no entry still gets a header, but no rows.
            val m = AppUtils.groupByInitial(allLanguages)
            letters.forEach {
                val lang = LanguageBean()
                lang.type = 0
                lang.content = it
                displayList.add(lang)
                if (it == "#") {
                    // 添加最近使用过的语言
                    if (cList.isEmpty()) {
                        // The start index limits the selected-flag pass to the rows that
                        // buildDefaultLanguages appends.
                        val start = displayList.size
                        buildDefaultLanguages(mList)
                        for (i in start until displayList.size) {
                            displayList[i].selected = displayList[i].code == selectLang
                        }
                    }
                    cList.forEach { c ->
                        val copy = LanguageBean()
                        copy.type = 1
                        copy.code = c.langCode
                        copy.content = LanguageUtil.findLanguageById(copy.code, mList).displayName
                        copy.content2 = LanguageUtil.findLanguageById(copy.code, mList).subtitle
                        copy.selected = c.langCode == selectLang
                        displayList.add(copy)
                    }
                } else {
                    if (m.isNotEmpty() && m[it] != null) {
                        displayList.addAll(m[it]!!)
                    }
                }
            }
        }
    }

    /**
     * Saves eight fixed codes as recent entries for the current side. It then reads that side's
     * entries back and appends one type 1 row per entry, in repository order. The caller sets the
     * selected flags.
     */
    private fun buildDefaultLanguages(mList: ArrayList<LanguageUtil.LanguageItem>) {
        // Default languages, saved when none have been used yet
        CallLanguageBean().apply {
            this.langCode = 36
            this.owner = this@CallLanguageActivity.owner
            save()
        }

        CallLanguageBean().apply {
            this.owner = this@CallLanguageActivity.owner
            this.langCode = 9
            save()
        }

        CallLanguageBean().apply {
            this.owner = this@CallLanguageActivity.owner
            this.langCode = 22
            save()
        }

        CallLanguageBean().apply {
            this.owner = this@CallLanguageActivity.owner
            this.langCode = 23
            save()
        }
        CallLanguageBean().apply {
            this.owner = this@CallLanguageActivity.owner
            this.langCode = 30
            save()
        }
        CallLanguageBean().apply {
            this.owner = this@CallLanguageActivity.owner
            this.langCode = 15
            save()
        }

        CallLanguageBean().apply {
            this.owner = this@CallLanguageActivity.owner
            this.langCode = 6
            save()
        }

        CallLanguageBean().apply {
            this.owner = this@CallLanguageActivity.owner
            this.langCode = 11
            save()
        }

        val cList2 = QueryRepository.getInstanceLazy().listFlagged(owner)
        cList2.forEach {
            val bean = LanguageBean()
            bean.type = 1
            bean.code = it.langCode
            bean.content = LanguageUtil.findLanguageById(bean.code, mList).displayName
            bean.content2 = LanguageUtil.findLanguageById(bean.code, mList).subtitle
            displayList.add(bean)
        }

    }

    /**
     * Persists a pick from either list. The code is added to the recent table only when
     * findFlaggedByIndex finds no row for it and this side, so repeated picks do not duplicate
     * entries. The code is then stored under the side's preference key, an EventBusCarrier with
     * code 204 is posted, and the screen closes.
     */
    private fun saveSelectedLanguage(position: Int, list: ArrayList<LanguageBean>) {
        val result = QueryRepository.getInstanceLazy().findFlaggedByIndex(list[position].code, owner)

        if (result == null) {
            CallLanguageBean().apply {
                this.langCode = list[position].code
                this.owner = this@CallLanguageActivity.owner
                save()
            }
        }

        if (owner) {
            SPUtils.getInstance().put(
                "call_owner_lang", list[position].code
            )
        } else {
            SPUtils.getInstance().put("call_other_side_lang", list[position].code)
        }

        EventBus.getDefault().post(EventBusCarrier(204))

        finish()

    }
}
