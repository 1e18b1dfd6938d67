/*
 * Describes Schedule to ObjectBox with static constants: its names, entity id 7, the three
 * properties, the cursor factory and the id getter. Each EntityInfo method just returns one of
 * these constants, and ScheduleCursor reads the time and checked ids from here.
 */
package com.ixlalor.hydrationtracker.settings.reminder_schedule;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Schedule"; the ids match the model that DrinkApplication builds.
 */
public final class Schedule_ implements EntityInfo<Schedule> {

    public final static Class<Schedule> __ENTITY_CLASS = Schedule.class;

    public final static String __DB_NAME = "Schedule";

    public final static int __ENTITY_ID = 7;

    public final static String __ENTITY_NAME = "Schedule";

    public final static CursorFactory<Schedule> __CURSOR_FACTORY = new ScheduleCursor.Factory();

    public final static ScheduleIdGetter __ID_GETTER = new ScheduleIdGetter();

    /**
     * Stays above the Property fields, which take __INSTANCE while the class initialises.
     */
    public final static Schedule_ __INSTANCE = new Schedule_();

    /**
     * Only id is flagged as the id property. The index and id numbers of all three properties must
     * keep matching the stored model, or reads would take values from the wrong columns.
     */
    public final static Property<Schedule> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Schedule> time = new Property<>(__INSTANCE, 1, 2, long.class, "time");

    public final static Property<Schedule> checked = new Property<>(__INSTANCE, 2, 3, boolean.class, "checked");

    @SuppressWarnings("unchecked")
    public final static Property<Schedule>[] __ALL_PROPERTIES = new Property[]{id, time, checked};

    public final static Property<Schedule> __ID_PROPERTY = id;

    @Override
    public Property<Schedule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Schedule> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Schedule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Schedule> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Schedule> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final class ScheduleIdGetter implements IdGetter<Schedule> {

        @Override
        public long getId(Schedule object) {
            // Reads the id field directly, so an unsaved Schedule reports 0.
            return object.id;
        }
    }
}
