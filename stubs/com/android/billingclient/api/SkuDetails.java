// Stand-in for Play Billing's SkuDetails: a product and its price.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    /** The formatted price. */
    public String getPrice() {
        return price;
    }
}
