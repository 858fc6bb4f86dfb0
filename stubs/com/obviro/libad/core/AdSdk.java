// Plain stand-in for the maker's ad SDK entry: there is no ad network here, so nothing starts.
package com.obviro.libad.core;

import android.app.Application;

public final class AdSdk {

    public static void init(Application application) {
    }
}
