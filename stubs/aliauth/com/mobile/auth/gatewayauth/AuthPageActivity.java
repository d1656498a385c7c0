// Stand-in for the login page of Aliyun one-click login: the app's own layout, this device's masked number, the login button and the agreement.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Opened by PhoneNumberAuthHelper.getLoginToken. The app's registered layout fills the page and its
 * delegate binds it; below it a panel shows the number, the slogan, the login button and the
 * agreement box, in the texts and colours of the app's AuthUIConfig.
 */
public class AuthPageActivity extends Activity {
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
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setBackgroundColor(0xCC333333);
        panel.setPadding(dp(24), dp(24), dp(24), dp(24));
        panel.addView(text(PhoneNumberAuthHelper.DEVICE_NUMBER.substring(0, 3) + "****" + PhoneNumberAuthHelper.DEVICE_NUMBER.substring(7), 24, ui.numberColor));
        if (!ui.sloganHidden) panel.addView(text(ui.sloganText, 11, ui.numberColor));
        CheckBox agree = new CheckBox(this);
        agree.setText(ui.privacyBefore + ui.privacyOne + "和" + ui.privacyTwo);
        agree.setTextColor(ui.numberColor);
        agree.setButtonTintList(ColorStateList.valueOf(ui.numberColor));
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
        LinearLayout.LayoutParams button = new LinearLayout.LayoutParams(dp(290), dp(50));
        button.topMargin = dp(16);
        panel.addView(login, button);
        panel.addView(agree);
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        helper.page = null;
        helper.onCancelled();
    }

    private TextView text(String text, int sizeDp, int color) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeDp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
