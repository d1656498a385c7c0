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
    public String appId;
    public String accountId;
    /** Encrypted upload settings (client_config) for the recorded video; empty means no upload. */
    public String uploadUrl;
}
