/*
 * Defines a protobuf-lite message on Tink's shaded protobuf runtime with three fields: an int
 * version (1), a nested c_2 params message (2) and a ByteString keyValue (3). Instances come from
 * the shared default instance, its Builder, or parseFrom. The runtime drives parsing, building and
 * field layout through dynamicMethod. The static setters and clearVersion write fields directly on
 * a given instance.
 */
package ta;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class a_2 extends GeneratedMessageLite<a_2, a_2.Builder> implements MessageLiteOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    private c_2 params_;
    private ByteString keyValue_;
    private static final a_2 DEFAULT_INSTANCE;
    private static volatile Parser<a_2> PARSER;

    /**
     * keyValue starts as ByteString.EMPTY, so a new instance returns an empty ByteString from
     * getKeyValue rather than null.
     */
    public a_2() {
        this.keyValue_ = ByteString.EMPTY;
    }

    public static void setParams(a_2 key, c_2 params) {
        // getClass() throws NullPointerException for null params, so this setter never stores
        // null.
        params.getClass();
        key.params_ = params;
    }

    public static void setKeyValue(a_2 key, ByteString keyValue) {
        key.keyValue_ = keyValue;
    }

    public static void clearVersion(a_2 key) {
        key.version_ = 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke. 0 reads the memoized initialized
        // state, here always 1; 1 would store it and is ignored; 2 returns the field layout; 3
        // gives a new mutable instance; 4 a new Builder; 5 the default instance; 6 the parser.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // The runtime looks these names up against the declared fields, so renaming a
                // field also means changing this array.
                Object[] objectArray = new Object[]{"version_", "params_", "keyValue_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new a_2();
            }
            case 4: {
                return new a_2.Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile PARSER creates the parser lazily, once,
                // and shares it across threads.
                Parser<a_2> parser = PARSER;
                if (parser == null) {
                    synchronized (a_2.class) {
                        parser = a_2.PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<a_2>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static a_2.Builder newBuilder() {
        return (a_2.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static a_2 parseFrom(ByteString keyValue, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, keyValue, extensionRegistry);
    }

    public static a_2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final c_2 getParams() {
        c_2 params = this.params_;
        // An unset params field yields c_2.A() instead of null.
        return params == null ? c_2.A() : params;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    static {
        // The default instance must exist and be registered before use, because newBuilder,
        // parseFrom and the parser all start from it.
        DEFAULT_INSTANCE = new a_2();
        GeneratedMessageLite.registerDefaultInstance(a_2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<a_2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
