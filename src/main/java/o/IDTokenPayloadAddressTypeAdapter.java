/*
 * Converts IDTokenPayloadAddress objects to and from JSON objects using Gson's streaming API.
 * write emits each field as an index given to the FieldNameWriter, plus its value, and hands the
 * nested customAttributes object to an adapter found through AdapterLookup.forValue. read asks the
 * FieldNameReader for an index for each property and dispatches on it. It reads most fields as
 * strings, emailVerified through gson's Boolean adapter, exp and iat as ints, and customAttributes
 * through gson's adapter for IDTokenCustomAttributes. The same gson instance serves both
 * directions, and read and write number the same property differently.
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

import com.bp.mobile.bpme.commonlibrary.api.model.IDTokenCustomAttributes;
import com.bp.mobile.bpme.commonlibrary.api.model.IDTokenPayloadAddress;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Holds no per-call state: the three fields are set once in the constructor and only read
 * afterwards, so one instance serves every call.
 */
public final class IDTokenPayloadAddressTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    
    /**
     * Needed in both directions: write passes it to AdapterLookup for customAttributes, and read
     * fetches the Boolean and IDTokenCustomAttributes adapters from it.
     */
    private Gson gson;
    /**
     * Resolves incoming names to the ints that the switch in read matches.
     */
    private FieldNameReader indexResolver;
    /**
     * Turns the field indices from write into names; e.g. atHash is written with 35 while read
     * matches it as 132.
     */
    private FieldNameWriter nameWriter;
    
    public IDTokenPayloadAddressTypeAdapter(Gson gson, FieldNameReader indexResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.indexResolver = indexResolver;
        this.nameWriter = nameWriter;    
    }
    
    /**
     * A null value is written as a JSON null; anything else is cast to IDTokenPayloadAddress
     * before output starts, so a wrong type throws ClassCastException with nothing written.
     */
    @Override
    public final void write( JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        
        IDTokenPayloadAddress instance = (IDTokenPayloadAddress) value;
        // Only the customAttributes branch uses this local.
        Gson gson = this.gson;
        FieldNameWriter fieldNameWriter = nameWriter;

        out.beginObject(); // after this call we're within the object
        // the instance is never identical to one of its fields, so every field is written
        if ((Object) instance != instance.atHash) {
            fieldNameWriter.writeFieldName(out, 35);
            out.value(instance.atHash);
        }
        if ((Object) instance != instance.aud) {
            fieldNameWriter.writeFieldName(out, 62);
            out.value(instance.aud);
        }
        if ((Object) instance != instance.customAttributes) {
            fieldNameWriter.writeFieldName(out, 252);
            // The nested object is written by the adapter that AdapterLookup.forValue
            // picks from gson, the declared class and the current value.
            AdapterLookup.forValue( gson, IDTokenCustomAttributes.class, instance.customAttributes).write( out, instance.customAttributes);
        }
        if ((Object) instance != instance.email) {
            fieldNameWriter.writeFieldName(out, 58);
            out.value(instance.email);
        }
        // emailVerified, exp and iat are written with no guard, so they are emitted on every call.
        fieldNameWriter.writeFieldName(out, 151);
        out.value(instance.emailVerified);
        fieldNameWriter.writeFieldName(out, 260);
        // Integer.valueOf boxes exp so it goes through JsonWriter.value(Number); 3600, for
        // example, is written as the number 3600.
        out.value(Integer.valueOf(instance.exp));
        if ((Object) instance != instance.familyName) {
            fieldNameWriter.writeFieldName(out, 249);
            out.value(instance.familyName);
        }
        if ((Object) instance != instance.givenName) {
            fieldNameWriter.writeFieldName(out, 303);
            out.value(instance.givenName);
        }
        fieldNameWriter.writeFieldName(out, 165);
        // iat is boxed the same way as exp and written on every call.
        out.value(Integer.valueOf(instance.iat));
        if ((Object) instance != instance.iss) {
            fieldNameWriter.writeFieldName(out, 267);
            out.value(instance.iss);
        }
        if ((Object) instance != instance.locale) {
            fieldNameWriter.writeFieldName(out, 133);
            out.value(instance.locale);
        }
        if ((Object) instance != instance.name) {
            // The string fields from locale through zoneinfo use the same guard as atHash and come
            // out as JSON strings, or as JSON null when unset.
            fieldNameWriter.writeFieldName(out, 212);
            out.value(instance.name);
        }
        if ((Object) instance != instance.nickname) {
            fieldNameWriter.writeFieldName(out, 181);
            out.value(instance.nickname);
        }
        if ((Object) instance != instance.phoneNumber) {
            fieldNameWriter.writeFieldName(out, 236);
            out.value(instance.phoneNumber);
        }
        if ((Object) instance != instance.picture) {
            fieldNameWriter.writeFieldName(out, 266);
            out.value(instance.picture);
        }
        if ((Object) instance != instance.preferredUsername) {
            fieldNameWriter.writeFieldName(out, 104);
            out.value(instance.preferredUsername);
        }
        if ((Object) instance != instance.profile) {
            fieldNameWriter.writeFieldName(out, 264);
            out.value(instance.profile);
        }
        if ((Object) instance != instance.sub) {
            fieldNameWriter.writeFieldName(out, 169);
            out.value(instance.sub);
        }
        if ((Object) instance != instance.updatedAt) {
            fieldNameWriter.writeFieldName(out, 78);
            out.value(instance.updatedAt);
        }
        if ((Object) instance != instance.zoneinfo) {
            fieldNameWriter.writeFieldName(out, 4);
            out.value(instance.zoneinfo);
        }
        out.endObject(); // end of the current record

    }
    
    /**
     * Parses one JSON object into a new IDTokenPayloadAddress; properties absent from the input
     * keep constructor values, unknown ones are skipped, and a repeated one keeps its last value.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        // a JSON null reads as null
        if (in.peek() == JsonToken.NULL) {
            // Consuming the null leaves the reader after it, ready for the caller's next token.
            in.skipValue();
            return null;
        }
        
        IDTokenPayloadAddress instance = new IDTokenPayloadAddress();
    
        Gson gson = this.gson;
        FieldNameReader fieldIndexResolver = this.indexResolver;
        
        // beginObject throws IllegalStateException if the value is not an object, e.g. an array or
        // a bare string.
        in.beginObject(); // after this call we're within the object
            while(in.hasNext()) { // while is within an object
                // the resolver maps the property name to a numeric index
                int ordinal = fieldIndexResolver.readFieldIndex(in);
                // True unless the value is a JSON null; decided before the switch so that the null
                // can be consumed once, after it.
                boolean hasNext = in.peek() != JsonToken.NULL;
        
                switch (ordinal) {
                    case 132:
                
                        if (hasNext) {
                            // Numbers come back from nextString as text and booleans as "true" or
                            // "false"; an object or array throws IllegalStateException.
                            instance.atHash = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.atHash = null;    
                        }
                        break;
                    case 135:
                
                        if (hasNext) {
                            instance.aud = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.aud = null;    
                        }
                        break;
                    case 208:
                
                        if (hasNext) {
                            // The adapter gson supplies for IDTokenCustomAttributes consumes the
                            // whole nested object. Writing picks its adapter through
                            // AdapterLookup.forValue instead, so the two directions go through
                            // separate lookups.
                            instance.customAttributes = (IDTokenCustomAttributes) gson.getAdapter(TypeToken.get(IDTokenCustomAttributes.class)).read(in);
                        } else {
                            // A JSON null sets customAttributes to null explicitly, unlike the
                            // Boolean and int fields, which keep their old values.
                            instance.customAttributes = null;    
                        }
                        break;
                    case 245:
                
                        if (hasNext) {
                            instance.email = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.email = null;    
                        }
                        break;
                    case 164:
                
                        if (hasNext) {
                            // With no else branch, a JSON null leaves emailVerified at its current
                            // value; nextNull below consumes the token.
                            instance.emailVerified = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 294:
                
                        // On a JSON null, exp keeps its constructor value, as there is no else
                        // branch.
                        if (hasNext) { 
                            try {
                                // nextInt takes an integer number or a string that parses as one.
                                // A fraction like 1.5, or a value outside int range like
                                // 3000000000, throws NumberFormatException, which is rewrapped
                                // below as JsonSyntaxException, the exception Gson uses for
                                // malformed input.
                                instance.exp = in.nextInt();
                            } catch (NumberFormatException e) {
                                throw new JsonSyntaxException( e);
                            }
                        }
                        break;
                    case 326:
                
                        if (hasNext) {
                            instance.familyName = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.familyName = null;    
                        }
                        break;
                    case 253:
                
                        if (hasNext) {
                            instance.givenName = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.givenName = null;    
                        }
                        break;
                    case 337:
                
                        if (hasNext) { 
                            try {
                                // Same int rules as exp: a null keeps the old value, and a non-int
                                // value ends as JsonSyntaxException.
                                instance.iat = in.nextInt();
                            } catch (NumberFormatException e) {
                                throw new JsonSyntaxException( e);
                            }
                        }
                        break;
                    case 316:
                
                        if (hasNext) {
                            instance.iss = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.iss = null;    
                        }
                        break;
                    case 131:
                
                        if (hasNext) {
                            instance.locale = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.locale = null;    
                        }
                        break;
                    case 236:
                
                        if (hasNext) {
                            instance.name = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.name = null;    
                        }
                        break;
                    case 307:
                
                        if (hasNext) {
                            instance.nickname = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.nickname = null;    
                        }
                        break;
                    case 293:
                
                        if (hasNext) {
                            instance.phoneNumber = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.phoneNumber = null;    
                        }
                        break;
                    case 158:
                
                        if (hasNext) {
                            instance.picture = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.picture = null;    
                        }
                        break;
                    case 344:
                
                        if (hasNext) {
                            instance.preferredUsername = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.preferredUsername = null;    
                        }
                        break;
                    case 152:
                
                        if (hasNext) {
                            instance.profile = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.profile = null;    
                        }
                        break;
                    case 137:
                
                        if (hasNext) {
                            instance.sub = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.sub = null;    
                        }
                        break;
                    case 258:
                
                        if (hasNext) {
                            instance.updatedAt = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.updatedAt = null;    
                        }
                        break;
                    case 113:
                
                        if (hasNext) {
                            instance.zoneinfo = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.zoneinfo = null;    
                        }
                        break;
                    default:
                        // Skips the value of any property whose index has no case, whatever its
                        // shape, null included.
                        in.skipValue();
                        // continue avoids the nextNull below, since skipValue has already consumed
                        // any null and a second consume would fail on the next name.
                        continue;
                }
                // Runs only for matched properties whose value was null, leaving the reader at the
                // next name or the closing brace.
                if (!hasNext) {
                    in.nextNull(); // skip if there is no value
                }
            }
        in.endObject(); // end of the current record
        
        // The returned object may have no field set from input, e.g. for {} or for an object
        // holding only unknown properties.
        return instance;
    }
    
    
}
