/*
 * Turns a string into UTF-8 bytes, XORs them with a position-dependent mask and Base64-encodes the
 * result. decode runs the same mix on the Base64-decoded bytes, which restores the input because
 * XOR with the same value twice cancels out.
 */
package app.secure;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Obfuscates preference keys and values: the UTF-8 bytes are mixed with a rolling mask and
 * written as Base64 (NO_WRAP); decode reverses encode. Numbers are written with NUMBER_FORMAT.
 */
public final class PrefEncoder {
    /** US integer format without grouping, e.g. 1200 is "1200". */
    public static final NumberFormat NUMBER_FORMAT;

    private static final byte[] MASK = "bubblePoke.prefs".getBytes(StandardCharsets.US_ASCII);

    static {
        NUMBER_FORMAT = NumberFormat.getIntegerInstance(Locale.US);
        NUMBER_FORMAT.setGroupingUsed(false);
    }

    private PrefEncoder() {
    }

    private static byte[] mix(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // Each byte depends on its index i through MASK[i mod MASK.length] and the low byte of
            // i*31, so equal characters at different positions encode differently.
            out[i] = (byte) (data[i] ^ MASK[i % MASK.length] ^ (i * 31));
        }
        return out;
    }

    public static String encode(String plain) {
        return Base64.encodeToString(mix(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException for text that is not Base64. */
    public static String decode(String encoded) {
        // If the input was not produced by encode, malformed UTF-8 is replaced by the String
        // constructor rather than rejected.
        return new String(mix(Base64.decode(encoded, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
