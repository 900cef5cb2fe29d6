/*
 * Message class on the UserPreferencesObject base with two fields, an int keySize_ (field 1) and a
 * TransactionDetail params_ (field 2). A single default instance is registered when the class
 * loads. parseFrom and the builder both start from that instance. dynamicMethod is how the base
 * class asks for new instances, builders, field layout, the parser and the initialization flag.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class setFuelTicketDetail extends UserPreferencesObject<setFuelTicketDetail, setFuelTicketDetail.Builder> implements Ticket {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static final setFuelTicketDetail DEFAULT_INSTANCE = new setFuelTicketDetail();
    /**
     * Created lazily on the first GET_PARSER request; volatile so that other threads see it once
     * it has been published.
     */
    private static volatile setErrors<setFuelTicketDetail> PARSER;
    public int keySize_;
    public TransactionDetail params_;

    /**
     * Adds no setters of its own; each builder is seeded with the shared default instance.
     */
    public static final class Builder extends UserPreferencesObject.Builder<setFuelTicketDetail, setFuelTicketDetail.Builder> implements Ticket {
        private Builder() {
            super(setFuelTicketDetail.DEFAULT_INSTANCE);
        }

        /**
         * Lets dynamicMethod create a builder despite the private no-arg constructor; the byte
         * argument is ignored.
         */
        Builder(byte b) {
            this();
        }
    }

    static {
        UserPreferencesObject.registerDefaultInstance(setFuelTicketDetail.class, DEFAULT_INSTANCE);
    }

    private setFuelTicketDetail() {
    }

    /**
     * Delegates to the base parser using the default instance as the prototype; the exception
     * comes from the base parse.
     */
    public static setFuelTicketDetail parseFrom(setApplicationConsent consent, setUniqueID id) throws InvalidProtocolBufferException {
        return (setFuelTicketDetail) UserPreferencesObject.parseFrom(DEFAULT_INSTANCE, consent, id);
    }

    @Override // o.UserPreferencesObject
    public final Object dynamicMethod(UserPreferencesObject.MediaItem mediaItem) {
        switch (mediaItem) {
            case NEW_MUTABLE_INSTANCE:
                return new setFuelTicketDetail();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // The field names follow field-number order, keySize_ for 1 and params_ for 2, and
                // are passed to getAddressLine2 together with the default instance.
                Object[] objects = {"keySize_", "params_"};
                setFuelTicketDetail detail = DEFAULT_INSTANCE;
                return new getAddressLine2(detail, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read covers the common case, and the
                // re-read under the class lock makes sure only one DefaultParser is stored when
                // threads race.
                setErrors parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (setFuelTicketDetail.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new UserPreferencesObject.DefaultParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports byte 1, so instances are treated as initialized, and the matching
                // set request is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
