// Stand-in for Aliyun one-click login com.mobile.auth.gatewayauth.AuthUIConfig (the looks of the login page that PhoneNumberAuthHelper shows).
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    String privacyBefore = "";
    String privacyOne = "";
    String privacyTwo = "";
    String logBtnText = "";
    int logBtnTextColor;
    Drawable logBtnBackground;
    int numberColor;
    String sloganText = "";
    boolean sloganHidden;
    boolean privacyState;
    boolean checkboxHidden;
    Drawable pageBackground;
    int privacyTextSize;
    int logBtnWidth;
    int logBtnHeight;
    /** How far above the page's bottom each part's bottom sits, in dp. */
    int numberOffsetY;
    int sloganOffsetY;
    int logBtnOffsetY;
    int privacyOffsetY;

    /**
     * Unlike the Aliyun SDK's builder, which applies each of these settings to the login page,
     * every setter here whose body only returns this drops its arguments, so those looks never
     * reach the page.
     */
    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        /**
         * The url is dropped in this stub and only the name is kept; the Aliyun SDK keeps the url
         * and opens it when the agreement's name is tapped.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOne = name;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwo = name;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyTextSizeDp(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyBefore(String text) {
            config.privacyBefore = text;
            return this;
        }

        public Builder setProtocolGravity(int gravity) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setProtocolLayoutGravity(int gravity) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setSwitchAccText(String text) {
            return this;
        }

        public Builder setSwitchAccTextColor(int color) {
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            return this;
        }

        public Builder setSwitchOffsetY_B(int offsetY) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSizeDp(int size) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            config.logBtnBackground = drawable;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnLayoutGravity(int gravity) {
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offsetY) {
            config.numberOffsetY = offsetY;
            return this;
        }

        public Builder setNumberLayoutGravity(int gravity) {
            return this;
        }

        public Builder setSloganText(String text) {
            config.sloganText = text;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganTextSizeDp(int size) {
            return this;
        }

        public Builder setSloganOffsetY_B(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            config.sloganHidden = hidden;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            return this;
        }

        public Builder setLightColor(boolean light) {
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setNavText(String text) {
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setWebNavColor(int color) {
            return this;
        }

        public Builder setWebNavTextColor(int color) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            return this;
        }

        public Builder setWebNavReturnImgPath(String path) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoImgPath(String path) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setCheckboxHidden(boolean hidden) {
            config.checkboxHidden = hidden;
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable drawable) {
            config.pageBackground = drawable;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
