// Stand-in for Firebase encoders' JsonDataEncoderBuilder settings: per-type encoders and null handling.
package json;

import java.util.HashMap;
import java.util.Map;

public class JsonConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
