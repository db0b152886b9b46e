/*
 * Shows one media item full screen, chosen by the intent's "isVideo" flag: either a zoomable image
 * loaded from the "imagename" extra, or a YouTube video whose id is pulled from that same extra.
 * The video player is tied to the activity lifecycle and loads the video once the player reports
 * it is ready.
 */
package com.lanroza.aliaAlMarkazi.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.lanroza.aliaAlMarkazi.R;
import com.lanroza.aliaAlMarkazi.utility.Utility;
import com.ortiz.touchview.TouchImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class fullscreen_activity extends AppCompatActivity {
    TouchImageView ivZoom;
    ImageView ivCancl;
    String imgsrc;


    YouTubePlayerView youtube_player_view;
    LinearLayout framee;


    boolean isVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_activity);

        ivZoom = findViewById(R.id.ivZoom);
        youtube_player_view = findViewById(R.id.youtube_player_view);
        ivCancl = findViewById(R.id.ivCancle);
        framee = findViewById(R.id.framee);


        imgsrc = getIntent().getStringExtra("imagename");
        isVideo = getIntent().getBooleanExtra("isVideo", false);

        if (isVideo) {
            // If no pattern matches, the string "error" is what gets handed to the player as the
            // video id.
            imgsrc=getYouTubeId(imgsrc);

            ivZoom.setVisibility(View.GONE);
            ivCancl.setVisibility(View.GONE);
            youtube_player_view.setVisibility(View.VISIBLE);
            framee.setVisibility(View.VISIBLE);
            // Registering the player as a lifecycle observer lets the library follow the
            // activity's pause and destroy events.
            getLifecycle().addObserver(youtube_player_view);
            youtube_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    youTubePlayer.loadVideo(imgsrc, 0);

                }
            });
        } else {
            // A null or empty source in image mode leaves the layout's default visibility
            // untouched and loads nothing.
            if (imgsrc != null && !imgsrc.equalsIgnoreCase("")) {

                ivZoom.setVisibility(View.VISIBLE);
                ivCancl.setVisibility(View.VISIBLE);
                youtube_player_view.setVisibility(View.GONE);
                framee.setVisibility(View.GONE);

                Utility.setImage(ivZoom, fullscreen_activity.this, imgsrc);

            }
        }

        // In video mode this button is hidden, so the screen is closed with Back instead.
        ivCancl.setOnClickListener(v -> finish());
    }

    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        // find returns the first match only.
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "error";
        }
    }
}
