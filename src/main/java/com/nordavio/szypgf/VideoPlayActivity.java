/*
 * Plays the video named by the intent's "url" extra in a GSY standard player as soon as the screen
 * opens. The player's back button finishes the activity, and its fullscreen button opens a
 * fullscreen window. Playback pauses and resumes with the activity, and destroying it releases
 * every video held by GSYVideoManager.
 */
package com.nordavio.szypgf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity extends AppCompatActivity {

    private String url;
    private Button btnStart;
    private StandardGSYVideoPlayer standardPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        // 获取传递过来的URL
        url = getIntent().getStringExtra("url");

        // 初始化播放器
        standardPlayer=findViewById(R.id.standardPlayer);
        // url is null when the extra is missing and is passed as-is, in both the first and the
        // last argument.
        standardPlayer.setUp(url, true, url);
        standardPlayer.startPlayLogic();

        // 设置播放器控制按钮
        standardPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        standardPlayer.getFullscreenButton().setOnClickListener(view -> {
            standardPlayer.startWindowFullscreen(VideoPlayActivity.this,false,true);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onVideoResume so that playback stops while the screen is not in the
        // foreground.
        standardPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        standardPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callback before the default back handling finishes the activity.
        standardPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }


}
