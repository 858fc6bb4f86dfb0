// Plain stand-in for the maker's ad SDK: an ad the app holds; show() shows it on a page of its own.
package com.obviro.libad.ad;

public abstract class Ad {

    public abstract void show();
}
