package app.guide.click;

import b.e.a.h.e_2;

import com.ixlalor.hydrationtracker.guide.EnterInfoActivity;

/**
 * Keeps the activity reference only and adds no methods of its own.
 */
public final class EnterInfoCallback implements e_2 {
    public final EnterInfoActivity activity;

    public EnterInfoCallback(EnterInfoActivity activity) {
        this.activity = activity;
    }
}
