/*
 * Renders wallet flow rows whose look depends on one page type shared by the whole adapter.
 * Withdrawals show a status and a balance. Bills and earnings show a plus amount, and consumption
 * shows a minus amount. The caller must call setPageType before rows bind; until then pageType is
 * empty and every row is blanked.
 */
package com.pelviza.live.blinddate.page.wallet.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.pelviza.live.R
import com.pelviza.live.blinddate.entity.wallet.WalletRecordItem
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import unnamed.StringFormatUtil
import unnamed.ViewUtils

class RunningWaterDetailAdapter constructor(
    context: Context,
    list: MutableList<WalletRecordItem>,
    layoutId: Int
) : RecyclerViewCommonAdapter<WalletRecordItem>(context, list, layoutId) {
    private var pageType = ""

    override fun convert(holder: RecyclerViewCommonViewHolder, data: WalletRecordItem, position: Int) {
        holder.setText2(R.id.tvTime, data.dateTime)
        val moneyView = holder.getView(R.id.tvMoney) as TextView
        val statusView = holder.getView(R.id.tvStatus) as TextView
        var baseAmount: Double
        when (pageType) {
            "WITHDRAW" -> {
                holder.setText2(R.id.tvTitle, "${data.title}${data.amount}元")
                // Both views are shown explicitly because on a recycled holder they may have been
                // hidden while another page type was active.
                ViewUtils.show(statusView)
                ViewUtils.show(moneyView)
                statusView.text = data.status
                val hideView = holder.getView<View>(R.id.containerWarning)
                // 提现失败时显示此view
                val isFailed = data.statusEnum == "PAYFAIL"
                if (isFailed) {
                    ViewUtils.show(hideView)
                    // A failed withdrawal is returned to the wallet, so the displayed balance adds
                    // the amount back; cashBalance 10.5 plus amount 20 gives 30.5.
                    baseAmount = StringFormatUtil.toDoubleValue(data.cashBalance) + StringFormatUtil.toDoubleValue(data.amount)
                    var subAmount = StringFormatUtil.formatDecimal(baseAmount)
                    // If the sum formats as 0.00, the raw cashBalance string is shown instead.
                    subAmount = if ("0.00" == subAmount) data.cashBalance else subAmount
                    statusView.setTextColor(context.resources.getColor(R.color.color_FF5343))
                    moneyView.text = "当前余额：${subAmount}元 "
                    (holder.getView(R.id.tvWarning) as TextView).text =
                        "提醒：提现金额${data.amount}元已经返回至钱包余额"
                } else {
                    // The warning is hidden here so that a recycled row which once showed a
                    // failure does not keep it.
                    ViewUtils.gone(hideView)
                    statusView.setTextColor(context.resources.getColor(R.color.color_333333))
                    moneyView.text = StringFormatUtil.format("当前余额：%s元", data.cashBalance)
                }

            }
            "BILL" -> {
                holder.setText2(R.id.tvTitle, data.title)
                moneyView.text = StringFormatUtil.format("+%s支", data.amount)
                moneyView.setTextColor(context.resources.getColor(R.color.color_F76549))
                ViewUtils.gone(statusView)
            }
            "CONSUME" -> {
                holder.setText2(R.id.tvTitle, data.title)
                moneyView.text = StringFormatUtil.format("-%s支", data.amount)
                moneyView.setTextColor(context.resources.getColor(R.color.color_ADADAD))
                ViewUtils.gone(statusView)
            }
            "EARN" -> {
                holder.setText2(R.id.tvTitle, data.title)
                moneyView.text = "+${data.amount}元"
                moneyView.setTextColor(context.resources.getColor(R.color.color_F76549))
                ViewUtils.gone(statusView)
            }
            else -> {
                // For an unset or unknown page type the row is cleared rather than left with stale
                // text from an earlier bind.
                ViewUtils.gone(statusView)
                statusView.text = ""
                moneyView.text = ""
                holder.setText2(R.id.tvTitle, "")
                holder.setText2(R.id.tvTime, "")
            }
        }

    }

    /**
     * This does not notify the adapter, so rows already bound keep their old look until convert
     * runs for them again.
     */
    fun setPageType(pageType: String) {
        this.pageType = pageType
    }

}
