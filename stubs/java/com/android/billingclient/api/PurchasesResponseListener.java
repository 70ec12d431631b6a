// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Google Play Billing
// Library).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, @NonNull List<Purchase> purchases);
}
