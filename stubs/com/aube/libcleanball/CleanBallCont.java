// Plain stand-in for the maker's clean-ball constants.
package com.aube.libcleanball;

public final class CleanBallCont {

    public enum CleanType {
        ROCKET
    }

    public enum CleanBallType {
        BROOM
    }
}
