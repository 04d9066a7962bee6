/*
 * Starts the app from its launch intent and checks the splash screen's work: a pending
 * NotifyJobService job and a start of the next screen with from_splash_key. It then opens that
 * next screen, checks the four main buttons, and prints the visible texts and any dialog shown
 * over it. Finally it renders the decor view into a PNG. openWithBilling and close are also used
 * in pairs by the other tests in this package: the first routes RxJava's io work onto the calling
 * thread, and the second undoes that.
 */
package com.solvenor.photoediter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvirex.notify.NotifyJobService;
import com.solvenor.cartoonme.artphotoeditor.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher would, in Robolectric: the manifest's launcher activity, then the
 * screen it opens. Prints that screen and its visible texts and writes it to target/main-screen.png.
 * The README's run: mvn -B test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private static Class<? extends Activity> screenOf(Intent intent) throws ClassNotFoundException {
        // Class.forName throws if the class is absent, and asSubclass throws ClassCastException if
        // it is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // TextViews with empty text add nothing, so the list holds only visible, non-empty
        // strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first over children in index order, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static List<String> textsOf(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /**
     * Sets a screen up and lets its billing connect: billing is one for the process, and its
     * connection's retry delay grows with every screen that does not wait for it.
     */
    static <T extends Activity> T openWithBilling(ActivityController<T> controller) {
        // Trampoline runs io-scheduled work synchronously on the subscribing thread, so billing
        // work finishes without background threads.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        controller.setup();
        // Advances the looper's clock by five seconds without waiting in real time, running the
        // delayed main-thread work due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return controller.get();
    }

    /** Closes a screen opened with openWithBilling; it lets go of billing. */
    static void close(ActivityController<?> controller) {
        // Leaves the resumed state in lifecycle order so the activity's destroy work runs.
        controller.pause().stop().destroy();
        // Reset after destroy, so teardown work still ran on the trampoline; later tests get
        // RxJava's normal schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void theLauncherSchedulesTheNotificationJobAndOpensTheMainMenu() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup runs create, start and resume; the splash finishes itself during them.
        Activity splash = Robolectric.buildActivity(screenOf(launch), launch).setup().get();
        assertTrue(splash instanceof SplashActivity && splash.isFinishing());
        JobScheduler jobs = splash.getSystemService(JobScheduler.class);
        // Reads the first pending job only, so at least one job must have been scheduled.
        assertEquals(NotifyJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.hasExtra("from_splash_key"));
        // The next screen is built from the splash's own intent, extras included, and is not
        // hard-coded.
        ActivityController<? extends Activity> started = Robolectric.buildActivity(screenOf(next), next);
        Activity main = openWithBilling(started);
        assertTrue(main instanceof MainActivity);
        for (int button : new int[]{R.id.btnGallery, R.id.btnAICartoon, R.id.btnCamera, R.id.btnAlbum}) {
            assertTrue(main.findViewById(button).isShown());
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("Showing " + main.getClass().getName() + ": " + textsOf(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Over it " + dialog.getClass().getName() + ": " + textsOf(dialog.getWindow().getDecorView()));
        }

        // Sized from the laid-out decor view; createBitmap throws if either size is zero.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A non-empty file shows the encoder wrote something.
        assertTrue(png.length() > 0);
        System.out.println("Screen written to " + png);
        close(started);
    }
}
