/*
 * Forwards MediaPlayer completion to MediaPlaybackController.onPlaybackCompleted, without passing
 * on which player finished.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		MediaPlaybackController.onPlaybackCompleted();
	}
}
