/*
 * Exercises the main menu screen under Robolectric. setUp opens a fresh MainActivity with
 * StartTest.openWithBilling, and tearDown releases it with StartTest.close, so each test starts on
 * a set-up screen with billing connected. Menu taps are followed by idle(), because most screens
 * open from callbacks posted to the main looper. Intents the activity started are then read from
 * its shadow in start order. Results are fed back with receiveResult to drive the next step of a
 * flow.
 */
package com.solvenor.photoediter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lanbenix.billing.dialog.DiscountDialog;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.dialog.ExitDialog;
import com.solvenor.photoediter.ui.ai.AiCartoonStylesActivity;
import com.solvenor.photoediter.ui.camera.CameraFiltersActivity;
import com.solvenor.photoediter.ui.camera.MyAlbumActivity;
import com.solvenor.photoediter.ui.crop.CropActivity;
import com.solvenor.photoediter.ui.leftmenu.AboutActivity;
import com.solvenor.photoediter.ui.leftmenu.PrivacyActivity;
import com.solvenor.photoediter.ui.pickimages.PickImagesActivity;
import com.solvenor.photoediter.ui.purchase.PurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tearDown can take the same activity through pause, stop and destroy after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Shadow of the activity. Its started-intent queue is consumed by each getNext call, so each
     * check takes the next intent in start order.
     */
    private ShadowActivity screen;

    @Before
    public void setUp() {
        // buildActivity only creates the controller; the lifecycle runs inside openWithBilling.
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = StartTest.openWithBilling(controller);
        screen = shadowOf(activity);
    }

    @After
    public void tearDown() {
        StartTest.close(controller);
    }

    /** Runs what is due on the main thread (ad loads) and lets the drawer's slide end. */
    private void idle() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Thirty steps of 20 ms advance the looper clock by 600 ms in all, and let any delayed
        // work due in that window run.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each call lets the DrawerLayout's open or close animation move one step, so
            // isDrawerOpen checks see the finished state.
            drawer.computeScroll(); // a frame: Robolectric draws none
        }
    }

    /** Clicks a menu button: its screen opens from the interstitial's callback. */
    private ShadowActivity.IntentForResult open(int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle();
        // Takes the oldest intent started for result and not yet taken; it is null if the
        // interstitial callback has not started anything yet.
        return screen.getNextStartedActivityForResult();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        // The component holds only a class name, so names are compared; an intent with no
        // component fails with NullPointerException instead of an assertion message.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theMenuButtonsOpenTheirScreensThroughTheInterstitial() {
        ShadowActivity.IntentForResult gallery = open(R.id.btnGallery);
        assertOpens(PickImagesActivity.class, gallery.intent);
        // The gallery is started for result with request code 2000, and the picked images come
        // back through that result.
        assertEquals(2000, gallery.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ArrayList<Uri> images = new ArrayList<>(List.of(picked));
        // Delivers a result as if the picker returned one uri in the "images" list. The activity
        // answers by starting CropActivity, checked below.
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        Intent crop = screen.getNextStartedActivity();
        assertOpens(CropActivity.class, crop);
        assertEquals(picked, crop.getData());
        // The crop screen must get read permission on the picked content uri, tested as a single
        // flag bit.
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        assertOpens(MyAlbumActivity.class, open(R.id.btnAlbum).intent);
        assertOpens(AiCartoonStylesActivity.class, open(R.id.btnAICartoon).intent);

        // The camera screen waits for the camera permission.
        open(R.id.btnCamera); // the system's permission screen
        // The camera tap only requests a permission, so the request is read back here rather than
        // a started screen.
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Granting in the shadow application first makes later permission checks agree with the
        // result delivered on the next line.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric shows no permission screen, so the callback is called directly with the
        // recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertOpens(CameraFiltersActivity.class, screen.getNextStartedActivity());
    }

    @Test
    public void proOpensThePaywallAndAnUnpaidReturnOffersTheDiscount() {
        activity.findViewById(R.id.btnPro).performClick();
        // Pro is read right after the click with no idle, so this screen opens without waiting for
        // the looper.
        ShadowActivity.IntentForResult pro = screen.getNextStartedActivityForResult();
        assertOpens(PurchaseActivity.class, pro.intent);
        assertEquals(1001, pro.requestCode);
        // A cancelled result with no data stands for leaving the paywall unpaid; the discount
        // dialog must be the latest dialog shown.
        screen.receiveResult(pro.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DiscountDialog);
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Share needs an app that takes plain text.
        ComponentName sharer = new ComponentName("org.example.share", "Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter sendText = new IntentFilter(Intent.ACTION_SEND);
        sendText.addCategory(Intent.CATEGORY_DEFAULT);
        sendText.addDataType("text/plain");
        // The filter matches ACTION_SEND with the DEFAULT category and text/plain, so the package
        // manager can resolve the text share to this component.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(sharer, sendText);
        // Order matters: opened.get(0) to get(5) below are read in this same order.
        int[] items = {R.id.nav_get_pro, R.id.nav_about, R.id.nav_privacy, R.id.nav_rate, R.id.nav_share, R.id.nav_more};
        List<Intent> opened = new ArrayList<>();
        for (int item : items) {
            // Passing false opens the drawer without animation, so it is already open when the
            // item runs.
            drawer.openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(item, 0);
            idle();
            // Every item must close the drawer once its slide has run.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            opened.add(screen.getNextStartedActivity());
        }
        assertOpens(PurchaseActivity.class, opened.get(0));
        assertOpens(AboutActivity.class, opened.get(1));
        assertOpens(PrivacyActivity.class, opened.get(2));
        assertEquals("market://details?id=com.solvenor.cartoonme.artphotoeditor", opened.get(3).getDataString());
        assertEquals(activity.getString(R.string.thank_support), ShadowToast.getTextOfLatestToast());
        // Share is wrapped in a chooser, and the actual send intent is the chooser's EXTRA_INTENT.
        Intent shared = opened.get(4).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, opened.get(4).getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.solvenor.cartoonme.artphotoeditor",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        // More searches the market by the developer string resource.
        assertEquals("market://search?q=pub:" + activity.getString(R.string.developer), opened.get(5).getDataString());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it: no dialog of any kind has been shown in this
        // test yet.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // With the drawer closed, back shows the exit dialog instead of finishing.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        exit.findViewById(R.id.btnCancel).performClick();
        // Cancel dismisses the dialog and keeps the activity running.
        assertFalse(exit.isShowing() || activity.isFinishing());

        activity.onBackPressed();
        // The dialog is fetched again because back may show a new instance.
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnExit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }
}
