package app.event.proto;

import b.i.g.l;

/**
 * Shared read view of the message and its builder; it adds no members.
 */
public interface FireEventRequestOrBuilder extends l {
}
