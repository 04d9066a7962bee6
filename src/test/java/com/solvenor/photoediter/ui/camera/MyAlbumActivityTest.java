/*
 * Installs FakeMediaStore with three entries: two in the folder the app saves to, one in "Camera".
 * The album's permission request is answered by hand, then the test waits until the album list has
 * an adapter. It checks the list holds two items and the empty label is gone.
 */
package com.solvenor.photoediter.ui.camera;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.darsh.multipleimageselect.FakeMediaStore;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.ui.filters.OutputFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void myAlbumAsksForAccessThenListsTheSavedPhotos() throws Exception {
        FakeMediaStore media = FakeMediaStore.install();
        // The folder name is taken from a fresh output path's parent, so the entries match the
        // app's save folder whatever it is named.
        String saved = new File(OutputFiles.newJpgPath()).getParentFile().getName();
        media.add(7, saved);
        media.add(8, "Camera");
        // Id 7 is added twice under the saved folder; the expected count of 2 equals the number of
        // entries added there.
        media.add(7, saved);
        MyAlbumActivity album = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();

        ShadowActivity.PermissionsRequest asked = shadowOf(album).getLastRequestedPermission();
        // The request may hold more than one permission; only READ_MEDIA_IMAGES must be among
        // them.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(READ_MEDIA_IMAGES));
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        // Every requested permission is reported granted, whatever the array's length.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PERMISSION_GRANTED);
        album.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        RecyclerView photos = album.findViewById(R.id.rvAlbum);
        // A real-time 20 s deadline, since the album is loaded off the main thread.
        long end = System.currentTimeMillis() + 20_000;
        while (photos.getAdapter() == null) {
            assertTrue("not listed in time", System.currentTimeMillis() < end);
            // Each pass runs 50 ms of looper time for posted results, then sleeps 10 ms of real
            // time so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The Camera entry is not listed, and the empty label is GONE once items exist.
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(View.GONE, album.findViewById(R.id.tvEmpty).getVisibility());
    }
}
