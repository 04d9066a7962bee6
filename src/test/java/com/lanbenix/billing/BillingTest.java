/*
 * Runs a minimal BaseBillingActivity subclass under Robolectric against the test billing store and
 * checks what premium means. Rx io work runs inline on the test thread. After each test every
 * opened screen is torn down, and the store, BillingStore's purchases and the Rx hooks are reset,
 * so no test sees another's state.
 */
package com.lanbenix.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient.ProductType;
import com.android.billingclient.api.StoreForTests;
import com.lanbenix.billing.state.BillingEvent;
import com.solvenor.photoediter.ui.purchase.BaseBillingActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's billing screens on the Play Billing stand-in: connecting, and what premium means. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingTest {
    /**
     * Screen with an empty view that counts its onBillingSetupFinished calls and starts observing
     * billing state in onCreate.
     */
    public static class Screen extends BaseBillingActivity {
        int ready;

        @Override
        protected View getContentView() {
            return new View(this);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            observeBillingState();
        }

        @Override
        public void onBillingSetupFinished() {
            ready++;
        }
    }

    private final List<ActivityController<Screen>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // The trampoline scheduler runs io-scheduled work at once on the calling thread, so that
        // work completes while the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        for (ActivityController<Screen> controller : controllers) {
            controller.pause().stop().destroy();
        }
        StoreForTests.reset();
        BillingStore.getInstance().setPurchases(Collections.emptyList());
        RxJavaPlugins.reset();
    }

    private Screen open() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        controllers.add(controller);
        // Five seconds of looper time lets connection and restore finish before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return controller.get();
    }

    @Test
    public void onlyAPurchaseTheStoreReportsOwnedIsPremiumAndOnlyWhileItIsOwned() throws Exception {
        StoreForTests.own(ProductType.SUBS, "pro_yearly_discount_19");
        Screen screen = open();
        assertEquals(1, screen.ready);
        assertTrue(screen.isPremium());
        List<BillingEvent> events = new ArrayList<>();
        screen.getBillingState().observeForever(events::add);
        // The first event delivered to a new observer already carries premium as true.
        assertTrue(events.get(0).getPremium());

        // The next restore replaces what was owned: premium does not outlive billing.
        StoreForTests.reset();
        // A second screen restores again from the emptied store. The first screen, which shares
        // the billing state, loses premium as well.
        assertFalse(open().isPremium());
        assertFalse(screen.isPremium());
    }
}
