// Stand-in for the GSYVideoPlayer library (not served by a registry here): a plain player over
// Android's VideoView, with a back and a full-screen button above it.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final Button backButton;
    private final Button fullscreenButton;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        backButton = new Button(context);
        backButton.setText("返回");
        fullscreenButton = new Button(context);
        fullscreenButton.setText("全屏");
        bar.addView(backButton);
        bar.addView(fullscreenButton);
        addView(bar);
    }

    /**
     * cacheWithPlay and title are ignored here; the library uses them for caching while playing
     * and for the title bar.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        videoView.setVideoPath(url);
        GSYVideoManager.add(this);
        return true;
    }

    public void startPlayLogic() {
        videoView.start();
    }

    public void onVideoPause() {
        videoView.pause();
    }

    public void onVideoResume() {
        videoView.start();
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * Only sets the window's full-screen flag and ignores both booleans; the library builds a
     * separate full-screen player.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** This player reports nothing back, so the callback is not kept. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public void release() {
        videoView.stopPlayback();
    }
}
