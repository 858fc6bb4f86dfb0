/*
 * Drives the VIP purchase screen and the free-trial guide against products and purchases set
 * through BillingClient's static setters. Results are read from the list rows, from whether a
 * screen is finishing, and from the analytics messages that ShadowLog captures under the
 * StatisticsAgent tag. openVip goes through the main screen, row flattens one product row to text,
 * and events joins the logged messages, so every assertion compares plain strings.
 */
package com.lorrano.fit_android.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.lorrano.fit_android.AppRule;
import com.lorrano.fit_android.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The VIP screen and the free-trial guide, over the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * The store lists are static, so they are set back to null after each test to keep one test's
     * products and purchases out of the next.
     */
    @After
    public void closeStore() {
        BillingClient.setProducts(null);
        BillingClient.setPurchases(null);
    }

    /** The main screen's VIP entries are hidden; their handler starts the screen so. */
    private VipActivity openVip() throws Exception {
        VipActivity.start(app.startToMain());
        VipActivity vip = app.next(VipActivity.class);
        // The idle gives the product query time to fill the list.
        app.idle(100);
        return vip;
    }

    /**
     * Reads the period, both prices and the discount label of the row at a position; a hidden
     * label reads as "-". The row must already be laid out, since findViewByPosition returns null
     * otherwise.
     */
    private static String row(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) item.findViewById(R.id.tv_valid_period)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_orig_price)).getText() + " "
                + ((TextView) item.findViewById(R.id.tv_discount_price)).getText() + " "
                + (item.findViewById(R.id.tv_discount).getVisibility() == View.VISIBLE
                        ? ((TextView) item.findViewById(R.id.tv_discount)).getText() : "-");
    }

    /** The analytics events the app sent; a paid answer would add FC03. */
    private static String events() {
        StringBuilder events = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatisticsAgent")) {
            events.append(item.msg).append(';');
        }
        return events.toString();
    }

    @Test
    public void withoutAStoreNothingIsOfferedOrBought() throws Exception {
        VipActivity vip = openVip();
        RecyclerView list = (RecyclerView) vip.findViewById(R.id.list_upgrade_product);
        // With no products the adapter is empty, upgrade logs nothing, and VIP stays off.
        assertEquals(0, list.getAdapter().getItemCount());

        ShadowLog.clear();
        vip.findViewById(R.id.btn_upgrade).performClick();
        app.idle(100);
        assertEquals("", events());
        assertFalse(VipFeatureGate.isVipEnabled(vip));
    }

    @Test
    public void givenProductsShowsTheSubscriptionsAndUpgradeAsksTheStore() throws Exception {
        BillingClient.setProducts(Arrays.asList(new SkuDetails("month", "subs", "$2.99", ""),
                new SkuDetails("3_months", "subs", "$5.97", ""), new SkuDetails("year", "subs", "$11.88", "")));
        VipActivity vip = openVip();
        RecyclerView list = (RecyclerView) vip.findViewById(R.id.list_upgrade_product);
        // Prices are shown per month: 11.88 / 12 = 0.99 and 5.97 / 3 = 1.99. The year row comes
        // before the three-month one and starts selected, the only row whose discount label shows.
        assertEquals("1 MONTHS $2.99 $2.99 -", row(list, 0));
        assertEquals("12 MONTHS $0.99 $0.99 85% OFF", row(list, 1));
        assertEquals("3 MONTHS $1.99 $1.99 -", row(list, 2));

        // Selecting another row moves the label to that row.
        list.getLayoutManager().findViewByPosition(2).performClick();
        app.idle(100);
        assertEquals("12 MONTHS $0.99 $0.99 -", row(list, 1));
        assertEquals("3 MONTHS $1.99 $1.99 50% OFF", row(list, 2));

        ShadowLog.clear();
        // Without a purchase, upgrade logs FC02 with the selected product and keeps the screen
        // open.
        vip.findViewById(R.id.btn_upgrade).performClick();
        app.idle(100);
        assertEquals("FC02 [0, , , 3_months];", events());
        assertFalse(vip.isFinishing());

        // Once the store holds a purchase, the same click logs FC03 with the order id, and VIP
        // still reads as off.
        BillingClient.setPurchases(Arrays.asList(new Purchase("order-1", "3_months")));
        vip.findViewById(R.id.btn_upgrade).performClick();
        app.idle(100);
        assertTrue(events().endsWith("FC03 [0, , order-1, 3_months];"));
        assertFalse(VipFeatureGate.isVipEnabled(vip));
    }

    @Test
    public void guideShowsTheTrialDaysAndClosesWithoutATrial() {
        // The trial period is an ISO 8601 duration, and one week gives 7 days.
        BillingClient.setProducts(Arrays.asList(new SkuDetails("year_trial", "subs", "$11.88", "P1W")));
        VipGuideActivity guide = Robolectric.buildActivity(VipGuideActivity.class,
                new Intent(app.app(), VipGuideActivity.class)).setup().get();
        app.idle(100);
        assertEquals("7", ((TextView) guide.findViewById(R.id.tv_day)).getText().toString());
        assertFalse(guide.isFinishing());

        // An empty trial period makes the guide finish on its own.
        BillingClient.setProducts(Arrays.asList(new SkuDetails("year_trial", "subs", "$11.88", "")));
        guide = Robolectric.buildActivity(VipGuideActivity.class, new Intent(app.app(), VipGuideActivity.class)).setup().get();
        app.idle(100);
        assertTrue(guide.isFinishing());
    }
}
