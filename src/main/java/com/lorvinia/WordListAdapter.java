/*
 * Binds two parallel string arrays to rows of the customlistview layout, and turns each row's
 * button into playback of a raw clip through the player kept on Main2Activity. getView fills the
 * two texts and captures the row position. A click adds AppState.listOffset and hands the sum to
 * playClip, which stores the index in Main2Activity.currentCount, builds an android.resource URI,
 * then resets, loads, prepares and starts the player. All playback state is static on
 * Main2Activity, so the last click decides what plays.
 */
package com.lorvinia;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import thai.courses.offline.R;

/**
 * One row per title. Each row's play button plays the raw clip for that row's index plus
 * AppState.listOffset.
 */
public class WordListAdapter extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] titles;
    /**
     * Indexed by the same position as titles, so it must be at least as long, or getView throws
     * ArrayIndexOutOfBoundsException for the later rows.
     */
    private final String[] subtitles;
    TextView titleText;
    TextView subtitleText;
    ImageButton playButton;

    public WordListAdapter(Activity context, String[] titles, String[] subtitles) {
        // The adapter's count comes from titles alone, so titles decides how many rows appear.
        super(context, R.layout.customlistview, titles);
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
    }

    /**
     * Clip names are one-based: index 0 gives a1, and index 82 gives a83. As a side effect it also
     * writes the URI into Main2Activity.sourceName.
     */
    private String buildClipUri(int position) {
        Main2Activity.sourceName = "android.resource://" + MainActivity.packageName + "/raw/a" + Integer.toString(position + 1);
        return Main2Activity.sourceName;
    }

    /**
     * Positions outside 0 to 129 leave currentCount unchanged, so the previously selected clip
     * plays again. Fractions are truncated by the int cast.
     */
    public void playClip(double position) {
        if (position >= 0 && position < 130) {
            Main2Activity.currentCount = (int) position;
        }
        Main2Activity.sourceName = buildClipUri(Main2Activity.currentCount);

        Uri uri = Uri.parse(Main2Activity.sourceName);
        // reset returns the shared player to the idle state that setDataSource requires.
        Main2Activity.mediaPlayer.reset();
        try {
            Main2Activity.mediaPlayer.setDataSource(Main2Activity.appContext, uri);
        }
        catch (Exception e) {
        }
        try {
            Main2Activity.mediaPlayer.prepare();
        }
        catch (Exception e) {
        }
        if (Main2Activity.mediaPlayer.isPlaying()) {
            Main2Activity.mediaPlayer.stop();
        }
        Main2Activity.mediaPlayer.start();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Each call inflates a fresh row, so the titleText, subtitleText and playButton fields
        // only ever point at the most recently built row.
        view = inflater.inflate(R.layout.customlistview, null, true);
        titleText = view.findViewById(R.id.text111);
        subtitleText = view.findViewById(R.id.text222);
        // The position indexes both arrays directly, without the offset; only playback adds the
        // offset.
        titleText.setText(titles[position]);
        subtitleText.setText(subtitles[position]);
        playButton = view.findViewById(R.id.imageButton67);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDataSetChanged();
                // This needs AppState.listOffset to be non-null. For example, row 0 with an offset
                // of 10 plays clip a11.
                playClip(position + SplashActivity.AppState.listOffset);
            }
        });
        return view;
    }
}
