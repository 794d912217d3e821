/*
 * Base screen that drives setup through a fixed onCreate order: it inflates the data-binding
 * layout, resolves and creates the ViewModel, calls the subclass's initView, tints the status bar
 * and then calls initData. The EventBus registration and window flags are applied only after
 * initData, so subclasses switch them on through the setters during their own init calls.
 * onDestroy reads the same EventBus flag again to unregister, and onStop cancels any pending
 * toast. EventBus events reach subclasses through the onEventMessage hook.
 */
package com.valtator.nqcore.base

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import app.resource.ColorIds
import app.ui.StatusBarHelper
import app.ui.ViewModelClassResolver
import com.blankj.utilcode.util.ToastUtils
import com.valtator.nqcore.bean.EventBusCarrier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VM : AndroidViewModel, SV : ViewDataBinding> : AppCompatActivity() {

    /**
     * The getter is renamed on the JVM so that it does not clash with the explicit getSelf()
     * below; viewBinding uses the same approach.
     */
    @get:JvmName("selfProperty")
    val self by lazy { this }

    fun getSelf() = self

    fun getActivity() = this

    /**
     * Assigned only when getLayoutId returns a nonzero id; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: SV

    val viewBinding: SV
        @JvmName("viewBindingProperty") get() = mViewBinding

    fun getViewBinding(): SV = mViewBinding

    val binding: SV
        get() = mViewBinding

    /**
     * Left unset when ViewModelClassResolver returns null, so accessing it in that case throws.
     */
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)

    private var eventBusRegistered = false

    var secureWindow = false

    private var keepScreenOn = false

    private var statusBarEnabled = true

    fun setEventBusEnabled(enabled: Boolean) {
        eventBusRegistered = enabled
    }

    fun setKeepScreenOn(on: Boolean) {
        keepScreenOn = on
    }

    /**
     * Takes effect only if called before onCreate reaches the status bar step, that is, no later
     * than getLayoutId or initView.
     */
    fun setStatusBarEnabled(enabled: Boolean) {
        statusBarEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            mViewBinding = DataBindingUtil.setContentView(this, layoutId)
        }
        // Runs before initView so that subclasses can already use viewModel when building their
        // views.
        initViewModel()
        initView()
        if (statusBarEnabled) {
            initStatusBar()
        }
        initData(savedInstanceState)
        // Runs after initData, so subclasses may call setEventBusEnabled and setKeepScreenOn as
        // late as initData.
        registerEventBus()
        if (secureWindow)
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        if (keepScreenOn)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        //反注册EventBus
        if (eventBusRegistered) EventBus.getDefault().unregister(this)
    }

    /**
     * eventBus，接收事件
     * @see onEventMessage
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: EventBusCarrier) {
        // With ThreadMode.ASYNC, EventBus calls this on a background thread rather than the main
        // thread, so any UI work in onEventMessage has to be posted back to the main thread.
        onEventMessage(event)
    }

    /**
     * BaseActivity接收EventBus消息
     */
    open fun onEventMessage(event: EventBusCarrier?) {}

    /**
     * 获取ViewModel类并创建ViewModel
     * @see ViewModelProvider
     */
    fun initViewModel() {
        ViewModelClassResolver.resolve(this)?.let {
            viewModel = ViewModelProvider(this).get(it) as VM
        }
    }

    /**
     * 注册EventBus
     */
    fun registerEventBus() {
        // Registers only when a subclass has already called setEventBusEnabled(true); onDestroy
        // unregisters on the same flag.
        if (eventBusRegistered) EventBus.getDefault().register(this)
    }

    /**
     * 初始化状态栏
     */
    fun initStatusBar() {
        // The status bar is first made translucent with alpha 80 and then given the resource
        // colour at alpha 0.
        StatusBarHelper.setTranslucent(this, 80)
        StatusBarHelper.setColor(this, resources.getColor(ColorIds.statusBar), 0)
    }

    /**
     * 跳转页面
     * @param clz 所跳转的目的Activity类
     * @param bundle 是否需要携带Bundle
     */
    fun navigateTo(clz: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent()
        // Throws NullPointerException when clz is null, even though the parameter is declared
        // nullable.
        intent.setClass(applicationContext, clz!!)
        bundle?.let { intent.putExtras(bundle) }
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the shared toast so that a message does not stay on screen after this screen is
        // no longer visible.
        ToastUtils.cancel()
    }

}
