package com.pelviza.live.lib.common.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Handler that drops its pending messages and callbacks when [owner] is destroyed.
 */
class LifecycleHandler(looper: Looper, callback: Handler.Callback?, owner: LifecycleOwner) : Handler(looper, callback) {
    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removeCallbacksAndMessages(null)
        })
    }
}
