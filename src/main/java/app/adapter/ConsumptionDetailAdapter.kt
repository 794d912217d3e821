/*
 * Binds one consumption summary per row: the payment amount, a time string, and a type label with
 * a leading icon. The label and icon are chosen by matching expenseType against the DetailType
 * codes. The row's "all details" text opens AllConsumptionDetailsActivity with expenseType passed
 * as the "type" extra, which tells the next screen which category was tapped.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resource.LayoutIds
import app.resource.StringIds
import app.resource.StringIds2
import app.resource.ViewIds
import app.ui.ItemViewHolder
import app.listener.ClickListener
import com.chad.library.adapter4.BaseQuickAdapter
import com.valtator.speakfreely.ui.AllConsumptionDetailsActivity
import com.valtator.speakfreely.ui.bean.ConsumptionDetailBean
import com.valtator.speakfreely.ui.bean.DetailType

/**
 * 消费详情 Adapter
 */
public class ConsumptionDetailAdapter : BaseQuickAdapter<ConsumptionDetailBean, ItemViewHolder>() {


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: ConsumptionDetailBean?) {
        val timeView: TextView = holder.requireView(ViewIds.viewIdUpperM4) as TextView
        val amountView = holder.requireView(ViewIds.viewIdLowerC4) as TextView
        val typeView = holder.requireView(ViewIds.viewIdLowerE5) as TextView
        val allDetailsView = holder.requireView(ViewIds.viewIdLowerK3) as TextView

        // item!! makes a non-null entry a precondition. paymentAmount is shown through toString()
        // with no currency or decimal formatting.
        amountView.setText(item!!.paymentAmount.toString())
        timeView.setText(item.expenseTimeStr)

        // Matching uses code values, so expenseType must carry the same numbers as DetailType.
        // Each branch sets the label and the icon together.
        when(item.expenseType){
            DetailType.SPEECH.code -> {
                typeView.setText(StringIds2.stringIdI1)
                // The drawable goes in the left slot at its intrinsic size. The top, right and
                // bottom slots are cleared to null.
                typeView.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(StringIds.stringIdLowerE0),null,null,null)
            }
            DetailType.VIDEO.code ->{
                typeView.setText(StringIds2.stringIdK1)
                typeView.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(StringIds.stringIdLowerK0),null,null,null)
            }
            DetailType.PHONE.code ->{
                typeView.setText(StringIds2.stringIdH1)
                typeView.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(StringIds.stringIdUpperE0),null,null,null)
            }
            DetailType.ONLYASR.code ->{
                typeView.setText(StringIds2.stringIdG1)
                typeView.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(StringIds.stringIdUpperR),null,null,null)
            }
            DetailType.INTERPRET.code ->{
                typeView.setText(StringIds2.stringIdF1)
                typeView.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(StringIds.stringIdLowerG0),null,null,null)
            }
        }

        // A new listener is set on every bind and captures this item. A reused row therefore opens
        // the details for its current expenseType.
        allDetailsView.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {

                val intent = Intent(context, AllConsumptionDetailsActivity::class.java)
                intent.putExtra("type",item.expenseType)
                context.startActivity(intent)

            }

        })

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return ItemViewHolder(LayoutIds.layoutIdLowerJ0, parent)
    }
}
