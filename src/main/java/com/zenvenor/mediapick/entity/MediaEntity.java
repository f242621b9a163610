/*
 * Immutable record of a picked file's path, byte size and duration that travels between activities
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same
 * order.
 */
package com.zenvenor.mediapick.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A photo or video picked from the phone: its file, its size in bytes and, for a video, its duration in ms. */
public class MediaEntity implements Parcelable {
    private final String path;
    private final long size;
    private final long duration;

    public MediaEntity(String path, long size, long duration) {
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    /**
     * Reads in the order writeToParcel writes: string, long, long; reordering only one side would
     * swap size and duration.
     */
    protected MediaEntity(Parcel in) {
        path = in.readString();
        size = in.readLong();
        duration = in.readLong();
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild entries, for example when
     * MediaPicker.obtainMediaResults reads the result list.
     */
    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };
}
