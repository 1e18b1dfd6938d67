/*
 * Describes the unary FireEvent call of the protocol.Eventd gRPC service and hands out client
 * stubs bound to a Channel. The method descriptor is built once on first use and cached in a
 * volatile static field, pairing protobuf-lite marshallers for FireEventRequest and
 * FireEventResponse. Each stub type keeps a channel and CallOptions through AbstractStub. Only the
 * blocking stub issues the call, by passing its channel, the shared descriptor and its options to
 * ClientCalls.
 */
package app.event.proto;

import io.grpc.stub.AbstractStub;
import io.grpc.CallOptions;
import io.grpc.Channel;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;

public final class EventdGrpc {
    /**
     * Null until getFireEventMethod() first runs; volatile so that a descriptor published by one
     * thread is seen fully built by the others.
     */
    public static volatile MethodDescriptor<FireEventRequest, FireEventResponse> getFireEventMethod;

    /**
     * Double-checked locking: the fast path reads the field once into a local, and only when it is
     * null does the thread lock the class and re-read it, so concurrent first callers build the
     * descriptor just once and every later call returns the same instance.
     */
    public static MethodDescriptor<FireEventRequest, FireEventResponse> getFireEventMethod() {
        MethodDescriptor<FireEventRequest, FireEventResponse> getFireEventMethod = EventdGrpc.getFireEventMethod;
        if (getFireEventMethod == null) {
            synchronized (EventdGrpc.class) {
                getFireEventMethod = EventdGrpc.getFireEventMethod;
                if (getFireEventMethod == null) {
                    MethodDescriptor.MethodType type = MethodDescriptor.MethodType.UNARY;
                    // Joins service and method with a slash, giving "protocol.Eventd/FireEvent",
                    // the path a server must register for the call to match.
                    String fullMethodName = MethodDescriptor.generateFullMethodName("protocol.Eventd", "FireEvent");
                    // Both marshallers parse and serialize through each message type's shared
                    // default instance.
                    MethodDescriptor.Marshaller<FireEventRequest> requestMarshaller = ProtoLiteUtils.marshaller(FireEventRequest.defaultInstance);
                    MethodDescriptor.Marshaller<FireEventResponse> responseMarshaller = ProtoLiteUtils.marshaller(FireEventResponse.defaultInstance);
                    getFireEventMethod = MethodDescriptor.<FireEventRequest, FireEventResponse>newBuilder().setType(type).setFullMethodName(fullMethodName).setRequestMarshaller(requestMarshaller).setResponseMarshaller(responseMarshaller).setSampledToLocalTracing(true).build();
                    EventdGrpc.getFireEventMethod = getFireEventMethod;
                }
            }
        }
        return getFireEventMethod;
    }

    public static EventdStub newStub(Channel channel) {
        return new EventdStub(channel);
    }

    /**
     * Async stub; callers start the call on its channel and options with ClientCalls.
     */
    public static final class EventdStub extends AbstractStub<EventdStub> {
        public EventdStub(Channel channel) {
            super(channel);
        }

        public EventdStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public EventdStub build(Channel channel, CallOptions callOptions) {
            return new EventdStub(channel, callOptions);
        }
    }

    public static EventdBlockingStub newBlockingStub(Channel channel) {
        return new EventdBlockingStub(channel);
    }

    public static final class EventdBlockingStub extends AbstractStub<EventdBlockingStub> {
        public EventdBlockingStub(Channel channel) {
            super(channel);
        }

        public EventdBlockingStub(Channel channel,
                CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public EventdBlockingStub build(Channel channel,
                CallOptions callOptions) {
            return new EventdBlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the single response arrives; a failed call surfaces as a
         * runtime exception from ClientCalls rather than as a null result.
         */
        public FireEventResponse fireEvent(FireEventRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), getFireEventMethod(), getCallOptions(), request);
        }
    }

    public static final class EventdFutureStub extends AbstractStub<EventdFutureStub> {
        public EventdFutureStub(Channel channel) {
            super(channel);
        }

        public EventdFutureStub(Channel channel,
                CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        public EventdFutureStub build(Channel channel,
                CallOptions callOptions) {
            return new EventdFutureStub(channel, callOptions);
        }
    }
}
