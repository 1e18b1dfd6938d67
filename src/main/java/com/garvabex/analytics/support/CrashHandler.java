/*
 * Turns the crash's stack trace into text and stores it as a RetryBean in RetryDatabase before
 * anything else runs. It then hands the same thread and throwable to the handler that was the
 * default when this object was made, so the normal crash handling still happens afterwards.
 */
package com.garvabex.analytics.support;

import android.content.Context;

import app.analytics.store.db.RetryBean;
import app.analytics.store.db.RetryDatabase;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Saves an uncaught exception as a fatal_crash event with its stack trace, for the next
 * Analyticer.initialize to send, then passes it to the handler installed before this one.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context;
        // The previous handler is read when the object is made, so it must be made before it is
        // installed as the default; otherwise it would not capture the handler it replaces.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StringWriter report = new StringWriter();
            throwable.printStackTrace(new PrintWriter(report));
            RetryDatabase.getInstance(context).dao.insert(
                    new RetryBean("fatal_crash", report.toString(), System.currentTimeMillis()));
        } finally {
            // This runs in finally, so the crash is passed on even when building or storing the
            // report throws; with no earlier handler, nothing more happens here.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
