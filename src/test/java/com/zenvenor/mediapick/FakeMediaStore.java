package com.zenvenor.mediapick;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The phone's media store for the tests, registered for MediaStore's authority "media": photos and
 * videos with _data, _size, date_added and duration, in the query's sort order ("column DESC").
 */
public class FakeMediaStore extends ContentProvider {
    public static final List<Object[]> photos = new ArrayList<>();
    public static final List<Object[]> videos = new ArrayList<>();
    /**
     * The positions match the row layout that add writes: path, size, date added, duration.
     */
    private static final List<String> COLUMNS = java.util.Arrays.asList("_data", "_size", "date_added", "duration");

    /** Adds a file as a photo or video, with its size, the time it was added and its duration. */
    public static void add(boolean video, String path, long size, long dateAdded, long duration) {
        (video ? videos : photos).add(new Object[]{path, size, dateAdded, duration});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The list is copied so sorting leaves the shared lists in insertion order. A path
        // containing "/video/" reads videos, and anything else reads photos. selection and its
        // arguments are ignored.
        List<Object[]> rows = new ArrayList<>(uri.getPath().contains("/video/") ? videos : photos);
        // sortOrder must be given and must name a numeric column. For example, "date_added DESC"
        // sorts on index 2, newest first. A null order or an unknown column throws, and so does
        // _data once two rows are compared, because it holds a String.
        String[] order = sortOrder.split(" ");
        int column = COLUMNS.indexOf(order[0]);
        Comparator<Object[]> byColumn = Comparator.comparingLong(row -> (Long) row[column]);
        // Without a second word of DESC, the rows sort ascending.
        rows.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byColumn.reversed() : byColumn);
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every projected column must be one of the four. Any other name throws.
                values[i] = row[COLUMNS.indexOf(projection[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
