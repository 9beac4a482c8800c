/*
 * Starts playback of the held VideoView as soon as its MediaPlayer reports that it is prepared.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoStartListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoStartListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
}
