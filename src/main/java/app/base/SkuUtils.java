/*
 * Fixed lookup by type string, with no store query.
 */
package app.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Product ids sold in the store, by product type.
 */
public class SkuUtils {

    /**
     * The subscriptions that UpgradeItemAdapter shows; other types have none.
     */
    public static List<String> getSkuList(String type) {
        if ("subs".equals(type)) {
            // A new list on each call, so callers may change it.
            return new ArrayList<>(Arrays.asList("month", "3_months", "year"));
        }
        // A null type also lands here.
        return new ArrayList<>();
    }
}
