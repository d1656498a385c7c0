// Stand-in for ByteDance AppLog com.bytedance.applog.InitConfig (settings of the analytics SDK).
package com.bytedance.applog;

public class InitConfig {
    /**
     * Every argument here is dropped; AppLog's InitConfig keeps them.
     */
    public InitConfig(String appId, String channel) {
    }

    public void setAppName(String appName) {
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setAutoStart(boolean autoStart) {
    }

    public void setMacEnable(boolean enable) {
    }

    public void setImeiEnable(boolean enable) {
    }

    public void setAutoTrackEnabled(boolean enable) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void setLanguage(String language) {
    }

    public void setRegion(String region) {
    }
}
