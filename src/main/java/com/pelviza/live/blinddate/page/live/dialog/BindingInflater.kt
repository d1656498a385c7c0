/*
 * Wraps FragmentInRoomBinding.inflate in a function object, so InRoomFragment can pass it to its
 * base class as the binding factory.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelviza.live.blinddate.databinding.FragmentInRoomBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentInRoomBinding {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?,
                        attachToRoot: Boolean): FragmentInRoomBinding = FragmentInRoomBinding
        .inflate(inflater, viewGroup, attachToRoot)
}
