/*
 * Handles the overlay-window step of a permission flow. request finishes early when the builder
 * says not to ask, when the device or target SDK is below M (marking the permission granted), when
 * overlays are already allowed, or when no explain callback is set. Otherwise it asks an explain
 * callback. onDenied passes control to the builder's immediate overlay request.
 */
package unnamed

import android.Manifest
import android.os.Build
import android.provider.Settings

/* 特殊权限 **/
internal class OverlayPermissionRequest(
    permissionBuilder: PermissionBuilder2
) : PermissionRequest(permissionBuilder) {

    override fun onDenied(permissions: List<String>) {
        permissionBuilder.requestOverlayPermissionNow(this)
    }

    override fun request() {
        if (!permissionBuilder.shouldRequestOverlayPermission()) {
            finish()
            return
        }
        val targetSdkVersion = permissionBuilder.targetSdkVersion
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || targetSdkVersion < Build.VERSION_CODES.M) {
            // 6.0 以下默认会授予特殊权限
            permissionBuilder.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
            // Removed from the special list so the builder does not ask for it again.
            permissionBuilder.specialPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW)
            finish()
            return
        }
        if (Settings.canDrawOverlays(permissionBuilder.activity) ) {
            // 已获得悬浮窗权限
            finish()
            return
        }

        if ( permissionBuilder.explainReasonCallback == null &&  permissionBuilder.explainReasonCallbackWithFlag == null) {
            // 当没有设置权限请求回调的情况下，直接结束权限流程（不然就相当于不会有任何响应了）
            finish()
            return
        }

        // The flagged callback wins when both are set; it is passed true with the single overlay
        // permission.
        if ( permissionBuilder.explainReasonCallbackWithFlag != null) {
            permissionBuilder.explainReasonCallbackWithFlag?.let {
                it.onExplainReasonWithFlag(explainScope,  mutableListOf(Manifest.permission.SYSTEM_ALERT_WINDOW),  true)
            }
        }else{
            permissionBuilder.explainReasonCallback?.onExplainReason(explainScope,  mutableListOf(Manifest.permission.SYSTEM_ALERT_WINDOW))
        }
    }
}
