/*
 * An IOException subtype that carries only a message and no cause.
 */
package o;

import java.io.IOException;

final class ConfigurationFileException extends IOException
{
    ConfigurationFileException(final String message)
    {
        super(message);
    }
}
