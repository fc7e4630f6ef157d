/*
 * A media player buffering listener that ignores every progress update.
 */
package unnamed;

import android.media.MediaPlayer;

public final class NoOpBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
  @Override
  public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {}
}
