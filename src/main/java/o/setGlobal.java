/*
 * Message class on the UserPreferencesObject base with an int version_ (field 1) and a
 * setApplicationConsent keyValue_ (field 2). Instances come from parseFrom or from newBuilder,
 * whose setters call copyOnWrite before they write to the builder's instance. A default instance
 * registered at class load is the prototype for both paths. dynamicMethod answers the base class's
 * requests for instances, builders, field layout and the shared parser.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class setGlobal extends UserPreferencesObject<setGlobal, setGlobal.Builder> implements getUnsupportedPaymentMethodType {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static final setGlobal DEFAULT_INSTANCE = new setGlobal();
    /**
     * Stays null until the first GET_PARSER request builds it under the class lock.
     */
    private static volatile setErrors<setGlobal> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * A freshly constructed instance holds setApplicationConsent.EMPTY here rather than null.
     */
    public setApplicationConsent keyValue_;
    public int version_;

    public static final class Builder extends UserPreferencesObject.Builder<setGlobal, setGlobal.Builder> implements getUnsupportedPaymentMethodType {
        private Builder() {
            super(setGlobal.DEFAULT_INSTANCE);
        }

        Builder(byte b) {
            this();
        }

        public final setGlobal.Builder setVersion(int version) {
            // copyOnWrite has to run before the write so that the change goes to the builder's own
            // instance; setVersion then stores the value through the static helper.
            copyOnWrite();
            setGlobal.setVersion((setGlobal) instance, version);
            return this;
        }

        public final setGlobal.Builder setKeyValue(setApplicationConsent keyValue) {
            // Same copy-before-write order as setVersion; the value is stored as given, with no
            // null check here.
            copyOnWrite();
            ((setGlobal) instance).keyValue_ = keyValue;
            return this;
        }
    }

    private setGlobal() {
        setApplicationConsent setapplicationconsent = setApplicationConsent.EMPTY;
        this.keyValue_ = setapplicationconsent;
    }

    public static setGlobal parseFrom(setApplicationConsent consent, setUniqueID id) throws InvalidProtocolBufferException {
        return (setGlobal) UserPreferencesObject.parseFrom(DEFAULT_INSTANCE, consent, id);
    }

    public static setGlobal.Builder newBuilder() {
        // The builder comes from createBuilder on the default instance, and dynamicMethod answers
        // that through the NEW_BUILDER case.
        return (setGlobal.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // o.UserPreferencesObject
    public final Object dynamicMethod(UserPreferencesObject.MediaItem mediaItem) {
        switch (mediaItem) {
            case NEW_MUTABLE_INSTANCE:
                return new setGlobal();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // The field names follow field-number order, version_ for 1 and keyValue_ for 2.
                Object[] objects = {"version_", "keyValue_"};
                setGlobal global = DEFAULT_INSTANCE;
                return new getAddressLine2(global, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked volatile read serves the common case, and
                // the second read under the lock stops two threads from each storing their own
                // parser.
                setErrors parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (setGlobal.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new UserPreferencesObject.DefaultParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports byte 1 as the initialized flag, and the SET request below is a
                // no-op.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Package-level helper used by the Builder, which writes to the field of the instance it is
     * given.
     */
    static void setVersion(setGlobal global, int version) {
        global.version_ = version;
    }
}
