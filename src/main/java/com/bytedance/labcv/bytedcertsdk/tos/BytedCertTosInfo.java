/*
 * Bundles one storage channel's temporary credentials and location, built in one call by the
 * static factory.
 */
package com.bytedance.labcv.bytedcertsdk.tos;

import androidx.annotation.NonNull;

public class BytedCertTosInfo {

    public String accessKey; //tos AK
    public String secretKey; //tos SK
    public String stsToken; //tos stsToken
    public String endpoint;
    public String bucket;
    public String region;

    /**
     * Parameter order differs from field layout: bucket comes before endpoint here, so positional
     * callers must match this signature.
     */
    public static BytedCertTosInfo createTosInfo(String accessKey, String secretKey, String stsToken, String bucket, String endpoint, String region) {
        BytedCertTosInfo tosInfo = new BytedCertTosInfo();
        tosInfo.accessKey = accessKey;
        tosInfo.secretKey = secretKey;
        tosInfo.stsToken = stsToken;
        tosInfo.bucket = bucket;
        tosInfo.endpoint = endpoint;
        tosInfo.region = region;

        return tosInfo;

    }

    @NonNull
    @Override
    public String toString() {
        // Prints only bucket and endpoint, so the key, secret and token fields never appear in the
        // resulting string.
        return "bucket:" + this.bucket + ",endpoint:" + this.endpoint;
    }

}
