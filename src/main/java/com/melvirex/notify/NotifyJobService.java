/*
 * Runs as a scheduled job that, when permitted, looks on a background thread for images modified
 * in the last three days and posts one notification showing the most recently added of them.
 * onStartJob initializes NotifyPreferences, asks NotifyJobUtils whether it may run and whether to
 * notify, and on API 26 and above schedules the next run on both paths. The worker queries
 * MediaStore, loads the first URI through Glide into a custom RemoteViews layout whose tap opens
 * the splash activity, then calls jobFinished.
 */
package com.melvirex.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;

import notifyjob.NotifyJobUtils;
import notifyjob.NotifyPreferences;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NotifyJobService extends JobService {
    private static final String CHANNEL_ID = "new_photo";
    private static final String TAG = "NotifyJobService";

    /**
     * The query and the blocking Glide load cannot run in onStartJob, which is called on the main
     * thread, so they go to a new thread.
     */
    private void startWorkerThread(final JobParameters jobParameters) {
        new Thread(() -> NotifyJobService.this.findRecentPhotos(jobParameters)).start();
    }

    private void findRecentPhotos(JobParameters jobParameters) {
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // images modified within the last three days
        String[] selectionArgs = new String[]{String.valueOf((System.currentTimeMillis() / 1000) - 259200)};
        // date_modified is in seconds, hence the division by 1000; rows come newest-added first,
        // so only element 0 is used later.
        Cursor cursor = getContentResolver().query(collection, projection, "date_modified > ?", selectionArgs, "date_added DESC");
        if (cursor != null) {
            ArrayList<String> photoUris = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the _ID column is
                    // missing; each row becomes a content URI string.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                    photoUris.add(uri.toString());
                } while (cursor.moveToNext());
            }
            cursor.close();
            // An empty result posts nothing but still reaches jobFinished.
            if (photoUris.size() > 0) {
              showPhotoNotification(photoUris.get(0));
            }

        }
        // Needed because onStartJob returned true; false asks for no retry.
        jobFinished(jobParameters, false);
    }

    private void showPhotoNotification(String photoUri) {
        Intent intent;
        PendingIntent pendingIntent;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating the same id again on each run is allowed by
        // the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "New Photo Chanel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        try {
            // The target is looked up by name, so if it is absent the ClassNotFoundException
            // handler runs and nothing is posted.
            intent = new Intent(getApplicationContext(), Class.forName("com.solvenor.photoediter.ui.SplashActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // FLAG_IMMUTABLE exists only from API 23, hence the check; FLAG_ONE_SHOT lets the
            // intent be sent once.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE :
                    PendingIntent.FLAG_ONE_SHOT);

            RemoteViews contentView = new RemoteViews(getPackageName(), AppResources.Layout.layoutId);
            // submit().get() blocks this worker until the bitmap is ready; load failures surface
            // as ExecutionException.
            Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(photoUri).submit().get();
            contentView.setImageViewBitmap(AppResources.Id.mainId, bitmap);
            // Fixed id 0, so a later post replaces the earlier notification.
            notificationManager.notify(0, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(AppResources.Drawable.drawableId).setAutoCancel(true).setCustomContentView(contentView).setContentIntent(pendingIntent).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setPriority(NotificationCompat.PRIORITY_DEFAULT).build());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void rescheduleJob() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotifyJobUtils.scheduleJob(getApplicationContext());
        }
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        NotifyPreferences.getInstance().init(getApplicationContext());
        if (!NotifyJobUtils.canRun(getApplicationContext())) {
            rescheduleJob();
            // false means the job is already done here, so jobFinished is not called on this path.
            return false;
        }
        boolean notify = NotifyJobUtils.shouldNotify();
        if (notify) {
            startWorkerThread(jobParameters);
        }
        rescheduleJob();
        // True, with a worker running, tells the scheduler work may continue until jobFinished is
        // called.
        return notify;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // false: a job stopped by the system is not rescheduled.
        return false;
    }
}
