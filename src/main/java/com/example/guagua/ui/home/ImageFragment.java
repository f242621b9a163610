package com.example.guagua.ui.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo compression page: once the server has charged for the picked photos, each is written again
 * as a JPEG into the app's pictures folder and shown beside its original.
 */
public class ImageFragment extends Fragment
{
    private static final int QUALITY = 50;

    private LinearLayout imgList;

    private List<MediaEntity> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_image, container, false);
        imgList = root.findViewById(R.id.img_list);
        root.findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                FragmentActionManager.getInstance().ShowFragment("home");
            }
        });
        return root;
    }

    public void Load(List<MediaEntity> l)
    {
        //HomeActivity清空它的列表，这里保留副本
        list = new ArrayList<>(l);
        imgList.removeAllViews();
        CompressCharge.Request(this, DataCollectionCenter.compressor_img, list.size(), new Runnable()
        {
            @Override
            public void run()
            {
                File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                for (int i = 0; i < list.size(); i++)
                {
                    Compress(list.get(i), new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                }
            }
        });
    }

    private void Compress(MediaEntity media, File out)
    {
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
        if (bitmap == null)
        {
            return;
        }
        try (FileOutputStream fos = new FileOutputStream(out))
        {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return;
        }
        bitmap.recycle();

        View item = LayoutInflater.from(getContext()).inflate(R.layout.image_item, imgList, false);
        ((ImageView) item.findViewById(R.id.item_img_old)).setImageBitmap(Preview(media.getPath()));
        ((ImageView) item.findViewById(R.id.item_img_new)).setImageBitmap(Preview(out.getPath()));
        ((TextView) item.findViewById(R.id.item_size_old)).setText("原图: " + Formatter.formatFileSize(getContext(), media.getSize()));
        ((TextView) item.findViewById(R.id.item_size_new)).setText("压缩后: " + Formatter.formatFileSize(getContext(), out.length()));
        imgList.addView(item);
    }

    /** A smaller decode for the row, so that large photos fit an ImageView. */
    private static Bitmap Preview(String path)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }
}
