/*
 * Builds a fragment's view from a data-binding layout, gives the subclass a fragment-scoped
 * ViewModel and can subscribe it to EventBus. onCreateView does the steps in a fixed order:
 * inflate and store the binding, resolve the ViewModel, call initView, then initData with the
 * saved state, and finally register with EventBus. EventBus registration only happens when the
 * flag was set before the view was created, and onDestroyView reads the same flag to unregister.
 * Posted EventBusCarrier events arrive on the main thread and are handed to onEventMessage, which
 * does nothing unless overridden.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.ViewModelClassResolver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valtator.nqcore.bean.EventBusCarrier
import org.greenrobot.eventbus.ThreadMode

abstract class ViewBindingFragment<VM : AndroidViewModel, SV : ViewDataBinding> : BaseFragment() {
    private var activity: Activity? = null
    /**
     * Read once in onCreateView to register and again in onDestroyView to unregister, so set it
     * before the view is created.
     */
    private var eventBusRegistered = false
    lateinit var mViewBinding: SV
    /**
     * Read-only alias of mViewBinding; reading either before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val binding: SV
        get() = mViewBinding
    lateinit var viewModel: VM
    abstract fun getLayoutId(): Int
    abstract fun initData(bundle: Bundle?)
    open fun onEventMessage(carrier: EventBusCarrier?) {}
    abstract fun initView()

    fun initViewModel() {
        val resolve = ViewModelClassResolver.resolve(this)
        // With no resolved class, viewModel stays unset and reading it throws.
        if (resolve != null) {
            // ViewModelProvider(this) scopes the instance to this fragment. The cast is unchecked,
            // so a resolved class that is not a VM fails only when viewModel is used.
            viewModel = ViewModelProvider(this).get(resolve as Class<VM>)
        }
    }

    fun setEventBusRegistered(flag: Boolean) {
        eventBusRegistered = flag
    }

    fun setEventBusEnabled(flag: Boolean) = setEventBusRegistered(flag)

    fun startActivityWithExtras(activity: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent()
        val hostActivity = requireActivity()
        // A null class throws NullPointerException here, and requireActivity throws
        // IllegalStateException if the fragment is not attached.
        intent.setClass(hostActivity, activity!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun navigateTo(activity: Class<*>?, bundle: Bundle? = null) = startActivityWithExtras(activity, bundle)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept only when the context is a FragmentActivity, otherwise null; onDetach clears it
        // again.
        activity = if (context is FragmentActivity) context as Activity else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = requireActivity()
        val layoutId = getLayoutId()
        // Inflated with no parent and attachToParent false, so the container passed in is not used
        // for layout params.
        val inflate: SV = DataBindingUtil.inflate(activity.layoutInflater, layoutId, null, false)
        mViewBinding = inflate
        // Runs before initView and initData so both can use viewModel.
        initViewModel()
        initView()
        initData(savedInstanceState)
        registerEventBus()
        return mViewBinding.root
    }

    fun registerEventBus() {
        if (eventBusRegistered) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    /**
     * EventBus delivers each posted EventBusCarrier here on the main thread, but only while this
     * fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBusCarrier: EventBusCarrier) {
        onEventMessage(eventBusCarrier)
    }
}
