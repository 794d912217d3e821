/*
 * Runs the coupon screens against the test backend with a connected pen. It submits codes on
 * UserCodeActivity, reads the redemption history and opens the tariff screen. Backend answers
 * arrive asynchronously, so each result is awaited through the latest toast or a filled view.
 */
package com.valtator.speakfreely.ui

import android.widget.TextView
import app.device2.TestPen
import app.resource.ViewIds
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.BackendStandIn

/** An unknown coupon code is refused; a registered one is accepted once, then refused as used; an empty code is not sent; the history lists it with its title; tariffs show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CouponTest {
    @Test
    fun redeemOnceThenRefusedAndListedAndTariffsShow() {
        TestPen.backend()
        TestPen.connect("03:11:22:33:44:88")
        val app = RuntimeEnvironment.getApplication()

        val screen = Robolectric.buildActivity(UserCodeActivity::class.java).setup().get()

        screen.viewBinding.submitButton.performClick()
        ShadowLooper.idleMainLooper()
        // With the field empty the click sends nothing, so no toast at all is shown.
        assertNull(ShadowToast.getLatestToast())

        // no code is valid unless registered (here by test code)
        screen.viewBinding.codeEdit.setText("TEST-60")
        screen.viewBinding.submitButton.performClick()
        TestPen.await { TestPen.toast() == app.getString(R.string.coupon_invalid_error) }
        // Registering the code makes the identical submission succeed the first time and be
        // refused as used the second time.
        BackendStandIn.addCoupon("TEST-60", 1)
        screen.viewBinding.submitButton.performClick()
        TestPen.await { TestPen.toast() == app.getString(R.string.use_code_success) }
        // Clearing the recorded toasts makes the next await match only a toast shown after this
        // point.
        ShadowToast.reset()
        screen.viewBinding.submitButton.performClick()
        TestPen.await { TestPen.toast() == app.getString(R.string.coupon_used_error) }

        screen.viewBinding.historyButton.performClick()
        // The history screen is built from the intent that the history button started.
        val history = Robolectric.buildActivity(CodeHisActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = history.viewBinding.recyclerView
        TestPen.await { list.adapter?.itemCount == 1 }
        // A RecyclerView lays out no rows until it is measured and laid out, so without this the
        // first view holder would be null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val title = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.viewIdUpperN3).text.toString()
        assertEquals("Redeemed: 60 minutes of translation", title)

        val tariffs = Robolectric.buildActivity(TariffInquiryActivity::class.java).setup().get()
        TestPen.await { tariffs.viewBinding.nameText.text.isNotEmpty() }
        // The name must be filled from the reply, not with the text of a null value.
        assertNotEquals("null", tariffs.viewBinding.nameText.text.toString())
    }
}
