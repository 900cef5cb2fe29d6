/*
 * Two operations that each read from a JsonIn and return an int id.
 */
package app;

import java.io.IOException;

public interface FieldNameReader
{
    int readFieldId(final JsonIn reader) throws IOException;
    
    int readValueId(final JsonIn reader) throws IOException;
}
