/*
 * Defines the MetricSample protocol buffer message on the lite runtime, holding a label, count,
 * category, scale, weight and description in an immutable message. Fields can be set only through
 * a Builder that starts from the shared default instance, because the message's own setters are
 * private. writeTo and getSerializedSize encode the fields in field-number order and skip any
 * field at its default. dynamicMethod serves the runtime's calls to create instances, merge, parse
 * a stream and supply a lazily built parser.
 */
package com.networkbench.data.protobuf.messages;

import com.networkbench.com.google.protobuf.CodedInputStream;
import com.networkbench.com.google.protobuf.CodedOutputStream;
import com.networkbench.com.google.protobuf.ExtensionRegistryLite;
import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;
import com.networkbench.com.google.protobuf.Parser;

import java.io.IOException;

public final class MetricSampleProto {
    private MetricSampleProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Fields follow proto3 rules: a value equal to its default (empty string, 0 or 0.0f) counts as
     * unset, so it is not written and is not treated as present when merging.
     */
    public static final class MetricSample extends GeneratedMessageLite<MetricSample, MetricSample.Builder> implements MessageLiteOrBuilder {
        public static final int CATEGORY_FIELD_NUMBER = 3;
        public static final int COUNT_FIELD_NUMBER = 2;
        /**
         * Shared frozen prototype that builders, parsing and getDefaultInstance all start from;
         * nothing may change it after the static block freezes it.
         */
        private static final MetricSample DEFAULT_INSTANCE = new MetricSample();
        public static final int DESCRIPTION_FIELD_NUMBER = 6;
        public static final int LABEL_FIELD_NUMBER = 1;
        /**
         * Built on the first GET_PARSER request; volatile so that the double-checked lock in
         * dynamicMethod hands other threads a fully built parser.
         */
        private static volatile Parser<MetricSample> PARSER = null;
        public static final int SCALE_FIELD_NUMBER = 4;
        public static final int WEIGHT_FIELD_NUMBER = 5;
        private String category;
        private int count;
        private String description;
        private String label;
        private float scale;
        private float weight;

        /**
         * Strings start empty, never null, so the isEmpty checks in writeTo, getSerializedSize and
         * VISIT never meet null; numeric fields keep Java's 0.
         */
        private MetricSample() {
            this.label = "";
            this.category = "";
            this.description = "";
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Private, so only the Builder calls it; null is refused so string fields stay non-null,
         * which the isEmpty checks elsewhere depend on.
         */
        private void setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.label = value;
        }

        public int getCount() {
            return this.count;
        }

        private void setCount(int value) {
            this.count = value;
        }

        public String getCategory() {
            return this.category;
        }

        private void setCategory(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.category = value;
        }

        public float getScale() {
            return this.scale;
        }

        private void setScale(float value) {
            this.scale = value;
        }

        public float getWeight() {
            return this.weight;
        }

        private void setWeight(float value) {
            this.weight = value;
        }

        public String getDescription() {
            return this.description;
        }

        private void setDescription(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.description = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each field is written only when it is not at its default, so a sample whose only
            // non-default field is a count of 5 writes field 2 alone.
            if (!this.label.isEmpty()) {
                output.writeString(1, getLabel());
            }
            if (this.count != 0) {
                output.b(2, this.count);
            }
            if (!this.category.isEmpty()) {
                output.writeString(3, getCategory());
            }
            // In Java -0.0f compares equal to 0.0f, so a negative-zero scale is skipped and reads
            // back as 0.0f; NaN is not equal to 0.0f and is written.
            if (this.scale != 0.0f) {
                output.writeFloat(4, this.scale);
            }
            if (this.weight != 0.0f) {
                output.writeFloat(5, this.weight);
            }
            if (!this.description.isEmpty()) {
                output.writeString(6, getDescription());
            }
            // Fields that parsing kept but this class has no case for are written after the known
            // ones, so they survive a parse-then-write round trip.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize is -1 until the first computation; later calls return the
            // cached total, which relies on the fields not changing afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.label.isEmpty()) {
                // This is plain assignment rather than += because size is still 0 here. Example:
                // label "cpu" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
                size = CodedOutputStream.computeStringSize(1, getLabel());
            }
            if (this.count != 0) {
                size += CodedOutputStream.h(2, this.count);
            }
            if (!this.category.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getCategory());
            }
            if (this.scale != 0.0f) {
                // A float always costs a 1-byte tag plus 4 fixed bytes, so any non-zero scale adds
                // 5.
                size += CodedOutputStream.computeFloatSize(4, this.scale);
            }
            if (this.weight != 0.0f) {
                size += CodedOutputStream.computeFloatSize(5, this.weight);
            }
            if (!this.description.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getDescription());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static MetricSample parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The merge runs through the VISIT case, so only set (non-default) fields of prototype are
         * taken.
         */
        public static Builder newBuilderFrom(MetricSample prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * This is the single entry point through which the lite runtime asks for new instances,
         * builders, merges, stream parsing and the parser; what arg0 and arg1 hold depends on the
         * case.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MetricSample();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Each visit call receives a presence flag and a value for both this and
                    // other; presence means non-empty or non-zero, so a default value on either
                    // side counts as unset.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    MetricSample other = (MetricSample) arg1;
                    this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                    this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                    this.category = visitor.visitString(!this.category.isEmpty(), this.category, !other.category.isEmpty(), other.category);
                    this.scale = visitor.visitFloat(this.scale != 0.0f, this.scale, other.scale != 0.0f, other.scale);
                    this.weight = visitor.visitFloat(this.weight != 0.0f, this.weight, other.weight != 0.0f, other.weight);
                    this.description = visitor.visitString(!this.description.isEmpty(), this.description, !other.description.isEmpty(), other.description);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Each field is assigned as it is read, so if a field appears more than once
                    // in the input, its last value wins.
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // Tag 0 ends the input; an unknown field that cannot be kept also stops parsing.
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // A tag is the field number shifted left 3 bits, ORed with the
                                // wire type: 10 = 1<<3|2 and 50 = 6<<3|2 are length-delimited
                                // strings, and 16 = 2<<3|0 is a varint.
                                case 10:
                                    this.label = input.readStringRequireUtf8();
                                    break;
                                case 16:
                                    this.count = input.h();
                                    break;
                                case 26:
                                    this.category = input.readStringRequireUtf8();
                                    break;
                                // 37 = 4<<3|5 and 45 = 5<<3|5; wire type 5 is a fixed 32-bit
                                // value, read here as a float.
                                case 37:
                                    this.scale = input.readFloat();
                                    break;
                                case 45:
                                    this.weight = input.readFloat();
                                    break;
                                case 50:
                                    this.description = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // A true result keeps the field in unknownFields and reading
                                    // goes on; false ends the loop.
                                    if (parseUnknownField(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // wrapped in a RuntimeException that carries the partly filled
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // MERGE_FROM_STREAM has no return of its own, so it falls through to this case
                // once the loop ends.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the outer test skips the lock once PARSER exists,
                    // and the inner test stops two threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (MetricSample.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static MetricSample getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MetricSample> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable front for building a MetricSample; its setters call copyOnWrite before changing
         * instance, as GeneratedMessageLite.Builder expects, and return the builder for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MetricSample, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(MetricSample.DEFAULT_INSTANCE);
            }

            public String getLabel() {
                return this.instance.getLabel();
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                this.instance.setLabel(value);
                return this;
            }

            public int getCount() {
                return this.instance.getCount();
            }

            public Builder setCount(int value) {
                copyOnWrite();
                this.instance.setCount(value);
                return this;
            }

            public String getCategory() {
                return this.instance.getCategory();
            }

            public Builder setCategory(String value) {
                copyOnWrite();
                this.instance.setCategory(value);
                return this;
            }

            public Builder setScale(float value) {
                copyOnWrite();
                this.instance.setScale(value);
                return this;
            }

            public Builder setWeight(float value) {
                copyOnWrite();
                this.instance.setWeight(value);
                return this;
            }

            public String getDescription() {
                return this.instance.getDescription();
            }

            public Builder setDescription(String value) {
                copyOnWrite();
                this.instance.setDescription(value);
                return this;
            }
        }
    }
}
