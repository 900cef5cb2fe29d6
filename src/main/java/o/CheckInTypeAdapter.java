/*
 * Converts a CheckIn, which carries only a radius string, to and from a JSON object. read maps
 * each field name to a number through the index reader, fills radius when that number is 223 and
 * skips any other value. write emits radius under name index 214.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.store.CheckIn;
import com.google.gson.Gson;

import java.io.IOException;

public final class CheckInTypeAdapter
  extends BaseTypeAdapter
  implements GeneratedTypeAdapter
{
  private FieldNameReader indexReader;
  private FieldNameWriter fieldNameWriter;
  private Gson gson;
  
  public CheckInTypeAdapter(Gson gson, FieldNameReader indexReader, FieldNameWriter fieldNameWriter)
  {
    this.gson = gson;
    this.fieldNameWriter = fieldNameWriter;
    this.indexReader = indexReader;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    // A JSON null is consumed and yields null instead of an empty CheckIn.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    CheckIn checkIn = new CheckIn();
    FieldNameReader indexReader = this.indexReader;
    reader.beginObject();
    while (reader.hasNext())
    {
      // Field names are mapped to fixed indices; unknown fields are skipped.
      int i = indexReader.readFieldIndex(reader);
      // Set from the token after the field name, so a null value takes the else branch.
      int hasValue = 0;
      if (reader.peek() != JsonToken.NULL) {
        hasValue = 1;
      }
      switch (i)
      {
      default: 
        reader.skipValue();
        break;
      case 223: 
        if (hasValue != 0)
        {
          // Boolean values are stored as their string form.
          checkIn.radius = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
              : Boolean.toString(reader.nextBoolean());
        }
        else
        {
          // An explicit null clears radius, and nextNull consumes the token so the next loop turn
          // starts at a name.
          checkIn.radius = null;
          reader.nextNull();
        }
        break;
      }
    }
    reader.endObject();
    return checkIn;
  }
  
  @Override
  public final void write(JsonWriter writer, Object value)
    throws IOException
  {
    if (value == null)
    {
      writer.nullValue();
      return;
    }
    CheckIn checkIn = (CheckIn)value;
    FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    writer.beginObject();
    String radius = checkIn.radius;
    // radius is written even when it is null.
    fieldNameWriter.writeFieldName(writer, 214);
    writer.value(radius);
    writer.endObject();
  }
}
