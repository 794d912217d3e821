/*
 * Hosts the offline language-pack screen for the connected pen: it lists packs still to download,
 * downloads and unzips them, tracks progress in the Language table, and lists finished packs the
 * user can pick. The pen listener, refreshList and the EventBus handler drive the flow. Event 653
 * starts a download, 654 resets an item, 662 refreshes and 659 carries the chosen payment method.
 * A download's progress is saved as Language.wordCount. onComplete caps the row at 99. The
 * googleLive observer later sets 100 and moves the pack into the finished list. Packs with no
 * downloads left go through a purchase dialog and a payment-method popup before ordering.
 */
package com.valtator.speakfreely.ui

import app.adapter.LanguagePairAdapter
import app.adapter.OfflineCodeAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.valtator.nqcore.BaseApplication
import com.valtator.nqcore.base.BaseActivity
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.R
import com.valtator.speakfreely.ble.ConnectState
import com.valtator.speakfreely.ble.PenOperation
import com.valtator.speakfreely.ui.bean.OfflineCodeBean
import com.valtator.speakfreely.ui.bean.OfflineGoodBean
import com.valtator.speakfreely.ui.bean.PayCodeBean
import com.valtator.speakfreely.ui.bean.PayOfflineBean
import com.valtator.speakfreely.ui.bean.request.GoogleNotifyReqBean
import com.valtator.speakfreely.ui.bean.request.PlaceOrderBean
import com.valtator.speakfreely.ui.view.PayMethodPopview
import com.valtator.speakfreely.util.GooglePayUtil
import com.valtator.speakfreely.util.LanguageUtil
import com.valtator.speakfreely.util.PayUtil
import app.databinding.MainContentBaseBinding
import app.db.QueryRepository
import app.dialog.CustomDialogFragment
import download.DownloadHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.ble.ConnectionCallback
import app.loading.LoadingManager
import app.log.AppLogger
import app.database.videocall.Language
import org.greenrobot.eventbus.EventBus
import app.tips.ToastHelper
import app.viewmodel.OfflineViewModel
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.zip.ZipFile

/**
 * Generic arguments bind the view model that supplies the code, good and payment LiveData, and the
 * binding that exposes both recyclers and the title bar.
 */
class OfflineDownloadActivity : BaseActivity<OfflineViewModel, MainContentBaseBinding>() {
    private var isRussian: Boolean = false
    private var macAddress = ""

    /**
     * Makes sure requestExit runs only once, so exit events are posted and finish is called a
     * single time.
     */
    @Volatile
    private var isExiting: Boolean = false

    /**
     * When false, download progress callbacks still save wordCount to the database but skip
     * updating adapter rows. It is cleared in onDestroy and paused for 800 ms during the
     * first-ever completion.
     */
    @Volatile
    private var isActive = true // 是否处于活跃状态，用于控制 UI 更新

    /**
     * Set in the 659 handler for PAYPAL and RU_PAY and consumed in onResume, so the list is
     * refreshed only once per payment.
     */
    @Volatile
    private var waitingForPayReturn: Boolean = false // PayPal/RuPay 支付后是否等待返回刷新

    private lateinit var adapter: OfflineCodeAdapter
    private lateinit var finishedAdapter: LanguagePairAdapter
    private var payType = PayUtil.PayType.WECHAT
    /**
     * Holds only the coroutine started by the googleLive observer, which onDestroy cancels.
     */
    private var download: Job? = null
    /**
     * Backing list for the unfinished-download adapter; both the codesLive observer and the
     * completion path mutate it in place.
     */
    private var unfinishedList = ArrayList<OfflineCodeBean>()
    /**
     * Every pack is saved under this same name inside its own remarks folder, so paths differ only
     * by folder.
     */
    private var zipName = "result.zip"
    private var finishedList = ArrayList<Language>()
    private var payCode: PayCodeBean? = null
    /**
     * Stays 0 until the purchase dialog's confirm button sets it; the 659 handler ignores payment
     * choices while it is 0.
     */
    private var selectedGoodId: Int = 0
    private var selectedGood: OfflineGoodBean? = null
    private var isSpecial = false
    private var ruPayType = PayUtil.RuPayType.RU_BANK_CARD
    private var payLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Refreshes the list when the pen reconnects, but only if the network is up and no download is
     * running.
     */
    private val penListener = object : ConnectionCallback {

        // Any state other than CONNECTED, and a connect while offline, leave the list untouched.
        override fun onConnectStateChanged(connectState: ConnectState) {
            // BLE 连接状态变化回调
            super.onConnectStateChanged(connectState)
            if (connectState == ConnectState.CONNECTED) {
                if (BaseApplication.getInstance()!!.netConnected) {
                    // 仍有下载任务时不刷新
                    if (DownloadHelper.getInstance().downLoadHashMap.isNotEmpty()) {
                        // A refresh now would rebuild rows while a transfer is still reporting
                        // progress into them.
                        return
                    }
                    // Passes false so unfinished rows are not reset; only the server list and
                    // finished list are reloaded.
                    refreshList(false)
                }
            }
        }

    }

    /**
     * Posts the exit result, drops all download bookkeeping in the background, then finishes.
     */
    private fun requestExit() {
        if (isExiting) return
        isExiting = true

        // The flag is written when a finished pair is chosen; with it, event 650 carries
        // isSpecial. Without it, event 651 is posted only when isSpecial is false, and nothing is
        // posted when isSpecial is true.
        if (SPUtils.getInstance().getBoolean("can_use_offline", false)) {
            // 已有可用语种，通知主界面刷新
            EventBus.getDefault().post(EventBusCarrier(650, isSpecial))
        } else if (!isSpecial) {
            EventBus.getDefault().post(EventBusCarrier(651))
        }

        // 在 IO 线程中取消并清理所有下载任务
        MainScope().launch {
            // MainScope is not tied to this activity, so the cleanup keeps running after finish
            // destroys the screen.
            withContext(Dispatchers.IO) {
                // Each running entry is removed from both downLoadHashMap and downloadSet before
                // the remaining collections are cleared.
                if (DownloadHelper.getInstance().downLoadHashMap.isNotEmpty()) {
                    for (entry in DownloadHelper.getInstance().downLoadHashMap.entries) {
                        DownloadHelper.getInstance().downloadSet.remove(entry.value)
                        DownloadHelper.getInstance().downLoadHashMap.remove(entry.key)
                    }
                }
                DownloadHelper.getInstance().downloadSet.clear()
                DownloadHelper.getInstance().downloadMap.clear()
            }
        }

        // Called right away, without waiting for the IO cleanup to finish.
        finish()
    }

    /**
     * 刷新已完成的下载列表。
     * 从数据库中筛选出所有默认语种中进度为 100 的语言（wordCount == 100），
     * 将其展示在「历史已完成下载」区域。
     */
    private fun clearFinishedList() {
        // Rebuilt from scratch on every call; a Language counts as finished only when isDefault is
        // true, wordCount is exactly 100 and the code is non-empty.
        finishedList.clear()
        QueryRepository.getInstance().listAll().forEach { language ->
            if (language.isDefault && language.wordCount == 100) {
                if (language.code.isNotEmpty()) {
                    finishedList.add(language)
                }
            }
        }
        // The same list instance is submitted each time, and notifyDataSetChanged then forces the
        // rows to rebind.
        finishedAdapter.submitList(finishedList)
        finishedAdapter.notifyDataSetChanged()
        // The whole finished section is hidden when no pack qualifies.
        if (finishedList.isEmpty()) {
            viewBinding.finishedLayout.visibility = View.GONE
        } else {
            viewBinding.finishedLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新主列表。先重连所有未下完的语种（`isReconnect` 控制是否重连），
     * 再在笔已连接时重新获取离线资源列表，最后刷新历史完成列表。
     */
    private fun refreshList(isReconnect: Boolean = true) {
        // With isReconnect true, each started row below progress 99 posts 654, which resets that
        // row to 0 and deletes its zip and Language record. Rows at 99 are left alone because
        // onComplete stops them there while they wait to be reported.
        if (isReconnect) {
            if (adapter.items.size > 0) {
                for (index in 0 until adapter.items.size) {
                    if (adapter.items[index].progress < 99) {
                        //未完成的，重新连接
                        if (adapter.items[index].isStart) {
                            EventBus.getDefault().post(
                                EventBusCarrier(
                                    654,
                                    adapter.items[index].downloadUrl
                                )
                            )
                        }
                    }
                }
            }
        }
        // The server list is requested only with a connected pen and a non-empty address; the
        // address is kept in macAddress for reports and orders.
        val manager = PenOperation.getInstance()
        if (manager.connectState == ConnectState.CONNECTED
            && !TextUtils.isEmpty(manager.bleAddress)
        ) {
            macAddress = manager.bleAddress!!
            viewModel!!.loadOfflineCodes(macAddress, packageName)
        }
        // The finished section is rebuilt even when the pen is not connected.
        clearFinishedList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_offline_download
    }

    /**
     * Back goes through the same exit path as the title-bar back button.
     */
    override fun onBackPressed() {
        requestExit()
    }

    /**
     * Detaches the pen listener and payment helpers, cancels the completion coroutine and stops
     * progress UI updates before the view is torn down.
     */
    override fun onDestroy() {
        PenOperation.getInstance().removeListener(penListener)
        GooglePayUtil.getInstance().disconnect()
        PayUtil.getInstance().release()
        download?.cancel()
        isActive = false
        super.onDestroy()
    }

    /**
     * Returning from an external payment screen is the only point where those payment types
     * trigger a refresh.
     */
    override fun onResume() {
        super.onResume()
        // PayPal / RuPay 支付后回到 Activity 时刷新列表
        if ((payType == PayUtil.PayType.PAYPAL || payType == PayUtil.PayType.RU_PAY)
            && waitingForPayReturn
        ) {
            waitingForPayReturn = false
            refreshList(true)
        }
    }

    /**
     * Observers and launchers are set up here; initData then wires click handlers onto the
     * adapters created here.
     */
    override fun initView() {
        setEventBusEnabled(true)
        if (resources.configuration.locales.get(0).language == "ru") {
            isRussian = true
        }
        // Reading extras with !! requires the launching intent to carry a bundle; a missing isSpe
        // key defaults to false.
        isSpecial = intent.extras!!.getBoolean("isSpe", false)
        adapter = OfflineCodeAdapter()
        viewBinding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.recycler.adapter = adapter
        finishedAdapter = LanguagePairAdapter()
        viewBinding.finishedRecycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.finishedRecycler.adapter = finishedAdapter
        // Each new server list replaces unfinishedList. Codes whose local Language is already
        // default with wordCount 100 are skipped, so finished packs appear only in the finished
        // section.
        viewModel!!.codesLive.observe(this) {
            unfinishedList.clear()
            it?.forEach { code ->
                // 过滤掉已完成下载的语种（本地已存在且 wordCount==100 的默认语种）
                val existing = QueryRepository.getInstance().findLanguageByCode(code.language)
                if (existing != null && existing.isDefault && existing.wordCount == 100) {
                    return@forEach
                }
                unfinishedList.add(code)
            }
            adapter.submitList(unfinishedList)
        }
        // Runs for each record id emitted after a download is reported. The matching Language is
        // marked complete and default, then the row is updated and removed from the unfinished
        // list.
        viewModel!!.googleLive.observe(this) { recordId ->
            AppLogger.getInstance().info(recordId)
            val language = QueryRepository.getInstance().findLanguageById(recordId!!)
            if (language != null && language.code.isNotEmpty()) {
                // Setting wordCount to 100 and isDefault to true is exactly what clearFinishedList
                // filters on, so the pack moves to the finished section.
                language.wordCount = 100
                language.isDefault = true
                language.update()
                download = CoroutineScope(Dispatchers.Main).launch {
                    // Only the first completion ever, tracked by the is_start_init_offline
                    // preference, also enables the language.
                    if (!SPUtils.getInstance().getBoolean("is_start_init_offline", false)) {
                        SPUtils.getInstance().put("is_start_init_offline", true)
                        language.isEnabled = true
                        language.update()
                        val pos = adapter.items.indexOfFirst { bean -> bean.id == recordId }
                        adapter.getItem(pos)?.progress = 100
                        if (pos >= 0) adapter.notifyItemChanged(pos, 0)
                        // Pauses row updates from other running downloads while this list is
                        // rebuilt; they resume 800 ms later.
                        isActive = false
                        val iterator = unfinishedList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().id == recordId) {
                                iterator.remove()
                            }
                        }
                        adapter.notifyDataSetChanged()
                        clearFinishedList()
                        withContext(Dispatchers.IO) {
                            //延迟 800ms 后恢复 UI 更新
                            delay(800)
                            isActive = true
                        }
                    } else {
                        // Later completions follow the same row update and removal but do not
                        // enable the language or pause updates.
                        val pos = adapter.items.indexOfFirst { bean -> bean.id == recordId }
                        adapter.getItem(pos)?.progress = 100
                        if (pos >= 0) adapter.notifyItemChanged(pos, 0)
                        val iterator = unfinishedList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().id == recordId) {
                                iterator.remove()
                            }
                        }
                        adapter.notifyDataSetChanged()
                        clearFinishedList()
                    }
                }
                // nativeName was set to the pack folder when the record was created, so this
                // deletes that pack's downloaded zip.
                FileUtils.delete(language.nativeName + "/" + zipName)
            }
        }
        // The first refresh uses the default isReconnect = true, so rows left half-done are reset.
        refreshList()
        PenOperation.getInstance().addListener(penListener)
        GooglePayUtil.getInstance().start(this)
        // After a purchase is consumed, the server is told about it with the pen address, purchase
        // token, first SKU and package name.
        GooglePayUtil.getInstance().setCallback(object : GooglePayUtil.ConsumeCallback {
            /**
             * @param purchaseToken 支付成功的标识
             */
            override fun onConsumed(purchaseToken: String) {
                //通知后台谷歌支付成功
                val goodsBean = GoogleNotifyReqBean()
                goodsBean.mac = macAddress//蓝牙的mac地址
                goodsBean.purchaseToken = purchaseToken//支付成功的标识
                // Always reads index 0, so it depends on querySkuDetails having filled the list
                // with the selected good.
                goodsBean.productId = GooglePayUtil.getInstance().skuList.get(0)/**商品id**/
                /**应用的包名**/
                goodsBean.pkgName = packageName
                viewModel!!.notifyGoogle(goodsBean)

            }

        })
        // A confirmed payment reloads the list so the purchased pack's new download count is
        // shown.
        viewModel!!.resultLive.observe(this) {
            ToastHelper.show(R.string.pay_success)
            refreshList()
        }
        viewModel!!.offlineLive.observe(this) {
            payCode = it as PayCodeBean?
            AppLogger.getInstance().info(payCode)
        }
        viewModel!!.trialLive.observe(this) {
            AppLogger.getInstance().debug(it)
        }
        viewModel!!.notifyLive.observe(this) {

        }
        // Maps the returned result extra: -4 is reported as rejected, 0 as success with a refresh,
        // and any other value or a non-OK result as failed. The loading indicator is dismissed in
        // every case.
        payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result != null && result.resultCode == RESULT_OK) {
                val data = result.data!!
                when (data.getIntExtra("result", -1)) {
                    -4 -> ToastUtils.showShort(resources.getString(R.string.pay_rejected))
                    -2 -> ToastUtils.showShort(resources.getString(R.string.pay_failed))
                    0 -> {
                        AppLogger.getInstance().debug(0)
                        ToastUtils.showShort(resources.getString(R.string.pay_success))
                        refreshList()
                    }
                    else -> ToastUtils.showShort(resources.getString(R.string.pay_failed))
                }
            } else {
                ToastUtils.showShort(resources.getString(R.string.pay_failed))
            }
            LoadingManager.dismiss()
        }
    }

    /**
     * The adapters are created in initView, so that method must run first.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.titleBar.title.setText(R.string.offline_download_title)
        viewBinding.titleBar.back.setOnClickListener { requestExit() }
        //空点击事件
        adapter.setOnItemClickListener { adapter, view, position -> }
        // Picking a finished pair saves it as the offline dialogue pair and enables only Language
        // rows whose sortOrder and revision both match it. All other rows are disabled.
        finishedAdapter.setOnItemClickListener { adapter, view, position ->
            runBlocking {
                // runBlocking waits for this IO job, so the preference is set before requestExit
                // reads can_use_offline and posts 650.
                launch(Dispatchers.IO) {
                    SPUtils.getInstance().put("can_use_offline", true)
                    SPUtils.getInstance().put(
                        "left_lang_dialogue_offline",
                        adapter.getItem(position)!!.sortOrder
                    )
                    SPUtils.getInstance().put(
                        "right_lang_dialogue_offline",
                        adapter.getItem(position)!!.revision
                    )
                    QueryRepository.getInstance().listAll().forEach { language ->
                        language.isEnabled = (
                            language.sortOrder == adapter.getItem(position)!!.sortOrder
                                    && language.revision == adapter.getItem(position)!!.revision
                        )
                        language.update()
                    }
                }
            }
            // Exits right after the choice is saved.
            requestExit()
        }
        // Payment setup happens once per screen; PayUtil.release in onDestroy pairs with it.
        PayUtil.getInstance().initPayment(true, this)
    }

    /**
     * Events may arrive off the main thread, so list and adapter work is posted with
     * runOnUiThread.
     */
    override fun onEventMessage(event: EventBusCarrier?) {
        super.onEventMessage(event)
        when (event?.eventType) {
            // Resets one item by URL. It drops the running download, sets progress to 0 and
            // isStart to false, deletes the zip, and removes the Language record, so the next
            // start begins fresh.
            654 -> {
                //重连：重置该下载项
                runOnUiThread {
                    val url = event!!.eventObj as String
                    val pos = adapter.items.indexOfFirst {
                        url == it.downloadUrl
                    }
                    // The item is found by download URL, matching the URL carried in the event.
                    val bean = adapter.items[pos]

                    // Removing the entry from both collections detaches the running transfer from
                    // the helper.
                    val disposable = DownloadHelper.getInstance().downLoadHashMap.get(bean.downloadUrl)
                    if (disposable != null) {
                        DownloadHelper.getInstance().downloadSet.remove(disposable)
                    }
                    DownloadHelper.getInstance().downLoadHashMap.remove(bean.downloadUrl)

                    //重置状态 不保留进度
                    adapter.getItem(pos)!!.progress = 0
                    adapter.getItem(pos)!!.isStart = false
                    adapter.notifyItemChanged(pos, 0)

                    //删除zip文件
                    val localPath = getSelf().getExternalFilesDir("")
                    // remarks is used as the folder name; isInsideBase keeps the delete inside the
                    // app's files directory.
                    val nativeName = "$localPath/" + bean.remarks + "/"
                    if (isInsideBase(localPath.toString(), nativeName)) {
                        FileUtils.delete("$nativeName/$zipName")
                    }

                    // Deleting the record drops the saved wordCount, so the pack no longer counts
                    // as partly or fully downloaded.
                    val language = QueryRepository.getInstance().findLanguageByCode(bean.language)
                    language?.delete()
                }
            }

            // Starts downloading one item; a disconnected pen stops it with a toast before any UI
            // work.
            653 -> run {
                //开始下载
                if (PenOperation.getInstance().connectState != ConnectState.CONNECTED) {
                    ToastHelper.show(R.string.pen_not_connected)
                    return@run
                }
                runOnUiThread {
                    // The event object is the download URL, which identifies the item.
                    val url = event!!.eventObj as String
                    val pos = adapter.items.indexOfFirst {
                        url == it.downloadUrl
                    }
                    val bean = adapter.items[pos]

                    // With no downloads left, the item is stored in pendingBean and the purchase
                    // dialog opens instead.
                    if (bean.downloadCount <= 0) {
                        //无剩余下载次数，进入购买流程
                        PayUtil.getInstance().setMac(PenOperation.getInstance().bleAddress!!)
                        pendingBean = bean
                        showPurchaseDialog()
                        return@runOnUiThread
                    }

                    // The target folder is the files directory plus remarks. For example, base
                    // /files with remarks ab gives /files/ab/, which passes the check. A remarks
                    // value such as ../x would resolve outside base and stop here.
                    val localPath = getSelf().getExternalFilesDir("")
                    val nativeFile = localPath.toString() + "/" + bean.remarks + "/"
                    if (!isInsideBase(localPath.toString(), nativeFile)) {
                        return@runOnUiThread
                    }

                    // An existing record that is neither default nor complete has its zip deleted
                    // and wordCount reset to 0. A default or complete record is left as is.
                    val language = QueryRepository.getInstance().findLanguageByCode(bean.language)
                    if (language != null && language.code.isNotEmpty()) {
                        if (!language.isDefault && language.wordCount != 100) {
                            //未下载完成的，删除旧的 zip 文件后重新下载
                            File(nativeFile, zipName).delete()
                            language.wordCount = 0
                            language.update()
                        }
                    } else {
                        // A new record stores the code "a-b" as numbers: for "3-7", sortOrder is 3
                        // and revision 7. It also stores the folder in nativeName, remarks in
                        // region, size in displayName and the server id in fileSize.
                        val newLanguage = Language()
                        newLanguage.code = bean.language
                        newLanguage.sortOrder =
                            bean.language.split("-".toRegex())[0].toInt()
                        newLanguage.revision =
                            bean.language.split("-".toRegex())[1].toInt()
                        newLanguage.wordCount = 0
                        newLanguage.isDefault = false
                        newLanguage.displayName = bean.size
                        newLanguage.nativeName = nativeFile
                        newLanguage.region = bean.remarks
                        newLanguage.fileSize = bean.id
                        newLanguage.save()
                    }

                    // Marks the row started at 0, which lets refreshList and 654 recognise it as
                    // an interrupted download later.
                    bean.isStart = true
                    bean.progress = 0
                    adapter.notifyItemChanged(pos, 0)

                    val file = File(nativeFile)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    // The zip is written to nativeFile/result.zip, and the callbacks below drive
                    // the row and the database record.
                    DownloadHelper.getInstance()
                        .download(
                            bean.downloadUrl,
                            nativeFile,
                            zipName,
                            object : DownloadHelper.DownloadCallback {
                                // Each progress value is saved as the record's wordCount, even
                                // while isActive is false. The row is looked up again by URL
                                // because the list may have been rebuilt.
                                override fun onProgress(progress: Int, totalSize: Long) {
                                    runOnUiThread {
                                        val record = QueryRepository.getInstance().findLanguageByCode(bean.language)
                                        if (record != null && record.code.isNotEmpty()) {
                                            record.wordCount = progress
                                            record.save()
                                        }
                                        if (isActive) {
                                            val itemPos = adapter.items.indexOfFirst {
                                                it.downloadUrl == bean.downloadUrl
                                            }
                                            adapter.getItem(itemPos)!!.progress = progress
                                            adapter.notifyItemChanged(itemPos, 0)
                                        }
                                    }
                                }

                                // An IOException from the entry check or unzip ends the callback
                                // before the report is sent, so the row stays at 99.
                                @Throws(IOException::class)
                                override fun onComplete() {
                                    // The row stops at 99 rather than 100; it reaches 100 only
                                    // after the server report returns through googleLive.
                                    if (isActive) {
                                        runOnUiThread {
                                            val itemPos = adapter.items.indexOfFirst {
                                                it.downloadUrl == bean.downloadUrl
                                            }
                                            adapter.getItem(itemPos)!!.progress = 99
                                            adapter.notifyItemChanged(itemPos, 0)
                                        }
                                    }
                                    //解压后上报下载完成
                                    checkZipEntries("$nativeFile/$zipName", nativeFile)
                                    // Unzips into the pack folder only after every entry name has
                                    // passed checkZipEntries.
                                    ZipUtils.unzipFile("$nativeFile/$zipName", nativeFile)
                                    // The server report returns a record id to googleLive, which
                                    // finishes the item.
                                    viewModel!!.reportDownloaded(bean.id.toInt(), macAddress, packageName)
                                    DownloadHelper.getInstance().downloadMap.remove(bean.downloadUrl)
                                }

                                // A failed download drops its map entry, shows the message and
                                // posts 654, resetting the row to 0 with its zip and record
                                // removed.
                                override fun onError(msg: String) {
                                    DownloadHelper.getInstance().downloadMap.remove(bean.downloadUrl)
                                    ToastUtils.showShort(msg)
                                    EventBus.getDefault().post(EventBusCarrier(654, bean.downloadUrl))
                                }
                            })
                }
            }

            // Refreshes with reconnect, so started rows below 99 are reset.
            662 -> run {
                // 刷新列表
                runOnUiThread {
                    refreshList(true)
                }
            }

            // Handles the payment method chosen in the popup; the event object must be a
            // PayOfflineBean.
            659 -> run {
                // 用户选择了支付方式，event.eventObj 为 PayOfflineBean
                val payBean: PayOfflineBean = event!!.eventObj as PayOfflineBean
                runOnUiThread {
                    // The method is stored even when no good is selected, because onResume reads
                    // payType to decide on a refresh.
                    payType = payBean.payMethod
                    ruPayType = payBean.payMethodAuDetail
                    if (selectedGoodId != 0) {
                        runOnUiThread {
                            LoadingManager.show(getSelf())
                        }
                        // The chosen method is configured before the flow starts; RU_PAY uses the
                        // ruPayType detail.
                        PayUtil.getInstance().configurePayment(payType, ruPayType)
                        // 标记等待支付返回，onResume 时刷新列表
                        if (payType == PayUtil.PayType.PAYPAL || payType == PayUtil.PayType.RU_PAY) {
                            // onResume refreshes the list only while this flag is set.
                            waitingForPayReturn = true
                        }
                        if (payType == PayUtil.PayType.GOOGLE) {
                            //通过谷歌sdk查询商品
                            GooglePayUtil.getInstance().querySkuDetails(listOf(selectedGood!!.productId))
                            // For the GOOGLE type the loading indicator is dismissed right after
                            // the product query. The purchase result comes back through the
                            // onConsumed callback set in initView.
                            LoadingManager.dismiss()
                        } else {
                            // Other types place an order for the selected good with the pen
                            // address; the result reaches payLauncher or resultLive.
                            PayUtil.getInstance().placeOrder(PlaceOrderBean(macAddress, selectedGoodId))
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by the 653 handler just before showPurchaseDialog, and read there for the good id and
     * language pair.
     */
    private var pendingBean: OfflineCodeBean? = null

    /**
     * Both paths are made canonical, so .. parts and links are resolved before comparing. Adding
     * the separator means /files/abc does not count as inside /files/ab. Equal paths count as
     * inside.
     */
    private fun isInsideBase(base: String, path: String): Boolean {
        val baseDir = File(base).canonicalFile
        val target = File(path).canonicalFile
        return target == baseDir || target.path.startsWith(baseDir.path + File.separator)
    }

    /**
     * Throws on the first entry whose resolved path leaves destDir, such as ../x, before any file
     * is extracted.
     */
    @Throws(IOException::class)
    private fun checkZipEntries(zipPath: String, destDir: String) {
        // use closes the ZipFile even when an entry fails the check.
        ZipFile(zipPath).use { zip ->
            val entries = zip.entries()
            while (entries.hasMoreElements()) {
                val name = entries.nextElement().name
                if (!isInsideBase(destDir, File(destDir, name).path)) {
                    throw IOException("Zip entry outside target folder: $name")
                }
            }
        }
    }

    /**
     * Opens the purchase dialog for pendingBean once its good arrives, and does nothing if
     * pendingBean is null.
     */
    private fun showPurchaseDialog() {
        if (pendingBean == null) return
        // Stores the good for the popup and the GOOGLE product query, then builds the dialog from
        // it.
        viewModel!!.goodLive.observe(this) { goods ->
            selectedGood = goods
            val bindingDialog = CustomDialogFragment.Builder()
                .setLayout(R.layout.v_tip_download_language, this)
                .setCancelable(false)
                .build()
            val btnCancel = bindingDialog.findViewById(R.id.btn_cancel) as TextView
            val btnConfirm = bindingDialog.findViewById(R.id.btn_confirm) as TextView
            val tvContent = bindingDialog.findViewById(R.id.tv_content) as TextView
            val tvStaCon = bindingDialog.findViewById(R.id.tv_stageContent) as TextView
            tvStaCon.setText(R.string.download_tip_stage)
            btnCancel.setText(R.string.cancel)
            // The item's "a-b" code is split into two ids; each is looked up in the OCR language
            // list to name the pair in the message.
            val strs = pendingBean!!.language.split("-".toRegex())
            val langF = LanguageUtil.findLanguageById(
                strs[0].toInt(),
                LanguageUtil.buildLanguageList(getSelf(), LanguageUtil.Type.OCR, false)
            )
            val langS = LanguageUtil.findLanguageById(
                strs[1].toInt(),
                LanguageUtil.buildLanguageList(getSelf(), LanguageUtil.Type.OCR, false)
            )
            tvContent.text = getString(R.string.download_tip_content)
                .format("${langF.displayName}-${langS.displayName}")
            btnConfirm.text = getString(R.string.download_tip_confirm).format("")
            btnCancel.setOnClickListener { bindingDialog.dismiss() }
            // Confirm records the good id, which the 659 handler requires, and opens the
            // payment-method popup for that good.
            btnConfirm.setOnClickListener {
                // 显示支付方式选择弹窗
                selectedGoodId = goods!!.id.toInt()
                val payPopview = PayMethodPopview(getSelf(), selectedGood!!)
                payPopview.showPopupWindow()
                bindingDialog.dismiss()
            }
            bindingDialog.show(supportFragmentManager, "countTip")
        }
        // The query runs after the observer is attached, and its result triggers the dialog above.
        viewModel!!.queryGood(pendingBean!!.id, packageName)
    }

}
