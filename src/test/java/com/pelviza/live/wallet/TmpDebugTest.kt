package com.pelviza.live.wallet

import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import org.junit.Test
import org.robolectric.Robolectric

class TmpDebugTest : WalletTestBase() {
    @Test
    fun debug() {
        val me = signInNew("balance" to 100)
        val page = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        await(3000) { false }
        println("DBG total=" + page.binding.tvTotalRose.text + " toast=" + lastToast() + " err=" + page.viewModel.errorLiveData.value)
        println("DBG rows=" + rows(page.binding.recyclerView).size)
    }
}
