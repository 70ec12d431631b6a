// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Google Play Billing
// Library): told the outcome of a purchase flow; purchases may be null.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases);
}
