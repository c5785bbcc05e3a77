/*
 * Rebuilds an RSA public key from encoded bytes and encrypts data with it using PKCS#1 v1.5
 * padding in a single block.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密: 手机号与设备标识用服务器的公钥加密后发送
 */
public class YinLinkRSA {

    /**
     * 由 X.509 编码的字节还原公钥
     */
    public static PublicKey restorePublicKey(byte[] keyBytes) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public static byte[] RSAEncode(PublicKey key, byte[] plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // With this padding the plaintext may be at most the key size in bytes minus 11, e.g. 117
        // bytes for a 1024-bit key. Longer input throws.
        return cipher.doFinal(plainText);
    }
}
