/*
 * Marker type shared by FireEventRequest and its builder, adding no members.
 */
package app.event.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FireEventRequestOrBuilder extends MessageLiteOrBuilder {
}
