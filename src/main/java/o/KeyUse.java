/*
 * Wraps a JWK key use string as a value object, with shared constants for the signature and
 * encryption uses. Parsing gives null for null input, returns those constants for their exact
 * strings, rejects blank input and otherwise wraps the given string. Equality and hashing go by
 * the string alone.
 */
package o;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Objects;

public final class KeyUse implements Serializable {

    /**
     * Signature.
     */
    public static final KeyUse SIG = new KeyUse("sig");


    /**
     * Encryption.
     */
    public static final KeyUse ENC = new KeyUse("enc");


    public final String value;


    private KeyUse(final String value) {

        if (value == null)
            throw new IllegalArgumentException("The key use identifier must not be null");

        this.value = value;
    }


    @Override
    public final boolean equals(final Object object) {

        if (object == this)
            return true;

        if (! (object instanceof KeyUse))
            return false;

        final KeyUse other = (KeyUse) object;
        return Objects.equals(value, other.value);
    }


    @Override
    public final int hashCode() { return Objects.hash(value); }


    public static KeyUse parse(final String jwkOptionUse) throws ParseException {

        if (jwkOptionUse == null)
            return null;

        if (jwkOptionUse.equals(SIG.toString()))
            return SIG;

        if (jwkOptionUse.equals(ENC.toString()))
            return ENC;

        // Reached only after both known values fail to match, so empty or whitespace-only input
        // raises ParseException at offset zero.
        if (jwkOptionUse.trim().isEmpty())
            throw new ParseException("JWK use value must not be empty or blank", 0);

        return new KeyUse(jwkOptionUse);
    }


    @Override
    public final String toString() { return value; }
}
