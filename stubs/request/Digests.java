// Stand-in for Google Mobile Ads' digest helper: hash(text, algorithm) as lower-case hex, null if unavailable.
package request;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Digests {
    public static String hash(String text, String algorithm) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
