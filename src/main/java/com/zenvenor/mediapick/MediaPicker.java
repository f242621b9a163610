/*
 * Collects the picker options in a fluent builder and sends them as Intent extras when forResult
 * starts MediaPickActivity for a result. The shared EXTRA_ keys tie the sending side to the
 * receiving side. The caller then reads the picked MediaEntity list back from the result Intent
 * with obtainMediaResults. clearCache empties the picker's thumbnail subdirectory under the app
 * cache.
 */
package com.zenvenor.mediapick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the media picker: MediaPicker.create(activity).setMaxPickNum(n).setOrderBySize(b)
 * .setMediaType(1 photos, 2 videos).forResult(requestCode); the picks come back through
 * obtainMediaResults.
 */
public class MediaPicker {
    /**
     * Extra keys for the picker Intent; the sender and the receiver must use the same strings, or
     * values silently fall back to the receiver's defaults.
     */
    static final String EXTRA_MAX_PICK_NUM = "max_pick_num";
    static final String EXTRA_ORDER_BY_SIZE = "order_by_size";
    static final String EXTRA_MEDIA_TYPE = "media_type";
    static final String EXTRA_RESULTS = "media_results";
    /**
     * Subdirectory of Context.getCacheDir() that clearCache empties; ImageCompressTest expects the
     * thumbnails there.
     */
    static final String CACHE_DIR = "mediapick";

    private final Activity activity;
    /**
     * Defaults used when a setter is not called: nine picks, no size ordering, media type 1
     * (photos).
     */
    private int maxPickNum = 9;
    private boolean orderBySize;
    private int mediaType = 1;

    private MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MediaPicker create(Activity activity) {
        return new MediaPicker(activity);
    }

    /**
     * No range check is made; the value is passed on to the picker unchanged.
     */
    public MediaPicker setMaxPickNum(int maxPickNum) {
        this.maxPickNum = maxPickNum;
        return this;
    }

    public MediaPicker setOrderBySize(boolean orderBySize) {
        this.orderBySize = orderBySize;
        return this;
    }

    public MediaPicker setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, MediaPickActivity.class);
        intent.putExtra(EXTRA_MAX_PICK_NUM, maxPickNum);
        intent.putExtra(EXTRA_ORDER_BY_SIZE, orderBySize);
        intent.putExtra(EXTRA_MEDIA_TYPE, mediaType);
        // The result reaches the calling activity's onActivityResult under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picks of a result Intent, in a new list that the caller may change. */
    public static List<MediaEntity> obtainMediaResults(Intent data) {
        // If the Intent has no list under EXTRA_RESULTS, getParcelableArrayListExtra gives null
        // and the ArrayList copy constructor throws NullPointerException.
        return new ArrayList<MediaEntity>(data.<MediaEntity>getParcelableArrayListExtra(EXTRA_RESULTS));
    }

    /** Deletes the thumbnails the picker keeps. */
    public static void clearCache(Context context) {
        // listFiles returns null when the directory does not exist, hence the check; only direct
        // entries are deleted, and failed deletes are ignored.
        File[] files = new File(context.getCacheDir(), CACHE_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
