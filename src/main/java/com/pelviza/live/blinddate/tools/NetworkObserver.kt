/*
 * Turns connectivity callbacks into a LiveData flag: onAvailable posts true to networkState and
 * onLost posts false. networkState must be set before the callback is registered, or the first
 * event throws. When added as a lifecycle observer, it unregisters the callback on ON_DESTROY.
 */
package com.pelviza.live.blinddate.tools

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import unnamed.Logger

/**
 * 网络状态监听
 */
class NetworkObserver : ConnectivityManager.NetworkCallback(), LifecycleObserver {

    /**
     * Set by whoever registers this callback, like [networkState], so that it can be unregistered.
     */
    lateinit var connectivityManager: Lazy<ConnectivityManager>
    lateinit var networkState: MutableLiveData<Boolean>
    fun getConnectivityManager() = connectivityManager.value

    override fun onAvailable(network: Network) {
        networkState.postValue(true)
    }

    override fun onLost(network: Network) {
        networkState.postValue(false)
    }

    /**
     *  反注册网络监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterNetworkObserver() {
        try {
            // NetworkCallback and its unregister call exist only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getConnectivityManager().unregisterNetworkCallback(this)
            }
        } catch (e: Exception) {
            // Any failure, including an unset connectivityManager, is only logged, so teardown
            // continues.
            Logger.error("TAG", "unregister failed")
        }
    }
}
