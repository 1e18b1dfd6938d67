/*
 * Protobuf-lite message of fifteen device and app facts that travel with each event. A sender
 * fills a PayloadBuilder and build freezes a copy; writeTo and getSerializedSize walk the fields
 * in the same order with the same presence tests, and the library relies on their agreement when
 * it sizes an output buffer. Parsing enters dynamicMethod, which matches each wire tag to a field,
 * skips unknown ones and wraps failures. Zero, 0F and "" are never written, so a value of 0 cannot
 * be told apart from one never set.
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
 * Device and app facts sent with each event, fields 1 to 15 in the order the senders set them:
 * strings, int64 install date and uptime, int32 screen sizes and time offset, float density. A
 * field at its default is treated as absent.
 */
public final class EventInfo extends GeneratedMessageLite<EventInfo, EventInfo.PayloadBuilder> implements MessageLiteOrBuilder {
    /**
     * Frozen in the static block; every builder and the parser start from it, so it must never be
     * mutated.
     */
    public static final EventInfo defaultInstance = new EventInfo();
    public String platform_ = "";
    public String osVersion_ = "";
    public String packageName_ = "";
    /**
     * Sent as an int64 varint; a value below 2^42 takes at most six varint bytes plus one tag
     * byte.
     */
    public long installDate_;
    public String model_ = "";
    public String operatorName_ = "";
    public String locale_ = "";
    public String timeZoneId_ = "";
    public String timeZoneName_ = "";
    /**
     * Written as int32 varints, so a height of 1920 takes two bytes after the tag byte.
     */
    public int screenHeight_;
    public int screenWidth_;
    /**
     * The only fixed32 field: always four bytes when non-zero, whatever the value.
     */
    public float density_;
    /**
     * Signed int32; a negative offset such as -18000 is sign-extended and costs ten varint bytes.
     */
    public int timeOffset_;
    /**
     * Int64 varint like installDate_; 0 means unset.
     */
    public long uptime_;
    public String brand_ = "";

    /**
     * Fields go out in field-number order, skipping those at their default.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.platform_.isEmpty()) {
            output.writeString(1, this.platform_);
        }
        if (!this.osVersion_.isEmpty()) {
            output.writeString(2, this.osVersion_);
        }
        if (!this.packageName_.isEmpty()) {
            output.writeString(3, this.packageName_);
        }
        // Long and int fields use != 0 as presence, matching getSerializedSize and VISIT; changing
        // one test without the others breaks the size agreement or merging.
        if (this.installDate_ != 0L) {
            output.writeInt64(4, this.installDate_);
        }
        if (!this.model_.isEmpty()) {
            output.writeString(5, this.model_);
        }
        if (!this.operatorName_.isEmpty()) {
            output.writeString(6, this.operatorName_);
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(7, this.locale_);
        }
        if (!this.timeZoneId_.isEmpty()) {
            output.writeString(8, this.timeZoneId_);
        }
        if (!this.timeZoneName_.isEmpty()) {
            output.writeString(9, this.timeZoneName_);
        }
        if (this.screenHeight_ != 0) {
            output.writeInt32(10, this.screenHeight_);
        }
        if (this.screenWidth_ != 0) {
            output.writeInt32(11, this.screenWidth_);
        }
        // -0.0F compares equal to 0F and is skipped, while NaN is not equal to 0F and is written.
        if (this.density_ != 0F) {
            output.writeFloat(12, this.density_);
        }
        if (this.timeOffset_ != 0) {
            output.writeInt32(13, this.timeOffset_);
        }
        if (this.uptime_ != 0L) {
            output.writeInt64(14, this.uptime_);
        }
        if (!this.brand_.isEmpty()) {
            output.writeString(15, this.brand_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not computed; the sum is then cached in memoizedSerializedSize.
        int serializedSize = this.memoizedSerializedSize;
        if (serializedSize == -1) {
            serializedSize = 0;
            if (!this.platform_.isEmpty()) {
                // Strings cost a tag byte, a varint length and the UTF-8 bytes; a platform of
                // "android" gives 1 + 1 + 7 = 9.
                serializedSize += CodedOutputStream.computeStringSize(1, this.platform_);
            }
            if (!this.osVersion_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(2, this.osVersion_);
            }
            if (!this.packageName_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(3, this.packageName_);
            }
            if (this.installDate_ != 0L) {
                // computeInt64Size counts tag and varint, e.g. a value of 300 gives 1 + 2 = 3
                // bytes.
                serializedSize += CodedOutputStream.computeInt64Size(4, this.installDate_);
            }
            if (!this.model_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(5, this.model_);
            }
            if (!this.operatorName_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(6, this.operatorName_);
            }
            if (!this.locale_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(7, this.locale_);
            }
            if (!this.timeZoneId_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(8, this.timeZoneId_);
            }
            if (!this.timeZoneName_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(9, this.timeZoneName_);
            }
            if (this.screenHeight_ != 0) {
                // Negative int32 values are sized at ten bytes plus the tag, matching writeInt32.
                serializedSize += CodedOutputStream.computeInt32Size(10, this.screenHeight_);
            }
            if (this.screenWidth_ != 0) {
                serializedSize += CodedOutputStream.computeInt32Size(11, this.screenWidth_);
            }
            if (this.density_ != 0F) {
                // Always 1 tag byte plus 4, so a non-zero density adds 5.
                serializedSize += CodedOutputStream.computeFloatSize(12, this.density_);
            }
            if (this.timeOffset_ != 0) {
                serializedSize += CodedOutputStream.computeInt32Size(13, this.timeOffset_);
            }
            if (this.uptime_ != 0L) {
                serializedSize += CodedOutputStream.computeInt64Size(14, this.uptime_);
            }
            if (!this.brand_.isEmpty()) {
                serializedSize += CodedOutputStream.computeStringSize(15, this.brand_);
            }
            // Stored so repeated writes do not rerun the fifteen tests.
            this.memoizedSerializedSize = serializedSize;
        }
        return serializedSize;
    }

    public static EventInfo.PayloadBuilder newBuilder() {
        // A fresh builder each call, seeded from the empty default.
        return defaultInstance.toBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // Blank instance that builders and the parser fill.
                return new EventInfo();
            case IS_INITIALIZED:
                return defaultInstance;
            case MAKE_IMMUTABLE:
                // Strings and primitives need no freezing, so nothing is done.
                return null;
            case NEW_BUILDER:
                return new EventInfo.PayloadBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                EventInfo other = (EventInfo) arg1;
                // Each field pairs a presence test with its value on both sides; with the merge
                // visitor, a set field in other overwrites this one and an unset one leaves it.
                this.platform_ = visitor.visitString(!this.platform_.isEmpty(), this.platform_, !other.platform_.isEmpty(), other.platform_);
                this.osVersion_ = visitor.visitString(!this.osVersion_.isEmpty(), this.osVersion_, !other.osVersion_.isEmpty(), other.osVersion_);
                this.packageName_ = visitor.visitString(!this.packageName_.isEmpty(), this.packageName_, !other.packageName_.isEmpty(), other.packageName_);
                // Numeric presence is != 0, the same test writeTo uses.
                this.installDate_ = visitor.visitLong(this.installDate_ != 0L, this.installDate_, other.installDate_ != 0L, other.installDate_);
                this.model_ = visitor.visitString(!this.model_.isEmpty(), this.model_, !other.model_.isEmpty(), other.model_);
                this.operatorName_ = visitor.visitString(!this.operatorName_.isEmpty(), this.operatorName_, !other.operatorName_.isEmpty(), other.operatorName_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                this.timeZoneId_ = visitor.visitString(!this.timeZoneId_.isEmpty(), this.timeZoneId_, !other.timeZoneId_.isEmpty(), other.timeZoneId_);
                this.timeZoneName_ = visitor.visitString(!this.timeZoneName_.isEmpty(), this.timeZoneName_, !other.timeZoneName_.isEmpty(), other.timeZoneName_);
                this.screenHeight_ = visitor.visitInt(this.screenHeight_ != 0, this.screenHeight_, other.screenHeight_ != 0, other.screenHeight_);
                this.screenWidth_ = visitor.visitInt(this.screenWidth_ != 0, this.screenWidth_, other.screenWidth_ != 0, other.screenWidth_);
                // visitFloat takes the same 0F test as writeTo, so -0.0F counts as unset.
                this.density_ = visitor.visitFloat(this.density_ != 0F, this.density_, other.density_ != 0F, other.density_);
                this.timeOffset_ = visitor.visitInt(this.timeOffset_ != 0, this.timeOffset_, other.timeOffset_ != 0, other.timeOffset_);
                this.uptime_ = visitor.visitLong(this.uptime_ != 0L, this.uptime_, other.uptime_ != 0L, other.uptime_);
                this.brand_ = visitor.visitString(!this.brand_.isEmpty(), this.brand_, !other.brand_.isEmpty(), other.brand_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                // done flips only at end of input or an end-group tag, so the whole message is
                // read; a field number seen twice keeps the last value read.
                boolean done = false;

                while (!done) {
                    try {
                        // Tag = field number << 3 | wire type (0 varint, 2 length-delimited, 5 fixed32).
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 << 3 | 2: platform as a length-delimited string.
                            case 10:
                                // readStringRequireUtf8 rejects malformed UTF-8 with
                                // InvalidProtocolBufferException, which the catch below wraps.
                                this.platform_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.osVersion_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.packageName_ = input.readStringRequireUtf8();
                                break;
                            // 32 = 4 << 3 | 0: installDate_ as a varint.
                            case 32:
                                this.installDate_ = input.readInt64();
                                break;
                            case 42:
                                this.model_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.operatorName_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                this.locale_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.timeZoneId_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.timeZoneName_ = input.readStringRequireUtf8();
                                break;
                            // 80 and 88 are fields 10 and 11 as varints.
                            case 80:
                                this.screenHeight_ = input.readInt32();
                                break;
                            case 88:
                                this.screenWidth_ = input.readInt32();
                                break;
                            // 101 = 12 << 3 | 5: density as fixed32, the only tag that is neither
                            // varint nor string.
                            case 101:
                                this.density_ = input.readFloat();
                                break;
                            // 104 = 13 << 3 | 0; readInt32 keeps the low 32 bits, so a
                            // sign-extended negative offset reads back unchanged.
                            case 104:
                                this.timeOffset_ = input.readInt32();
                                break;
                            case 112:
                                this.uptime_ = input.readInt64();
                                break;
                            // 122 = 15 << 3 | 2: brand, the last known field.
                            case 122:
                                this.brand_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags are skipped rather than failing; skipField returns
                                // false for an end-group tag, which stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors escape as RuntimeException carrying the partly read message
                        // via setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are recast as InvalidProtocolBufferException first, so
                        // callers unwrap one type.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                return defaultInstance;
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is built at most once and read
                // without locking after that.
                if (PARSER == null) {
                    synchronized (EventInfo.class) {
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
        // Static init runs after defaultInstance is assigned, so the template is frozen before the
        // class is usable.
        defaultInstance.makeImmutable();
    }

    /**
     * Volatile so the parser published inside the lock is seen fully built by other threads.
     */
    public static volatile Parser<EventInfo> PARSER;

    /**
     * Each setter copies the instance first if it has already been built, then assigns, so
     * messages returned by build never change.
     */
    public static final class PayloadBuilder extends GeneratedMessageLite.Builder<EventInfo, EventInfo.PayloadBuilder> implements MessageLiteOrBuilder {
        public PayloadBuilder() {
            super(EventInfo.defaultInstance);
        }

        public EventInfo.PayloadBuilder setPlatform(String value) {
            this.copyOnWrite();
            // A null string throws NullPointerException here, so writeTo never meets null in its
            // isEmpty tests.
            this.instance.platform_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setOsVersion(String value) {
            this.copyOnWrite();
            this.instance.osVersion_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setPackageName(String value) {
            this.copyOnWrite();
            this.instance.packageName_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setInstallDate(long value) {
            this.copyOnWrite();
            // Any long is accepted; 0 is stored but treated as unset on the wire.
            this.instance.installDate_ = value;
            return this;
        }

        public EventInfo.PayloadBuilder setModel(String value) {
            this.copyOnWrite();
            this.instance.model_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setOperatorName(String value) {
            this.copyOnWrite();
            this.instance.operatorName_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setLocale(String value) {
            this.copyOnWrite();
            this.instance.locale_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setTimeZoneId(String value) {
            this.copyOnWrite();
            this.instance.timeZoneId_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setTimeZoneName(String value) {
            this.copyOnWrite();
            this.instance.timeZoneName_ = Objects.requireNonNull(value);
            return this;
        }

        public EventInfo.PayloadBuilder setScreenHeight(int value) {
            this.copyOnWrite();
            // No range check; a negative size is written as a ten-byte varint.
            this.instance.screenHeight_ = value;
            return this;
        }

        public EventInfo.PayloadBuilder setScreenWidth(int value) {
            this.copyOnWrite();
            this.instance.screenWidth_ = value;
            return this;
        }

        public EventInfo.PayloadBuilder setDensity(float value) {
            this.copyOnWrite();
            // NaN and infinities are accepted and written, since only 0F is skipped.
            this.instance.density_ = value;
            return this;
        }

        public EventInfo.PayloadBuilder setTimeOffset(int value) {
            this.copyOnWrite();
            // Negative values are kept as given and cost ten bytes when written.
            this.instance.timeOffset_ = value;
            return this;
        }

        public EventInfo.PayloadBuilder setUptime(long value) {
            this.copyOnWrite();
            // 0 is stored but dropped on the wire like the other numeric fields.
            this.instance.uptime_ = value;
            return this;
        }

        public EventInfo.PayloadBuilder setBrand(String value) {
            this.copyOnWrite();
            // Same null rule as the other string setters.
            this.instance.brand_ = Objects.requireNonNull(value);
            return this;
        }
    }
}
