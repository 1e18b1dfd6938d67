/*
 * Exposes one shared static BoxStore; getBoxStore returns the field as it stands, null until
 * something assigns it.
 */
package app.hydration;

import io.objectbox.BoxStore;

public final class BoxStoreHolder {

    public static final BoxStoreHolder INSTANCE = new BoxStoreHolder();

    public static BoxStore boxStore;

    public static BoxStore getBoxStore() {
        return boxStore;
    }
}
