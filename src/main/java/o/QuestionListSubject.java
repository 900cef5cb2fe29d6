/*
 * Converts ErrorResponse objects to and from JSON objects, using Gson adapters for the nested list
 * of error details.
 */
package o;

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

public final class QuestionListSubject extends setStationExternalId implements TypeAdapterHook {
  private FieldBinding fieldBinding;
  private FieldCodeWriter fieldCodeWriter;
  private Gson gson;

  public QuestionListSubject(Gson gson, FieldBinding fieldBinding, FieldCodeWriter fieldCodeWriter) {
    this.gson = gson;
    this.fieldBinding = fieldBinding;
    this.fieldCodeWriter = fieldCodeWriter;
  }

  @Override // o.setStationExternalId
  public final void write(getTel jsonWriter, Object value) throws IOException {
    // A null value is written as a JSON null instead of an object.
    if (value == null) {
      jsonWriter.MediaBrowserCompat$MediaItem();
      return;
    }
    ErrorResponse errorResponse = (ErrorResponse) value;
    Gson gson = this.gson;
    FieldCodeWriter fieldCodeWriter = this.fieldCodeWriter;
    jsonWriter.write();
    if (errorResponse != errorResponse.errors) {
      // Field code 124 is written through fieldCodeWriter ahead of the list, and the list uses a
      // collection adapter built from the same ErrorDetailsListToken that read uses.
      fieldCodeWriter.write(jsonWriter, 124);
      CollectionAdapters.newCollectionAdapter(gson, new ErrorDetailsListToken(), errorResponse.errors).write(jsonWriter, errorResponse.errors);
    }
    jsonWriter.MediaBrowserCompat$CustomActionResultReceiver();
  }

  @Override // o.setStationExternalId
  public final Object read(setWed jsonReader) throws IOException {
    // A JSON null yields a null ErrorResponse once the null token is consumed.
    if (jsonReader.MediaMetadataCompat() == setCcode.NULL) {
      jsonReader.MediaSessionCompat$ResultReceiverWrapper();
      return null;
    }
    ErrorResponse errorResponse = new ErrorResponse();
    Gson gson = this.gson;
    FieldBinding fieldBinding = this.fieldBinding;
    // Enters the object before the field loop; read() closes it after the loop ends.
    jsonReader.IconCompatParcelizer();
    while (jsonReader.MediaDescriptionCompat()) {
      // fieldBinding resolves the next field to an index; only index 120 is bound to errors.
      int readFieldIndex = fieldBinding.readFieldIndex(jsonReader);
      boolean notNull = jsonReader.MediaMetadataCompat() != setCcode.NULL;
      switch (readFieldIndex) {
        case 120:
          // An explicit null clears errors; otherwise the list is read with Gson's adapter for
          // ErrorDetailsListToken.
          if (notNull) {
            errorResponse.errors = (List) gson.IconCompatParcelizer(new ErrorDetailsListToken()).read(jsonReader);
            break;
          } else {
            errorResponse.errors = null;
            jsonReader.RatingCompat();
            break;
          }
        default:
          // Any other field is skipped, so unknown properties do not stop parsing.
          jsonReader.MediaSessionCompat$ResultReceiverWrapper();
          break;
      }
    }
    jsonReader.read();
    return errorResponse;
  }
}
