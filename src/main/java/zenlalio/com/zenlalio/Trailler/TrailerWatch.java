/*
 * Builds a VideoView in code as the whole screen, titles the activity and starts playback straight
 * away, all from the launching intent's extras.
 */
package zenlalio.com.zenlalio.Trailler;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

/**
 * Plays one trailer: the extra "name" is the title and "src" the video to play.
 */
public class TrailerWatch extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is created in code rather than inflated, so it is the only child of the content
        // frame; tests rely on that to find it.
        VideoView videoView = new VideoView(this);
        setContentView(videoView);

        setTitle(getIntent().getStringExtra("name"));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("src")));
        // start can be called before the video is prepared; VideoView begins playback once it is
        // ready.
        videoView.start();
    }
}
