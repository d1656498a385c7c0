package com.bytedance.labcv.bytedcertsdk.callback;

/**
 * Outcome of a permission check: every permission granted, or at least one refused.
 */
public interface PermissionCallback {
    void allow();

    void deny();
}
