package o;

import java.security.GeneralSecurityException;

/**
 * Builds a primitive of type P from a KeyHolder over key type B, and reports both classes.
 */
public interface PrimitiveFactory<B, P> {
    Class<B> getKeyClass();

    P getPrimitive(KeyHolder<B> keyHolder) throws GeneralSecurityException;

    Class<P> getPrimitiveClass();
}
