/*
 * Stand-in for the device's native GIF decoder (libpl_droidsonroids_gif.so), which can't load on
 * the JVM: a Robolectric shadow of GifInfoHandle that decodes the GIF's first frame with the JDK's
 * image reader, keeps the loop count, and renders that one frame, which ends the animation.
 */
package com.lanroza.aliaAlMarkazi;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.Channels;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private static final AtomicLong nextPointer = new AtomicLong(1);
    private static final Map<Long, BufferedImage> frames = new ConcurrentHashMap<>();
    private static final Map<Long, Integer> loopCounts = new ConcurrentHashMap<>();

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginalDescriptor) throws IOException {
        BufferedImage frame = ImageIO.read(Channels.newInputStream(new FileInputStream(fd).getChannel().position(offset)));
        long pointer = nextPointer.getAndIncrement();
        frames.put(pointer, frame);
        return pointer;
    }

    @Implementation
    protected static int getWidth(long pointer) {
        return frames.get(pointer).getWidth();
    }

    @Implementation
    protected static int getHeight(long pointer) {
        return frames.get(pointer).getHeight();
    }

    @Implementation
    protected static void setLoopCount(long pointer, char loopCount) {
        loopCounts.put(pointer, (int) loopCount);
    }

    @Implementation
    protected static int getLoopCount(long pointer) {
        // The real handle reads the loop count from the GIF itself; this shadow knows only a count
        // set through setLoopCount and otherwise gives 0.
        return loopCounts.getOrDefault(pointer, 0);
    }

    /** Draws the first frame; -1 says there is no next frame. */
    @Implementation
    protected static long renderFrame(long pointer, Bitmap frameBuffer) {
        BufferedImage frame = frames.get(pointer);
        int width = frame.getWidth();
        int height = frame.getHeight();
        frameBuffer.setPixels(frame.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
        return -1;
    }
}
