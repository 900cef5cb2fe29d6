/*
 * Gson adapter that stores LatLngBounds as an object keyed by numeric field ids instead of literal
 * names. write emits null, or the northeast and then the southwest corner. FieldNameWriter writes
 * each key, and the adapter from AdapterLookup writes each LatLng value. read accepts null or an
 * object and asks FieldIdReader for each key's id. It fills the matching corner and skips any
 * other field, so unknown keys don't stop parsing.
 */
package o;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class LatLngBoundsTypeAdapter extends JsonTypeAdapter implements GeneratedTypeAdapter {
   private Gson gson;
   private FieldIdReader idReader;
   private FieldNameWriter nameWriter;
   @Override
   public final void write(JsonStreamWriter writer, Object value) throws IOException {
      // A null bounds becomes a JSON null rather than an empty object.
      if (value == null) {
         writer.nullValue();
      } else {
         LatLngBounds bounds = (LatLngBounds)value;
         Gson gson = this.gson;
         FieldNameWriter nameWriter = this.nameWriter;
         writer.beginObject();
         LatLng corner = bounds.northeast;
         nameWriter.write(writer, 308);
         Class<LatLng> northeastClass = LatLng.class;
         corner = bounds.northeast;
         AdapterLookup.getAdapter(gson, northeastClass, corner).write(writer, bounds.northeast);
         corner = bounds.southwest;
         nameWriter.write(writer, 126);
         Class<LatLng> southwestClass = LatLng.class;
         corner = bounds.southwest;
         AdapterLookup.getAdapter(gson, southwestClass, corner).write(writer, bounds.southwest);
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonStreamReader reader) throws IOException {
      // The null token is consumed with skipValue so the reader moves past it before returning
      // null.
      if (reader.peek() == JsonTokenType.NULL) {
         reader.skipValue();
         return null;
      } else {
         LatLngBounds bounds = new LatLngBounds();
         Gson gson = this.gson;
         FieldIdReader idReader = this.idReader;
         reader.beginObject();

         while (reader.hasNext()) {
            int fieldId = idReader.readFieldId(reader);
            // Decides whether to hand the value to the LatLng adapter or consume a JSON null and
            // set that corner to null explicitly.
            boolean notNull;
            if (reader.peek() != JsonTokenType.NULL) {
               notNull = true;
            } else {
               notNull = false;
            }

            // 149 is the id read for northeast, 302 the id read for southwest.
            if (fieldId != 149) {
               if (fieldId != 302) {
                  // Unrecognized ids skip the whole value so the next hasNext call lands on the
                  // following key.
                  reader.skipValue();
               } else if (notNull) {
                  bounds.southwest = (LatLng)gson.getAdapter(TypeToken.get(LatLng.class)).read(reader);
               } else {
                  bounds.southwest = null;
                  reader.nextNull();
               }
            } else if (notNull) {
               bounds.northeast = (LatLng)gson.getAdapter(TypeToken.get(LatLng.class)).read(reader);
            } else {
               bounds.northeast = null;
               reader.nextNull();
            }
         }

         // Closes the object only after every field is consumed; leaving a value unread here would
         // break endObject.
         reader.endObject();
         return bounds;
      }
   }

   /**
    * gson supplies LatLng adapters on read; idReader and nameWriter translate between numeric ids
    * and JSON keys.
    */
   public LatLngBoundsTypeAdapter(Gson gson, FieldIdReader idReader, FieldNameWriter nameWriter) {
      this.gson = gson;
      this.idReader = idReader;
      this.nameWriter = nameWriter;
   }
}
