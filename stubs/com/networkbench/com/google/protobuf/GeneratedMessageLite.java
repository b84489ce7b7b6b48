// Stand-in for the APM agent's relocated protobuf-lite runtime (com.networkbench.com.google.protobuf), not served by
// Maven Central: the wire format is handed on to com.google.protobuf:protobuf-lite 3.0.1.
// Base of the generated messages. It cannot extend protobuf-lite's GeneratedMessageLite, whose final
// getParserForType() returns com.google.protobuf.Parser and whose writeTo takes the unrelocated CodedOutputStream;
// so the builder and merge steps the generated dynamicMethod answers are driven here.
package com.networkbench.com.google.protobuf;

import com.google.protobuf.ByteString;

import java.io.IOException;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> {
    protected UnknownFieldSetLite unknownFields = UnknownFieldSetLite.EMPTY;
    protected int memoizedSerializedSize = -1;

    public enum MethodToInvoke {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    protected abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public abstract int getSerializedSize();

    protected void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    @SuppressWarnings("unchecked")
    public final B toBuilder() {
        return ((B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null)).mergeFrom((M) this);
    }

    @SuppressWarnings("unchecked")
    public final Parser<M> getParserForType() {
        return (Parser<M>) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    public byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(result);
        try {
            writeTo(new CodedOutputStream(out));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.checkNoSpaceLeft();
        return result;
    }

    /** Keeps the field's wire bytes; false when the tag ends a group. */
    protected boolean parseUnknownField(int tag, CodedInputStream input) throws IOException {
        ByteString.Output bytes = ByteString.newOutput();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        boolean more = input.in.skipField(tag, out);
        out.flush();
        unknownFields = unknownFields.concat(new UnknownFieldSetLite(bytes.toByteString()));
        return more;
    }

    /** The generated code wraps parse errors in RuntimeException; they come out checked again here. */
    @SuppressWarnings("unchecked")
    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        T message = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        com.google.protobuf.CodedInputStream in = com.google.protobuf.CodedInputStream.newInstance(data);
        try {
            message.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, new CodedInputStream(in), new ExtensionRegistryLite());
            in.checkLastTagWas(0);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(message);
        }
        // Unlike protobuf-lite's parseFrom, which asks the parsed message IS_INITIALIZED and
        // throws when required fields are missing, this stub makes the message immutable and
        // returns it unchecked.
        message.makeImmutable();
        return message;
    }

    static <T extends GeneratedMessageLite<T, ?>> void merge(T target, T source) {
        target.dynamicMethod(MethodToInvoke.VISIT, MergeFromVisitor.INSTANCE, source);
        target.unknownFields = target.unknownFields.concat(source.unknownFields);
    }

    public interface Visitor {
        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        float visitFloat(boolean minePresent, float mine, boolean otherPresent, float other);
    }

    /** The other message's value wins wherever it has one. */
    public static final class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

        public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        public float visitFloat(boolean minePresent, float mine, boolean otherPresent, float other) {
            return otherPresent ? other : mine;
        }
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public T parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(defaultInstance, data);
        }
    }

    /** Edits a mutable instance; after build() the next change works on a copy, so built messages stay as they are. */
    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
        protected M instance;
        private boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            this.instance = (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        @SuppressWarnings("unchecked")
        protected void copyOnWrite() {
            if (isBuilt) {
                M copy = (M) instance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
                merge(copy, instance);
                instance = copy;
                isBuilt = false;
            }
        }

        @SuppressWarnings("unchecked")
        public B mergeFrom(M message) {
            copyOnWrite();
            merge(instance, message);
            return (B) this;
        }

        /**
         * Unlike protobuf-lite's build(), which throws an UninitializedMessageException for a
         * message that is not initialized, this stub never asks IS_INITIALIZED and returns the
         * instance as it is.
         */
        public M build() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }
    }
}
