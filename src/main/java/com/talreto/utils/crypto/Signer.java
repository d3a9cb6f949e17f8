/*
 * sign hashes UTF-8 text with MD5 and returns 32 hex characters, lower case unless upperCase is
 * set; signWithCharset does the work for any charset.
 */
package com.talreto.utils.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 signatures as hex text.
 */
public class Signer {

    public String signWithCharset(String text, String charset) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes negative bytes positive and %02x pads to two digits, so
                // byte -1 gives "ff" and byte 10 gives "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 algorithm or a bad charset name is thrown as an unchecked exception.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String sign(String text, boolean upperCase) {
        String sign = signWithCharset(text, "utf-8");
        return upperCase ? sign.toUpperCase() : sign;
    }
}
