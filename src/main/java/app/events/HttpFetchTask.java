/*
 * Defines a task that is never retried and a helper that reads the whole response body of an HTTP
 * connection into a byte array.
 */
package app.events;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpFetchTask extends BaseTask
{
    public static byte[] readConnectionBytes(HttpURLConnection connection) throws IOException
    {
        InputStream inputStream = null;

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            inputStream = connection.getInputStream();
            byte[] chunk = new byte[1024];

            int bytesRead;
            // The stream is read in 1024-byte chunks until read returns -1 at end of stream.
            while ((bytesRead = inputStream.read(chunk)) > 0) {
                output.write(chunk, 0, bytesRead);
            }

            return output.toByteArray();

        } finally {
            // The input stream is closed even when reading throws. The connection itself is not
            // disconnected here.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }

    public HttpFetchTask(ConsentStore component) {
        super(component);
    }
}
