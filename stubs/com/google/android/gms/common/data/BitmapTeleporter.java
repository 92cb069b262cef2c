// Stand-in for Play services' BitmapTeleporter: carries a cover bitmap to the saved-games store.
package com.google.android.gms.common.data;

import android.graphics.Bitmap;

public final class BitmapTeleporter {
    public final Bitmap bitmap;

    public BitmapTeleporter(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
