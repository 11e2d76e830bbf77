/*
 * Encrypts and decrypts strings with DES under a fixed built-in key, carrying the ciphertext as
 * Base64 text. decrypt undoes encrypt's steps in reverse order, so the two must be used as a pair.
 */
package com.jalvotra.insurance.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Job：des 加解密算法工具类
 */

public final class DesUtils {

    /**
     * If any step throws, the input is returned unchanged, so the result alone does not show
     * whether encryption happened.
     */
    public static String encrypt(String data){
        String encrypData = data;
        try {
            DESKeySpec spec = new DESKeySpec("YOUR_DES_KEY".getBytes("UTF-8"));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(spec);
            // No mode or padding is named, so the provider's default applies; decrypt must use the
            // same transformation string.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] buffer = cipher.doFinal(data.getBytes("UTF-8"));
            encrypData = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypData;
    }

    public static String decrypt(String encryptData){
        String decrypData = encryptData;
        try {
            DESKeySpec spec = new DESKeySpec("YOUR_DES_KEY".getBytes("UTF-8"));
            SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(spec);
            // Base64.DEFAULT output from encrypt contains line breaks, which decoding with the
            // same flag accepts.
            byte[] data = Base64.decode(encryptData, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] buffer = cipher.doFinal(data);
            decrypData = new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypData;
    }


}
