package com.quadarix.pricetag.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * Makes the app's credentials: a fresh app id on every call (also used as a unique file name) and
 * a secret for it.
 */
public class SignUtils {
    private static final SecureRandom random = new SecureRandom();

    /**
     * 16 hex digits: the time in milliseconds followed by random digits.
     */
    public static String getAppId() {
        // For example, millis 0x18c2a4b3e10 and random 0x0ab12 give "18c2a4b3e100ab12". Calls in
        // the same millisecond differ only in the random part.
        return String.format("%011x%05x", System.currentTimeMillis(), random.nextInt(0x100000));
    }

    /**
     * 32 hex digits: the MD5 of the app id with a random salt.
     */
    public static String getAppSecret(String appid) {
        byte[] salt = new byte[16];
        // The salt is not kept, so the same app id gives a new secret on every call.
        random.nextBytes(salt);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(appid.getBytes(StandardCharsets.UTF_8));
            return ByteUtils.bytesToHexString(digest.digest(salt)).toLowerCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform.
            throw new IllegalStateException(e);
        }
    }
}
