/*
 * When playback ends, resets the MediaPlayer captured at construction and ignores the player
 * passed to the callback; after reset() the player must be configured again before it can play.
 */
package unnamed;

import android.media.MediaPlayer;

import ru.syrivel.lk.hearingtest.hearingtestsounds.view.HearingTestSoundsFragment;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public PlayerCompletionListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int defaultIndex = HearingTestSoundsFragment.defaultIndex;
        MediaPlayer player = this.player;
        NullChecks.checkNotNullParameter("$this_apply", player);
        player.reset();
    }
}
