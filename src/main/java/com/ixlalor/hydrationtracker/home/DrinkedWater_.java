/*
 * Describes the DrinkedWater entity to ObjectBox. It covers the entity's names, its entity id, the
 * three stored properties with their ordinals and property ids, the cursor factory that writes
 * rows, and the getter that reads an object's id. All members are static constants, and the
 * interface methods just return them.
 */
package com.ixlalor.hydrationtracker.home;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DrinkedWater".
 */
public final class DrinkedWater_ implements EntityInfo<DrinkedWater> {

    public static final int __ENTITY_ID = 5;
    public static final String __DB_NAME = "DrinkedWater";
    public static final String __ENTITY_NAME = "DrinkedWater";
    public static final Class<DrinkedWater> __ENTITY_CLASS = DrinkedWater.class;
    public static final CursorFactory<DrinkedWater> __CURSOR_FACTORY = new DrinkedWaterCursor.Factory();
    public static final DrinkedWaterIdGetter __ID_GETTER = new DrinkedWaterIdGetter();
    /**
     * __INSTANCE must be initialized before the Property fields below. Static fields are set in
     * textual order and each Property receives it, so moving it lower would hand them null.
     */
    public static final DrinkedWater_ __INSTANCE = new DrinkedWater_();

    /**
     * The arguments are ordinal, property id, type, name, id flag and stored name. Ordinals 0 to 2
     * match the positions in __ALL_PROPERTIES.
     */
    public static final Property<DrinkedWater> id = new Property<DrinkedWater>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<DrinkedWater> time = new Property<DrinkedWater>(__INSTANCE, 1, 2, Date.class, "time");
    public static final Property<DrinkedWater> volume = new Property<DrinkedWater>(__INSTANCE, 2, 3, int.class, "volume");
    public static final Property<DrinkedWater>[] __ALL_PROPERTIES = new Property[]{
            id,
            time,
            volume,
    };
    public static final Property<DrinkedWater> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<DrinkedWater> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<DrinkedWater>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DrinkedWater> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<DrinkedWater> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<DrinkedWater> getIdGetter() {
        return __ID_GETTER;
    }

    /** ID getter for DrinkedWater. */
    public static final class DrinkedWaterIdGetter implements IdGetter<DrinkedWater> {

        /**
         * Returns the raw field, so an unsaved object yields 0.
         */
        @Override
        public long getId(DrinkedWater object) {
            return object.id;
        }
    }
}
