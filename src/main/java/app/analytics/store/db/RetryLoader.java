/*
 * Reads the whole retry table into memory as RetryBean objects.
 */
package app.analytics.store.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RetryLoader {
    /**
     * Every saved event, oldest first.
     */
    public static List<RetryBean> loadAll(SQLiteOpenHelper helper) {
        List<RetryBean> list = new ArrayList<>();
        // Ordering by rowid follows insert order; try-with-resources closes the cursor even if
        // reading a row throws, and an empty table gives an empty list.
        try (Cursor cursor = helper.getReadableDatabase().query(RetryDatabase.TABLE,
                new String[]{"event_name", "data", "timestamp"}, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                list.add(new RetryBean(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return list;
    }
}
