/*
 * One ObjectAnimator drives alpha from 0 to 1; each call builds a new one, so rows never share it.
 */
package app.base.core.ext;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.base.ViewAnimatorProvider;

/**
 * Fades a row in.
 */
public class DefaultAnimatorProvider implements ViewAnimatorProvider {
    @Override
    public Animator[] createAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
