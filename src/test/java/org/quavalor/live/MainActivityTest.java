/*
 * Robolectric tests that drive MainActivity through its lifecycle with an Intent whose
 * "selected_item" extra names a media URI, then inspect the player attached to its PlayerView.
 * Each test builds the activity with launch, which writes a fresh WAV file, and uses await to pump
 * the main looper until playback reaches the wanted state. Together they check that playback
 * starts, the spinner hides, back pauses, destruction releases the player, and no player is built
 * without extras.
 */
package org.quavalor.live;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.nio.*;
import java.nio.file.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private String uri;

    /** MainActivity on a second of 8 kHz mono 16-bit silence, or on the URI given in -Duri. */
    private ActivityController<MainActivity> launch() throws Exception {
        Path wav = folder.newFile("a.wav").toPath();
        // The 16044 bytes are a 44-byte header plus 16000 data bytes (8000 samples of 2 bytes);
        // the RIFF size field is the total minus 8. The buffer starts zero-filled, so the data is
        // silence.
        Files.write(wav, ByteBuffer.allocate(16044).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes())
                .putInt(16036).put("WAVEfmt ".getBytes()).putInt(16).putInt(0x10001).putInt(8000).putInt(16000)
                .putInt(0x100002).put("data".getBytes()).putInt(16000).array());
        // Kept in the field so tests can compare it with the URI the player actually loaded.
        uri = System.getProperty("uri", Uri.fromFile(wav.toFile()).toString());
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("selected_item", uri));
    }

    private static Player player(ActivityController<MainActivity> activity) {
        // Returns null when the activity attached no player, which withoutExtrasNoPlayerIsBuilt
        // relies on.
        return ((PlayerView) activity.get().findViewById(R.id.exoplayer_view)).getPlayer();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of 10 ms sleep give about ten seconds; idle delivers queued player
        // callbacks, while the sleep lets background loading progress.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playsTheGivenUriFullScreen() throws Exception {
        ActivityController<MainActivity> activity = launch().setup();
        Player player = player(activity);
        // At least STATE_READY also accepts STATE_ENDED, since one second of audio may finish
        // before a poll sees READY.
        await(() -> player.getPlaybackState() >= Player.STATE_READY);
        assertEquals(uri, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertNull(player.getPlayerError());
        assertNotEquals(0, activity.get().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void showsTheSpinnerOnlyWhileBuffering() throws Exception {
        // Only created, so the spinner is checked before playback can begin.
        ActivityController<MainActivity> activity = launch().create();
        ImageView loadingView = activity.get().findViewById(R.id.loadingView);
        assertEquals(View.VISIBLE, loadingView.getVisibility());
        activity.start().resume().visible();
        Player player = player(activity);
        await(() -> loadingView.getDrawable() != null && player.getPlaybackState() >= Player.STATE_READY);
        assertEquals(View.INVISIBLE, loadingView.getVisibility());
    }

    @Test
    public void backPausesAndDestructionReleasesThePlayer() throws Exception {
        ActivityController<MainActivity> activity = launch().setup();
        Player player = player(activity);
        activity.get().onBackPressed();
        assertFalse(player.getPlayWhenReady());
        activity.pause().stop().destroy();
        // STATE_IDLE after destroy shows the player was released, not just paused.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void withoutExtrasNoPlayerIsBuilt() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(player(activity));
        activity.get().onBackPressed();
        activity.pause().stop().destroy();
    }
}
