// Stand-in for Aliyun one-click login com.mobile.auth.gatewayauth.PnsReporter.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
