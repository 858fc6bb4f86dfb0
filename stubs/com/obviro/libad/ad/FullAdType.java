// Plain stand-in for the maker's ad SDK: the kinds of full-screen ad.
package com.obviro.libad.ad;

public enum FullAdType {
    AppInner,
    Interstitial
}
