/*
 * Static metadata that describes the DeepBreathSchedule entity to ObjectBox: its class, names,
 * entity id, the four persisted properties, the cursor factory and an id getter.
 * DeepBreathScheduleCursor reads its property ids from the Property fields here for its put. Every
 * getter returns one of these shared static values.
 */
package com.ixlalor.hydrationtracker.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * SchemaInfo for type-safe query building.
 * 
 */
public final class DeepBreathSchedule_ implements EntityInfo<DeepBreathSchedule> {

    public final static Class<DeepBreathSchedule> __ENTITY_CLASS = DeepBreathSchedule.class;

    public final static String __DB_NAME = "DeepBreathSchedule";

    
    public final static int __ENTITY_ID = 8;

    
    public final static String __ENTITY_NAME = "DeepBreathSchedule";

    
    public final static CursorFactory<DeepBreathSchedule> __CURSOR_FACTORY = new DeepBreathScheduleCursor.Factory();

    public final static DeepBreathScheduleIdGetter __ID_GETTER = new DeepBreathScheduleIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialize in textual order and
     * each Property receives this instance; placed later, it would hand each Property a null
     * entity.
     */
    public final static DeepBreathSchedule_ __INSTANCE = new DeepBreathSchedule_();

    
    /**
     * The two ints are the property's position in __ALL_PROPERTIES and its property id; the true
     * flag and trailing name mark this as the id property.
     */
    public final static Property<DeepBreathSchedule> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    
    public final static Property<DeepBreathSchedule> time = new Property<>(__INSTANCE, 1, 2, long.class, "time");

    
    public final static Property<DeepBreathSchedule> checked = new Property<>(__INSTANCE, 2, 3, boolean.class, "checked");

    
    public final static Property<DeepBreathSchedule> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");

    /**
     * Array order must match the position numbers given to each Property, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DeepBreathSchedule>[] __ALL_PROPERTIES = new Property[]{
        id,
        time,
        checked,
        title
    };

    public final static Property<DeepBreathSchedule> __ID_PROPERTY = id;
    
    @Override
    public Property<DeepBreathSchedule>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<DeepBreathSchedule> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<DeepBreathSchedule> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public IdGetter<DeepBreathSchedule> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DeepBreathSchedule> getEntityClass() {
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

    /**
     * Reads the id field the entity inherits from Schedule.
     */
    public static final class DeepBreathScheduleIdGetter implements IdGetter<DeepBreathSchedule> {

        @Override
        public long getId(DeepBreathSchedule object) {
            return object.id;
        }
    }

}
