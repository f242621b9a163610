package com.example.guagua.ui.home;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.guagua.R;
import com.example.guagua.mode.DataCollectionCenter;
import com.zenvenor.mediapick.entity.MediaEntity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Video compression page: once the server has charged for the picked videos, each is transcoded on
 * a worker thread to H.264 at the chosen share of its bit rate and frame rate, its audio copied
 * unchanged, into the app's movies folder.
 */
public class VideoFragment extends Fragment
{
    private static final long TIMEOUT_US = 10000;
    private static final String OUTPUT_MIME = "video/avc";

    private LinearLayout videoList;

    private List<MediaEntity> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_video, container, false);
        videoList = root.findViewById(R.id.video_list);
        root.findViewById(R.id.video_back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                FragmentActionManager.getInstance().ShowFragment("home");
            }
        });
        return root;
    }

    public void Load(List<MediaEntity> l, final int bitrate, final int framerate)
    {
        //HomeActivity清空它的列表，这里保留副本
        list = new ArrayList<>(l);
        videoList.removeAllViews();
        CompressCharge.Request(this, DataCollectionCenter.compressor_video, list.size(), new Runnable()
        {
            @Override
            public void run()
            {
                final File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                final List<MediaEntity> videos = list;
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        for (int i = 0; i < videos.size(); i++)
                        {
                            final MediaEntity media = videos.get(i);
                            final File out = new File(dir, "VID_" + System.currentTimeMillis() + "_" + i + ".mp4");
                            try
                            {
                                Transcode(media, out, bitrate, framerate);
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                                continue;
                            }
                            FragmentActionManager.getInstance().getHandler().post(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    AddItem(media, out);
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    private void AddItem(MediaEntity media, File out)
    {
        Context context = videoList.getContext();
        View item = LayoutInflater.from(context).inflate(R.layout.video_item, videoList, false);
        ((TextView) item.findViewById(R.id.video_old_size)).setText("原视频: " + Formatter.formatFileSize(context, media.getSize()));
        ((TextView) item.findViewById(R.id.video_new_size)).setText("压缩后: " + Formatter.formatFileSize(context, out.length()));
        videoList.addView(item);
    }

    /**
     * Decodes the video track and encodes again the frames kept, dropping frames by count to the
     * frame-rate share; then copies the audio track.
     */
    static void Transcode(MediaEntity media, File out, int bitrate, int framerate) throws IOException
    {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(media.getPath());
        int videoTrack = -1;
        int audioTrack = -1;
        for (int i = 0; i < extractor.getTrackCount(); i++)
        {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/") && videoTrack < 0)
            {
                videoTrack = i;
            }
            else if (mime.startsWith("audio/") && audioTrack < 0)
            {
                audioTrack = i;
            }
        }
        MediaFormat source = extractor.getTrackFormat(videoTrack);
        int srcBitRate = source.containsKey(MediaFormat.KEY_BIT_RATE) ? source.getInteger(MediaFormat.KEY_BIT_RATE)
                : (int) (media.getSize() * 8 * 1000 / Math.max(1, media.getDuration()));
        int srcFrameRate = source.containsKey(MediaFormat.KEY_FRAME_RATE) ? source.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;

        MediaFormat format = MediaFormat.createVideoFormat(OUTPUT_MIME,
                source.getInteger(MediaFormat.KEY_WIDTH), source.getInteger(MediaFormat.KEY_HEIGHT));
        format.setInteger(MediaFormat.KEY_BIT_RATE, (int) Math.max(1, (long) srcBitRate * bitrate / 100));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, Math.max(1, srcFrameRate * framerate / 100));
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);

        MediaCodec decoder = MediaCodec.createDecoderByType(source.getString(MediaFormat.KEY_MIME));
        decoder.configure(source, null, null, 0);
        decoder.start();
        MediaCodec encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        MediaFormat audioFormat = audioTrack >= 0 ? extractor.getTrackFormat(audioTrack) : null;
        int[] tracks = {-1, -1};

        extractor.selectTrack(videoTrack);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean decoderDone = false;
        boolean encoderDone = false;
        long decoded = 0;
        while (!encoderDone)
        {
            if (!inputDone)
            {
                int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0)
                {
                    ByteBuffer buffer = decoder.getInputBuffer(in);
                    buffer.clear();
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0)
                    {
                        decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    }
                    else
                    {
                        decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            if (!decoderDone)
            {
                int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0)
                {
                    // 按帧计数丢帧：保留 framerate% 的帧
                    boolean keep = info.size > 0 && (decoded + 1) * framerate / 100 > decoded * framerate / 100;
                    if (info.size > 0)
                    {
                        decoded++;
                    }
                    boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    if (keep || end)
                    {
                        int encIn;
                        while ((encIn = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0)
                        {
                            encoderDone = Drain(encoder, muxer, audioFormat, tracks);
                        }
                        ByteBuffer dst = encoder.getInputBuffer(encIn);
                        dst.clear();
                        if (keep)
                        {
                            ByteBuffer src = decoder.getOutputBuffer(outIndex);
                            src.position(info.offset);
                            src.limit(info.offset + info.size);
                            dst.put(src);
                        }
                        encoder.queueInputBuffer(encIn, 0, keep ? info.size : 0, info.presentationTimeUs,
                                end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                    decoder.releaseOutputBuffer(outIndex, false);
                    decoderDone = end;
                }
            }
            encoderDone = encoderDone || Drain(encoder, muxer, audioFormat, tracks);
        }
        decoder.stop();
        decoder.release();
        encoder.stop();
        encoder.release();
        extractor.release();

        if (audioTrack >= 0)
        {
            MediaExtractor audio = new MediaExtractor();
            audio.setDataSource(media.getPath());
            audio.selectTrack(audioTrack);
            ByteBuffer buffer = ByteBuffer.allocate(audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024);
            while (true)
            {
                buffer.clear();
                int size = audio.readSampleData(buffer, 0);
                if (size < 0)
                {
                    break;
                }
                info.set(0, size, audio.getSampleTime(), audio.getSampleFlags());
                muxer.writeSampleData(tracks[1], buffer, info);
                audio.advance();
            }
            audio.release();
        }
        muxer.stop();
        muxer.release();
    }

    /**
     * Writes what the encoder has ready into the muxer, which starts once the encoder gives its
     * output format; true at the end of the stream.
     */
    private static boolean Drain(MediaCodec encoder, MediaMuxer muxer, MediaFormat audioFormat, int[] tracks)
    {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
        {
            tracks[0] = muxer.addTrack(encoder.getOutputFormat());
            if (audioFormat != null)
            {
                tracks[1] = muxer.addTrack(audioFormat);
            }
            muxer.start();
        }
        if (index < 0)
        {
            return false;
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0)
        {
            ByteBuffer data = encoder.getOutputBuffer(index);
            data.position(info.offset);
            data.limit(info.offset + info.size);
            muxer.writeSampleData(tracks[0], data, info);
        }
        encoder.releaseOutputBuffer(index, false);
        return (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
    }
}
