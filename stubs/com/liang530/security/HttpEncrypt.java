/*
 * Stand-in for com.liang530.security.HttpEncrypt (the liang530 base library, not served by any
 * registry): the signature of a request's parameters.
 */
package com.liang530.security;

import com.kymjs.rxvolley.client.HttpParams;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class HttpEncrypt {

    /**
     * MD5, in hex, of the parameters sorted by name as "a=1&b=2", followed by key. No parameters
     * sign as an empty list.
     */
    public static String getAppSign(HttpParams params, String key) {
        StringBuilder text = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(params.getParams()).entrySet()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        text.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
