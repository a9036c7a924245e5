// Stand-in for Play Billing's product details (com.android.billingclient.api), which the app reaches
// only through the stand-in RevenueCat products: the product's name.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String name;

    public ProductDetails(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
