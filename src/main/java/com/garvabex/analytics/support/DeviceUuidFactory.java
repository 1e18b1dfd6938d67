/*
 * Reads the id string from a private preferences file. The first call makes a random UUID and
 * saves it, and every later call parses the same string back.
 */
package com.garvabex.analytics.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random id for this install, made on first use and kept in the app's SharedPreferences.
 */
public class DeviceUuidFactory {
    private final SharedPreferences preferences;

    public DeviceUuidFactory(Context context) {
        preferences = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
    }

    public UUID getDeviceUuid() {
        // The lock is on the class rather than the instance, so two factories cannot each make a
        // different id at the same moment; apply() writes in the background, but the next read
        // already sees the new value in memory.
        synchronized (DeviceUuidFactory.class) {
            String id = preferences.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString("device_id", id).apply();
            }
            return UUID.fromString(id);
        }
    }
}
