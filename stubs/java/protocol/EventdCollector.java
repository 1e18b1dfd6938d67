/*
 * Stand-in for the analytics collector server behind protocol.Eventd/FireEvent, which EventSender
 * and Analyticer call and which can't be had. It serves that one method: it keeps each request it
 * receives and accepts an event whose details carry a non-empty name.
 */
package protocol;

import app.event.proto.EventdGrpc;
import app.event.proto.FireEventRequest;
import app.event.proto.FireEventResponse;

import io.grpc.BindableService;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.ServerCalls;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventdCollector implements BindableService {
    /** Every request received, in order of arrival. */
    public final List<FireEventRequest> received = new CopyOnWriteArrayList<>();

    @Override
    public ServerServiceDefinition bindService() {
        return ServerServiceDefinition.builder("protocol.Eventd")
                .addMethod(EventdGrpc.getFireEventMethod(), ServerCalls.asyncUnaryCall((request, observer) -> {
                    received.add(request);
                    FireEventResponse response = new FireEventResponse();
                    response.accepted_ = request.details_ != null && !request.details_.name_.isEmpty();
                    observer.onNext(response);
                    observer.onCompleted();
                }))
                .build();
    }
}
