/*
 * Starts playback of the captured MediaPlayer as soon as it reports being prepared, using that
 * stored player rather than the one passed to the callback.
 */
package unnamed;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.hearingtest.hearingtestsounds.view.HearingTestSoundsFragment;

public final class HearingTestPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer mediaPlayer;

    public HearingTestPreparedListener(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultIndex = HearingTestSoundsFragment.defaultIndex;
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        Intrinsics.checkNotNullParameter(mediaPlayer2, "$this_apply");
        // Calling start before preparation completes puts a MediaPlayer into an error state, so
        // starting is deferred to this callback.
        mediaPlayer2.start();
    }
}
