/*
 * Describes the WaterVolume entity to ObjectBox: its database and entity names, its class, its
 * cursor factory, its id getter and a Property descriptor for each field, which queries and the
 * cursor use to address columns. The instance getters return these static values, so the literals
 * returned by getDbName and getEntityId must stay equal to __DB_NAME and __ENTITY_ID.
 */
package com.ixlalor.hydrationtracker.home;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "WaterVolume". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WaterVolume_ implements io.objectbox.EntityInfo<WaterVolume> {

    public static final String __DB_NAME = "WaterVolume";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "WaterVolume";

    public static final Class<WaterVolume> __ENTITY_CLASS = WaterVolume.class;

    public static final CursorFactory<WaterVolume> __CURSOR_FACTORY = new WaterVolumeCursor.Factory();

    public static final WaterVolume_.WaterVolumeIdGetter __ID_GETTER = new WaterVolume_.WaterVolumeIdGetter();

    /**
     * Declared before the properties because static fields initialize in textual order and each
     * Property is built with this instance.
     */
    public final static WaterVolume_ __INSTANCE = new WaterVolume_();

    /**
     * Flagged as the entity's id property and also exposed as __ID_PROPERTY.
     */
    public static final io.objectbox.Property<WaterVolume> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<WaterVolume> volume = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "volume");

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<WaterVolume>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
            id,
            volume
    };

    public final static io.objectbox.Property<WaterVolume> __ID_PROPERTY = id;

    public io.objectbox.Property<WaterVolume>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Class<WaterVolume> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public String getDbName() {
        return "WaterVolume";
    }

    public int getEntityId() {
        return 6;
    }

    public io.objectbox.Property<WaterVolume> getIdProperty() {
        return __ID_PROPERTY;
    }

    public CursorFactory<WaterVolume> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<WaterVolume> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id field directly; objects that have not yet been put still hold the default 0
     * until the cursor assigns an id.
     */
    public static final class WaterVolumeIdGetter implements IdGetter<WaterVolume> {
        @Override
        public long getId(WaterVolume object) {
            return object.id;
        }
    }

}
