/*
 * Implementations build the animators on the row view they are given.
 */
package app.base;

import android.animation.Animator;
import android.view.View;

/**
 * Gives the animators that play when a list row appears.
 */
public interface ViewAnimatorProvider {
    Animator[] createAnimators(View view);
}
