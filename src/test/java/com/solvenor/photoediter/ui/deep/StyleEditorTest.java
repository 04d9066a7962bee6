/*
 * Opens StyleActivity or OldStyleActivity on a banded photo in the files dir and waits for
 * progressBar to hide. It then taps effects, categories and style thumbnails, comparing
 * PictureView.getFinalBitmap with sameAs to see which taps changed the picture. A row counts as
 * locked when its imgLock is visible: effect 5 and style 10 are locked, while 4 and 9 are not. The
 * purchase test owns a subscription in StoreForTests before opening. tearDown clears
 * StoreForTests, BillingStore's purchases and the RxJava hook so later tests are unpaid again.
 */
package com.solvenor.photoediter.ui.deep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.StoreForTests;
import com.lanbenix.billing.BillingStore;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.App;
import com.solvenor.photoediter.ui.DoneActivity;
import com.solvenor.photoediter.ui.filters.FrameFiltersActivity;
import com.solvenor.photoediter.ui.filters.TestPhotos;
import com.solvenor.photoediter.views.PictureView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/** The two style editors on a photo of three bands, with the billing stand-in unpaid unless a test owns a purchase. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w900dp-h900dp")
public class StyleEditorTest {

    @Test
    public void effectsStylesIntensityAndOverlayChangeThePictureThatDoneAndFrameGet() {
        Activity activity = open(StyleActivity.class);
        PictureView picture = activity.findViewById(R.id.imageView);
        RecyclerView effects = activity.findViewById(R.id.rvCartoon);
        // The unedited picture, kept for the comparisons below.
        Bitmap first = picture.getFinalBitmap();
        assertEquals(View.GONE, lock(effects, 4));
        assertEquals(View.VISIBLE, lock(effects, 5));
        tap(activity, effects, 5);
        // A locked effect leaves the picture exactly as it was.
        assertTrue(picture.getFinalBitmap().sameAs(first));
        tap(activity, effects, 2);
        assertFalse(picture.getFinalBitmap().sameAs(first));
        // Tapping the chosen effect again before the slider is looked up in the first child of
        // lnCartoonTools.
        tap(activity, effects, 2);
        SeekBar slider = activity.<LinearLayout>findViewById(R.id.lnCartoonTools).getChildAt(0).findViewById(R.id.seekBar);
        Bitmap contrast = picture.getFinalBitmap();
        // Moves the slider to the far end: above 50 it goes to 0, otherwise to 100, so its value
        // always changes.
        slider.setProgress(slider.getProgress() > 50 ? 0 : 100);
        // The re-render is asynchronous, so the test waits via TestPhotos.until for a different
        // bitmap.
        TestPhotos.until(() -> !picture.getFinalBitmap().sameAs(contrast));

        tap(activity, activity.findViewById(R.id.rvCategory), 1);
        RecyclerView styles = activity.findViewById(R.id.rvDeepArt);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnDeepArtTools).getVisibility());
        // Category 1 shows the deep-art list with its 12 styles and its tools row.
        assertEquals(12, styles.getAdapter().getItemCount());
        assertEquals(View.GONE, lock(styles, 9));
        assertEquals(View.VISIBLE, lock(styles, 10));
        Bitmap tab = picture.getFinalBitmap();
        // The style lists take taps on their thumbnails.
        tapThumbnail(activity, styles, 10);
        // Locked style 10 leaves the picture unchanged, while free style 0 changes it.
        assertTrue(picture.getFinalBitmap().sameAs(tab));
        tapThumbnail(activity, styles, 0);
        Bitmap styled = picture.getFinalBitmap();
        assertFalse(styled.sameAs(tab));

        // Intensity 10 must give a different picture from the full style.
        activity.<SeekBar>findViewById(R.id.seekbarIntensity).setProgress(10);
        Bitmap fainter = picture.getFinalBitmap();
        assertFalse(fainter.sameAs(styled));
        activity.findViewById(R.id.radioScreen).performClick();
        // The screen radio sets PictureView's overlay mode, which again changes the picture.
        assertEquals(PictureView.MODE_SCREEN, picture.getOverlayMode());
        Bitmap screen = picture.getFinalBitmap();
        assertFalse(screen.sameAs(fainter));

        activity.findViewById(R.id.btnFrame).performClick();
        Intent frames = nextStarted(activity);
        assertEquals(FrameFiltersActivity.class.getName(), frames.getComponent().getClassName());
        // Frame gets a file whose decoded bitmap equals the shown picture exactly.
        assertTrue(BitmapFactory.decodeFile(frames.getData().getPath()).sameAs(screen));
        activity.findViewById(R.id.ibtDone).performClick();
        Intent done = nextStarted(activity);
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        // Done's file is compared with tolerance at one pixel, (100, 45), not with sameAs.
        assertTrue(TestPhotos.near(screen.getPixel(100, 45), BitmapFactory.decodeFile(done.getData().getPath()).getPixel(100, 45)));
    }

    @Test
    public void theOldEditorAppliesItsStylesWithTheLaterOnesLocked() {
        Activity activity = open(OldStyleActivity.class);
        PictureView picture = activity.findViewById(R.id.imageView);
        tap(activity, activity.findViewById(R.id.rvCategory), 1);
        RecyclerView styles = activity.findViewById(R.id.rvDeepArt);
        assertEquals(View.GONE, lock(styles, 9));
        assertEquals(View.VISIBLE, lock(styles, 10));
        Bitmap before = picture.getFinalBitmap();
        tapThumbnail(activity, styles, 10);
        assertTrue(picture.getFinalBitmap().sameAs(before));
        tapThumbnail(activity, styles, 2);
        assertFalse(picture.getFinalBitmap().sameAs(before));

        // A tap just after the list changed, before its next layout, is dropped.
        Bitmap shown = picture.getFinalBitmap();
        // The thumbnail view is fetched before notifyDataSetChanged, and the click is made with no
        // layout pass in between.
        View thumbnail = row(styles, 3).findViewById(R.id.imgFilter);
        styles.getAdapter().notifyDataSetChanged();
        thumbnail.performClick();
        assertTrue(picture.getFinalBitmap().sameAs(shown));
    }

    @Test
    public void withAPurchaseTheLockedEffectAndStylesApply() throws Exception {
        // Same trampoline routing as StartTest.openWithBilling, so billing work runs on this
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The purchase is owned before the screen opens, so billing finds it when it connects.
        StoreForTests.own(BillingClient.ProductType.SUBS, "pro_yearly_discount_19");
        Activity activity = open(StyleActivity.class);
        // The billing client connects after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Waits until App's adsPaused flag turns true before any locked item is tapped.
        TestPhotos.until(() -> App.getInstance().adsPaused);
        PictureView picture = activity.findViewById(R.id.imageView);
        Bitmap first = picture.getFinalBitmap();
        // With the purchase, effect 5 and style 10 now change the picture.
        tap(activity, activity.findViewById(R.id.rvCartoon), 5);
        Bitmap effect = picture.getFinalBitmap();
        assertFalse(effect.sameAs(first));
        tap(activity, activity.findViewById(R.id.rvCategory), 1);
        Bitmap tab = picture.getFinalBitmap();
        tapThumbnail(activity, activity.findViewById(R.id.rvDeepArt), 10);
        assertFalse(picture.getFinalBitmap().sameAs(tab));

        // The old editor is opened while the first one is still alive; both see the same purchase.
        Activity old = open(OldStyleActivity.class);
        PictureView oldPicture = old.findViewById(R.id.imageView);
        tap(old, old.findViewById(R.id.rvCategory), 1);
        Bitmap before = oldPicture.getFinalBitmap();
        tapThumbnail(old, old.findViewById(R.id.rvDeepArt), 10);
        assertFalse(oldPicture.getFinalBitmap().sameAs(before));
    }

    @After
    public void tearDown() {
        StoreForTests.reset();
        // BillingStore is one instance for the process, so its purchases are emptied here.
        BillingStore.getInstance().setPurchases(Collections.emptyList());
        RxJavaPlugins.reset();
    }

    private static Activity open(Class<? extends Activity> editor) {
        Application app = RuntimeEnvironment.getApplication();
        File photo = TestPhotos.bands(new File(app.getFilesDir(), "style.png"));
        Activity activity = Robolectric.buildActivity(editor,
                new Intent(app, editor).setData(Uri.fromFile(photo))).setup().get();
        waitForResult(activity);
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the row likely to get a view holder; the test then waits for
        // layout to bind it.
        list.scrollToPosition(position);
        TestPhotos.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int lock(RecyclerView list, int position) {
        // The lock icon's visibility, VISIBLE or GONE, is what the tests compare.
        return row(list, position).findViewById(R.id.imgLock).getVisibility();
    }

    private static void tap(Activity activity, RecyclerView list, int position) {
        row(list, position).performClick();
        waitForResult(activity);
    }

    private static void tapThumbnail(Activity activity, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.imgFilter).performClick();
        waitForResult(activity);
    }

    private static void waitForResult(Activity activity) {
        View progress = activity.findViewById(R.id.progressBar);
        // Returns as soon as progressBar is GONE, and at once if it is already gone.
        TestPhotos.until(() -> progress.getVisibility() == View.GONE);
    }

    private static Intent nextStarted(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Peek waits without consuming, so the following get returns that same intent.
        TestPhotos.until(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }
}
