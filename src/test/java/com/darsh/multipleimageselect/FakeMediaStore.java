/*
 * Serves image rows to code under test through a content provider that Robolectric registers under
 * MediaStore's authority. A test calls install and then add. Each add goes through the
 * ContentResolver to insert, which stores the row in an in-memory SQLite table and notifies
 * observers of the collection URI. A query on the collection URI runs the caller's arguments as
 * given, while an item URI is narrowed to that row's id.
 */
package com.darsh.multipleimageselect;

import static android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * MediaStore's images for tests: a table in an in-memory SQLite database, answering each query
 * with the caller's own projection, selection and order.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;
    /**
     * Counter behind both date_added and the file name, so rows added later sort as newer and each
     * gets its own path. The first add gets date_added 1 and /sdcard/<folder>/1.jpg.
     */
    private int added;

    /** Serves a new, empty store under MediaStore's authority. */
    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a photo to the folder (bucket); each photo added is newer than the last. */
    public Uri add(long bucket, String folder) {
        ContentValues values = new ContentValues();
        values.put("bucket_id", bucket);
        values.put("bucket_display_name", folder);
        values.put("date_added", ++added);
        values.put("_size", 1000);
        values.put("_data", "/sdcard/" + folder + "/" + added + ".jpg");
        return getContext().getContentResolver().insert(EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database that lives only as long as this provider, so
        // each install starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id INTEGER,"
                + " bucket_display_name TEXT, date_added INTEGER, _size INTEGER, _data TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // An item URI, such as the collection URI with /5 appended, replaces any selection the
        // caller gave with _id = 5.
        if (!uri.equals(EXTERNAL_CONTENT_URI)) {
            selection = "_id = ?";
            args = new String[] {uri.getLastPathSegment()};
        }
        return db.query("images", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The row id that db.insert returns is appended to the collection URI to form the new
        // item's URI.
        Uri item = ContentUris.withAppendedId(uri, db.insert("images", null, values));
        // Lets observers of the image collection know the rows have changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return item;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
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
