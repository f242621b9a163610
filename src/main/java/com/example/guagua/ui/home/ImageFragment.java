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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.example.guagua.mode.User;
import com.example.guagua.retrofit.RetrofitManager;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
        int count = list.size();
        int times = count * DataCollectionCenter.getInstance().GetConfigValue(DataCollectionCenter.comperssor_img);
        RetrofitManager.getInstance().CommpressorCall(DataCollectionCenter.comperssor_img, count, times).enqueue(new Callback<User>()
        {
            @Override
            public void onResponse(Call<User> call, Response<User> response)
            {
                User user = response.body();
                if (user == null)
                {
                    Toast.makeText(getContext(), "点券不足，请充值或开通会员", Toast.LENGTH_LONG).show();
                    return;
                }
                DataCollectionCenter.getInstance().SaveUser(user);
                File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                for (int i = 0; i < list.size(); i++)
                {
                    Compress(list.get(i), new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg"));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t)
            {
                Toast.makeText(getContext(), "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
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
