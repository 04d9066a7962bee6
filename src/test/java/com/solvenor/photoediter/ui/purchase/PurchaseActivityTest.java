/*
 * Drives PurchaseActivity under Robolectric to check the paywall's first screen and a purchase
 * that fails. setUp sends RxJava's io work to the trampoline scheduler, so that work runs on the
 * calling thread. It then takes the activity through its start-up and runs five seconds of
 * main-looper time, so posted and delayed tasks finish before any view is read. tearDown ends the
 * lifecycle and removes the RxJava hook so it does not reach later tests.
 */
package com.solvenor.photoediter.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.StoreForTests;
import com.lanbenix.adsmodule.AdUnitIds;
import com.lanbenix.billing.BillingStore;
import com.solvenor.cartoonme.artphotoeditor.R;

import billing.PremiumKt;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The paywall on the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseActivityTest {
    private ActivityController<PurchaseActivity> controller;
    private PurchaseActivity activity;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        controller = Robolectric.buildActivity(PurchaseActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    @Test
    public void opensWithItsComparisonRowsAndPurchaseOptions() {
        RecyclerView rows = activity.findViewById(R.id.rvComparison);
        assertEquals(6, rows.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this read
        // depends on setUp having run the activity and its layout.
        TextView firstFeature = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvText);
        assertEquals(activity.getString(R.string.text_compare_1), firstFeature.getText().toString());
        assertTrue(activity.findViewById(R.id.btnBuyYearly).isShown());
        assertTrue(activity.findViewById(R.id.btnBuyWeekly).isShown());
    }

    @Test
    public void aBuyAttemptEndsInThePurchaseErrorAndTheAppStaysUnpaid() {
        // The stand-in sells nothing, so there are no details to buy with.
        activity.findViewById(R.id.btnBuyWeekly).performClick();
        // The weekly click with no product details shows the error dialog. It is dismissed here,
        // and errorDialog asserts isShowing, so the later check fails if the yearly click shows no
        // new dialog.
        errorDialog().dismiss();
        // Given details, the flow itself is refused.
        BillingStore.getInstance().putProductDetail(StoreForTests.product(activity.getYearlyProductId()));
        activity.findViewById(R.id.btnBuyYearly).performClick();
        // Runs any queued main-thread work so the dialog from the refused flow is up before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        errorDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the error closes the screen without RESULT_OK, and turns on neither the
        // premium flag nor the ad block.
        assertTrue(activity.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(PremiumKt.isPremium(activity));
        assertFalse(AdUnitIds.adsBlocked);
    }

    /**
     * The cast throws ClassCastException unless the newest dialog is an androidx AlertDialog.
     */
    private AlertDialog errorDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.purchase_error_note), message.getText().toString());
        return dialog;
    }
}
