/*
 * Plays one media stream whose URI arrives as the "selected_item" intent extra, and shows an
 * animated spinner over the player while it buffers. onCreate keeps the screen on, inflates the
 * layout and passes the URI to playVideo. playVideo builds the player, attaches it to the view,
 * queues the item, registers a state listener, then prepares and starts playback. The player field
 * stays null when no extras arrive, so onBackPressed and onDestroy check it first.
 */
package org.quavalor.live;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class MainActivity extends AppCompatActivity {

    private SimpleExoPlayer simpleExoPlayer;
    private ImageView loadingView;
    private PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Keeps the display awake for as long as this window is shown, so playback isn't
        // interrupted by screen timeout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadingView = findViewById(R.id.loadingView);
        playerView = findViewById(R.id.exoplayer_view);
        Bundle extras = getIntent().getExtras();

        if(extras != null) {

            String url = extras.getString("selected_item");

            playVideo(url);

        }

    }

    private void playVideo(String url) {

        simpleExoPlayer = new SimpleExoPlayer.Builder(MainActivity.this).build();
        playerView.setPlayer(simpleExoPlayer);
        MediaItem mediaItem = MediaItem.fromUri(url);
        simpleExoPlayer.addMediaItem(mediaItem);
        simpleExoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {

                // listen to player events ...
                Player.Listener.super.onPlaybackStateChanged(playbackState);

                // Every other state (idle, ready, ended) hides the spinner, and INVISIBLE keeps
                // its layout space.
                if(playbackState == Player.STATE_BUFFERING) {

                    loadingView.setVisibility(View.VISIBLE);
                    System.out.println("buuuuuuuufering");
                    Glide.with(MainActivity.this).load(R.drawable.playerspinner).into(loadingView);

                } else {

                    loadingView.setVisibility(View.INVISIBLE);

                }

            }

        });
        // Preparing after the item is queued gives the player something to load, and play starts
        // it once ready.
        simpleExoPlayer.prepare();
        simpleExoPlayer.play();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(simpleExoPlayer != null) simpleExoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the activity goes away, and the player is unusable
        // afterwards.
        if(simpleExoPlayer != null) simpleExoPlayer.release();
    }

}
