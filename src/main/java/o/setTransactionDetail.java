/*
 * Defines a serialized message with two integers, version (tag 1) and key size (tag 2), built on
 * UserPreferencesObject. The static block creates and registers a default instance, and parseFrom
 * delegates to UserPreferencesObject with it. dynamicMethod answers the requests for new
 * instances, builders, the field layout, the default instance and a lazily created parser. The
 * builder adds no setters, only a constructor that starts from the default instance.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class setTransactionDetail extends UserPreferencesObject<setTransactionDetail, setTransactionDetail.Builder> implements UnEnrolledOffersResponseBody {
    private static final setTransactionDetail DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile setErrors<setTransactionDetail> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    public int keySize_;
    /**
     * Private, unlike keySize_, and no method in this class reads or sets it.
     */
    private int version_;

    private setTransactionDetail() {
    }

    static {
        setTransactionDetail defaultInstance = new setTransactionDetail();
        DEFAULT_INSTANCE = defaultInstance;
        UserPreferencesObject.registerDefaultInstance(setTransactionDetail.class, defaultInstance);
    }

    public static setTransactionDetail parseFrom(setApplicationConsent data, setUniqueID registry) throws InvalidProtocolBufferException {
        return UserPreferencesObject.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override // o.UserPreferencesObject
    public final Object dynamicMethod(UserPreferencesObject.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new setTransactionDetail();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Field names in tag order, matching VERSION_FIELD_NUMBER and
                // KEY_SIZE_FIELD_NUMBER.
                return new getAddressLine2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keySize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field is read again inside the class lock, so racing first calls
                // still create only one parser.
                setErrors<setTransactionDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (setTransactionDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new UserPreferencesObject.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, so no required-field check can fail for this message.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends UserPreferencesObject.Builder<setTransactionDetail, Builder> implements UnEnrolledOffersResponseBody {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(setTransactionDetail.DEFAULT_INSTANCE);
        }
    }
}
