package app.event.proto;

import g.b.a1.a_2;
import g.b.c_2;
import g.b.d_2;

import io.grpc.MethodDescriptor;

public final class EventdGrpc {
    public static volatile MethodDescriptor<FireEventRequest, FireEventResponse> getFireEventMethod;

    /**
     * Builds the descriptor once. The volatile field is read into a local so the common path reads
     * it only once, and it is rechecked under the lock.
     */
    public static MethodDescriptor<FireEventRequest, FireEventResponse> getFireEventMethod() {
        MethodDescriptor<FireEventRequest, FireEventResponse> getFireEventMethod = EventdGrpc.getFireEventMethod;
        if (getFireEventMethod == null) {
            synchronized (EventdGrpc.class) {
                getFireEventMethod = EventdGrpc.getFireEventMethod;
                if (getFireEventMethod == null) {
                    // Unary: one request message and one response message per call.
                    MethodDescriptor.MethodType type = MethodDescriptor.MethodType.UNARY;
                    // Yields "protocol.Eventd/FireEvent"; calls are routed by this exact name.
                    String fullMethodName = MethodDescriptor.generateFullMethodName("protocol.Eventd", "FireEvent");
                    // Both marshallers are built from the default instances, which fix the message
                    // types.
                    MethodDescriptor.Marshaller requestMarshaller = g.b.z0.a.b_2.a(FireEventRequest.defaultInstance);
                    g.b.z0.a.b_2.a_2 responseMarshaller = new g.b.z0.a.b_2.a_2<>(FireEventResponse.defaultInstance);
                    getFireEventMethod = new MethodDescriptor<>(type, fullMethodName, requestMarshaller, responseMarshaller, null, false, false, true);
                    EventdGrpc.getFireEventMethod = getFireEventMethod;
                }
            }
        }
        return getFireEventMethod;
    }

    public static EventdBlockingStub newBlockingStub(d_2 channel) {
        return new EventdBlockingStub(channel);
    }

    public static final class EventdBlockingStub extends a_2 {
        public EventdBlockingStub(d_2 channel) {
            super(channel);
        }

        public EventdBlockingStub(d_2 channel,
                c_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public a_2 a(d_2 channel,
                c_2 callOptions) {
            // Returns a blocking stub over the given channel and options, so copies keep
            // fireEvent.
            return new EventdBlockingStub(channel, callOptions);
        }

        public FireEventResponse fireEvent(FireEventRequest request) {
            // a and b_4 are the stub's channel and call options
            return g.b.a1.c_2.a(a, getFireEventMethod(), b_4, request);
        }
    }

    public static final class EventdFutureStub extends a_2 {
        public EventdFutureStub(d_2 channel) {
            super(channel);
        }

        public EventdFutureStub(d_2 channel,
                c_2 callOptions) {
            super(channel, callOptions);
        }

        @Override
        public a_2 a(d_2 channel,
                c_2 callOptions) {
            return new EventdFutureStub(channel, callOptions);
        }
    }
}
