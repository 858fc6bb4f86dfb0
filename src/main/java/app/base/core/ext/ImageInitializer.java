/*
 * Runs once at startup so that later Picasso.with calls get back the same instance.
 */
package app.base.core.ext;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Sets up the image loader.
 */
public class ImageInitializer {
    public static void init(Context context) {
        // Picasso.with builds the shared instance on the first call, bound to the application
        // context.
        Picasso.with(context);
    }
}
