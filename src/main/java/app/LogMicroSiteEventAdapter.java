/*
 * Converts LogMicroSiteEvent objects to and from JSON with the Gson streaming API. Field names are
 * written and recognized through numeric ids handled by the supplied FieldNameWriter and
 * FieldNameReader. write emits destinationPlatform and eventTag as strings. read builds a new
 * event, maps each key to an id, fills the two known fields and skips all other keys.
 */
package app;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.commonlibrary.ui.javascript.LogMicroSiteEvent;
import com.google.gson.Gson;

import java.io.IOException;

public final class LogMicroSiteEventAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
   private Gson gson;
   private FieldNameReader idAdapter;
   private FieldNameWriter typeAdapter;

   public LogMicroSiteEventAdapter(Gson gson, FieldNameReader idAdapter, FieldNameWriter typeAdapter) {
      this.gson = gson;
      this.idAdapter = idAdapter;
      this.typeAdapter = typeAdapter;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      // A null event is written as a JSON null rather than an empty object.
      if (value == null) {
         writer.nullValue();
      } else {
         LogMicroSiteEvent event = (LogMicroSiteEvent)value;
         FieldNameWriter fieldWriter = this.typeAdapter;
         writer.beginObject();
         value = event.destinationPlatform;
         // Names are written by id: 6 for destinationPlatform and 323 for eventTag.
         fieldWriter.writeFieldName(writer, 6);
         writer.value(event.destinationPlatform);
         value = event.eventTag;
         fieldWriter.writeFieldName(writer, 323);
         writer.value(event.eventTag);
         writer.endObject();
      }
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      // A JSON null is consumed and gives a null event.
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         LogMicroSiteEvent event = new LogMicroSiteEvent();
         FieldNameReader fieldReader = this.idAdapter;
         reader.beginObject();

         while (reader.hasNext()) {
            // On reading, id 42 selects destinationPlatform and id 213 selects eventTag.
            int fieldId = fieldReader.readFieldIndex(reader);
            boolean hasValue;
            if (reader.peek() != JsonToken.NULL) {
               hasValue = true;
            } else {
               hasValue = false;
            }

            if (fieldId != 42) {
               if (fieldId != 213) {
                  // Unknown keys are skipped, so extra fields do not stop parsing.
                  reader.skipValue();
               } else if (hasValue) {
                  // Booleans are stored in their string form.
                  event.eventTag = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                        : Boolean.toString(reader.nextBoolean());
               } else {
                  event.eventTag = null;
                  // An explicit null must still be consumed, or the reader would stay on it.
                  reader.nextNull();
               }
            } else if (hasValue) {
               // Gson's nextString also accepts numbers and returns their text, so this field is
               // stored as text whatever scalar arrives.
               event.destinationPlatform = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                     : Boolean.toString(reader.nextBoolean());
            } else {
               event.destinationPlatform = null;
               reader.nextNull();
            }
         }

         // Every key has been consumed by this point, so closing the object leaves the reader
         // after it.
         reader.endObject();
         return event;
      }
   }
}
