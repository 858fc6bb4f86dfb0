// Replaces AndroidUtilCode's ImageUtils: JPEG bytes within a size limit.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class ImageUtils {

    /**
     * Lowers the JPEG quality until the bytes fit in maxByteSize, down to quality 0, which is
     * returned even when it is still larger. With recycle set the bitmap is recycled afterwards.
     */
    public static byte[] compressByQuality(Bitmap src, long maxByteSize, boolean recycle) {
        // For a maxByteSize of zero or less the library returns an empty array; this stub still
        // compresses down to quality 0.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxByteSize && quality > 0) {
            quality = Math.max(0, quality - 10);
            out.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return out.toByteArray();
    }
}
