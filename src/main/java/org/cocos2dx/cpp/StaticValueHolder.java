/*
 * Eagerly created singleton that holds the license key and the fixed list of non-consumable
 * product ids that IAPManager reads when it builds its connector. The constructor fills static
 * fields, so the values exist once the class has been initialized.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StaticValueHolder {
    private static final StaticValueHolder instance = new StaticValueHolder();
    private static String licenseKey;
    private static List<String> nonConsumableIds;

    private StaticValueHolder() {
        licenseKey = "YOUR_LICENSE_KEY";
        nonConsumableIds = new ArrayList<>();
        nonConsumableIds.add("noads");
        nonConsumableIds.add("nation1");
        nonConsumableIds.add("nation2");
        nonConsumableIds.add("nation3");
        nonConsumableIds.add("nation4");

    }

    // Static method to provide access to the instance
    public static StaticValueHolder getInstance() {
        return instance;
    }

    // Getter methods for the static fields
    public String getLicenseKey() {
        return licenseKey;
    }

    public List<String> getNonConsumableIds() {
        // Returns a read-only view, so callers cannot change the shared list; add or remove throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(nonConsumableIds);
    }
}
