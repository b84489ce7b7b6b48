/*
 * Defines the RequestInfo protocol buffer message on the lite runtime, holding seven string fields
 * (name, value, type, host, path, method and url) in an immutable message. Values can be set only
 * through a Builder that starts from the shared default instance, because the message's setters
 * are private. writeTo and getSerializedSize encode the non-empty fields in field-number order.
 * dynamicMethod serves the runtime's calls to create instances and builders, merge, parse a stream
 * and supply a lazily built parser.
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

public final class RequestInfoProto {
    private RequestInfoProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Proto3 rules hold for every field: an empty string counts as unset, so it is not written and
     * does not overwrite another value when merging.
     */
    public static final class RequestInfo extends GeneratedMessageLite<RequestInfo, RequestInfo.Builder> implements MessageLiteOrBuilder {
        /**
         * Frozen shared prototype that builders, parsing and getDefaultInstance all start from;
         * nothing may change it once the static block has run.
         */
        private static final RequestInfo DEFAULT_INSTANCE = new RequestInfo();
        /**
         * Each number must agree with the tags in writeTo, getSerializedSize and the stream
         * parser; since every field is a string, field n always has tag n*8+2.
         */
        public static final int HOST_FIELD_NUMBER = 4;
        public static final int METHOD_FIELD_NUMBER = 6;
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Created lazily on the first GET_PARSER request; volatile so that the double-checked lock
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<RequestInfo> PARSER;
        public static final int PATH_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 7;
        public static final int VALUE_FIELD_NUMBER = 2;
        private String name;
        private String value;
        private String type;
        private String host;
        private String path;
        private String method;
        private String url;

        /**
         * All seven strings start empty, never null, and every isEmpty check in writeTo,
         * getSerializedSize and VISIT relies on that.
         */
        private RequestInfo() {
            this.name = "";
            this.value = "";
            this.type = "";
            this.host = "";
            this.path = "";
            this.method = "";
            this.url = "";
        }

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public String getName() {
            return this.name;
        }

        /**
         * Private, so only the Builder reaches it; null is refused to keep the non-null rule that
         * the isEmpty checks depend on, and the other six setters do the same.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
        }

        public String getValue() {
            return this.value;
        }

        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value = value;
        }

        public String getType() {
            return this.type;
        }

        private void setType(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.type = value;
        }

        public String getHost() {
            return this.host;
        }

        private void setHost(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.host = value;
        }

        public String getPath() {
            return this.path;
        }

        private void setPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.path = value;
        }

        public String getMethod() {
            return this.method;
        }

        private void setMethod(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.method = value;
        }

        public String getUrl() {
            return this.url;
        }

        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.url = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, each only when non-empty; a request with
            // only method "GET" set writes field 6 alone.
            if (!this.name.isEmpty()) {
                output.writeString(1, getName());
            }
            if (!this.value.isEmpty()) {
                output.writeString(2, getValue());
            }
            if (!this.type.isEmpty()) {
                output.writeString(3, getType());
            }
            if (!this.host.isEmpty()) {
                output.writeString(4, getHost());
            }
            if (!this.path.isEmpty()) {
                output.writeString(5, getPath());
            }
            if (!this.method.isEmpty()) {
                output.writeString(6, getMethod());
            }
            if (!this.url.isEmpty()) {
                output.writeString(7, getUrl());
            }
            // Unknown fields kept from parsing are written after the known ones, so a
            // parse-then-write round trip keeps them.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size is not computed yet; afterwards the cached total is
            // returned, which relies on the fields not changing after the first call.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.name.isEmpty()) {
                // This is assignment instead of += because size is still 0. Example: name "id"
                // costs 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
                size = CodedOutputStream.computeStringSize(1, getName());
            }
            if (!this.value.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getValue());
            }
            if (!this.type.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getType());
            }
            if (!this.host.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getHost());
            }
            if (!this.path.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getPath());
            }
            if (!this.method.isEmpty()) {
                // Method "GET" adds 1 + 1 + 3 = 5. A string of 128 or more UTF-8 bytes needs a
                // 2-byte length, so 200 bytes adds 1 + 2 + 200 = 203.
                size += CodedOutputStream.computeStringSize(6, getMethod());
            }
            if (!this.url.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getUrl());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Throws InvalidProtocolBufferException for malformed bytes or for a string field that is
         * not valid UTF-8.
         */
        public static RequestInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The merge runs through the VISIT case, so only non-empty fields of prototype are taken;
         * an empty one leaves the builder's value as it was.
         */
        public static Builder newBuilderFrom(RequestInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Lite runtime dispatch: one switch answers requests for new instances, builders, merging,
         * stream parsing and the parser, with arg0 and arg1 meaning different things in each case.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RequestInfo();
                // Returns non-null without checking any field, as this message has no required
                // field.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Each pair passed to the visitor is a presence flag and a value; presence
                    // means non-empty, so an empty string on either side counts as unset.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RequestInfo other = (RequestInfo) arg1;
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                    this.value = visitor.visitString(!this.value.isEmpty(), this.value, !other.value.isEmpty(), other.value);
                    this.type = visitor.visitString(!this.type.isEmpty(), this.type, !other.type.isEmpty(), other.type);
                    this.host = visitor.visitString(!this.host.isEmpty(), this.host, !other.host.isEmpty(), other.host);
                    this.path = visitor.visitString(!this.path.isEmpty(), this.path, !other.path.isEmpty(), other.path);
                    this.method = visitor.visitString(!this.method.isEmpty(), this.method, !other.method.isEmpty(), other.method);
                    this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Each field is assigned as it is read, so if a tag repeats, the last value
                    // wins.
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
                                // wire type; every tag here uses wire type 2 (length-delimited),
                                // so 10 is field 1 and 58 is field 7 (7*8+2).
                                case 10:
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.value = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.type = input.readStringRequireUtf8();
                                    break;
                                // 34 >> 3 = 4 gives the host field, and 34 & 7 = 2 gives its wire
                                // type.
                                case 34:
                                    this.host = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.path = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    this.method = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.url = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // True keeps the field in unknownFields and reading continues;
                                    // false stops the loop.
                                    if (parseUnknownField(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors are
                            // wrapped in a RuntimeException with the partly parsed message
                            // attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures become InvalidProtocolBufferException first, so
                            // every wrapped cause has the same type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                // MERGE_FROM_STREAM has no return of its own, so after its loop it falls through
                // here and returns the default instance.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the outer test skips the lock once PARSER exists,
                    // and the inner test stops two threads that both saw null from each making a
                    // parser.
                    if (PARSER == null) {
                        synchronized (RequestInfo.class) {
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

        public static RequestInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RequestInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable front for a RequestInfo; each setter calls copyOnWrite before changing instance,
         * as GeneratedMessageLite.Builder expects, and returns the builder for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RequestInfo, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(RequestInfo.DEFAULT_INSTANCE);
            }

            public String getName() {
                return this.instance.getName();
            }

            /**
             * A null value throws NullPointerException from the message setter after copyOnWrite
             * has already run.
             */
            public Builder setName(String value) {
                copyOnWrite();
                this.instance.setName(value);
                return this;
            }

            public String getValue() {
                return this.instance.getValue();
            }

            public Builder setValue(String value) {
                copyOnWrite();
                this.instance.setValue(value);
                return this;
            }

            public String getType() {
                return this.instance.getType();
            }

            public Builder setType(String value) {
                copyOnWrite();
                this.instance.setType(value);
                return this;
            }

            public Builder setHost(String value) {
                copyOnWrite();
                this.instance.setHost(value);
                return this;
            }

            public Builder setPath(String value) {
                copyOnWrite();
                this.instance.setPath(value);
                return this;
            }

            public String getMethod() {
                return this.instance.getMethod();
            }

            public Builder setMethod(String value) {
                copyOnWrite();
                this.instance.setMethod(value);
                return this;
            }

            public String getUrl() {
                return this.instance.getUrl();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                this.instance.setUrl(value);
                return this;
            }
        }
    }
}
