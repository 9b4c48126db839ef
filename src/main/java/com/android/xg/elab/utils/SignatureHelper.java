package com.android.xg.elab.utils;

import com.telnono.arch.logger.Logger;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signature helper
 */
public class SignatureHelper {
    /**
     * Returns the HMAC-SHA256 of "apiKey=..&nonce=..&timestamp=.." keyed by the api key itself, as
     * 64 lowercase hex characters. A null apiKey throws at getBytes, and Mac lookup or init
     * failures propagate to the caller.
     */
    public static String computeSignature(String apiKey, String nonce, String timestamp) throws Exception {
        // Field order and separators are part of the signed bytes, so reordering them changes
        // every signature.
        String stringSign = "apiKey=" + apiKey + "&nonce=" + nonce + "&timestamp=" + timestamp;
        // The api key is the HMAC secret, so it is kept out of the log
        Logger.i("stringSign: apiKey=***&nonce=" + nonce + "&timestamp=" + timestamp);
        byte[] secretBytes = apiKey.getBytes(StandardCharsets.UTF_8);
        byte[] dataBytes = stringSign.getBytes(StandardCharsets.UTF_8);

        Mac hMac = Mac.getInstance("HmacSHA256");
        hMac.init(new SecretKeySpec(secretBytes, "HmacSHA256"));
        byte[] signBytes = hMac.doFinal(dataBytes);

        return bytesToHexString(signBytes);
    }

    /**
     * Lowercase hex, two characters per byte, e.g. {0x0A, 0xFF} gives "0aff". Null or empty input
     * gives "".
     */
    public static String bytesToHexString(byte[] signBytes) {
        if (signBytes == null || signBytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (byte signByte : signBytes) {
            int v = signByte & 0xFF;// Unsigned value of the byte
            String hv = Integer.toHexString(v);// Hexadecimal form of the value, padded to two characters below
            // toHexString drops the leading zero, so 0x0A would be "a" without this.
            if (hv.length() == 1) {
                builder.append('0');
            }
            builder.append(hv);
        }
        return builder.toString();
    }
}
