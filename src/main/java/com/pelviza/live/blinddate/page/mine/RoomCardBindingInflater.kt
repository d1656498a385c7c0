/*
 * Function object used as the binding factory of RoomCardExchangeActivity. It inflates that
 * binding from the layout inflater alone, with no parent.
 */
package com.pelviza.live.blinddate.page.mine

import android.view.LayoutInflater
import com.pelviza.live.blinddate.databinding.ActivityRoomCardExchangeBinding

object RoomCardBindingInflater : (LayoutInflater) -> ActivityRoomCardExchangeBinding {
    override fun invoke(inflater: LayoutInflater): ActivityRoomCardExchangeBinding {
        return ActivityRoomCardExchangeBinding.inflate(inflater)
    }
}
