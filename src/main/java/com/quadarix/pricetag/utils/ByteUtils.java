package com.quadarix.pricetag.utils;

import java.nio.charset.StandardCharsets;

/**
 * Turns the bytes written to and notified by a tag into text for the log and the JSON parser.
 */
public class ByteUtils {

    /** Upper-case hex, two digits a byte, no separators. */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // The mask gives 0..255, so byte -1 prints as "FF". An empty array gives an empty
            // string.
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    public static String bytesToUtf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The first length bytes as UTF-8, e.g. a tag's answer without its terminator byte. */
    public static String bytesToUtf8(byte[] bytes, int length) {
        // A length past the array's end throws IndexOutOfBoundsException.
        return new String(bytes, 0, length, StandardCharsets.UTF_8);
    }
}
