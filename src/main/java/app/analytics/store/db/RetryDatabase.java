/*
 * Opens and creates the retry database file with a single three-column table, and hands out one
 * helper per application context. Writes go through the nested Dao, which shares this helper,
 * while RetryLoader reads the same table back in insert order.
 */
package app.analytics.store.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite store of the events waiting for a resend, one row per event in the retry table.
 */
public class RetryDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "retry";
    private static RetryDatabase instance;

    private final Context context;
    public final Dao dao = new Dao(this);

    private RetryDatabase(Context context) {
        super(context, "analytics_retry.db", null, 1);
        this.context = context;
    }

    /**
     * One database per application context.
     */
    public static synchronized RetryDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Comparing with the stored application context rebuilds the helper only when a different
        // application context arrives; keeping the application context rather than an activity
        // means the singleton never holds on to a screen.
        if (instance == null || instance.context != app) {
            instance = new RetryDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (event_name TEXT, data TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static class Dao {
        public final SQLiteOpenHelper helper;

        Dao(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public void insert(RetryBean bean) {
            ContentValues values = new ContentValues();
            values.put("event_name", bean.eventName);
            values.put("data", bean.data);
            values.put("timestamp", bean.timestamp);
            helper.getWritableDatabase().insert(TABLE, null, values);
        }

        /**
         * Deletes every saved event with this save time.
         */
        public void delete(String timestamp) {
            // The time is bound as a string argument, e.g. 1234 is passed as "1234", and every row
            // saved at that millisecond is removed together.
            helper.getWritableDatabase().delete(TABLE, "timestamp = ?", new String[]{timestamp});
        }
    }
}
