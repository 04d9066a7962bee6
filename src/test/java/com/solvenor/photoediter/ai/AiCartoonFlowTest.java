/*
 * Runs the AI cartoon path end to end under Robolectric with native graphics: main screen, styles,
 * picker, crop with its free-use gate, the cartoon from a local WorkflowServer, then frames. One
 * server per class serves the app's APIService. Each test runs Rx io work inline, gives the
 * cropper a texture size and starts with no free uses spent. Teardown closes every opened screen
 * and resets the store, the purchases, the ad block and the uses. Two other tests check that
 * premium skips the gate and that spent uses leave only an upgrade, which an unpaid store does not
 * let through.
 */
package com.solvenor.photoediter.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StoreForTests;
import com.canhub.cropper.BitmapUtils;
import com.google.gson.Gson;
import com.lanbenix.adsmodule.AdUnitIds;
import com.lanbenix.billing.BillingStore;
import com.lanbenix.billing.dialog.DiscountDialog;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.api.APIService;
import com.solvenor.photoediter.ui.MainActivity;
import com.solvenor.photoediter.ui.ai.AiCartoonStylesActivity;
import com.solvenor.photoediter.ui.ai.process.AiCartoonActivity;
import com.solvenor.photoediter.ui.crop.AiCropActivity;
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;
import com.solvenor.photoediter.ui.filters.FrameFiltersActivity;
import com.solvenor.photoediter.ui.pickimages.PickImagesActivity;
import com.solvenor.photoediter.ui.purchase.PurchaseActivity;
import com.solvenor.photoediter.utils.AppPreferences;
import com.solvenor.photoediter.views.PictureView;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import workflowserver.WorkflowServer;

/** The AI cartoon screens: styles, picker, crop with its free-use gate, the cartoon from the local server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiCartoonFlowTest {
    /**
     * A flat colour, so the centre pixel of the photo, or of any crop of it, is this colour.
     */
    private static final int PHOTO = Color.rgb(200, 40, 30);
    /** PHOTO as the server draws it for Classic (strength 0.8): its tones posterised, mixed 80%. */
    private static final int CLASSIC_CARTOON = Color.rgb(176, 8, 6);
    private static WorkflowServer server;
    /** The screens a test opened; billing's one-time events go to whichever is still active. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the JVM's remaining tests: the app's APIService, once made, keeps its URL.
        server = WorkflowServer.start(0);
        // Points the app at this server through the workflow.base.url property.
        System.setProperty("workflow.base.url", server.baseUrl());
        Constructor<APIService> make = APIService.class.getDeclaredConstructor();
        make.setAccessible(true);
        // Builds a fresh APIService through its private constructor and installs it as the
        // instance, so the one in use is made after the property is set.
        APIService.Companion.setInstance(make.newInstance());
    }

    @Before
    public void setUp() throws Exception {
        // The trampoline scheduler runs io work inline, so results are posted to the main looper
        // while the test waits.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // No EGL here to ask for the largest texture: the cropper's fallback size.
        Field maxTextureSize = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        // The field is static, so null is passed as the target.
        maxTextureSize.setInt(null, 2048);
        // The preferences outlive a test's application: each test starts with no uses.
        AppPreferences.setUsedFreeUses(0);
    }

    @After
    public void tearDown() {
        // Takes each screen through pause, stop and destroy, so nothing observes billing or the
        // preferences in the next test.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        StoreForTests.reset();
        BillingStore.getInstance().setPurchases(Collections.emptyList());
        AdUnitIds.adsBlocked = false;
        AppPreferences.setUsedFreeUses(0);
        RxJavaPlugins.reset();
    }

    @Test
    public void aTappedStyleAndAPickedPhotoGoThroughTheCropAndAFreeUseToTheCartoonOfThatPhoto() throws Exception {
        Activity main = open(MainActivity.class, null);
        // Five seconds of looper time lets the main screen settle, billing included, before the
        // button is tapped.
        idle(Duration.ofSeconds(5));
        main.findViewById(R.id.btnAICartoon).performClick();
        idle(Duration.ofSeconds(1));
        Activity styles = open(AiCartoonStylesActivity.class,
                next(main, AiCartoonStylesActivity.class));

        // The list from the stand-in bucket's styles_tree.json: previews, and the badge on the pro one.
        RecyclerView list = styles.findViewById(R.id.rvAICartoon);
        // The adapter appears only once the list has loaded, and the list has three styles.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Scrolls so that the third row is laid out and has a view holder to inspect.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // The first style shows no pro badge and the third shows one.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgPro).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgPro).getVisibility());
        ImageView thumb = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgThumb);
        // Glide fills the thumbnail on its own thread, so the test polls until a preview is set.
        waitFor(() -> thumb.getDrawable() != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pick = next(styles, PickImagesActivity.class);
        // The tapped first style reaches the picker as a Serializable extra under key_ai_style.
        assertEquals("Classic", ((AICartoonStyle) pick.getSerializableExtra("key_ai_style")).getName());
        Uri photo = photo();
        // Answers the picker as if one photo had been chosen, sent as a list of Uris under images.
        shadowOf(styles).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("images", new ArrayList<>(List.of(photo))));
        Intent cropIntent = next(styles, AiCropActivity.class);
        // The crop screen receives the picked photo as its data Uri.
        assertEquals(photo, cropIntent.getData());

        // No uses yet: the gate offers a free one through a rewarded ad.
        AiCropActivity crop = openCrop(cropIntent);
        Dialog gate = cropAndGetGate(crop);
        // While no use has been spent, the first button shows create_for_free with 3 formatted
        // into it.
        assertEquals(crop.getString(R.string.create_for_free, 3),
                gate.<TextView>findViewById(R.id.tv_title_button_1).getText().toString());
        gate.findViewById(R.id.cl_watch_ad).performClick();
        // Runs the work posted by the ad and reward without moving time on, after which the crop
        // screen has started the cartoon screen.
        idle(Duration.ZERO);
        AiCartoonActivity cartoon = open(AiCartoonActivity.class,
                next(crop, AiCartoonActivity.class));
        // The crop screen finishes itself once it hands off, so back does not return to it.
        assertTrue(crop.isFinishing());

        // The server's cartoon of the photo, over the photo, blended by the intensity bar.
        waitFor(() -> cartoon.findViewById(R.id.rlProgressBar).getVisibility() == View.GONE);
        assertEquals("100%", cartoon.<TextView>findViewById(R.id.tvProgressPercent).getText().toString());
        // The successful cartoon counts as one free use.
        assertEquals(1, AppPreferences.getUsedFreeUses());
        PictureView picture = cartoon.findViewById(R.id.imageView);
        // At full intensity the centre pixel is the cartoon colour. At 0 it is the photo's, and
        // the bar goes back to 100 so that Frame hands on the full cartoon.
        assertColor(CLASSIC_CARTOON, centre(picture.getFinalBitmap()));
        cartoon.<SeekBar>findViewById(R.id.seekbarIntensity).setProgress(0);
        assertColor(PHOTO, centre(picture.getFinalBitmap()));
        cartoon.<SeekBar>findViewById(R.id.seekbarIntensity).setProgress(100);

        // Frame hands the shown result on as a file.
        cartoon.findViewById(R.id.btnFrame).performClick();
        Intent[] frame = new Intent[1];
        // The file is written before the frame screen is started, so the test polls for the
        // started intent.
        waitFor(() -> (frame[0] = shadowOf(cartoon).getNextStartedActivity()) != null);
        assertEquals(FrameFiltersActivity.class.getName(), frame[0].getComponent().getClassName());
        // The file at the intent's data path holds the shown cartoon, not the original photo.
        assertColor(CLASSIC_CARTOON, centre(BitmapFactory.decodeFile(frame[0].getData().getPath())));
    }

    @Test
    public void aPremiumUserSkipsTheGate() throws Exception {
        // An owned subscription makes the user premium once the crop screen's billing restores.
        StoreForTests.own(BillingClient.ProductType.SUBS, "pro_yearly_discount_19");
        AiCropActivity crop = openCrop(cropIntent());
        crop.findViewById(R.id.ibtCrop).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(crop).getNextStartedActivity()) != null);
        assertEquals(AiCartoonActivity.class.getName(), started[0].getComponent().getClassName());
        // A premium crop goes straight to the cartoon screen without the gate dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withTheFreeUsesSpentOnlyUpgradeIsLeftAndTheUnpaidStoreGivesNoWayOn() throws Exception {
        // 3 uses spent, which is the number the gate offered as free in the first test.
        AppPreferences.setUsedFreeUses(3);
        AiCropActivity crop = openCrop(cropIntent());
        Dialog gate = cropAndGetGate(crop);
        // With no free use left, the watch-ad option is hidden.
        assertEquals(View.GONE, gate.findViewById(R.id.cl_watch_ad).getVisibility());
        gate.findViewById(R.id.cl_remove_ad).performClick();
        Intent purchase = next(crop, PurchaseActivity.class);

        // Even an OK result does not pass while billing owns nothing: the discount is offered instead.
        shadowOf(crop).receiveResult(purchase, Activity.RESULT_OK, null);
        idle(Duration.ZERO);
        // An unpaid store turns the OK result into the discount offer, and no cartoon screen
        // starts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DiscountDialog);
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertFalse(crop.isFinishing());
    }

    /**
     * Keeps every controller so that tearDown can close all opened screens.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** 300 x 200 of PHOTO. */
    private static Uri photo() throws Exception {
        // 300 by 200 pixels filled with PHOTO, written as a PNG at full quality so no compression
        // shifts the colour.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        // Each call writes the same cache file, so repeated calls replace the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ai_photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Intent cropIntent() throws Exception {
        // The Classic style built directly from JSON, with strength 0.8 as CLASSIC_CARTOON
        // assumes, for tests that skip the styles screen.
        AICartoonStyle style = new Gson().fromJson(
                "{\"name\":\"Classic\",\"deploymentId\":\"cartoon-classic\",\"strength\":0.8}", AICartoonStyle.class);
        return new Intent(RuntimeEnvironment.getApplication(), AiCropActivity.class)
                .setData(photo()).putExtra("key_ai_style", style);
    }

    /** Opens the crop screen once billing has answered and the photo is shown. */
    private AiCropActivity openCrop(Intent intent) {
        AiCropActivity crop = open(AiCropActivity.class, intent);
        idle(Duration.ofSeconds(5));
        // Expects a dialog to have been shown while opening, waits for it to close, then resets,
        // so getLatestDialog reports only dialogs shown later.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();
        return crop;
    }

    /** Crops and returns the watch-ad dialog the gate shows. */
    private static Dialog cropAndGetGate(AiCropActivity crop) {
        crop.findViewById(R.id.ibtCrop).performClick();
        // The gate shows after the cropper's background work returns, hence the poll.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog gate = ShadowDialog.getLatestDialog();
        // The upgrade option marks this dialog as the gate and not some other dialog.
        assertNotNull(gate.findViewById(R.id.cl_remove_ad));
        return gate;
    }

    private static Intent next(Activity from, Class<?> screen) {
        // Takes the oldest started intent not yet read and checks which screen it targets.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Allows 6 per channel and ignores alpha. Expected 176,8,6 against actual 180,4,10 passes,
     * while 183,8,6 fails on red.
     */
    private static void assertColor(int expected, int actual) {
        String message = Integer.toHexString(expected) + " != " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= 6);
        assertTrue(message, Math.abs(Color.green(expected) - Color.green(actual)) <= 6);
        assertTrue(message, Math.abs(Color.blue(expected) - Color.blue(actual)) <= 6);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The cropper, the server and Glide work on their own threads and report on the main looper. */
    private static void waitFor(BooleanSupplier condition) {
        // Real-time deadline of 30 seconds, because the looper clock only moves while idleFor
        // runs.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each turn moves the looper on 10 ms to deliver posted results, then sleeps 10 ms of
            // real time so background threads can run.
            idle(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
