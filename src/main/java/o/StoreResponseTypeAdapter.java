/*
 * Converts a StoreResponse to and from a JSON object holding an address, a providers list, a name
 * and a distance. Strings are read inline, with booleans kept as their text. The address and the
 * providers list go through adapters from the shared Gson instance, the list via
 * ProvidersTypeToken. write emits address, distance and name, then providers, using name-writer
 * numbers that differ from those read matches on.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.store.Address;
import com.bp.mobile.bpme.mbasslibrary.model.store.Providers;
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

public final class StoreResponseTypeAdapter
  extends JsonTypeAdapter
  implements IndexedTypeAdapter
{
  private FieldIndexReader indexReader;
  private FieldNameWriter fieldNameWriter;
  private Gson gson;
  
  public StoreResponseTypeAdapter(Gson gson, FieldIndexReader indexReader, FieldNameWriter fieldNameWriter)
  {
    this.gson = gson;
    this.fieldNameWriter = fieldNameWriter;
    this.indexReader = indexReader;
  }
  
  @Override
  public final Object read(JsonStreamReader reader)
    throws IOException
  {
    // A JSON null is consumed and yields null rather than an empty response.
    if (reader.peek() == JsonStreamToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    StoreResponse response = new StoreResponse();
    Gson gson = this.gson;
    FieldIndexReader indexReader = this.indexReader;
    reader.beginObject();
    while (reader.hasNext())
    {
      // Field names are mapped to fixed indices; unknown fields are skipped.
      int i = indexReader.readIndex(reader);
      // Taken from the value token after the name, so a null value takes each case's else branch
      // and is consumed by nextNull.
      int hasValue = 0;
      if (reader.peek() != JsonStreamToken.NULL) {
        hasValue = 1;
      }
      switch (i)
      {
      default: 
        reader.skipValue();
        break;
      case 88: 
        if (hasValue != 0)
        {
          response.address = ((Address)gson.getAdapter(TypeToken.get(Address.class)).read(reader));
        }
        else
        {
          response.address = null;
          reader.nextNull();
        }
        break;
      case 232: 
        if (hasValue != 0)
        {
          // A new ProvidersTypeToken gives Gson the element type of the list, which a raw List
          // class would not carry.
          response.providers = ((List)gson.getAdapter(new ProvidersTypeToken()).read(reader));
        }
        else
        {
          response.providers = null;
          reader.nextNull();
        }
        break;
      case 236: 
        if (hasValue != 0)
        {
          response.name = reader.peek() != JsonStreamToken.BOOLEAN ? reader.nextString()
              : Boolean.toString(reader.nextBoolean());
        }
        else
        {
          response.name = null;
          reader.nextNull();
        }
        break;
      case 265: 
        if (hasValue != 0)
        {
          // distance is kept as text; a boolean becomes true or false.
          response.distance = reader.peek() != JsonStreamToken.BOOLEAN ? reader.nextString()
              : Boolean.toString(reader.nextBoolean());
        }
        else
        {
          response.distance = null;
          reader.nextNull();
        }
        break;
      }
    }
    reader.endObject();
    return response;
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
    StoreResponse response = (StoreResponse)value;
    Gson gson = this.gson;
    FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    writer.beginObject();
    Address address = response.address;
    fieldNameWriter.write(writer, 14);
    // The address adapter is picked by TypeAdapterResolver from gson, Address.class and the value.
    // It is called even for a null address.
    TypeAdapterResolver.resolve(gson, Address.class, address).write(writer, address);
    String distance = response.distance;
    fieldNameWriter.write(writer, 206);
    writer.value(distance);
    String name = response.name;
    fieldNameWriter.write(writer, 212);
    writer.value(name);
    if (response != response.providers)
    {
      fieldNameWriter.write(writer, 302);
      // The token carries the element type so the resolver can pick a list adapter for Providers.
      ProvidersTypeToken typeToken = new ProvidersTypeToken();
      List<Providers> providers = response.providers;
      TypeAdapterResolver.resolveByToken(gson, typeToken, providers).write(writer, providers);
    }
    writer.endObject();
  }
}
