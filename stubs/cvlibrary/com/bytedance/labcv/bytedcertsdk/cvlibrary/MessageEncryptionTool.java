// Stand-in for the cert SDK's native message cipher (JNI library not available): Base64 of the UTF-8 text, so the server stand-in reads what the SDK writes.
package com.bytedance.labcv.bytedcertsdk.cvlibrary;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes request fields and decodes response fields; text that does not decode gives "".
 */
public final class MessageEncryptionTool {
    private MessageEncryptionTool() {
    }

    public static String native_AES_256_CBC_Encrypt(String plain) {
        if (plain == null) {
            return "";
        }
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String native_AES_256_CBC_Decrypt(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
