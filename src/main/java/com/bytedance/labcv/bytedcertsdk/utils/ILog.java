package com.bytedance.labcv.bytedcertsdk.utils;

/**
 * Logger the app can hand to the SDK (see BLog).
 */
public interface ILog {
    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message, Throwable throwable);
}
