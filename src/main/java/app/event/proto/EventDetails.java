/*
 * Protobuf-lite message of three strings describing one event. Builders start from the frozen
 * defaultInstance and fill a private copy; writeTo and getSerializedSize must agree field for
 * field, since the library sizes an output buffer with one and fills it with the other. Parsing
 * goes through dynamicMethod, where MERGE_FROM_STREAM reads tags until end of input and GET_PARSER
 * builds the shared parser once.
 */
package app.event.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

/**
 * What happened: the event name (field 1), its value (2) and its meta JSON (3), all strings; an
 * empty string is treated as absent.
 */
public final class EventDetails extends GeneratedMessageLite<EventDetails, EventDetails.MetadataBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared template, frozen by the static block, so it is read-only once class initialisation
     * finishes.
     */
    public static final EventDetails defaultInstance = new EventDetails();
    /**
     * Fields start as "" rather than null, so the isEmpty checks below never meet null.
     */
    public String name_ = "";
    public String value_ = "";
    public String meta_ = "";

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.name_);
        }
        if (!this.value_.isEmpty()) {
            output.writeString(2, this.value_);
        }
        if (!this.meta_.isEmpty()) {
            output.writeString(3, this.meta_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the first call sums the field sizes and caches the total.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;
            if (!this.name_.isEmpty()) {
                // Each string costs one tag byte, a varint length and its UTF-8 bytes; a name of
                // "open" gives 1 + 1 + 4 = 6 bytes.
                serializedSize += CodedOutputStream.computeStringSize(1, this.name_);
            }
            if (!this.value_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(2, this.value_);
            }
            if (!this.meta_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(3, this.meta_);
            }
            this.memoizedSerializedSize = serializedSize;
        }
        return serializedSize;
    }

    public static EventDetails.MetadataBuilder newBuilder() {
        // Each call returns a fresh builder seeded from the empty default, so builders never share
        // state.
        return defaultInstance.toBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // Builders and the parser fill this blank instance, never defaultInstance.
                return new EventDetails();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new EventDetails.MetadataBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventDetails other = (EventDetails) arg1;
                // Presence is judged by non-emptiness on both sides; under a merge, a non-empty
                // name in other replaces this one and an empty one keeps it.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.value_ = visitor.visitString(!this.value_.isEmpty(), this.value_, !other.value_.isEmpty(), other.value_);
                this.meta_ = visitor.visitString(!this.meta_.isEmpty(), this.meta_, !other.meta_.isEmpty(), other.meta_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;

                // Reading stops at tag 0, which readTag returns at end of input.
                while (!done) {
                    try {
                        // Tags 10, 18 and 26 are fields 1 to 3, length-delimited.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.value_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.meta_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown field numbers are skipped so such messages still parse;
                                // skipField returns false on an end-group tag, which also ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the loop wrapped in RuntimeException, carrying the
                        // partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // so callers see one error type inside the wrapper.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking on the class; PARSER being volatile makes the built
                // parser visible to other threads once assigned.
                if (PARSER == null) {
                    synchronized (EventDetails.class) {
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

    static {
        // Runs after defaultInstance is created, so the shared template is frozen before any
        // builder or parser uses it.
        defaultInstance.makeImmutable();
    }

    public static volatile Parser<EventDetails> PARSER;

    public static final class MetadataBuilder extends GeneratedMessageLite.Builder<EventDetails, EventDetails.MetadataBuilder> implements MessageLiteOrBuilder {
        public MetadataBuilder() {
            super(EventDetails.defaultInstance);
        }

        public EventDetails.MetadataBuilder setName(String value) {
            this.copyOnWrite();
            // copyOnWrite comes first, so a message already returned by build is not changed; a
            // null value throws NullPointerException here rather than at write time.
            this.instance.name_ = Objects.requireNonNull(value);
            return this;
        }

        public EventDetails.MetadataBuilder setValue(String value) {
            this.copyOnWrite();
            this.instance.value_ = Objects.requireNonNull(value);
            return this;
        }

        public EventDetails.MetadataBuilder setMeta(String value) {
            this.copyOnWrite();
            this.instance.meta_ = Objects.requireNonNull(value);
            return this;
        }
    }
}
