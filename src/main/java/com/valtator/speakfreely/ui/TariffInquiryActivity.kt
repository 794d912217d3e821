/*
 * Shows four tariff values from WalletViewModel: initView observes tariff and triggers loadTariff,
 * and each value is written as text into its own view.
 */
package com.valtator.speakfreely.ui

import android.os.Bundle
import android.view.View
import app.databinding.ProfileInfoBinding
import app.resource.LayoutIds
import app.resource.StringIds2
import app.viewmodel.WalletViewModel
import com.valtator.nqcore.base.BaseActivity

/**
 * 资费查询
 *
 */

class TariffInquiryActivity : BaseActivity<WalletViewModel, ProfileInfoBinding>() {

    override fun getLayoutId(): Int
        = LayoutIds.profile_info

    override fun initView() {
        viewModel!!.tariff.observe(this) {
            // Because of the safe call before toString, a null reply or a null field shows the
            // literal text "null"; the four tariffs go into views named nameText, ageText,
            // heightText and weightText.
            viewBinding.nameText.text = it?.transTariff.toString()
            viewBinding.ageText.text = it?.asrTariff.toString()
            viewBinding.heightText.text = it?.videoTariff.toString()
            viewBinding.weightText.text = it?.phoneTariff.toString()
        }
        viewModel!!.loadTariff()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.includedTop.backButton.setOnClickListener {
            onBackClicked(it)
        }
        viewBinding.includedTop.titleText.setText(StringIds2.tariff_inquiry_title)
    }

    fun onBackClicked(view: View) {
        finish()
    }
}
