/*
 * Converts a Services object, whose only field is a nested CheckIn, to and from a JSON object.
 * Neither direction parses CheckIn itself. Both hand the nested value to an adapter obtained from
 * the shared Gson instance, so CheckIn's format is decided by whatever Gson has registered for it.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.AdapterLookup;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.mbasslibrary.model.store.CheckIn;
import com.bp.mobile.bpme.mbasslibrary.model.store.Services;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class ServicesTypeAdapter extends BaseTypeAdapter
  implements GeneratedTypeAdapter
{
  private FieldNameReader indexReader;
  private FieldNameWriter fieldNameWriter;
  private Gson gson;
  
  public ServicesTypeAdapter(Gson gson, FieldNameReader indexReader, FieldNameWriter fieldNameWriter)
  {
    this.gson = gson;
    this.fieldNameWriter = fieldNameWriter;
    this.indexReader = indexReader;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    // A JSON null is consumed and yields null rather than an empty Services.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    Services services = new Services();
    Gson gson = this.gson;
    FieldNameReader indexReader = this.indexReader;
    reader.beginObject();
    while (reader.hasNext())
    {
      // Field names are mapped to fixed indices; unknown fields are skipped.
      int i = indexReader.readFieldIndex(reader);
      int hasValue = 0;
      if (reader.peek() != JsonToken.NULL) {
        hasValue = 1;
      }
      switch (i)
      {
      default: 
        reader.skipValue();
        break;
      case 28: 
        if (hasValue != 0)
        {
          // The nested object is read by the adapter Gson returns for CheckIn, looked up on each
          // non-null occurrence.
          services.checkIn = ((CheckIn)gson.getAdapter(TypeToken.get(CheckIn.class)).read(reader));
        }
        else
        {
          // An explicit null clears checkIn, and nextNull consumes the token.
          services.checkIn = null;
          reader.nextNull();
        }
        break;
      }
    }
    reader.endObject();
    return services;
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
    Services services = (Services)value;
    Gson gson = this.gson;
    FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    writer.beginObject();
    CheckIn checkIn = services.checkIn;
    fieldNameWriter.writeFieldName(writer, 5);
    // The CheckIn adapter is chosen by AdapterLookup from gson, the declared class and the value
    // itself. It is called even when checkIn is null.
    AdapterLookup.forValue(gson, CheckIn.class, checkIn).write(writer, checkIn);
    writer.endObject();
  }
}
