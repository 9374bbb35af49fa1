/*
 * Connects an Activity to a billing connector and reports billing results to native code as
 * delimited strings. initializeBillingClient must run before IAPPurchase: it builds the connector
 * from the license key and non-consumable ids in StaticValueHolder and registers a listener. That
 * listener's callbacks turn product lists, completed purchases, already-owned purchases and errors
 * into strings and hand each one to its matching native method. Release does nothing if the
 * connector was never built.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import e4.l0_2;
import e4.m0_2;

import f4.b_2;

import g4.a_2;
import g4.e_2;
import g4.f_2;

import java.util.List;

public class IAPManager {
    
    private final Activity activity;
    /**
     * Stays null until initializeBillingClient runs; IAPPurchase uses it without a null check.
     */
    private l0_2 billingConnector;

    public IAPManager(Activity activity) {
        this.activity = activity;
    }


//region Callback
    private native void OnBillingErrorNotice(String errorMessage);
    private native void OnProductFetchEnd(String productInfo);
    private native void OnProductPurchaseEnd(String purchaseInfo);
    private native void OnPurchaseProductFetchEnd(String productInfo);

    /**
     * Each wrapper forwards its string unchanged to the matching native callback of the given
     * manager; the listener calls them with IAPManager.this.
     */
    static void notifyBillingError(IAPManager manager, String errorMessage)
    {
        manager.OnBillingErrorNotice(errorMessage);
    }
    static void notifyProductFetchEnd(IAPManager manager, String productInfo)
    {
        manager.OnProductFetchEnd(productInfo);
    }
    static void notifyProductPurchaseEnd(IAPManager manager, String purchaseInfo)
    {
        manager.OnProductPurchaseEnd(purchaseInfo);
    }
    static void notifyPurchaseProductFetchEnd(IAPManager manager, String productInfo)
    {
        manager.OnPurchaseProductFetchEnd(productInfo);
    }
//endregion

    public void Release() {
        // Guards against Release being called before initializeBillingClient has built the
        // connector.
        if (billingConnector != null) {
            billingConnector.L0();
        }
    }

//region Billing
   public void initializeBillingClient() {
        // The field keeps whatever the last call in this chain returns, so the listener registered
        // below is attached to that object.
        billingConnector = new l0_2(activity, StaticValueHolder.getInstance().getLicenseKey())
                .O0(StaticValueHolder.getInstance().getNonConsumableIds())
                .P()
                .Q()
                .U()
                .S();

        billingConnector.N0(new m0_2() {
            @Override
            public void a(List<f_2> purchases) {
                // Completed purchases
                StringBuilder purchaseInfoBuilder = new StringBuilder();

                // Completed purchases are joined as "productId;orderId" entries separated by "|",
                // for example "idA;orderA|idB;orderB"; an empty list sends an empty string.
                for (f_2 purchase : purchases) {
                    String productId = purchase.a();
                    String orderId = purchase.c();

                    // Build purchase information
                    if (purchaseInfoBuilder.length() > 0) {
                        // The separator goes only before the second and later entries, because the
                        // builder is empty until the first entry is appended.
                        purchaseInfoBuilder.append("|"); // Pipe between different purchases
                    }
                    purchaseInfoBuilder.append(productId)
                            .append(";")
                            .append(orderId);
                }

                notifyProductPurchaseEnd(IAPManager.this, purchaseInfoBuilder.toString());
            }

            @Override
            public void b(f_2 purchase) {

            }

            @Override
            public void c(f_2 purchase) {

            }

            @Override
            public void d(List<e_2> skuDetails) {
                //This Loop is List of Products
                StringBuilder productInfoBuilder = new StringBuilder();

                // Each product becomes "productId;name;price", and entries are separated by "|",
                // so two products give "id1;name1;price1|id2;name2;price2".
                for (e_2 sku : skuDetails) {
                    String productId = sku.c();
                    String productName = sku.f();
                    String productPrice = sku.b();

                    // Build product information
                    if (productInfoBuilder.length() > 0) {
                        productInfoBuilder.append("|"); // Pipe between different products
                    }
                    productInfoBuilder.append(productId)
                            .append(";")
                            .append(productName)
                            .append(";")
                            .append(productPrice);
                }

                notifyProductFetchEnd(IAPManager.this, productInfoBuilder.toString());
            }

            @Override
            public void e(l0_2 billingConnector, a_2 error) {
                Log.d("BillingConnector", "Error type: " + error.b() + " Response code: " + error.c() + " Message: " + error.a());
                // The native side receives "type;responseCode;message", the same three fields
                // written to the debug log above.
                String errorMessage = error.b() + ";" + error.c() + ";" + error.a();
                notifyBillingError(IAPManager.this, errorMessage);
            }

            @Override
            public void f(b_2 billingResult, List<f_2> purchases) {
                //This Loop is Purchased already FetchedProducts

                StringBuilder purchaseInfoBuilder = new StringBuilder();

                // Only product ids are sent, and they are separated by ";" rather than "|", for
                // example "idA;idB"; billingResult is not read here.
                for (f_2 purchase : purchases) {
                    String productId = purchase.a();

                    // Build purchase information
                    if (purchaseInfoBuilder.length() > 0) {
                        purchaseInfoBuilder.append(";"); // Semicolon between different purchases
                    }
                    purchaseInfoBuilder.append(productId);
                }

                notifyPurchaseProductFetchEnd(IAPManager.this, purchaseInfoBuilder.toString());
            }
        });
    }
    //endregion

    //region Payment
    void IAPPurchase(IAPPurchaseInfo purchaseInfo) {
        // Throws NullPointerException if initializeBillingClient has not run yet.
        billingConnector.I0(activity, purchaseInfo.item_id);
    }

    /**
     * Carries the product id that IAPPurchase passes to the connector.
     */
    public static class IAPPurchaseInfo {
        public final String item_id;
        public IAPPurchaseInfo(
                String item_id
        ) {
            this.item_id = item_id;
        }
    }
    //endregion
}
