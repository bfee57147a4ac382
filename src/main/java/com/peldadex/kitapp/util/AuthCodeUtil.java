/*
 * Builds an authcode string from a source and a key in one pass: the key is hashed into a cipher
 * part and a check part, a random prefix salts the cipher key, and an RC4-style keystream encrypts
 * the padded source before base64.
 */
package com.peldadex.kitapp.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The Discuz-style authcode, ENCODE direction, with no expiry: a 4-character random key prefix,
 * then the base64 (without '=') of the RC4-style cipher of "0000000000", 16 hex characters of
 * md5(source + keyb) and the source.
 */
public class AuthCodeUtil {
    private static final int CKEY_LENGTH = 4;

    public static String authcodeEncode(String source, String key) {
        // Hashing first makes the key 32 hex characters, so the substrings below are in range for
        // a key of any length.
        key = md5(key);
        String keya = md5(key.substring(0, 16));
        String keyb = md5(key.substring(16, 32));
        // The last four hex characters of an md5 of the nano time; this changes between calls, so
        // equal inputs give different output, and it leads the result so cryptkey can be rebuilt.
        String keyc = md5(String.valueOf(System.nanoTime())).substring(32 - CKEY_LENGTH);
        String cryptkey = keya + md5(keya + keyc);
        byte[] data = ("0000000000" + md5(source + keyb).substring(0, 16) + source).getBytes(StandardCharsets.UTF_8);
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // Key scheduling over the 64-character cryptkey, which repeats every 64 steps of i.
            j = (j + box[i] + cryptkey.charAt(i % cryptkey.length())) % 256;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        byte[] result = new byte[data.length];
        for (int i = 0, a = 0, j = 0; i < data.length; i++) {
            a = (a + 1) % 256;
            j = (j + box[a]) % 256;
            int tmp = box[a];
            box[a] = box[j];
            box[j] = tmp;
            result[i] = (byte) (data[i] ^ box[(box[a] + box[j]) % 256]);
        }
        return keyc + Base64.encodeToString(result, Base64.NO_WRAP).replace("=", "");
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
