/*
 * Function object that builds FragmentMineBinding. It passes the inflater, the optional parent
 * container and the attach flag unchanged to the generated inflate method.
 */
package com.pelviza.live.blinddate.page.mine

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelviza.live.blinddate.databinding.FragmentMineBinding

object MineBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMineBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, attach)
    }
}
