package com.bytedance.labcv.bytedcertsdk.request;

/**
 * Keys and scope that requests are signed with.
 */
public final class Credentials {
    public String accessKeyId = "";
    public String secretAccessKey = "";
    public String region = "";
    public String service = "";
}
