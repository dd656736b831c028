// Stand-in for Play Billing's Purchase: a purchase token and its state.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String purchaseToken;
    private final int purchaseState;
    boolean acknowledged;

    /**
     * Takes the token and state directly, unlike Play Billing, which parses them from purchase
     * JSON.
     */
    public Purchase(String purchaseToken, int purchaseState) {
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Whether the purchase is acknowledged. */
    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
