package com.pelviza.live.blinddate.page.live.viewModel

import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel

class ViewModelLiveBase : BaseViewModel() {
}
