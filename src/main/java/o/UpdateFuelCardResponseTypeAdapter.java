/*
 * Converts an UpdateFuelCardResponse, which wraps a single UpdateCustomerCardResponse, to and from
 * a JSON object. The wrapped object is not parsed here. read passes it to the adapter Gson returns
 * for its class, and write passes it to the adapter AdapterLookup chooses, so its format follows
 * whatever Gson has registered.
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

import com.bp.mobile.bpme.mbasslibrary.model.UpdateCustomerCardResponse;
import com.bp.mobile.bpme.mbasslibrary.model.UpdateFuelCardResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class UpdateFuelCardResponseTypeAdapter
  extends BaseTypeAdapter
  implements GeneratedTypeAdapter
{
  private FieldNameReader indexReader;
  private FieldNameWriter fieldNameWriter;
  private Gson gson;
  
  public UpdateFuelCardResponseTypeAdapter(Gson gson, FieldNameReader indexReader, FieldNameWriter fieldNameWriter)
  {
    this.gson = gson;
    this.fieldNameWriter = fieldNameWriter;
    this.indexReader = indexReader;
  }
  
  @Override
  public final Object read(JsonReader reader)
    throws IOException
  {
    // A JSON null is consumed and yields null, not an empty response.
    if (reader.peek() == JsonToken.NULL)
    {
      reader.skipValue();
      return null;
    }
    UpdateFuelCardResponse response = new UpdateFuelCardResponse();
    Gson gson = this.gson;
    FieldNameReader indexReader = this.indexReader;
    reader.beginObject();
    while (reader.hasNext())
    {
      // Field names are mapped to fixed indices; unknown fields are skipped.
      int i = indexReader.readFieldIndex(reader);
      // Set from the value token after the name, choosing between delegating and consuming a null.
      int hasValue = 0;
      if (reader.peek() != JsonToken.NULL) {
        hasValue = 1;
      }
      switch (i)
      {
      default: 
        reader.skipValue();
        break;
      // Index 97 is the only field read; any other name's value is skipped whole.
      case 97: 
        if (hasValue != 0)
        {
          response.updateCustomerCardResponse = ((UpdateCustomerCardResponse)gson.getAdapter(TypeToken.get(UpdateCustomerCardResponse.class)).read(reader));
        }
        else
        {
          // nextNull consumes the null so the loop resumes at the next name.
          response.updateCustomerCardResponse = null;
          reader.nextNull();
        }
        break;
      }
    }
    reader.endObject();
    return response;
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
    UpdateFuelCardResponse response = (UpdateFuelCardResponse)value;
    Gson gson = this.gson;
    FieldNameWriter fieldNameWriter = this.fieldNameWriter;
    writer.beginObject();
    UpdateCustomerCardResponse updateCustomerCardResponse = response.updateCustomerCardResponse;
    fieldNameWriter.writeFieldName(writer, 145);
    // Called even when the wrapped value is null, with the adapter picked from gson, the declared
    // class and the value.
    AdapterLookup.forValue(gson, UpdateCustomerCardResponse.class, updateCustomerCardResponse).write(writer, updateCustomerCardResponse);
    writer.endObject();
  }
}
