// Plain stand-in for GSYVideoPlayer's player (a renderer, not rebuilt): back and fullscreen buttons; keeps the URL and play state, draws no video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String playUrl;
    private boolean playing;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout topBar = new LinearLayout(context);
        backButton = new ImageView(context);
        topBar.addView(backButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        playUrl = url;
        playing = false;
        return true;
    }

    /**
     * Here this only sets the flag, so isPlaying turns true at once with nothing loaded.
     */
    public void startPlayLogic() {
        playing = true;
    }

    /**
     * No fullscreen window is made here: the manager records this player and the view stays where
     * it is.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoManager.setFullscreen(this);
    }

    /**
     * The player keeps its size; there is no video to fit.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void release() {
        playing = false;
        GSYVideoManager.backFromWindowFull(getContext());
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isPlaying() {
        return playing;
    }
}
