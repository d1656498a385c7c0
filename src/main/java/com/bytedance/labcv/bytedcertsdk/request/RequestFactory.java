package com.bytedance.labcv.bytedcertsdk.request;

import com.bytedance.labcv.bytedcertsdk.common.WebConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the server requests: the URL names the action and its version, and the headers carry an
 * HMAC-SHA256 signature of the request made with the credentials.
 */
public final class RequestFactory {
    public String accessKeyId = "";
    public String secretAccessKey = "";
    public final Credentials credentials = new Credentials();

    public static final class Holder {
        private static final RequestFactory instance = new RequestFactory();

        public static RequestFactory getInstance() {
            return instance;
        }
    }

    public BDRequest buildJsonRequest(String method, String action, String version, String body) {
        return sign(method, action, version, "application/json", body);
    }

    /** The form is encoded the way CertRequestManager.postFormBody writes it, so the signed body matches. */
    public BDRequest buildFormRequest(String method, String action, String version, Map<String, String> form) {
        StringBuilder body = new StringBuilder();
        for (String key : form.keySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(key).append('=').append(form.get(key));
        }
        return sign(method, action, version, "application/x-www-form-urlencoded", body.toString());
    }

    private BDRequest sign(String method, String action, String version, String contentType, String body) {
        String query = "Action=" + action + "&Version=" + version;
        BDRequest request = new BDRequest(WebConfig.getServerUrl() + "/?" + query);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String xDate = format.format(new Date());
        String day = xDate.substring(0, 8);
        String bodyHash = hex(sha256(body.getBytes(StandardCharsets.UTF_8)));
        String signedHeaders = "content-type;x-content-sha256;x-date";
        String canonical = method + "\n/\n" + query + "\ncontent-type:" + contentType
                + "\nx-content-sha256:" + bodyHash + "\nx-date:" + xDate + "\n\n" + signedHeaders + "\n" + bodyHash;
        String scope = day + "/" + credentials.region + "/" + credentials.service + "/request";
        String toSign = "HMAC-SHA256\n" + xDate + "\n" + scope + "\n" + hex(sha256(canonical.getBytes(StandardCharsets.UTF_8)));
        byte[] key = hmac(credentials.secretAccessKey.getBytes(StandardCharsets.UTF_8), day);
        key = hmac(key, credentials.region);
        key = hmac(key, credentials.service);
        key = hmac(key, "request");
        request.headers.put("X-Date", xDate);
        request.headers.put("X-Content-Sha256", bodyHash);
        request.headers.put("Authorization", "HMAC-SHA256 Credential=" + credentials.accessKeyId + "/" + scope
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + hex(hmac(key, toSign)));
        return request;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
