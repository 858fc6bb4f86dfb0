// Plain stand-in for the maker's LibHome library: the app only starts it, and it has nothing to do here.
package com.aube.libhome;

import android.app.Application;

public final class LibHome {

    public static void init(Application app) {
    }
}
