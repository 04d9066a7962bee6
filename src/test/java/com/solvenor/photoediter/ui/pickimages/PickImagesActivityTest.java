/*
 * Tests the photo picker against a FakeMediaStore installed before each test. Each test also gets
 * a fresh Room database, because the static singleton is cleared by reflection. Helpers wait for
 * the screen's background work: grid() waits for the ViewPager page fragment tagged "f" plus its
 * index and for its view, and list() waits for the row count and scrolls so the last row is laid
 * out. tap() clicks a laid-out cell, and result() checks that the screen finished with RESULT_OK
 * and one uri. answer() replays a permission result, and onDatabase() runs Room calls off the main
 * thread. Cells run camera (0), system picker (1), then photos, newest first.
 */
package com.solvenor.photoediter.ui.pickimages;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.darsh.multipleimageselect.FakeMediaStore;
import com.darsh.multipleimageselect.activities.PickImageViewModel;
import com.darsh.multipleimageselect.database.AppDatabase;
import com.darsh.multipleimageselect.database.RecentPhoto;
import com.darsh.multipleimageselect.database.dao.RecentDao;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The photo picker: each way of picking returns the photo's uri in "images", with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class PickImagesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Installed afresh in setUp; add() returns each new photo's uri, which tests compare with the
     * picked result.
     */
    private FakeMediaStore media;

    @Before
    public void setUp() throws Exception {
        // the database singleton outlives a test: each test opens its own app's database
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        media = FakeMediaStore.install();
    }

    @Test
    public void aPhotoPickedFromAllComesBackAndIsRemembered() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        media.add(1, "Camera");
        // Added second, this photo is the newest and is listed first among the photos.
        Uri newest = media.add(1, "Camera");
        PickImagesActivity picker = start();

        // Four cells are the camera, the system picker and the two photos, so position 2 is the
        // first photo, the newest.
        tap(grid(picker, 0, 4), 2);
        assertEquals(newest, result(picker));
        // Remembering the pick is written to the database asynchronously, so the lookup is retried
        // until the row appears.
        await(() -> recent(newest.toString()) != null);
    }

    @Test
    public void choosingAnAlbumNarrowsTheAllGrid() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        media.add(1, "Camera");
        Uri screenshot = media.add(2, "Screenshots");
        media.add(1, "Camera");
        PickImagesActivity picker = start();
        // Five cells, the camera and the system picker plus three photos, so the grid has loaded
        // before the tabs are used.
        grid(picker, 0, 5);

        TabLayout.Tab all = ((TabLayout) picker.findViewById(R.id.tabLayout)).getTabAt(0);
        all.select(); // reselecting All opens the album list: the system picker, All, Camera, Screenshots
        assertEquals(View.VISIBLE, picker.findViewById(R.id.flContainerAlbum).getVisibility());
        // Rows run system picker, All, Camera, Screenshots, so row 3 selects the Screenshots
        // album.
        tap(list(picker.findViewById(R.id.rcAlbumFilter), 4), 3);

        assertEquals(View.GONE, picker.findViewById(R.id.flContainerAlbum).getVisibility());
        assertEquals("Screenshots", ((TextView) all.getCustomView().findViewById(R.id.tvTabName)).getText());
        // Narrowed to one screenshot, the grid holds three cells and position 2 is that photo.
        tap(grid(picker, 0, 3), 2);
        assertEquals(screenshot, result(picker));
    }

    @Test
    public void aRecentPhotoComesBackAndOneWhoseFileIsGoneIsNotShown() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        File kept = new File(app.getFilesDir(), "kept.jpg");
        // One byte is enough to make the file exist; gone.jpg is never written, so its recent
        // entry points at nothing.
        Files.write(kept.toPath(), new byte[] {1});
        String gone = new File(app.getFilesDir(), "gone.jpg").getPath();
        onDatabase(() -> dao().insert(new RecentPhoto(kept.getPath())));
        onDatabase(() -> dao().insert(new RecentPhoto(gone)));
        PickImagesActivity picker = start();
        ((TabLayout) picker.findViewById(R.id.tabLayout)).getTabAt(1).select();

        RecyclerView recents = grid(picker, 1, 3); // the camera, the system picker and the kept one
        tap(recents, 2);
        assertEquals(Uri.fromFile(kept), result(picker));
    }

    /** Another app's photos, whose read grant has ended. */
    public static class Revoked extends FakeMediaStore {
        /**
         * Every query fails with SecurityException, the way a provider answers once read access
         * has been revoked.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            throw new SecurityException("Permission Denial");
        }
    }

    @Test
    public void unreadableRecentsFailTheListOnceAndNothingOutlivesTheScreen() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        // Registered under the authority of the two recent uris inserted below, so reading either
        // one reaches this provider.
        Robolectric.setupContentProvider(Revoked.class, "com.example.photos");
        onDatabase(() -> dao().insert(new RecentPhoto("content://com.example.photos/1")));
        onDatabase(() -> dao().insert(new RecentPhoto("content://com.example.photos/2")));
        List<Throwable> undelivered = new ArrayList<>();
        // Errors that RxJava cannot hand to any subscriber go to this list, and trampoline runs io
        // work on the calling thread so such errors surface within the test.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            ActivityController<PickImagesActivity> controller = Robolectric.buildActivity(PickImagesActivity.class).setup();
            PickImagesActivity picker = controller.get();
            PickImageViewModel model = new ViewModelProvider(picker).get(PickImageViewModel.class);
            await(() -> model.getPickItems().getValue() != null);
            // Both unreadable recents are dropped, leaving an empty list, and the empty
            // undelivered list shows no failure escaped to the global handler.
            assertEquals(List.of(), model.getPickItems().getValue());
            assertEquals(List.of(), undelivered);

            // The All page's view goes: so do its observers.
            grid(picker, 0, 2);
            Fragment all = picker.getSupportFragmentManager().findFragmentByTag("f0");
            // Detaching the All page destroys its view, which should remove every observer it
            // registered on the album items.
            picker.getSupportFragmentManager().beginTransaction().detach(all).commitNow();
            assertFalse(model.getAlbumPickItems().hasObservers());

            controller.pause().stop().destroy();
            // After destroy no content observer is left on the images uri.
            assertTrue(shadowOf(app.getContentResolver()).getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).isEmpty());
        } finally {
            // The Rx plugin hooks are global, so they are reset even when an assertion fails, or
            // later tests would inherit them.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aPhotoFromTheSystemPickerComesBack() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        Uri photo = media.add(1, "Download");
        PickImagesActivity picker = start();

        tap(grid(picker, 0, 3), 1);
        // Position 1, the system picker, starts a chooser for a result rather than finishing the
        // screen.
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, result(picker));
    }

    @Test
    public void aCameraShotComesBackOnceTheCameraMayBeUsed() throws Exception {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        PickImagesActivity picker = start();
        // Position 0 is the camera cell; it asks for the camera permission before opening the
        // camera.
        tap(grid(picker, 0, 2), 0);

        assertEquals(Arrays.asList(CAMERA), Arrays.asList(shadowOf(picker).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(CAMERA);
        // Granting in the shadow first means the screen finds the permission held when the
        // replayed result arrives.
        answer(picker, PERMISSION_GRANTED);

        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen prepares exactly one empty file under cameraResult before the camera starts,
        // and hands it to the camera through the content uri checked below.
        File[] shots = new File(app.getFilesDir(), "cameraResult").listFiles();
        assertEquals(1, shots.length);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.example.imageeditor.provider", output.getAuthority());
        assertEquals(shots[0].getName(), output.getLastPathSegment());
        Files.write(shots[0].toPath(), new byte[] {1, 2, 3}); // what the camera app does
        // The result carries no data, so the returned uri comes from the file the screen prepared,
        // not from the intent.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(shots[0]), result(picker));
    }

    @Test
    public void withoutAccessTheScreenAsksExplainsOffersTheSettingsAndFillsOnceGranted() throws Exception {
        media.add(1, "Camera");
        File kept = new File(app.getFilesDir(), "kept.jpg");
        Files.write(kept.toPath(), new byte[] {1});
        onDatabase(() -> dao().insert(new RecentPhoto(kept.getPath())));
        PickImagesActivity picker = start();
        // Without access the screen asks for the media permission as soon as it opens, possibly
        // together with others.
        assertTrue(Arrays.asList(shadowOf(picker).getLastRequestedPermission().requestedPermissions)
                .contains(READ_MEDIA_IMAGES));
        TabLayout tabs = picker.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        grid(picker, 1, 2); // the recents are read, and hidden: only the camera and the system picker

        // denied once: a dialog explains, and its OK asks again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_MEDIA_IMAGES, true);
        // The results array holds one entry per name in the request, which answer copies across.
        answer(picker, PERMISSION_DENIED, PERMISSION_DENIED);
        // Pressing OK here starts a new permission request, which the next answer() picks up.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        // denied for good: the dialog's OK opens the app's settings
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_MEDIA_IMAGES, false);
        answer(picker, PERMISSION_DENIED, PERMISSION_DENIED);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(picker).getNextStartedActivity().getAction());

        // the page's "allow access" asks once more; granted, both pages fill
        View allow = picker.getSupportFragmentManager().findFragmentByTag("f1").requireView()
                .findViewById(R.id.tvAllowAccessPermission);
        assertTrue(allow.isShown());
        allow.performClick();
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        // The first name, the media permission, is granted and the second denied; the recents grid
        // then fills with the kept file as a third cell.
        answer(picker, PERMISSION_GRANTED, PERMISSION_DENIED);
        grid(picker, 1, 3);
        assertFalse(allow.isShown());
        tabs.getTabAt(0).select();
        // The All grid fills too, with the one Camera photo after the camera and system picker
        // cells.
        grid(picker, 0, 3);
    }

    @Test
    public void anAiStyleShowsItsBeforeAndAfterPreview() {
        AICartoonStyle style = new Gson().fromJson(
                "{beforeImageName: 'anime_before.png', afterImageName: 'anime_after.png'}", AICartoonStyle.class);
        PickImagesActivity picker = Robolectric.buildActivity(PickImagesActivity.class,
                new Intent(app, PickImagesActivity.class).putExtra("key_ai_style", style)).setup().get();
        ImageView before = picker.findViewById(R.id.imgPreviewBefore);
        ImageView after = picker.findViewById(R.id.imgPreviewAfter);
        // The preview images load asynchronously, so both drawables are awaited before visibility
        // is checked.
        await(() -> before.getDrawable() != null && after.getDrawable() != null);
        assertTrue(after.isShown());
    }

    private static PickImagesActivity start() {
        return Robolectric.buildActivity(PickImagesActivity.class).setup().get();
    }

    /** The grid of page 0 (All) or 1 (Recent), once it shows that many cells. */
    private static RecyclerView grid(PickImagesActivity picker, int page, int cells) {
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        Fragment[] fragment = new Fragment[1];
        await(() -> (fragment[0] = picker.getSupportFragmentManager().findFragmentByTag("f" + page)) != null
                && fragment[0].getView() != null);
        return list(fragment[0].requireView().findViewById(R.id.rcAllImage), cells);
    }

    /** The list, once it shows that many rows, all laid out. */
    private static RecyclerView list(RecyclerView list, int rows) {
        await(() -> list.getAdapter().getItemCount() == rows);
        // Scrolling to the last row makes the list lay out its cells, so
        // findViewHolderForAdapterPosition can return holders for tap().
        list.scrollToPosition(rows - 1);
        await(() -> list.findViewHolderForAdapterPosition(rows - 1) != null);
        return list;
    }

    /** Answers the last permission request as the system does (which lets the screen ask again). */
    private static void answer(Activity activity, int... results) {
        Intent request = null;
        // Drains every queued start-for-result and keeps the last permission request, so earlier
        // requests and other intents are skipped.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getAction().equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
                request = next.intent;
            }
        }
        // These extras are the shape the system's permission activity returns: the requested names
        // plus one int result per name.
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(names, request.getStringArrayExtra(names))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Uri result(Activity picker) {
        // Each picking path must finish the screen with RESULT_OK and exactly one uri under
        // "images".
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<Uri> images = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("images");
        assertEquals(1, images.size());
        return images.get(0);
    }

    private RecentDao dao() {
        return AppDatabase.Companion.getDatabase(app).getRecentDao();
    }

    private RecentPhoto recent(String uri) {
        return onDatabase(() -> dao().findByUri(uri));
    }

    /** Room refuses the main thread. */
    private static <T> T onDatabase(Callable<T> query) {
        try {
            // A fresh single-thread executor runs the call off the main thread, and get() blocks
            // until it returns; any failure becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("not done in time", System.currentTimeMillis() < end);
            // idleFor advances the main looper's clock by 50ms, so posts delayed by up to that
            // much also run on each pass; the loop gives up after 20 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
