package com.bytedance.labcv.bytedcertsdk.model;

/**
 * Plain data holder. Every field stays null until assigned.
 */
public final class CertInfo {
    public String certId;
    public String certName;
    public String bytedToken;
    public String realName;
    public String idNumber;
    public String token;
}
