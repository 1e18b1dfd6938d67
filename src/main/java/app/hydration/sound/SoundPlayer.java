package app.hydration.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class SoundPlayer {
    public final Context context;
    public MediaPlayer player;
    public Vibrator vibrator;
    public static SoundPlayer instance;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Acts on the player field, not on mp. A looping player is kept. Otherwise it is released and
     * cleared, so a repeat call does nothing.
     */
    public void releasePlayer(MediaPlayer mp) {
        if (player != null &&
                !player.isLooping()) {
            player.release();
            player = null;
        }
    }
}
