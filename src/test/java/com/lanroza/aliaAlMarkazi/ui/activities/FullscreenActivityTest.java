/*
 * Drives fullscreen_activity through Robolectric with intents carrying the extras "imagename" and
 * "isVideo". One test serves a PNG from a MockWebServer and waits for the bitmap to appear.
 * Another checks that an empty name leaves the default layout. A third feeds several YouTube URL
 * shapes and reads the video id from the script that the player's WebView loads, where "error"
 * stands for a URL that yields no id.
 */
package com.lanroza.aliaAlMarkazi.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lanroza.aliaAlMarkazi.Launcher;
import com.lanroza.aliaAlMarkazi.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The viewer shows an image from its URL, or plays the YouTube video that a URL names. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    @Test
    public void imageFromTheUrlIsShownAndTheCloseButtonClosesTheScreen() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The resource /product.png is the test's image; its size is asserted below.
            server.enqueue(new MockResponse().setBody(new Buffer().readFrom(getClass().getResourceAsStream("/product.png"))));
            fullscreen_activity viewer = launch(new Intent().putExtra("imagename", server.url("/media/product.png").toString()));
            ImageView image = viewer.findViewById(R.id.ivZoom);
            // Polls up to 500 times at 10 ms each, about 5 seconds. Each round idles the main
            // looper so the bitmap posted from OkHttp's thread gets applied.
            for (int i = 0; i < 500 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idle();
            }
            // 120 by 80 are the expected pixel size of the served PNG, showing that the decoded
            // bitmap itself reached the view.
            assertEquals(120, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            assertEquals(80, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
            assertEquals("/media/product.png", server.takeRequest().getPath());
            // In image mode the video frame stays hidden.
            assertEquals(View.GONE, viewer.findViewById(R.id.framee).getVisibility());
            View close = viewer.findViewById(R.id.ivCancle);
            assertEquals(View.VISIBLE, close.getVisibility());
            close.performClick();
            // Clicking close must finish the activity.
            assertTrue(viewer.isFinishing());
        }
    }

    @Test
    public void anEmptyImageNameLeavesTheLayoutAsItIs() {
        // An empty name triggers no download, so the image view keeps no drawable.
        fullscreen_activity viewer = launch(new Intent().putExtra("imagename", ""));
        assertNull(((ImageView) viewer.findViewById(R.id.ivZoom)).getDrawable());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ivZoom).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.framee).getVisibility());
    }

    @Test
    public void theVideoIdIsTakenFromTheUrlAndLoadedOnceThePlayerIsReady() {
        // Each row pairs a URL with the id expected in the loaded script: a watch query, a short
        // link, an embed path, and a non-video URL that expects "error".
        String[][] urls = {
                {"https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=5", "dQw4w9WgXcQ"},
                {"https://youtu.be/abc123?si=x", "abc123"},
                {"https://www.youtube.com/embed/xyz789#t", "xyz789"},
                {"https://store.example/menu.png", "error"}};
        for (String[] url : urls) {
            fullscreen_activity viewer = launch(new Intent().putExtra("isVideo", true).putExtra("imagename", url[0]));
            // In video mode the image and its close button are hidden and the frame is shown.
            assertEquals(View.GONE, viewer.findViewById(R.id.ivZoom).getVisibility());
            assertEquals(View.GONE, viewer.findViewById(R.id.ivCancle).getVisibility());
            assertEquals(View.VISIBLE, viewer.findViewById(R.id.framee).getVisibility());
            YouTubePlayerView player = viewer.findViewById(R.id.youtube_player_view);
            assertEquals(View.VISIBLE, player.getVisibility());
            // The returned WebView is the one whose last loaded URL shows the video request.
            WebView page = Launcher.playYouTubePart(viewer);
            // The expected call passes the id and a start time of 0.0, so the t=5 in the first URL
            // is not used.
            assertEquals("javascript:loadVideo('" + url[1] + "',0.0)", shadowOf(page).getLastLoadedUrl());
        }
    }

    private static fullscreen_activity launch(Intent intent) {
        // setClass fills in the component, so callers only add extras.
        intent.setClass(RuntimeEnvironment.getApplication(), fullscreen_activity.class);
        return Robolectric.buildActivity(fullscreen_activity.class, intent).setup().get();
    }
}
