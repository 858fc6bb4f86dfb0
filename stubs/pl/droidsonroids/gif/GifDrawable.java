// Plain stand-in for android-gif-drawable's GifDrawable (its native decoder cannot load on the
// JVM): shows the first frame of the resource, decoded by BitmapFactory, and does not animate, so
// start, pause, the loop count and the listener have nothing to act on.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * This class extends BitmapDrawable, while the library's GifDrawable extends Drawable directly. In
 * the library, a missing resource throws Resources.NotFoundException instead of this IOException.
 */
public class GifDrawable extends BitmapDrawable {

    /**
     * Throws IOException when the resource is missing or is no image.
     */
    public GifDrawable(Resources res, int id) throws IOException {
        super(res, firstFrame(res, id));
    }

    private static Bitmap firstFrame(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("no image in resource " + id);
        }
        return bitmap;
    }

    public void start() {
    }

    public void pause() {
    }

    /**
     * The loop count; with one frame shown there is nothing to loop.
     */
    public void setLoopCount(int loopCount) {
    }

    /**
     * Recycles the frame; the drawable is not drawn again afterwards.
     */
    public void recycle() {
        getBitmap().recycle();
    }

    /**
     * An animation listener; it is never called, as no animation runs.
     */
    public void addAnimationListener(AnimationListener listener) {
    }
}
