package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

/**
 * Manages ChaCha20-Poly1305 AEAD keys for a Tink-style key registry. validateKey checks stored
 * keys, the constructor's maker turns a key message into a ChaChaPolyAead over its raw bytes, and
 * keyMaker makes new keys from a format message. Both parse methods read protobuf bytes with an
 * empty extension registry.
 */
public final class ChaChaPolyKeyManager extends KeyManagerBase {
    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        ChaChaPolyKeyProto key = (ChaChaPolyKeyProto) message;
        // The key must carry version 0, the only version this manager creates.
        KeyValidators.validateVersion(key.version_, 0);
        // The AEAD takes a 256-bit key, so any length other than 32 bytes is rejected before a
        // primitive is built.
        if (key.keyValue_.size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    ChaChaPolyKeyManager() {
        super(ChaChaPolyKeyProto.class, new KeyManagerBase.PrimitiveMaker(AeadPrimitive.class) {
            @Override
            public final Object createPrimitive(Object keyObject) throws GeneralSecurityException {
                ChaChaPolyKeyProto key = (ChaChaPolyKeyProto) keyObject;
                // The key bytes are copied out of the immutable message into a plain array for the
                // cipher.
                return new ChaChaPolyAead(key.keyValue_.toByteArray());
            }
        });
    }

    @Override
    public final KeyDataMessage.MaterialType keyMaterialType() {
        return KeyDataMessage.MaterialType.SYMMETRIC;
    }

    @Override
    public final KeyManagerBase.KeyMaker<ChaChaPolyKeyFormat, ChaChaPolyKeyProto> keyMaker() {
        ChaChaPolyKeyManager manager = this;
        return new KeyManagerBase.KeyMaker(ChaChaPolyKeyFormat.class) {
            @Override
            public final void validateKeyFormat(ProtoMessage message) throws GeneralSecurityException {
                // The format has no fields to check, so every format message is accepted.
                ChaChaPolyKeyFormat format = (ChaChaPolyKeyFormat) message;
            }

            @Override
            public final ProtoMessage parseKeyFormat(ImmutableBytes bytes) throws InvalidProtocolBufferException {
                // An empty registry means the format is parsed with no protobuf extensions.
                return ChaChaPolyKeyFormat.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
            }

            @Override
            public final Object createKey(ProtoMessage message) throws GeneralSecurityException {
                ChaChaPolyKeyFormat format = (ChaChaPolyKeyFormat) message;
                // a fresh version-0 key made of 32 random bytes
                return (ChaChaPolyKeyProto) ChaChaPolyKeyProto.newBuilder().setVersion(0)
                        .setKeyValue(ImmutableBytes.copyFrom(SecureRandomBytes.randBytes(32)))
                        .build();
            }
        };
    }

    @Override
    public final ProtoMessage parseKey(ImmutableBytes bytes) throws InvalidProtocolBufferException {
        // Same parsing rule as the format: no extensions are recognised.
        return ChaChaPolyKeyProto.parseFrom(bytes, ProtoExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final String getKeyType() {
        // The registry uses this type URL to route key data of this type to this manager.
        return "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
    }
}
