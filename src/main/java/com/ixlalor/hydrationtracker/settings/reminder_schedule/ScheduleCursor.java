/*
 * Writes Schedule rows through ObjectBox's native cursor. The Factory makes a cursor for a
 * transaction, and the property ids come from Schedule_, so the two classes must agree.
 */
package com.ixlalor.hydrationtracker.settings.reminder_schedule;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for Schedule.
 */
public final class ScheduleCursor extends Cursor<Schedule> {
    public ScheduleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Schedule_.__INSTANCE, boxStore);
    }

    public final static class Factory implements CursorFactory<Schedule> {
        @Override
        public Cursor<Schedule> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScheduleCursor(tx, cursor, boxStore);
        }
    }

    public final static int timeId = Schedule_.time.id;
    public final static int checkedId = Schedule_.checked.id;

    @Override
    protected long getId(Schedule schedule) {
        return schedule.id;
    }

    /**
     * Writes time and checked (as 1 or 0) in one native call and stores the new id on the entity.
     */
    @Override
    public long put(Schedule schedule) {
        // An id of 0 makes the store assign a new one, which is returned and written back so a
        // later put updates the same row; the trailing zero pairs fill slots that Schedule has no
        // property for.
        long id = collect004000(this.cursor, schedule.id, 3,
                timeId, schedule.time, checkedId, schedule.checked ? 1 : 0, 0, 0L, 0, 0L);
        schedule.id = id;
        return id;
    }
}
