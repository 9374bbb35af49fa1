// Stand-in for the outside billing library's connector. It talks to no app store: the store's
// catalogue is stubs/billing/catalogue.txt, and its account lives in this process. The store
// answers unpaid; only test code sets `paid`. It checks no licence key and no signature.
package e4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import f4.b_2;

import g4.a_2;
import g4.e_2;
import g4.f_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class l0_2 {

    public static boolean paid;
    // The purchases that the store's account owns
    public static final List<f_2> owned = new ArrayList<>();

    private final Map<String, e_2> catalogue = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> productIds = new ArrayList<>();
    private m0_2 listener;

    public l0_2(Activity activity, String licenseKey) {
        Scanner scanner = new Scanner(l0_2.class.getResourceAsStream("/catalogue.txt"));
        while (scanner.hasNextLine()) {
            String[] fields = scanner.nextLine().split(";");
            catalogue.put(fields[0], new e_2(fields[0], fields[1], fields[2]));
        }
    }

    public l0_2 O0(List<String> nonConsumableIds) {
        productIds = nonConsumableIds;
        return this;
    }

    public l0_2 P() { return this; }
    public l0_2 Q() { return this; }
    public l0_2 U() { return this; }

    public l0_2 S() {
        report(() -> {
            List<e_2> products = new ArrayList<>();
            for (String id : productIds) {
                if (catalogue.containsKey(id)) {
                    products.add(catalogue.get(id));
                }
            }
            listener.d(products);
            listener.f(new b_2(), new ArrayList<>(owned));
        });
        return this;
    }

    public void N0(m0_2 listener) {
        this.listener = listener;
    }

    public void I0(Activity activity, String productId) {
        report(() -> {
            if (!catalogue.containsKey(productId)) {
                listener.e(this, new a_2("ITEM_UNAVAILABLE", 4, "The store does not sell " + productId));
            } else if (!paid) {
                listener.e(this, new a_2("BILLING_UNAVAILABLE", 3, "Nothing was bought: the store answers unpaid"));
            } else {
                f_2 purchase = new f_2(productId, UUID.randomUUID().toString());
                owned.add(purchase);
                listener.a(List.of(purchase));
            }
        });
    }

    public void L0() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    // Reports reach the listener later on the main looper, and none once the connector is released.
    private void report(Runnable runnable) {
        handler.post(() -> {
            if (listener != null) {
                runnable.run();
            }
        });
    }
}
