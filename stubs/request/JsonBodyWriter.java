// Stand-in for Google Mobile Ads' JSON request-body writer interface. Compile-level only.
package request;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonBodyWriter {
    void writeBody(JsonWriter writer) throws IOException;
}
