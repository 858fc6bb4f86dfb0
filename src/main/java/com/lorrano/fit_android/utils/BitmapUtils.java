/*
 * Turns a laid-out view into a bitmap, and writes raw bytes to a path, truncating any file already
 * there.
 */
package com.lorrano.fit_android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Draws the view, at its laid-out size, into a new bitmap.
     */
    public static Bitmap viewToBitmap(View view) {
        // ARGB_8888 takes 4 bytes a pixel, so a 1080x400 view needs 1,728,000 bytes; a width or
        // height of 0, as before layout, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Replaces the file with the bytes. A failed write is only logged.
     */
    public static void writeBytes(byte[] data, String filePath) {
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
