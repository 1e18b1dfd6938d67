package com.ixlalor.hydrationtracker.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "DrinkedWater".
 */
public final class DrinkedWaterCursor extends Cursor<DrinkedWater> {

    /**
     * Read once from DrinkedWater_, so these follow the ids declared there (2 and 3).
     */
    public static final int timeId;
    public static final int volumeId;

    static {
        DrinkedWater_.DrinkedWaterIdGetter contactIdGetter = DrinkedWater_.__ID_GETTER;
        // Property ids passed to collect004000
        timeId = DrinkedWater_.time.id;
        volumeId = DrinkedWater_.volume.id;
    }

    public DrinkedWaterCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DrinkedWater_.__INSTANCE, boxStore);
    }

    /**
     * Writes a DrinkedWater row and sets its id property to the id returned by the native call.
     */
    @Override
    public final long put(DrinkedWater entity) {
        Date time = entity.time;
        // A property id of 0 leaves the time value out when it is null
        int timePropertyId;
        if (time != null) {
            timePropertyId = timeId;
        } else {
            timePropertyId = 0;
        }
        // The returned id is written back into entity.id, so a new entity carries its id after the
        // write. Only time and volume are passed, and the remaining id and value slots are 0.
        return entity.id = collect004000(cursor, entity.id, 3, timePropertyId,
                timePropertyId != 0 ? time.getTime() : 0L, volumeId, entity.volume, 0, 0L, 0, 0L);
    }

    /**
     * Creates DrinkedWaterCursor instances.
     */
    public static final class Factory implements CursorFactory<DrinkedWater> {

        /**
         * DrinkedWater_.__CURSOR_FACTORY holds this factory to create cursors for the entity.
         */
        @Override
        public Cursor<DrinkedWater> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DrinkedWaterCursor(tx, cursor, boxStore);
        }
    }

    @Override
    protected long getId(DrinkedWater entity) {
        return entity.id;
    }
}
