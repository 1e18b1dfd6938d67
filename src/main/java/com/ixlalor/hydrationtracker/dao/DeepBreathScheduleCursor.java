/*
 * Writes DeepBreathSchedule objects into the ObjectBox store. The Factory gives the store a cursor
 * for a transaction, bound to the DeepBreathSchedule_ metadata. put sends the title, time and
 * checked flag through one native call, then copies the returned id back onto the object.
 */
package com.ixlalor.hydrationtracker.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for DeepBreathSchedule
 */
public final class DeepBreathScheduleCursor extends Cursor<DeepBreathSchedule> {
    public DeepBreathScheduleCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeepBreathSchedule_.__INSTANCE, boxStore);
    }

    /**
     * Held by DeepBreathSchedule_ as its cursor factory; each call wraps the given native cursor
     * handle in a fresh cursor.
     */
    public final static class Factory implements CursorFactory<DeepBreathSchedule> {
        @Override
        public Cursor<DeepBreathSchedule> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeepBreathScheduleCursor(tx, cursor, boxStore);
        }
    }

    // Property ids passed to the native collect call
    public final static int timeId = DeepBreathSchedule_.time.id;
    public final static int checkedId = DeepBreathSchedule_.checked.id;
    public final static int titleId = DeepBreathSchedule_.title.id;

    /**
     * Time and checked are primitives and are always written; only title can be left out, when it
     * is null. Checked travels as an int, 1 for true and 0 for false.
     */
    @Override
    public final long put(DeepBreathSchedule deepBreathSchedule) {
        // Writes all properties in one native call and stores the resulting id on the entity
        long id = collect313311(this.cursor, deepBreathSchedule.id, 3,
                deepBreathSchedule.title != null ? titleId : 0, deepBreathSchedule.title,
                0, null, 0, null, 0, null,
                timeId, deepBreathSchedule.time,
                checkedId, deepBreathSchedule.checked ? 1 : 0, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        deepBreathSchedule.id = id;
        return id;
    }

    @Override
    protected long getId(DeepBreathSchedule deepBreathSchedule) {
        return deepBreathSchedule.id;
    }
}
