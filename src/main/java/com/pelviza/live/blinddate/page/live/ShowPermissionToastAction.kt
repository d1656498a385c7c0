/*
 * Shows a fixed toast telling the user the permission needs no reopening.
 */
package com.pelviza.live.blinddate.page.live

import unnamed.ToastUtils2

object ShowPermissionToastAction : () -> Unit {

    override fun invoke() {
        ToastUtils2.show("权限无异常,无需重复打开!")
    }

}
