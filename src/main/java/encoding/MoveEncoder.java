/*
 * A static single-character encoder that indexes into DIGITS: 10 gives 'a', 36 gives 'A', and 62
 * or -1 gives '?'.
 */
package encoding;

/**
 * Writes one move coordinate as a single character for the analytics log: 0..9 as digits, 10..35
 * as lower-case letters, 36..61 as upper-case letters, anything else as '?'.
 */
public final class MoveEncoder {
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private MoveEncoder() {
    }

    public static char encode(int value) {
        return value >= 0 && value < DIGITS.length() ? DIGITS.charAt(value) : '?';
    }
}
