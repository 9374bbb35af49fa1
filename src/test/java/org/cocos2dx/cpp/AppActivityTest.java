/*
 * Runs AppActivity under Robolectric against the in-process store l0_2 and checks the last string
 * each native callback received in ShadowIAPManager.received. Each test sets the store's static
 * state, starts the activity, buys through iapManager and idles the main looper, because l0_2
 * posts its reports there and they only arrive on idle.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import e4.l0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private final Map<String, String> received = ShadowIAPManager.received;

    /**
     * paid, owned and received are static, so they would otherwise carry purchases and reports
     * from one test into the next.
     */
    @Before
    public void resetStore() {
        l0_2.paid = false;
        l0_2.owned.clear();
        received.clear();
    }

    private ActivityController<AppActivity> start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void purchase(ActivityController<AppActivity> controller, String itemId) {
        controller.get().iapManager.IAPPurchase(new IAPManager.IAPPurchaseInfo(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startReportsProductsAndNoOwnedPurchases() {
        start();
        // With nothing bought, the owned-purchases fetch is expected to report an empty string.
        assertEquals("noads;Remove Ads;$1.99|nation1;Nation One;$0.99|nation2;Nation Two;$0.99"
                + "|nation3;Nation Three;$1.49|nation4;Nation Four;$1.49", received.get("OnProductFetchEnd"));
        assertEquals("", received.get("OnPurchaseProductFetchEnd"));
    }

    @Test
    public void purchaseOnUnpaidStoreReportsBillingError() {
        purchase(start(), "noads");
        // paid is false after resetStore, so l0_2 answers with its unpaid error, code 3.
        assertEquals("BILLING_UNAVAILABLE;3;Nothing was bought: the store answers unpaid",
                received.get("OnBillingErrorNotice"));
    }

    @Test
    public void paidPurchasesAreOwnedOnNextStart() {
        l0_2.paid = true;
        ActivityController<AppActivity> controller = start();
        purchase(controller, "nation1");
        // The order id is a random UUID, so only its shape is checked.
        assertTrue(received.get("OnProductPurchaseEnd").matches("nation1;[^;|]+"));
        purchase(controller, "nation2");
        controller.destroy();
        // owned is static, so the two purchases outlive the destroyed activity and the new
        // activity's fetch lists them in buying order.
        start();
        assertEquals("nation1;nation2", received.get("OnPurchaseProductFetchEnd"));
    }

    @Test
    public void unsoldIdReportsError() {
        // l0_2 checks the catalogue before paid, so an unknown id gives code 4 even on an unpaid
        // store.
        purchase(start(), "nation9");
        assertTrue(received.get("OnBillingErrorNotice").startsWith("ITEM_UNAVAILABLE;4;"));
    }

    @Test
    public void nothingReachesNativeSideAfterRelease() {
        // A manager given a null activity and never initialised must still release without
        // throwing.
        new IAPManager(null).Release();
        ActivityController<AppActivity> controller = start();
        received.clear();
        // This purchase is queued but not idled before destroy, and the one after destroy is
        // idled; neither may reach a native callback.
        controller.get().iapManager.IAPPurchase(new IAPManager.IAPPurchaseInfo("noads"));
        controller.destroy();
        purchase(controller, "noads");
        assertTrue(received.isEmpty());
    }
}
