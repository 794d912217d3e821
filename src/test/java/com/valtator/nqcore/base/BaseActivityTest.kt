/*
 * ContractActivity is a minimal BaseActivity: it turns on the event bus only when its intent
 * carries "bus" set to true, and it queues every event it receives. The test builds one without
 * the extra and one with it, then checks the bound layout, the view model's class and bus
 * registration through the activity's lifecycle.
 */
package com.valtator.nqcore.base

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.databinding.ActivityWebviewBinding
import app.resource.LayoutIds
import app.viewmodel.base.ActivityBinding
import com.valtator.nqcore.bean.EventBusCarrier
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Has nothing of its own, so its class showing up on viewModel proves the base built it from the
 * type argument.
 */
class ContractViewModel(application: Application) : ActivityBinding(application)

/** A screen on the base activity: the event bus only when the intent asks for it. */
class ContractActivity : BaseActivity<ContractViewModel, ActivityWebviewBinding>() {
    /**
     * A blocking queue, so the test can wait with poll on whichever thread delivers the event.
     */
    val events = LinkedBlockingQueue<EventBusCarrier>()
    override fun getLayoutId() = LayoutIds.activityWebview
    override fun initView() {}
    override fun initData(savedInstanceState: Bundle?) {
        // Called from initData. Registration can be checked as soon as setup() returns.
        setEventBusEnabled(intent.getBooleanExtra("bus", false))
    }
    override fun onEventMessage(event: EventBusCarrier?) {
        event?.let { events.add(it) }
    }
}

/** What every screen rests on: layout bound, view model from the type argument, event bus on request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    @Test
    fun bindsTheLayoutMakesTheViewModelAndJoinsTheBusOnlyWhenAsked() {
        val quiet = Robolectric.buildActivity(ContractActivity::class.java).setup().get()
        // The binding's root must be the only view placed in the content frame, its first child.
        assertSame(quiet.viewBinding.root, quiet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(ContractViewModel::class.java, quiet.viewModel.javaClass)
        assertFalse(EventBus.getDefault().isRegistered(quiet))

        val controller = Robolectric.buildActivity(ContractActivity::class.java, Intent().putExtra("bus", true)).setup()
        val listening = controller.get()
        assertTrue(EventBus.getDefault().isRegistered(listening))
        EventBus.getDefault().post(EventBusCarrier(4001))
        // poll waits up to 5 s, and a missing event fails the test through the !!.
        assertEquals(4001, listening.events.poll(5, TimeUnit.SECONDS)!!.eventType)
        // The activity built without the extra never registered, so its queue stays empty after
        // the post.
        assertTrue(quiet.events.isEmpty())
        // Destroying the activity must also unregister it from the bus.
        controller.destroy()
        assertFalse(EventBus.getDefault().isRegistered(listening))
    }
}
