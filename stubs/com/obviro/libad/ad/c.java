// Plain stand-in for the maker's ad SDK: an ad the app holds; a() shows it on a page of its own.
package com.obviro.libad.ad;

public abstract class c {

    public abstract void a();
}
