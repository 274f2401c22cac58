// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth), not served by any
// registry: the look of the auth page (texts, images by drawable name, sizes and offsets in dp).
package com.mobile.auth.gatewayauth;

import android.content.pm.ActivityInfo;

public class AuthUIConfig {
    final Builder builder;

    private AuthUIConfig(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        int navColor = 0xFF3971FE;
        int webNavColor = 0xFF3971FE;
        int webNavTextColor = 0xFFFFFFFF;
        String navText = "一键登录";
        String navReturnImgPath;
        int navReturnImgWidth = 24;
        int navReturnImgHeight = 24;
        String logoImgPath;
        int logoWidth = 72;
        int logoHeight = 72;
        int logoOffsetY = 60;
        int numFieldOffsetY = 170;
        int logBtnOffsetY = 240;
        String switchAccText = "切换到其他方式";
        int switchOffsetY = 310;
        String sloganText = "认证服务由运营商提供";
        int sloganOffsetY = 140;
        boolean privacyState;
        boolean checkboxHidden;
        int statusBarColor = 0xFF3971FE;
        boolean lightColor;
        int logBtnWidth = 280;
        int logBtnHeight = 48;
        String logBtnBackgroundPath;
        String vendorPrivacyPrefix = "《";
        String vendorPrivacySuffix = "》";
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        String privacyOneName;
        String privacyOneUrl;
        String privacyTwoName;
        String privacyTwoUrl;
        int privacyBaseColor = 0xFF999999;
        int privacyColor = 0xFF3971FE;

        public Builder setNavColor(int navColor) {
            this.navColor = navColor;
            return this;
        }

        public Builder setWebNavColor(int webNavColor) {
            this.webNavColor = webNavColor;
            return this;
        }

        public Builder setWebNavTextColor(int webNavTextColor) {
            this.webNavTextColor = webNavTextColor;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setNavReturnImgPath(String navReturnImgPath) {
            this.navReturnImgPath = navReturnImgPath;
            return this;
        }

        public Builder setNavReturnImgWidth(int navReturnImgWidth) {
            this.navReturnImgWidth = navReturnImgWidth;
            return this;
        }

        public Builder setNavReturnImgHeight(int navReturnImgHeight) {
            this.navReturnImgHeight = navReturnImgHeight;
            return this;
        }

        public Builder setLogoImgPath(String logoImgPath) {
            this.logoImgPath = logoImgPath;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            this.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            this.logoHeight = logoHeight;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            this.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            this.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            this.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setSwitchAccText(String switchAccText) {
            this.switchAccText = switchAccText;
            return this;
        }

        public Builder setSwitchOffsetY(int switchOffsetY) {
            this.switchOffsetY = switchOffsetY;
            return this;
        }

        public Builder setSloganText(String sloganText) {
            this.sloganText = sloganText;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            this.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setCheckboxHidden(boolean checkboxHidden) {
            this.checkboxHidden = checkboxHidden;
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        public Builder setLogBtnWidth(int logBtnWidth) {
            this.logBtnWidth = logBtnWidth;
            return this;
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            this.logBtnHeight = logBtnHeight;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String logBtnBackgroundPath) {
            this.logBtnBackgroundPath = logBtnBackgroundPath;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String vendorPrivacyPrefix) {
            this.vendorPrivacyPrefix = vendorPrivacyPrefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySuffix) {
            this.vendorPrivacySuffix = vendorPrivacySuffix;
            return this;
        }

        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            privacyOneName = name;
            privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            privacyTwoName = name;
            privacyTwoUrl = url;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            privacyBaseColor = baseColor;
            privacyColor = color;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
