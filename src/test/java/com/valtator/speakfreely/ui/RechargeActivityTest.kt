/*
 * A Robolectric test of RechargeActivity. TestPen sets up the backend and connects a pen, then the
 * screen is built from the same intent navigateTo uses. The test waits for four goods and a
 * balance of 0.0, checks the preselected price, selects the second row and checks the price
 * follows it. Saving starts a Play purchase for that row's product, which stays unpaid until the
 * test hands GooglePayUtil a consume answer itself; after that the balance reaches 4.9.
 * TestPen.disconnect runs after the test.
 */
package com.valtator.speakfreely.ui

import android.content.Intent
import android.os.Looper
import app.device2.TestPen
import com.android.billingclient.api.BillingResult
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.util.GooglePayUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older top-up screen against the backend stand-in; Play Billing finds no store here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RechargeActivityTest {
    @After
    fun release() = TestPen.disconnect()

    @Test
    fun theTopUpScreenListsItsGoodsAndItsGooglePurchaseStaysUnpaid() {
        TestPen.backend()
        TestPen.connect("02:11:22:33:44:77")
        // as MainActivity's navigateTo starts it
        val intent = Intent().setClass(RuntimeEnvironment.getApplication(), RechargeActivity::class.java)
        val activity = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup().get()
        val screen = activity.viewBinding
        // One wait covers both the four rows and the starting balance.
        TestPen.await { screen.recyclerView.adapter!!.itemCount == 4 && screen.titleText.text.toString() == "0.0" }
        assertEquals("$ 9.9 USD", screen.valueText.text.toString())
        assertTrue(screen.checkBoxTwo.isChecked)
        // Measuring and laying out the list gives row 1 a view holder; without it the lookup below
        // returns null.
        screen.recyclerView.measure(0, 0)
        screen.recyclerView.layout(0, 0, 1000, 2000)
        screen.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("$ 4.9 USD", screen.valueText.text.toString())

        screen.saveButton.performClick()
        // The purchase asks only for the selected row's product.
        assertEquals(listOf("stand_in_goods_2"), GooglePayUtil.instance.skuList)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // After real time and an idle with no store answering, the balance is still 0.0.
        assertEquals("0.0", screen.titleText.text.toString())
        // paid only by code here: the store's consume answer is handed to the app, the balance grows
        GooglePayUtil.instance.onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), "test-token")
        // 0.0 plus the selected 4.9 gives 4.9.
        TestPen.await { screen.titleText.text.toString() == "4.9" }
    }
}
