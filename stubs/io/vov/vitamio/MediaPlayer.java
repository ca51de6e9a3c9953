/* Vitamio player stand-in (not served; a renderer): the player a VideoView reports to its
 * listeners. It decodes nothing. */
package io.vov.vitamio;

public class MediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }
}
