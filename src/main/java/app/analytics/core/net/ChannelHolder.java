/*
 * Holds one shared gRPC channel in a static field, null until assigned.
 */
package app.analytics.core.net;

import io.grpc.ManagedChannel;

/**
 * The channel that Analyticer's retries use, built on the first retry and kept for later ones.
 */
public class ChannelHolder {
    public static ManagedChannel channel;
}
