/*
 * Static metadata that describes the User entity to ObjectBox: its class, names, entity id, six
 * Property fields, the cursor factory and an id getter. UserCursor takes its property ids from
 * these Property fields. Each getter hands back one of the shared static values.
 */
package com.ixlalor.hydrationtracker.dao;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * SchemaInfo for type-safe query building.
 * 
 */
public final class User_ implements EntityInfo<User> {

    public final static Class<User> __ENTITY_CLASS = User.class;

    public final static String __DB_NAME = "User";

    
    public final static int __ENTITY_ID = 1;

    
    public final static String __ENTITY_NAME = "User";

    
    public final static CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    public final static UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * Must precede the Property fields, because static fields initialize in textual order and each
     * Property receives this instance; placed later, it would pass null.
     */
    public final static User_ __INSTANCE = new User_();

    
    /**
     * The ints are the position in __ALL_PROPERTIES and the property id; the true flag marks id as
     * the id property.
     */
    public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    
    /**
     * The property ids on these five fields run from 4 to 8, and UserCursor sends them as the
     * per-field ids, so gender goes over as 4.
     */
    public final static Property<User> gender = new Property<>(__INSTANCE, 1, 4, Integer.class, "gender");

    
    public final static Property<User> weight = new Property<>(__INSTANCE, 2, 5, Integer.class, "weight");

    
    public final static Property<User> wakeUp = new Property<>(__INSTANCE, 3, 6, Date.class, "wakeUp");

    
    public final static Property<User> sleep = new Property<>(__INSTANCE, 4, 7, Date.class, "sleep");

    
    public final static Property<User> recommendWater = new Property<>(__INSTANCE, 5, 8, Integer.class, "recommendWater");

    /**
     * Positions 0 to 5 in this array match the position numbers given to each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
        id,
        gender,
        weight,
        wakeUp,
        sleep,
        recommendWater
    };

    public final static Property<User> __ID_PROPERTY = id;
    
    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<User> getEntityClass() {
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

    public static final class UserIdGetter implements IdGetter<User> {

        @Override
        public long getId(User object) {
            return object.getId();
        }
    }

}
