// Stand-in for Aliyun one-click login com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Fills in a custom layout of the operator's login page; this stand-in shows no such page. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
