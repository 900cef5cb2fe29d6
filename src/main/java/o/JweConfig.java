/*
 * Holds the JWE algorithm set and encryption method set a subclass supports, plus one
 * CryptoContext created per instance. Algorithms are exposed through an unmodifiable view, which
 * still reflects later changes to the caller's set. The encryption method set is returned exactly
 * as it was passed in.
 */
package o;

import java.util.Collections;
import java.util.Set;

abstract class JweConfig implements JweCapabilities {
    private final CryptoContext tokenStore = new CryptoContext();
    private final Set<JweAlgorithmId> jweAlgorithms;
    private final Set<EncryptionMethodId> encryptionMethods;

    public JweConfig(Set<JweAlgorithmId> jweAlgorithms, Set<EncryptionMethodId> encryptionMethods) {
        // Each set is checked separately, so when both are null only the algorithm error is
        // reported.
        if (jweAlgorithms == null) {
            throw new IllegalArgumentException("The supported JWE algorithm set must not be null");
        }
        this.jweAlgorithms = Collections.unmodifiableSet(jweAlgorithms);
        if (encryptionMethods == null) {
            throw new IllegalArgumentException("The supported encryption methods must not be null");
        }
        this.encryptionMethods = encryptionMethods;
    }

    @Override
    public Set<JweAlgorithmId> algorithms() {
        return jweAlgorithms;
    }

    @Override
    public Set<EncryptionMethodId> encryptionMethods() {
        return encryptionMethods;
    }

    public CryptoContext tokenStore() {
        return tokenStore;
    }
}
