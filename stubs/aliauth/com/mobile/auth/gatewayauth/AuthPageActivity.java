// Stand-in for the login page of Aliyun one-click login: the app's own layout, this device's masked number, the login button and the agreement.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Opened by PhoneNumberAuthHelper.getLoginToken. The app's registered layout fills the page and its
 * delegate binds it; over it the number, the slogan, the login button and the agreement box stand at
 * the heights above the page's bottom (set*OffsetY_B) and in the texts and colours of the app's
 * AuthUIConfig. The page is translucent, as the SDK's is: the screen below stays started.
 */
public class AuthPageActivity extends Activity {
    /** The dark edge that keeps the page's light texts and its box readable over the app's light background. */
    private static final int SHADOW = 0xFF333333;
    private PhoneNumberAuthHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        helper.page = this;
        AuthUIConfig ui = helper.uiConfig;
        FrameLayout root = new FrameLayout(this);
        root.setBackground(ui.pageBackground);
        AuthRegisterXmlConfig xml = helper.xmlConfig;
        if (xml != null) {
            View custom = LayoutInflater.from(this).inflate(xml.layoutId, root, false);
            root.addView(custom);
            xml.delegate.onViewCreated(custom);
        }
        place(root, text(PhoneNumberAuthHelper.DEVICE_NUMBER.substring(0, 3) + "****" + PhoneNumberAuthHelper.DEVICE_NUMBER.substring(7), 24, ui.numberColor),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ui.numberOffsetY);
        if (!ui.sloganHidden) {
            place(root, text(ui.sloganText, 11, ui.numberColor), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ui.sloganOffsetY);
        }
        CheckBox agree = new CheckBox(this);
        agree.setText(ui.privacyBefore + ui.privacyOne + "和" + ui.privacyTwo);
        agree.setTextSize(ui.privacyTextSize);
        agree.setTextColor(ui.numberColor);
        agree.setShadowLayer(4, 0, 0, SHADOW);
        agree.setButtonTintList(ColorStateList.valueOf(SHADOW));
        agree.setChecked(ui.privacyState);
        agree.setVisibility(ui.checkboxHidden ? View.GONE : View.VISIBLE);
        Button login = new Button(this);
        login.setText(ui.logBtnText);
        login.setTextColor(ui.logBtnTextColor);
        login.setBackground(ui.logBtnBackground);
        login.setOnClickListener(v -> {
            boolean agreed = ui.checkboxHidden || agree.isChecked();
            if (helper.clickListener != null) helper.clickListener.onClick(PhoneNumberAuthHelper.CODE_LOGIN_CLICKED, this, "{\"isChecked\":" + agreed + "}");
            if (agreed) helper.onLoginClicked();
            else Toast.makeText(this, "请先阅读并同意" + ui.privacyOne + "和" + ui.privacyTwo, Toast.LENGTH_SHORT).show();
        });
        place(root, login, dp(ui.logBtnWidth), dp(ui.logBtnHeight), ui.logBtnOffsetY);
        place(root, agree, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ui.privacyOffsetY);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        helper.page = null;
        helper.onCancelled();
    }

    /** Adds [view] centred across the page, its bottom [offsetY] dp above the page's bottom. */
    private void place(FrameLayout root, View view, int width, int height, int offsetY) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(offsetY);
        root.addView(view, params);
    }

    private TextView text(String text, int sizeDp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeDp);
        view.setTextColor(color);
        view.setShadowLayer(4, 0, 0, SHADOW);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
