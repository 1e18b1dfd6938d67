package app.hydration.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class SoundPlayer implements MediaPlayer.OnCompletionListener {
    public final Context context;
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;
    public static SoundPlayer instance;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Acts on the mediaPlayer field, not on mp. A looping player is kept. Otherwise it is released and
     * cleared, so a repeat call does nothing.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mediaPlayer != null &&
                !mediaPlayer.isLooping()) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
