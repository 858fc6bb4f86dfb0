// Plain stand-in for the ad SDK's loaded-ad record: the ad unit it came from and the ad itself.
package com.aube.commerce.ads.nativeconfig;

public class AdInfoBean {

    private final String adUnitId;
    private final Object ad;

    public AdInfoBean(String adUnitId, Object ad) {
        this.adUnitId = adUnitId;
        this.ad = ad;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Object getAd() {
        return ad;
    }
}
