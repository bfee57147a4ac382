package com.peldadex.kitapp.util;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ciphers of the request and reply envelopes (HttpParamsEncode, HttpJsonCallBackRasDialog):
 * AES/ECB/PKCS5Padding with the key's bytes as the AES key, and RSA/ECB/PKCS1Padding with the
 * server's public key, given as the bytes of its PEM text.
 */
public class JniUtils {

    public byte[] encodeByAES(byte[] key, byte[] data) throws Exception {
        return run("AES/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), data);
    }

    public byte[] decodeByAES(byte[] key, byte[] data) throws Exception {
        return run("AES/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), data);
    }

    public byte[] encodeByRSAPubKey(byte[] publicKeyPem, byte[] data) throws Exception {
        return run("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, publicKey(publicKeyPem), data);
    }

    /**
     * Opens what the server encrypted with its private key.
     */
    public byte[] decodeByRSAPubKey(byte[] publicKeyPem, byte[] data) throws Exception {
        return run("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, publicKey(publicKeyPem), data);
    }

    private static byte[] run(String transformation, int mode, Key key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

    private static PublicKey publicKey(byte[] pem) throws Exception {
        String base64 = new String(pem, "UTF-8").replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
    }
}
