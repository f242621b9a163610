/*
 * Presents the home screen's four media buttons and two quality sliders. The buttons hand off to
 * the host HomeActivity to pick a photo or video. The sliders keep bitrate and frame-rate
 * percentages, which FragmentActionManager reads through the getters when it opens the video
 * fragment. Each slider change recomputes its percentage and rewrites its label at once.
 */
package com.example.guagua.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.example.guagua.databinding.FragmentHomeBinding;
import com.example.guagua.ui.main.HomeActivity;

public class HomeFragment extends Fragment
{

    private FragmentHomeBinding binding;

    /**
     * Both values are percentages in steps of 25 and start at 50 until a slider moves.
     */
    private int bitrate = 50;
    private int framerate = 50;

    public int getBitrate() {
        return bitrate;
    }

    public int getFramerate() {
        return framerate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        FrameLayout root = binding.getRoot();

        // The host activity must be HomeActivity, or the cast throws. The size buttons pass true
        // and the time buttons pass false to SelectPhoto or SelectVideo.
        binding.imgsize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((HomeActivity) getActivity()).SelectPhoto(true);
            }
        });

        binding.imgtime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((HomeActivity) getActivity()).SelectPhoto(false);
            }
        });

        binding.videosize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((HomeActivity) getActivity()).SelectVideo(true);
            }
        });

        binding.videotime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((HomeActivity) getActivity()).SelectVideo(false);
            }
        });

        // The labels are filled from the field values, so they show the initial 50% before any
        // slider moves.
        binding.textbitrate.setText("比特率(影响清晰度):"+String.valueOf(bitrate)+"%");
        binding.textfarme.setText("帧率(影响流畅度):"+String.valueOf(framerate)+"%");

        binding.seekBarbitrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            //滑动条改变时触发的方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Maps slider position to a percentage: progress 0 gives 25, 1 gives 50 and 3
                // gives 100. The upper bound depends on the slider's maximum.
                bitrate = (progress+1)*25;
                binding.textbitrate.setText("比特率(影响清晰度):"+String.valueOf(bitrate)+"%");
            }
            //滑动条开始滑动时候的方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            //滑动条停止滑动时候的方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });


        binding.seekBarframe.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            //滑动条改变时触发的方法
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Uses the same mapping as bitrate, so progress 2 gives 75.
                framerate = (progress+1)*25;
                binding.textfarme.setText("帧率(影响流畅度):"+String.valueOf(framerate)+"%");
            }
            //滑动条开始滑动时候的方法
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            //滑动条停止滑动时候的方法
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        return root;
    }
}
