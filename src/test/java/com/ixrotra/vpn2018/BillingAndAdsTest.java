/*
 * Checks how the buy button, the billing stub and the ad networks behave when MainActivity starts
 * with paid billing or ad settings stored. Each test fills the BillingClient stub's static product
 * and purchase lists and the preferences before start. It then clicks views, or calls
 * onPurchasesUpdated directly as Play Billing would, and reads the result from the toasts and the
 * button's visibility.
 */
package com.ixrotra.vpn2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.superapp.supershieldvpn.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.blinkt.openvpn.core.App;

public class BillingAndAdsTest extends AppTestBase {

    private static boolean buyShown(MainActivity activity) {
        return activity.findViewById(R.id.buttonBuy).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks the same button twice: the first click connects and the second disconnects, which is
     * what the ad test's check of App.vpnRunning relies on.
     */
    private static void connectAndDisconnect(MainActivity activity) {
        activity.findViewById(R.id.buttonConnect).performClick();
        activity.findViewById(R.id.buttonConnect).performClick();
    }

    @Test
    public void unpaidStoreHasNothingToBuyUntilDisconnectBringsTheButtonBack() {
        // With no products in the stub, the SKU query answers with an empty list, and the test
        // expects a toast and a hidden buy button until a disconnect shows it again.
        store("paidbilling_val", "YES");
        MainActivity activity = start();
        assertTrue(ShadowToast.showedToast("No product to buy"));
        assertFalse(buyShown(activity));
        connectAndDisconnect(activity);
        assertTrue(buyShown(activity));
    }

    @Test
    public void productShowsItsPriceAndOnlyAPurchaseMakesPremium() {
        // The stub returns only products whose id is in the request, so this id must match the one
        // MainActivity asks for, or no price is shown.
        BillingClient.products.add(new SkuDetails("ad_free_subscription", "$1.99"));
        store("paidbilling_val", "YES");
        MainActivity activity = start();
        assertEquals("AD-Free $1.99/Month", text(activity, R.id.buttonBuy));
        // The stub's billing flow always answers USER_CANCELED, so the click ends in the
        // not-purchased toast and the button stays visible.
        activity.findViewById(R.id.buttonBuy).performClick();
        assertEquals("You didn't purchase premium service.", ShadowToast.getTextOfLatestToast());
        assertTrue(buyShown(activity));

        Purchase purchase = new Purchase("token-1", Purchase.PurchaseState.PURCHASED);
        // The purchase must be in the stub's list so acknowledgePurchase finds its token;
        // otherwise the stub answers ITEM_NOT_OWNED and isAcknowledged stays false.
        BillingClient.purchases.add(purchase);
        activity.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), List.of(purchase));
        assertTrue(purchase.isAcknowledged());
        assertFalse(buyShown(activity));
        connectAndDisconnect(activity);
        assertFalse(buyShown(activity));

        // ITEM_ALREADY_OWNED comes with a null purchase list, so that response path is expected to
        // work without reading the list.
        activity.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertEquals("You are a Premium member.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownedSubscriptionAtStartIsAcknowledgedAndPremium() {
        // The purchase is added before start, so the purchase query made during start already
        // finds it owned.
        Purchase purchase = new Purchase("token-2", Purchase.PurchaseState.PURCHASED);
        BillingClient.purchases.add(purchase);
        store("paidbilling_val", "YES");
        MainActivity activity = start();
        assertTrue(ShadowToast.showedToast("You are Premium Member."));
        assertTrue(purchase.isAcknowledged());
        assertFalse(buyShown(activity));
    }

    @Test
    public void everyAdNetworkRunsThroughStartConnectAndDisconnect() {
        // Each pass stores the same network name in every ad setting and starts a fresh activity.
        // The stored values are overwritten by the next pass. The test expects the VPN to be off
        // and the banner container to be empty after connect and disconnect.
        for (String network : new String[]{"ADMOB", "IRONSOURCE", "ADCOLONY", "SOAX"}) {
            store("banAD_val", network, "intAD_val", "YES", "adNetwork_val", network, "adNetwork_conn_val", network,
                    "adNetwork_disconn_val", network, "adNetwork_init_val", network);
            MainActivity activity = start();
            connectAndDisconnect(activity);
            assertFalse(network, App.vpnRunning);
            assertEquals(network, 0, ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildCount());
        }
    }
}
