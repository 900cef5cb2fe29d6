/*
 * Base for JSON-serializable records holding a timestamp, an optional session UUID, a distribution
 * group id, a user id, a device summary, an extra object and a set of keys. write and read mirror
 * each other for the serialized fields, tagged by the subclass's getType(). Keys and extra never
 * reach the JSON, but they take part in equals and hashCode. Access to the key set locks on the
 * instance, and distributionGroupId is only ever set by read.
 */
package o;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class TokenValidationRequest implements TransactionDetailRTMD {
   public Object extra;
   public Date timestamp;
   public UUID sessionId;
   private String distributionGroupId;
   public String userId;
   public TransactionAmountSummaryRTMD device;
   /**
    * Insertion-ordered; addKey and getKeys both lock on this instance around it.
    */
   public final Set<String> keys = new LinkedHashSet<>();

   @Override
   public final Set<String> getKeys() {
      Set<String> view;
      synchronized (this) {
         // The wrapper is a read-only view of the live set, not a copy, so keys added later still
         // show through it.
         view = Collections.unmodifiableSet(this.keys);
      }
      return view;
   }

   @Override
   public final Object getExtra() {
      return this.extra;
   }

   @Override
   public final TransactionAmountSummaryRTMD getDevice() {
      return this.device;
   }

   @Override
   public final UUID getSessionId() {
      return this.sessionId;
   }

   @Override
   public final Date getTimestamp() {
      return this.timestamp;
   }

   @Override
   public final String getUserId() {
      return this.userId;
   }

   @Override
   public final void setTimestamp(Date date) {
      this.timestamp = date;
   }

   @Override
   public final void setDevice(TransactionAmountSummaryRTMD summary) {
      this.device = summary;
   }

   @Override
   public final void setSessionId(UUID uuid) {
      this.sessionId = uuid;
   }

   @Override
   public final void addKey(String key) {
      synchronized (this) {
         this.keys.add(key);
      }
   }

   @Override
   public void write(JSONStringer stringer) throws JSONException {
      // The type tag is written first, and read checks it before it takes any other field.
      String value = this.getType();
      stringer.key("type").value(value);
      // The timestamp is always written, formatted by UpdateCustomerCardResponse so that read can
      // turn it back with its parse.
      value = UpdateCustomerCardResponse.format(this.timestamp);
      stringer.key("timestamp").value(value);
      UUID sid = this.sessionId;
      // Optional fields are left out rather than written as JSON null, and read treats a missing
      // key as absent.
      if (sid != null) {
         stringer.key("sid").value(sid);
      }

      String text = this.distributionGroupId;
      if (text != null) {
         stringer.key("distributionGroupId").value(text);
      }

      text = this.userId;
      if (text != null) {
         stringer.key("userId").value(text);
      }

      if (this.device != null) {
         // The device is nested as its own object and filled by its own write, which read reverses
         // on the sub-object.
         stringer.key("device").object();
         this.device.write(stringer);
         stringer.endObject();
      }

   }

   @Override
   public void read(JSONObject object) throws JSONException {
      // getString throws JSONException when "type" is missing; a different tag, such as another
      // subclass's, ends in the Invalid type exception below.
      String value = object.getString("type");
      String text = this.getType();
      if (value.equals(text)) {
         text = object.getString("timestamp");
         Date parsedTimestamp = UpdateCustomerCardResponse.parse(text);
         this.timestamp = parsedTimestamp;
         // sid and device overwrite the current values only when present, so a missing key keeps
         // the earlier value, unlike the two ids below.
         if (object.has("sid")) {
            value = object.getString("sid");
            UUID sid = UUID.fromString(value);
            this.sessionId = sid;
         }

         // optString with a null fallback sets these to null when the key is absent, clearing any
         // earlier value.
         value = object.optString("distributionGroupId", (String)null);
         this.distributionGroupId = value;
         value = object.optString("userId", (String)null);
         this.userId = value;
         if (object.has("device")) {
            TransactionAmountSummaryRTMD parsedDevice = new TransactionAmountSummaryRTMD();
            JSONObject deviceJson = object.getJSONObject("device");
            parsedDevice.read(deviceJson);
            this.device = parsedDevice;
         }

      } else {
         throw new JSONException("Invalid type");
      }
   }

   @Override
   public int hashCode() {
      // Combines the same seven fields that equals compares in a multiply-by-31 chain, with null
      // counted as 0, so equal objects give equal hashes.
      int partial = this.keys.hashCode();
      Date date = this.timestamp;
      int none = 0;
      int fieldHash;
      if (date != null) {
         fieldHash = date.hashCode();
      } else {
         fieldHash = 0;
      }

      int result = (partial * 31 + fieldHash) * 31;
      UUID uuid = this.sessionId;
      if (uuid != null) {
         fieldHash = uuid.hashCode();
      } else {
         fieldHash = 0;
      }

      partial = (result + fieldHash) * 31;
      String text = this.distributionGroupId;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (partial + fieldHash) * 31;
      text = this.userId;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result += fieldHash;
      TransactionAmountSummaryRTMD summary = this.device;
      if (summary != null) {
         fieldHash = summary.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result * 31 + fieldHash) * 31;
      Object other = this.extra;
      fieldHash = none;
      if (other != null) {
         fieldHash = other.hashCode();
      }

      return result + fieldHash;
   }

   @Override
   public boolean equals(Object object) {
      boolean equal = true;
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         TokenValidationRequest request = (TokenValidationRequest)object;
         Set ownKeys = this.keys;
         Set otherKeys = request.keys;
         if (!ownKeys.equals(otherKeys)) {
            return false;
         } else {
            Date ownTimestamp = this.timestamp;
            Date otherTimestamp = request.timestamp;
            if (ownTimestamp != null) {
               if (!ownTimestamp.equals(otherTimestamp)) {
                  return false;
               }
            } else if (otherTimestamp != null) {
               return false;
            }

            UUID ownSessionId = this.sessionId;
            UUID otherSessionId = request.sessionId;
            if (ownSessionId != null) {
               if (!ownSessionId.equals(otherSessionId)) {
                  return false;
               }
            } else if (otherSessionId != null) {
               return false;
            }

            String ownGroupId = this.distributionGroupId;
            String otherGroupId = request.distributionGroupId;
            if (ownGroupId != null) {
               if (!ownGroupId.equals(otherGroupId)) {
                  return false;
               }
            } else if (otherGroupId != null) {
               return false;
            }

            String ownUserId = this.userId;
            String otherUserId = request.userId;
            if (ownUserId != null) {
               if (!ownUserId.equals(otherUserId)) {
                  return false;
               }
            } else if (otherUserId != null) {
               return false;
            }

            TransactionAmountSummaryRTMD ownDevice = this.device;
            TransactionAmountSummaryRTMD otherDevice = request.device;
            if (ownDevice != null) {
               if (!ownDevice.equals(otherDevice)) {
                  return false;
               }
            } else if (otherDevice != null) {
               return false;
            }

            // extra is the last field, so its comparison decides the result once everything before
            // it matched; two nulls count as equal.
            Object ownExtra = this.extra;
            Object otherExtra = request.extra;
            if (ownExtra != null) {
               equal = ownExtra.equals(otherExtra);
            } else if (otherExtra != null) {
               equal = false;
            }

            return equal;
         }
      } else {
         return false;
      }
   }
}
