// Plain stand-in for the maker's floating clean-ball ad: there is no ad network here, so no ball
// is shown.
package com.aube.libcleanball;

import android.content.Context;

public class CleanBall {

    public CleanBall(Context context, int position, CleanBallCont.CleanType cleanType,
            CleanBallCont.CleanBallType ballType) {
    }
}
