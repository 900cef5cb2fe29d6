/*
 * Holds a serialized message with a version number, a nested params message and a key-value byte
 * string, tagged 1, 2 and 3. The static block builds one default instance and registers it before
 * any other use of the class, so newBuilder, parseFrom and dynamicMethod all start from it.
 * Parsing and building go through UserPreferencesObject, which calls dynamicMethod to get fresh
 * instances, builders, the field layout or the shared parser. Each Builder setter calls
 * copyOnWrite before it writes a field.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class setTransactionAmountSummary extends UserPreferencesObject<setTransactionAmountSummary, setTransactionAmountSummary.Builder> implements getMetaData {
    private static final setTransactionAmountSummary DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile setErrors<setTransactionAmountSummary> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    public int version_;
    public getTransactionStatus params_;
    /**
     * Starts as setApplicationConsent.EMPTY rather than null, so a message with no key value set
     * still holds a non-null value.
     */
    public setApplicationConsent keyValue_ = setApplicationConsent.EMPTY;

    static {
        setTransactionAmountSummary defaultInstance = new setTransactionAmountSummary();
        DEFAULT_INSTANCE = defaultInstance;
        UserPreferencesObject.registerDefaultInstance(setTransactionAmountSummary.class, defaultInstance);
    }

    private setTransactionAmountSummary() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static setTransactionAmountSummary parseFrom(setApplicationConsent data, setUniqueID registry) throws InvalidProtocolBufferException {
        return UserPreferencesObject.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override // o.UserPreferencesObject
    public final Object dynamicMethod(UserPreferencesObject.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new setTransactionAmountSummary();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Names the three fields in tag order (version, params, key value) for
                // getAddressLine2, together with the default instance.
                return new getAddressLine2(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent first calls create at most one parser and later
                // calls skip the lock.
                setErrors<setTransactionAmountSummary> parser = PARSER;
                if (parser == null) {
                    synchronized (setTransactionAmountSummary.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new UserPreferencesObject.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always answers 1, so the initialization check never fails for this message and
                // SET_MEMOIZED_IS_INITIALIZED has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends UserPreferencesObject.Builder<setTransactionAmountSummary, Builder> implements getMetaData {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(setTransactionAmountSummary.DEFAULT_INSTANCE);
        }

        public final Builder setParams(getTransactionStatus params) {
            // copyOnWrite comes before every field write in this builder so the assignment lands
            // on the builder's own instance.
            copyOnWrite();
            ((setTransactionAmountSummary) this.instance).params_ = params;
            return this;
        }

        public final Builder clearVersion(int i) {
            copyOnWrite();
            ((setTransactionAmountSummary) this.instance).version_ = 0;
            return this;
        }

        public final Builder setKeyValue(setApplicationConsent keyValue) {
            copyOnWrite();
            ((setTransactionAmountSummary) this.instance).keyValue_ = keyValue;
            return this;
        }
    }
}
