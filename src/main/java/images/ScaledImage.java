/*
 * Wraps one image source, either an asset path or a drawable resource id, and turns it into a
 * bitmap of a requested size on each load call. The source fields are fixed at construction and
 * load picks the decoder from them; recycle frees the current bitmap, so load must run again
 * before bitmap is drawn.
 */
package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** A bitmap from an asset path or a drawable resource, decoded and scaled to the size asked for. */
public final class ScaledImage {
    /**
     * Non-null only for the asset source; load uses it to choose between the asset and resource
     * decoders.
     */
    public final String assetPath;
    public final int resId;
    public Bitmap bitmap;

    public ScaledImage(String assetPath) {
        this.assetPath = assetPath;
        // A resId of 0 marks the asset source, though load tests assetPath rather than resId.
        this.resId = 0;
    }

    public ScaledImage(int resId) {
        this.assetPath = null;
        this.resId = resId;
    }

    /** Decodes the source and scales it to width x height (at least 1 x 1), replacing the earlier bitmap. */
    public void load(Context context, int width, int height) {
        Bitmap src;
        if (assetPath != null) {
            try (InputStream in = context.getAssets().open(assetPath)) {
                src = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // Wraps the checked IOException, so a missing or unreadable asset fails load with
                // an unchecked exception.
                throw new RuntimeException("Failed to load image " + assetPath, e);
            }
        } else {
            src = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        // The BitmapFactory decoders return null for data that is not a decodable image; this
        // turns that into an exception naming the asset or the resource id in hex.
        if (src == null) {
            throw new RuntimeException("Failed to decode image " + (assetPath != null ? assetPath : Integer.toHexString(resId)));
        }
        // The old bitmap is only dropped, not recycled: the game thread may still be drawing it.
        bitmap = Bitmap.createScaledBitmap(src, Math.max(1, width), Math.max(1, height), true);
    }

    /**
     * Frees the pixel memory of the scaled bitmap and clears the field; calling it again does
     * nothing.
     */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
