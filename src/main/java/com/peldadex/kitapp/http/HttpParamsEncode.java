/*
 * Builds an encrypted request body. Values added with put collect in a map, which getEncode turns
 * into JSON and encrypts with a new random 16-character AES key. The AES key is then encrypted
 * with the RSA public key. The result is {"key": ..., "data": ...}, with both values Base64
 * without line wrapping, which is the envelope HttpJsonCallBackRasDialog decrypts on replies.
 */
package com.peldadex.kitapp.http;

import android.util.Base64;
import android.util.Log;

import com.peldadex.kitapp.util.JniUtils;
import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * http 请求参数加密
 */
public class HttpParamsEncode {

    private final static String TAG = "Encode";
    /**
     * Each instance has its own map, and a repeated key replaces the earlier value.
     */
    Map<String, String> map = new HashMap<String, String>();
    // 固定长度的16位字符串
    private static final int DBD_KEY_LENGTH = 16;
    private static final String DBD_KEY_CHARS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final String DBD_PUBLIC_KEY = System.getProperty("kitapp.publicKey", "-----BEGIN PUBLIC KEY-----\n" +
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBf7A2PtDLfC5Oc1qzAWGhta43\n" +
            "upppvlKUcFyxU6D8I1VQWgQJm3DABrZ0nfWCBzRUZlR33CZDk7XD3Gg0pVVLcgeX\n" +
            "UZwB2fv4yF0rgZAKD4uHRzM9Xtw4117E9p9CO8rTtukQi5jCRnL1o4oXzhiTRqpr\n" +
            "dTV7IiJ9ya3828r6rQIDAQAB\n" +
            "-----END PUBLIC KEY-----\n");

    /**
     * Each character comes from 62 ASCII symbols, so the 16 characters give a 16-byte key when
     * getBytes is called.
     */
    private static String newAesKey() {
        StringBuilder sb = new StringBuilder(DBD_KEY_LENGTH);
        for (int i = 0; i < DBD_KEY_LENGTH; i++) {
            sb.append(DBD_KEY_CHARS.charAt(RANDOM.nextInt(DBD_KEY_CHARS.length())));
        }
        return sb.toString();
    }

    public void put(String key, int value) {
        // Ints are stored as decimal text, so 5 is serialized as the string "5", not a number.
        map.put(key, "" + value);
    }

    public void put(String key, String value) {
        map.put(key, value);
    }

    public String getEncode() {
        try {
            //map 转换成json 加密传输到服务器
            String json = new Gson().toJson(map);
            // Only the field names are logged: the values may be credentials or personal data.
            Log.e(TAG, "fields->" + map.keySet());

            JniUtils encodeUtils = new JniUtils();
            // A new key is made on every call, so encoding the same map twice gives different
            // output.
            String aesKey = newAesKey();
            // java jni 加密数据 (数据进行AES加密)
            byte[] dataOfAES = encodeUtils.encodeByAES(aesKey.getBytes(), json.getBytes());
            String data = Base64.encodeToString(dataOfAES, Base64.NO_WRAP);

            byte[] keyOfRSA = encodeUtils.encodeByRSAPubKey(DBD_PUBLIC_KEY.getBytes(),
                    aesKey.getBytes());
            String key = Base64.encodeToString(keyOfRSA, Base64.NO_WRAP);

            Map<String, String> temp = new HashMap<String, String>();
            temp.put("key", key); //rsa加密后的秘钥
            temp.put("data", data); //aes加密后的数据
            return new Gson().toJson(temp);
        } catch (Exception e) {
            // Any failure returns an empty string, not an exception.
            return "";
        }
    }
}
