/*
 * Contract for processing JOSE content bytes against a header, which can fail with JOSEException.
 */
package o;

import com.cardinalcommerce.dependencies.internal.nimbusds.jose.JOSEException;

public interface JoseContentProcessor extends JoseProvider {
    JoseProcessingResult process(JoseHeader header, byte[] content) throws JOSEException;
}
