/*
 * Price, product id and type are fixed at construction; only select changes afterwards, and it
 * starts false.
 */
package com.lorrano.fit_android.model;

/**
 * A subscription offered on the VIP screen, and whether it is the one picked.
 */
public class UpgradeProductInfo {
    private String price;
    private String productId;
    private String type;
    private boolean select;

    public UpgradeProductInfo(String price, String productId, String type) {
        this.price = price;
        this.productId = productId;
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Each instance holds its own flag, so keeping a single pick across a list is up to the
     * caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // With productId month, type subs and no selection, the text ends productId='month',
        // type='subs', select=false}.
        return "UpgradeProductInfo{" +
                "price='" + price + '\'' +
                ", productId='" + productId + '\'' +
                ", type='" + type + '\'' +
                ", select=" + select +
                '}';
    }
}
