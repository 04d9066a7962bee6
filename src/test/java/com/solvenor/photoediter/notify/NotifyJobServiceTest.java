/*
 * Runs NotifyJobService's onStartJob against a media store made of one provider row and one
 * registered PNG stream, then checks the notifications posted and the job left pending. With the
 * image permission granted, the first run posts one notification that opens SplashActivity, and a
 * second run reports no work and posts nothing. Without the permission, nothing is posted. runJob
 * clears pending jobs before each run and then requires a job for the service to be pending. This
 * way each run is shown to schedule its own next run.
 */
package com.solvenor.photoediter.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.melvirex.notify.NotifyJobService;
import com.solvenor.photoediter.ui.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class NotifyJobServiceTest {
    /**
     * The id of the single media row, also used to build the photo Uri, so the queried row and the
     * registered stream match.
     */
    private static final long NEWEST_PHOTO = 7;

    /** The media store with one photo taken within the last three days. */
    public static class RecentPhotos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns the same single row for any Uri or selection, under the caller's projection.
         * MatrixCursor throws if the projection does not have exactly the two columns the row
         * supplies.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{NEWEST_PHOTO, "Camera"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations return null or zero, so the provider never stores anything.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private NotificationManager notifications;
    private JobScheduler jobs;

    @Before
    public void setUp() throws Exception {
        // Registered under MediaStore.AUTHORITY, so resolver queries for media reach RecentPhotos.
        Robolectric.setupContentProvider(RecentPhotos.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO writes a decodable 8 by 8 PNG on the plain JVM; a new TYPE_INT_RGB image is all
        // black.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri photo = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(NEWEST_PHOTO));
        // Serves those bytes when the photo's content Uri is opened. A ByteArrayInputStream is
        // registered once per test, in setUp.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
    }

    /** Runs the job once and waits for its worker, if it started one, which it tells. */
    private boolean runJob() throws InterruptedException {
        NotifyJobService service = Robolectric.buildService(NotifyJobService.class).create().get();
        // Pending jobs are cancelled before the run, so the check below only sees what this run
        // scheduled.
        jobs.cancelAll();
        // The job is started with null parameters; the result says whether work continues after
        // the call returns.
        boolean working = service.onStartJob(null);
        ShadowJobService job = shadowOf(service);
        // Waits up to 200 rounds of 50 ms, ten seconds, for jobFinished, idling the main looper
        // each round. It does not wait at all when onStartJob returned false.
        for (int i = 0; working && i < 200 && !job.getIsJobFinished(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // get(0) throws on an empty list, so every run, posting or not, must leave a job pending
        // for this service.
        assertEquals(NotifyJobService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
        return working;
    }

    @Test
    public void aRunPostsTheNewestRecentPhotoOnceADayAndReschedules() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        runJob();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears the first notification, so the count after the second run starts from zero.
        notifications.cancelAll();
        assertFalse("nothing to post: no work is left running", runJob());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void withoutThePhotoPermissionARunPostsNothingButReschedules() throws Exception {
        // No permission is granted here, so the run must post nothing, while runJob still checks
        // that a job was rescheduled.
        runJob();
        assertEquals(0, shadowOf(notifications).size());
    }
}
