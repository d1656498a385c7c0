/*
 * Records on a DecorateItem whether it is the default, then signals the view model through
 * unpostedFlag; the callback's own argument is ignored.
 */
package com.pelviza.live.blinddate.page.mine.viewmodel

import com.pelviza.live.blinddate.entity.mine.DecorateItem

/**
 * 设置默认回调
 */
class SetDefaultCallback(
    private val value: String,
    private val item: DecorateItem,
    private val viewModel: ViewModelUser
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        if (value == "1") {
            item.isDefault = "1"
        } else {
            item.isDefault = "0"
        }
        viewModel.unpostedFlag.postValue(true)
    }

}
