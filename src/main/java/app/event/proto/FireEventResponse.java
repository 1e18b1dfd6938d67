/*
 * Carries a single boolean, accepted, as field 1 of a protobuf-lite message and converts it to and
 * from the wire. False is the default and takes no bytes, so an empty response and a rejected one
 * look the same on the wire. dynamicMethod serves the protobuf runtime for instance creation,
 * merging, parsing and the lazily built parser. The shared default instance is created and frozen
 * in the static block.
 */
package app.event.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class FireEventResponse extends GeneratedMessageLite<FireEventResponse, FireEventResponse.FireEventResponseBuilder> implements FireEventResponseOrBuilder {

    /**
     * Defaults to false; FireEventResponseBuilder declares no setter for it.
     */
    public boolean accepted_;

    public boolean getAccepted() {
        return accepted_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        boolean accepted = this.accepted_;
        // A true value is written as tag 8 followed by the single byte 1.
        if (accepted) {
            output.writeBool(1, accepted);
        }

    }

    @Override
    public int getSerializedSize() {
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        } else {
            serializedSize = 0;
            boolean accepted = this.accepted_;
            if (accepted) {
                // One tag byte plus one value byte, so a true response is 2 bytes and a false one
                // is 0.
                serializedSize = 0 + CodedOutputStream.computeTagSize(1) + 1;
            }

            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch(methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FireEventResponse();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new FireEventResponseBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FireEventResponse message = (FireEventResponse) arg1;
                // The value itself is passed as the presence flag, so false always counts as
                // unset.
                this.accepted_ = visitor.visitBoolean(this.accepted_, this.accepted_, message.accepted_, message.accepted_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // Field 1 is read as a varint, and any non-zero value counts as
                                // true.
                                this.accepted_ = input.readInt64() != 0L;
                                continue;
                            }

                            // Unknown fields are dropped; the loop also stops when skipField meets
                            // an end-group tag.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }

                        // end of input, or a field that could not be skipped
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Built once under the class lock; because PARSER is volatile, later calls see it
                // set and skip the lock.
                if (PARSER == null) {
                    synchronized (FireEventResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class FireEventResponseBuilder extends GeneratedMessageLite.Builder<FireEventResponse, FireEventResponseBuilder> implements FireEventResponseOrBuilder {
        public FireEventResponseBuilder() {
            super(FireEventResponse.defaultInstance);
        }
    }

    public static final FireEventResponse defaultInstance;

    static {
        // The default must exist before GET_PARSER and the builder constructor use it.
        defaultInstance = new FireEventResponse();
        defaultInstance.makeImmutable();
    }
    public static volatile Parser<FireEventResponse> PARSER;

    public FireEventResponse() {
    }
}
