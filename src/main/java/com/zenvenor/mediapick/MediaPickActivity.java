package com.zenvenor.mediapick;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Lists the phone's photos (type 1) or videos (type 2) in a grid, largest or newest first, and
 * returns the ones the user picks, up to the maximum.
 */
public class MediaPickActivity extends AppCompatActivity {
    private int maxPickNum;
    private boolean orderBySize;
    private int mediaType;
    private final List<MediaEntity> medias = new ArrayList<>();
    private final ArrayList<MediaEntity> picked = new ArrayList<>();
    private TextView confirm;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_activity_media_pick);
        maxPickNum = getIntent().getIntExtra(MediaPicker.EXTRA_MAX_PICK_NUM, 9);
        orderBySize = getIntent().getBooleanExtra(MediaPicker.EXTRA_ORDER_BY_SIZE, false);
        mediaType = getIntent().getIntExtra(MediaPicker.EXTRA_MEDIA_TYPE, 1);

        ((TextView) findViewById(R.id.tv_title)).setText(mediaType == 2 ? R.string.media_video : R.string.media_image);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        confirm = findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putParcelableArrayListExtra(MediaPicker.EXTRA_RESULTS, picked);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        updateConfirm();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MediaAdapter());

        MediaPickActivityPermissionsDispatcher.loadLocalMediaWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MediaPickActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /** Reads the photos or videos from MediaStore in the order asked for. */
    void loadLocalMedia() {
        Uri uri = mediaType == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = mediaType == 2
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        String sortOrder = (orderBySize ? MediaStore.MediaColumns.SIZE : MediaStore.MediaColumns.DATE_ADDED) + " DESC";
        medias.clear();
        Cursor cursor = getContentResolver().query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long duration = mediaType == 2 ? cursor.getLong(2) : 0;
                medias.add(new MediaEntity(cursor.getString(0), cursor.getLong(1), duration));
            }
            cursor.close();
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    void showRationaleForRecord(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.media_info)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    void showRecordDenied() {
        TextView tips = findViewById(R.id.Permissiontips);
        tips.setText(R.string.media_you_have_no_photos_and_videos);
        tips.setVisibility(View.VISIBLE);
    }

    private void updateConfirm() {
        confirm.setText(getString(R.string.media_send_select_format, picked.size(), maxPickNum));
    }

    /** A thumbnail kept in the cache folder, made on first use. */
    private Bitmap thumbnail(MediaEntity media) {
        File dir = new File(getCacheDir(), MediaPicker.CACHE_DIR);
        File file = new File(dir, Integer.toHexString(media.getPath().hashCode()) + ".jpg");
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        Bitmap bitmap;
        if (mediaType == 2) {
            bitmap = ThumbnailUtils.createVideoThumbnail(media.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            bitmap = BitmapFactory.decodeFile(media.getPath(), options);
        }
        if (bitmap != null) {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView index;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_media);
                index = itemView.findViewById(R.id.tv_index);
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_recycle_item_media_local, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final MediaEntity media = medias.get(position);
            Bitmap bitmap = thumbnail(media);
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            } else {
                holder.image.setImageResource(R.drawable.media_ic_place_holder);
            }
            int at = picked.indexOf(media);
            holder.itemView.setSelected(at >= 0);
            holder.index.setText(at >= 0 ? String.valueOf(at + 1) : "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (picked.contains(media)) {
                        picked.remove(media);
                    } else if (picked.size() >= maxPickNum) {
                        Toast.makeText(MediaPickActivity.this, getString(R.string.media_max_send_images_or_videos_format, maxPickNum), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        picked.add(media);
                    }
                    updateConfirm();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return medias.size();
        }
    }
}
