/*
 * A Robolectric test of the two record lists for one pen's account. It seeds the backend for one
 * mac through TestPen.post, with 21 Play purchase notices and 21 translations. It then opens
 * AllConsumptionDetailsActivity with DetailType.V2 and RechargeDetailActivity. Each list first
 * shows 20 rows and 21 after a load-more, and refreshing the spending list brings it back to one
 * page of 20. Both lists are laid out by hand so that the first row's labels can be read.
 */
package com.valtator.speakfreely.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device2.TestPen
import app.resource.StringIds2
import app.resource.ViewIds
import com.valtator.nqcore.BaseApplication
import com.valtator.speakfreely.ui.bean.DetailType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Spending and recharge records of the pen's account, 20 a page, refresh and load-more; a spending row names the service, a recharge row what was bought. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RecordsTest {
    /**
     * The same mac goes into the purchase and translation payloads and the pen connection, so all
     * records fall under one account.
     */
    private val mac = "03:11:22:33:44:77"

    @Test
    fun spendingAndRechargeRecordsPage() {
        TestPen.backend()
        TestPen.connect(mac)
        // paid only by test code: Play's answer of 21 purchases reaches the backend
        repeat(21) {
            // Each purchase gets its own token, token0 to token20, and each translation its own
            // taskId.
            TestPen.post("/fe-api/order/google-pay-notify", """{"productId":"stand_in_goods_1","mac":"$mac","purchaseToken":"token$it"}""")
            TestPen.post("/fe-api/nmt/translation?from=1&to=2&mac=$mac&pkgName=p&taskId=$it", "text $it", "text/plain")
        }

        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AllConsumptionDetailsActivity::class.java)
            .putExtra("type", DetailType.V2.code)
        val spending = Robolectric.buildActivity(AllConsumptionDetailsActivity::class.java, intent).setup().get()
        val spent = spending.viewBinding.listView
        TestPen.await { spent.adapter?.itemCount == 20 }
        TestPen.loadMore(spending.viewBinding.refreshLayout)
        // 21 records make a first page of 20 and a second page of 1.
        TestPen.await { spent.adapter?.itemCount == 21 }
        TestPen.refresh(spending.viewBinding.refreshLayout)
        // Refresh reloads from the first page, so the count falls back from 21 to 20.
        TestPen.await { spent.adapter?.itemCount == 20 }
        assertEquals(View.VISIBLE, spending.viewBinding.refreshLayout.visibility)
        // Without a manual layout the list has no view holders to read.
        spent.measure(0, 0); spent.layout(0, 0, 1000, 2000)
        val kind = spent.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.viewIdLowerE5).text.toString()
        assertEquals("Recognition and translation", kind)

        val recharges = Robolectric.buildActivity(RechargeDetailActivity::class.java).setup().get()
        val paid = recharges.viewBinding.recyclerView
        TestPen.await { paid.adapter?.itemCount == 20 }
        TestPen.loadMore(recharges.viewBinding.refreshLayout)
        TestPen.await { paid.adapter?.itemCount == 21 }
        // With records present, the empty text stays hidden.
        assertEquals(View.GONE, recharges.viewBinding.emptyText.visibility)
        paid.measure(0, 0); paid.layout(0, 0, 1000, 2000)
        val name = paid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(ViewIds.rechargeName).text.toString()
        // The label for recharge types 2 and 3 followed by minutesFormat filled with 60.
        assertEquals(app.getString(StringIds2.rechargeLabelTypes2And3) + app.getString(StringIds2.minutesFormat, 60), name)
    }
}
