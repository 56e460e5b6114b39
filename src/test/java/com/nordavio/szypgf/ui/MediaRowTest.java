/*
 * Tests that tapping a file row starts the matching viewer and that the viewer works. A PNG row
 * starts PhotoBrowseActivity, which shows the decoded image and finishes on back. An MP4 row
 * starts VideoPlayActivity, whose player follows the activity lifecycle and goes full screen. Each
 * test writes the file under root, calls open and tap with the file name, and reads the intent
 * Robolectric recorded. It then builds the target activity from that intent, since the tap records
 * the start but does not launch it.
 */
package com.nordavio.szypgf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import com.nordavio.szypgf.PhotoBrowseActivity;
import com.nordavio.szypgf.R;
import com.nordavio.szypgf.VideoPlayActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

public class MediaRowTest extends FileListTestBase {

    @Test
    public void pictureRowOpensThePicture() throws Exception {
        consent();
        File picture = new File(root, "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 6 by 4 gives width over height 6 / 4.0 = 1.5, which the ratio assertion below
            // expects; any uneven scaling by the viewer would push it outside the 0.02 tolerance.
            Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
            // Solid red lets any pixel, here (0, 0), be checked after decoding; PNG is lossless,
            // so the colour comes back exact whatever the quality argument.
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        open();
        tap("p.png");
        // getNextStartedActivity takes the intent recorded by startActivity; nothing was launched,
        // so the photo activity is built from it by hand below.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoBrowseActivity.class.getName(), intent.getComponent().getClassName());
        // The file's path travels as the "url" extra, which the photo activity then uses to load
        // the image.
        assertEquals(picture.getPath(), intent.getStringExtra("url"));

        PhotoBrowseActivity photo = Robolectric.buildActivity(PhotoBrowseActivity.class, intent).setup().get();
        ImageView view = photo.findViewById(R.id.photo_view);
        // The drawable is polled for rather than read at once, so the cast below only happens
        // after the decoded bitmap has been set.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));
        // The ratio is compared rather than the size, so the viewer may scale the picture as long
        // as 1.5 holds within 0.02.
        assertEquals(1.5, shown.getWidth() / (double) shown.getHeight(), 0.02);
        photo.findViewById(R.id.back).performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void videoRowPlaysTheVideoWithTheScreen() throws Exception {
        consent();
        // The bytes are not a real movie; Robolectric's VideoView shadow only records the path and
        // the play state and does not decode anything.
        File video = write(new File(root, "clip.mp4"), "not really a movie");
        open();
        tap("clip.mp4");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        StandardGSYVideoPlayer player = controller.get().findViewById(R.id.standardPlayer);
        // The player's first child is its VideoView, so index 0 reaches the view whose shadow
        // records path and state.
        ShadowVideoView videoView = shadowOf((VideoView) player.getChildAt(0));
        // The path is checked where it ends up, on the VideoView, rather than on the intent's
        // extras.
        assertEquals(video.getPath(), videoView.getVideoPath());
        // setup() has already run create, start and resume, so playback must be under way by now.
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
        // Pausing and resuming the activity must pause and restart the video, so the activity has
        // to pass its lifecycle on to the player.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, videoView.getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());

        // Full screen is checked only through FLAG_FULLSCREEN on the window, the one effect
        // startWindowFullscreen has on the player used here.
        player.getFullscreenButton().performClick();
        int flags = controller.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        player.getBackButton().performClick();
        assertTrue(controller.get().isFinishing());
        // Taking the activity down to destroy must stop playback; STOP is what the shadow records
        // after stopPlayback.
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, videoView.getCurrentVideoState());
    }
}
