// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Google Play Billing
// Library).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult,
            @NonNull List<ProductDetails> productDetailsList);
}
