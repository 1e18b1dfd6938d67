/*
 * Writes User objects into the ObjectBox store. The Factory wraps a native cursor handle bound to
 * the User_ metadata. put reads each nullable field through the getters, sends the present ones in
 * one native call and stores the returned id back through setId.
 */
package com.ixlalor.hydrationtracker.dao;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor implementation for User
 */
public final class UserCursor extends Cursor<User> {
    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    public final static class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }

    // Property ids passed to the native collect call
    public final static int genderId = User_.gender.id;
    public final static int weightId = User_.weight.id;
    public final static int wakeUpId = User_.wakeUp.id;
    public final static int sleepId = User_.sleep.id;
    public final static int recommendWaterId = User_.recommendWater.id;

    /**
     * Dates go over as epoch milliseconds from getTime and the Integer fields as unboxed ints.
     * Each value is read only when its id is nonzero, so a null field is never dereferenced: a
     * user with a null weight sends id 0 and value 0 for that slot.
     */
    @Override
    public final long put(User user) {
        // A property id of 0 makes the native side skip a null value
        Date s = user.getWakeUp();
        int wakeUp = s != null ? wakeUpId : 0;

        Date s2 = user.getSleep();
        int sleep = s2 != null ? sleepId : 0;

        Integer value = user.getGender();
        int gender = value != null ? genderId : 0;

        Integer value4 = user.getWeight();
        int weight = value4 != null ? weightId : 0;

        Integer value5 = user.getRecommendWater();
        int recommendWater = value5 != null ? recommendWaterId : 0;

            long id = collect313311(this.cursor, user.getId(),
                    3, 0, null, 0, null, 0, null, 0, null,
                    wakeUp, wakeUp != 0 ? s.getTime() : 0L,
                    sleep, sleep != 0 ? s2.getTime() : 0L,
                    gender, gender != 0 ? value.intValue() : 0,
                    weight, weight != 0 ? value4.intValue() : 0,
                    recommendWater, recommendWater != 0 ? value5.intValue() : 0,
                    0, 0, 0, 0, 0,0);
            user.setId(id);
        return id;
    }

    /**
     * Reads the id through the getter, as UserIdGetter in User_ does.
     */
    @Override
    protected long getId(User user) {
        return user.getId();
    }
}
