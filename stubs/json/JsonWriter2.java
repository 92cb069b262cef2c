// Stand-in for Firebase encoders' JsonValueObjectEncoderContext: writes an object as JSON to a Writer.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONObject;

public final class JsonWriter2 {
    public final Writer output;
    final boolean ignoreNullValues;

    /**
     * Ignores the three encoder arguments, while Firebase's context writes objects through those
     * registered encoders.
     */
    public JsonWriter2(Writer output, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.output = output;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonWriter2 write(Object value) throws IOException {
        if (value != null || !ignoreNullValues) {
            final Object wrapped = JSONObject.wrap(value);
            output.write(wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped));
        }
        return this;
    }

    public void finish() throws IOException {
        output.flush();
    }
}
