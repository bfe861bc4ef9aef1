/*
 * Runs AES with one fixed key over a whole byte array in a single call. encrypt and decrypt share
 * apply, which builds a new Cipher each time, so concurrent callers never share cipher state.
 */
package com.calretro.gs.kdyg.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns the request JSON bytes into the octet-stream body that every PokeMonApi endpoint takes:
 * AES/ECB/PKCS5Padding under KEY. decrypt is the inverse, for the server side; responses are plain
 * JSON and the app decrypts nothing.
 */
public final class Encryptor {
    /** 16 bytes, so AES-128. */
    private static final byte[] KEY = "kdyg.calretro.gs".getBytes(Charset.forName("UTF-8"));

    public Encryptor() {
    }

    public static byte[] encrypt(byte[] data) {
        return apply(Cipher.ENCRYPT_MODE, data);
    }

    public static byte[] decrypt(byte[] data) {
        return apply(Cipher.DECRYPT_MODE, data);
    }

    private static byte[] apply(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            // doFinal pads on encrypt, so 20 input bytes become 32. On decrypt, bad padding or a
            // length that is not a multiple of 16 throws, and that surfaces as
            // IllegalStateException.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
