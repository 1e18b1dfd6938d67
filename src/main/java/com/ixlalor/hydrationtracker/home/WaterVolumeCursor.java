package com.ixlalor.hydrationtracker.home;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated Cursor implementation for "WaterVolume". Note that this is a low-level class:
 * usually you should stick to the Box class.
 */
public final class WaterVolumeCursor extends Cursor<WaterVolume> {
    /**
     * Property id of "volume", read from WaterVolume_, so the two classes must agree.
     */
    public static final int ID_VOLUME;

    static {
        WaterVolume_.WaterVolumeIdGetter idGetter = WaterVolume_.__ID_GETTER;
        ID_VOLUME = WaterVolume_.volume.id;
    }

    public static final class Factory implements CursorFactory<WaterVolume> {
        @Override
        public Cursor<WaterVolume> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new WaterVolumeCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public WaterVolumeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WaterVolume_.__INSTANCE, boxStore);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(WaterVolume entity) {
        // Writes the id and the volume in one call. The unused value slots are passed as zeros.
        long pk = collect004000(cursor, entity.id, 3, ID_VOLUME, entity.volume, 0, 0L, 0, 0L, 0, 0L);
        // The stored id is written back, so a later put of the same object updates it rather than
        // adding a new row.
        entity.id = pk;
        return pk;
    }

    @Override
    protected long getId(WaterVolume entity) {
        return entity.id;
    }
}
