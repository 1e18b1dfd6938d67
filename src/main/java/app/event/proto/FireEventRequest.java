/*
 * Holds one event as a protobuf-lite message of nine fields (a timestamp, text fields and two
 * nested messages) and converts it to and from the wire format. writeTo and getSerializedSize walk
 * the fields in field-number order and skip any at its default, so an empty string, a zero
 * timestamp or a null nested message takes no bytes. Parsing reads tags in a loop inside
 * dynamicMethod, which the protobuf runtime also calls to create instances, builders and the
 * parser and to merge messages. Callers fill a message through FireEventRequestBuilder, whose
 * setters copy the instance before changing it and route through static helpers to the private
 * setters.
 */
package app.event.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Objects;

public final class FireEventRequest extends GeneratedMessageLite<FireEventRequest, FireEventRequest.FireEventRequestBuilder> implements FireEventRequestOrBuilder {
    /**
     * Shared empty message, frozen in the static block below; builders start from it and the
     * marshaller and parser use it as the prototype.
     */
    public static final FireEventRequest defaultInstance = new FireEventRequest();
    /**
     * String fields start empty rather than null, which writeTo and getSerializedSize rely on when
     * they call isEmpty().
     */
    public String source_ = "";
    public String target_ = "";
    /**
     * Nested messages stay null until set or parsed; null means the field is absent and it is not
     * written.
     */
    public EventInfo info_;
    public EventDetails details_;
    public String action_ = "";
    public String category_ = "";
    public String label_ = "";
    public String comment_ = "";
    /**
     * Zero is the default value and is never written to the wire.
     */
    public long timestamp_;

    /**
     * Rejects null with a NullPointerException so that the isEmpty() checks during serialization
     * cannot fail; the other private string setters do the same.
     */
    private void setSource(String value) {
        Objects.requireNonNull(value);
        this.source_ = value;
    }

    private void setAction(String value) {
        Objects.requireNonNull(value);
        this.action_ = value;
    }

    private void setLabel(String value) {
        Objects.requireNonNull(value);
        this.label_ = value;
    }

    private void setComment(String value) {
        Objects.requireNonNull(value);
        this.comment_ = value;
    }

    /**
     * Field numbers here must match the tags read in MERGE_FROM_STREAM and the sizes summed in
     * getSerializedSize; a change in one place needs the same change in the others.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Field 1 is written as a varint, so a negative value takes ten bytes.
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            output.writeInt64(1, timestamp);
        }

        if (!this.source_.isEmpty()) {
            output.writeString(2, this.source_);
        }

        if (!this.target_.isEmpty()) {
            output.writeString(3, this.target_);
        }

        // Reading the field once into a local keeps the null check and the write on the same
        // reference.
        EventInfo info = this.info_;
        if (info != null) {
            output.writeMessage(4, info == null ? EventInfo.defaultInstance : info);
        }

        EventDetails details = this.details_;
        if (details != null) {
            output.writeMessage(5, details == null ? EventDetails.defaultInstance : details);
        }

        if (!this.action_.isEmpty()) {
            output.writeString(6, this.action_);
        }

        if (!this.category_.isEmpty()) {
            output.writeString(7, this.category_);
        }

        if (!this.label_.isEmpty()) {
            output.writeString(8, this.label_);
        }

        if (!this.comment_.isEmpty()) {
            output.writeString(9, this.comment_);
        }

    }

    @Override
    public int getSerializedSize() {
        // The cached size is -1 until first computed; once stored it is returned unchanged, so the
        // fields must not change after the size has been asked for.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize != -1) {
            return serializedSize;
        } else {
            serializedSize = 0;
            long timestamp = this.timestamp_;
            if (timestamp != 0) {
                // tag size plus the varint length of the int64 value
                int varintSize = 1;
                int tagSize = CodedOutputStream.computeTagSize(1);
                // A value under 128 fits in one 7-bit group, so varintSize stays 1; a negative
                // value is sign-extended and always takes ten bytes.
                if ((~0x7fL & timestamp) != 0L) {
                    if (timestamp < 0L) {
                        varintSize = 10;
                    } else {
                        int size;
                        // Counts 7-bit groups by halving the search: values at or above 2^35 are
                        // shifted right 28 bits and start at 6 bytes, smaller ones start at 2; a
                        // remaining value at or above 2^21 adds 2 bytes after a 14-bit shift, and
                        // one at or above 2^14 adds 1 more. For 300 this gives 2 bytes, plus a
                        // 1-byte tag for 3 in all; for 2^40 the shift leaves 4096 and the result
                        // is 6.
                        if ((~0x7ffffffffL & timestamp) != 0L) {
                            timestamp >>>= 28;
                            size = 6;
                        } else {
                            size = 2;
                        }
                        if ((~0x1fffffL & timestamp) != 0L) {
                            size += 2;
                            timestamp >>>= 14;
                        }
                        varintSize = (timestamp & ~0x3fffL) != 0L ? size + 1 : size;
                    }
                }
                serializedSize += tagSize + varintSize;
            }

            if (!this.source_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(2, this.source_);
            }

            if (!this.target_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(3, this.target_);
            }

            EventInfo info = this.info_;
            if (info != null) {
                EventInfo message = info == null ? EventInfo.defaultInstance : info;
                // A nested message costs its tag, a length prefix and its own bytes;
                // computeMessageSizeNoTag covers the last two.
                serializedSize += CodedOutputStream.computeTagSize(4) + CodedOutputStream.computeMessageSizeNoTag(message);
            }

            EventDetails details = this.details_;
            if (details != null) {
                EventDetails message = details == null ? EventDetails.defaultInstance : details;
                serializedSize += CodedOutputStream.computeTagSize(5) + CodedOutputStream.computeMessageSizeNoTag(message);
            }

            if (!this.action_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(6, this.action_);
            }

            if (!this.category_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(7, this.category_);
            }

            if (!this.label_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(8, this.label_);
            }

            if (!this.comment_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(9, this.comment_);
            }

            this.memoizedSerializedSize = serializedSize;
            return serializedSize;
        }
    }

    /**
     * Returns a builder whose instance starts with every field at its default.
     */
    public static FireEventRequest.FireEventRequestBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Single entry point the protobuf-lite runtime uses for instance creation, builders, merging,
     * parsing and the parser singleton, selected by methodToInvoke.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FireEventRequest();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new FireEventRequest.FireEventRequestBuilder();
            // Merges other into this through the visitor, which decides which value is kept; it is
            // told that a string is set only when non-empty and the timestamp only when non-zero.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                FireEventRequest other = (FireEventRequest) arg1;
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, (other.timestamp_) != 0L, other.timestamp_);
                this.source_ = visitor.visitString(!this.source_.isEmpty(), this.source_, !other.source_.isEmpty(), other.source_);
                this.target_ = visitor.visitString(!this.target_.isEmpty(), this.target_, !other.target_.isEmpty(), other.target_);
                this.info_ = visitor.visitMessage(this.info_, other.info_);
                this.details_ = visitor.visitMessage(this.details_, other.details_);
                this.action_ = visitor.visitString(!this.action_.isEmpty(), this.action_, !other.action_.isEmpty(), other.action_);
                this.category_ = visitor.visitString(!this.category_.isEmpty(), this.category_, !other.category_.isEmpty(), other.category_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.comment_ = visitor.visitString(!this.comment_.isEmpty(), this.comment_, !other.comment_.isEmpty(), other.comment_);
                return this;
            // Reads tags until the stream ends. Each tag is the field number shifted left 3 bits,
            // ORed with the wire type, so 8 is field 1 as a varint and 18 is field 2 as a
            // length-delimited value (2<<3|2). For scalar and string fields the last occurrence
            // wins.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.timestamp_ = input.readInt64();
                                continue;
                            }

                            if (tag == 18) {
                                // Bytes that are not valid UTF-8 raise an
                                // InvalidProtocolBufferException here.
                                this.source_ = input.readStringRequireUtf8();
                                continue;
                            }

                            if (tag == 26) {
                                this.target_ = input.readStringRequireUtf8();
                                continue;
                            }

                            // Tag 34 is field 4, the EventInfo message, handled in the else
                            // branch; every other tag is tested inside this branch.
                            if (tag != 34) {
                                if (tag == 42) {
                                    // When field 5 was already read, the new occurrence is merged
                                    // into the earlier one instead of replacing it, so a nested
                                    // message split across repeated tags is combined.
                                    EventDetails.MetadataBuilder subBuilder = null;
                                    if (this.details_ != null) {
                                        subBuilder = (EventDetails.MetadataBuilder) this.details_.toBuilder();
                                    }

                                    this.details_ = input.readMessage(EventDetails.defaultInstance.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.details_);
                                        this.details_ = (EventDetails) subBuilder.buildPartial();
                                    }

                                    continue;
                                }

                                if (tag == 50) {
                                    this.action_ = input.readStringRequireUtf8();
                                    continue;
                                }

                                if (tag == 58) {
                                    this.category_ = input.readStringRequireUtf8();
                                    continue;
                                }

                                if (tag == 66) {
                                    this.label_ = input.readStringRequireUtf8();
                                    continue;
                                }

                                if (tag == 74) {
                                    this.comment_ = input.readStringRequireUtf8();
                                    continue;
                                }

                                // Unknown fields are skipped and dropped; skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                EventInfo.PayloadBuilder subBuilder = null;
                                if (this.info_ != null) {
                                    subBuilder = (EventInfo.PayloadBuilder) this.info_.toBuilder();
                                }

                                this.info_ = input.readMessage(EventInfo.defaultInstance.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.info_);
                                    this.info_ = (EventInfo) subBuilder.buildPartial();
                                }

                                continue;
                            }
                        }

                        // end of input, or a field that could not be skipped
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A parse error leaves through a RuntimeException that carries the partly
                        // filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first converted to InvalidProtocolBufferException
                        // and then wrapped the same way.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Creates one parser per class, lazily and under the class lock; because PARSER is
                // volatile, later callers see it set and skip the lock.
                if (PARSER == null) {
                    synchronized (FireEventRequest.class) {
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

    /**
     * Stores the message the builder produces at call time; a null builder throws
     * NullPointerException.
     */
    public final void setInfo(EventInfo.PayloadBuilder builderForValue) {
        this.info_ = builderForValue.build();
    }

    public final void setDetails(EventDetails.MetadataBuilder builderForValue) {
        this.details_ = builderForValue.build();
    }

    static {
        // Freezes the shared default so builders and parsers cannot change it; this runs after the
        // field initializer above has created the instance.
        defaultInstance.makeImmutable();
    }

    public static volatile Parser<FireEventRequest> PARSER;

    /**
     * These static bridges let the nested builder reach the private setters on its instance.
     */
    public static void setSource(FireEventRequest fireEventRequest, String value) {
        fireEventRequest.setSource(value);
    }

    public static void setInfo(FireEventRequest fireEventRequest, EventInfo.PayloadBuilder builderForValue) {
        fireEventRequest.setInfo(builderForValue);
    }

    public static void setDetails(FireEventRequest fireEventRequest, EventDetails.MetadataBuilder builderForValue) {
        fireEventRequest.setDetails(builderForValue);
    }

    public static void setAction(FireEventRequest fireEventRequest, String value) {
        fireEventRequest.setAction(value);
    }

    public static void setLabel(FireEventRequest fireEventRequest, String value) {
        fireEventRequest.setLabel(value);
    }

    public static void setComment(FireEventRequest fireEventRequest, String value) {
        fireEventRequest.setComment(value);
    }

    public FireEventRequest() {
    }

    public static final class FireEventRequestBuilder extends GeneratedMessageLite.Builder<FireEventRequest, FireEventRequest.FireEventRequestBuilder> implements FireEventRequestOrBuilder
    {
        /**
         * Starts from the shared default; the copyOnWrite call in each setter gives the builder
         * its own instance before the first change.
         */
        public FireEventRequestBuilder() {
            super(FireEventRequest.defaultInstance);
        }

        /**
         * The value is primitive, so there is no null check; zero clears the field on the wire.
         */
        public FireEventRequest.FireEventRequestBuilder setTimestamp(long value) {
            this.copyOnWrite();
            ((FireEventRequest) this.instance).timestamp_ = value;
            return this;
        }

        public FireEventRequest.FireEventRequestBuilder setSource(String value) {
            this.copyOnWrite();
            FireEventRequest.setSource(this.instance, value);
            return this;
        }

        public FireEventRequest.FireEventRequestBuilder setAction(String value) {
            this.copyOnWrite();
            FireEventRequest.setAction(this.instance, value);
            return this;
        }

        /**
         * Unlike the other string setters this one assigns the field directly, but it still
         * rejects null.
         */
        public FireEventRequest.FireEventRequestBuilder setTarget(String value) {
            this.copyOnWrite();
            ((FireEventRequest) this.instance).target_ = Objects.requireNonNull(value);
            return this;
        }

        /**
         * The nested message is built at call time through FireEventRequest.setInfo.
         */
        public FireEventRequest.FireEventRequestBuilder setInfo(EventInfo.PayloadBuilder builderForValue) {
            this.copyOnWrite();
            FireEventRequest.setInfo(this.instance, builderForValue);
            return this;
        }

        public FireEventRequest.FireEventRequestBuilder setDetails(EventDetails.MetadataBuilder builderForValue) {
            this.copyOnWrite();
            FireEventRequest.setDetails(this.instance, builderForValue);
            return this;
        }

        public FireEventRequest.FireEventRequestBuilder setLabel(String value) {
            this.copyOnWrite();
            FireEventRequest.setLabel(this.instance, value);
            return this;
        }

        public FireEventRequest.FireEventRequestBuilder setComment(String value) {
            this.copyOnWrite();
            FireEventRequest.setComment(this.instance, value);
            return this;
        }
    }
}
