// Stand-in for the game's native (C++) side, which this project does not hold: a Robolectric
// shadow that takes IAPManager's four native callbacks, keeps the last string each received and
// logs it.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(IAPManager.class)
public class ShadowIAPManager {

    public static final Map<String, String> received = new HashMap<>();

    private static void receive(String callback, String value) {
        received.put(callback, value);
        Log.i("Native", callback + ": " + value);
    }

    @Implementation
    protected void OnBillingErrorNotice(String errorMessage) {
        receive("OnBillingErrorNotice", errorMessage);
    }

    @Implementation
    protected void OnProductFetchEnd(String productInfo) {
        receive("OnProductFetchEnd", productInfo);
    }

    @Implementation
    protected void OnProductPurchaseEnd(String purchaseInfo) {
        receive("OnProductPurchaseEnd", purchaseInfo);
    }

    @Implementation
    protected void OnPurchaseProductFetchEnd(String productInfo) {
        receive("OnPurchaseProductFetchEnd", productInfo);
    }
}
