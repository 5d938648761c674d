// Plain stand-in for GSYVideoPlayer's manager (a video renderer, not rebuilt): knows which player is in fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer fullscreen;

    /**
     * Leaves fullscreen if a player of this context is in it; true when it did.
     */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreen == null || fullscreen.getContext() != context) {
            return false;
        }
        fullscreen = null;
        return true;
    }

    public static void setFullscreen(StandardGSYVideoPlayer player) {
        fullscreen = player;
    }
}
