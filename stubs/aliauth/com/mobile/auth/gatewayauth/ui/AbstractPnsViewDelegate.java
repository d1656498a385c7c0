// Stand-in for Aliyun one-click login com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Fills in the app's own layout once the login page has inflated it. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
