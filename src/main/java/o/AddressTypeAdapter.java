/*
 * Converts an Address to and from a JSON object, field by field. read turns each incoming field
 * name into a number through the index reader and switches on it to fill postal_code, city or
 * address_line_1. write emits address_line_1, city and postal_code in that order, naming each
 * through the name writer with its own numbers, which differ from the ones read matches on.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.store.Address;
import com.google.gson.Gson;

import java.io.IOException;

public final class AddressTypeAdapter
  extends JsonTypeAdapter
  implements IndexedTypeAdapter
{
  private FieldIndexReader indexReader;
  private FieldNameWriter fieldNameWriter;
  private Gson gson;
  
  public AddressTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldNameWriter)
  {
    this.gson = gson;
    this.fieldNameWriter = fieldNameWriter;
    this.indexReader = indexReader;
  }
  
  @Override
  public final Object read(JsonStreamReader reader)
    throws IOException
  {
    // A JSON null is consumed and yields a null Address rather than an empty one.
    if (reader.peek() == JsonStreamToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    Address address = new Address();
    FieldIndexReader indexReader = this.indexReader;
    reader.beginObject();
    while (reader.hasNext())
    {
      // Field names are mapped to fixed indices; unknown fields are skipped.
      int i = indexReader.readIndex(reader);
      // Checked after the name is read, so it looks at this field's value token.
      int hasValue = 0;
      if (reader.peek() != JsonStreamToken.NULL) {
        hasValue = 1;
      }
      switch (i)
      {
      default: 
        reader.skipValue();
        break;
      case 124: 
        if (hasValue != 0)
        {
          // A boolean value is kept as text, so true becomes the string true.
          address.postal_code = reader.peek() != JsonStreamToken.BOOLEAN ? reader.nextString()
              : Boolean.toString(reader.nextBoolean());
        }
        else
        {
          // nextNull consumes the null so the loop resumes at the next field name.
          address.postal_code = null;
          reader.nextNull();
        }
        break;
      case 146: 
        if (hasValue != 0)
        {
          address.city = reader.peek() != JsonStreamToken.BOOLEAN ? reader.nextString()
              : Boolean.toString(reader.nextBoolean());
        }
        else
        {
          address.city = null;
          reader.nextNull();
        }
        break;
      case 34: 
        if (hasValue != 0)
        {
          address.address_line_1 = reader.peek() != JsonStreamToken.BOOLEAN ? reader.nextString()
              : Boolean.toString(reader.nextBoolean());
        }
        else
        {
          address.address_line_1 = null;
          reader.nextNull();
        }
        break;
      }
    }
    reader.endObject();
    return address;
  }
  
  @Override
  public final void write(JsonStreamWriter writer, Object value)
    throws IOException
  {
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    Address address = (Address)value;
    FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    // Every field is passed to the writer, whether it is null or not.
    writer.beginObject();
    String addressLine1 = address.address_line_1;
    fieldNameWriter.write(writer, 163);
    writer.value(addressLine1);
    String city = address.city;
    fieldNameWriter.write(writer, 172);
    writer.value(city);
    String postalCode = address.postal_code;
    fieldNameWriter.write(writer, 186);
    writer.value(postalCode);
    writer.endObject();
  }
}
