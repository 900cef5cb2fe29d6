/*
 * Converts IDTokenCustomAttributes objects to and from JSON objects with Gson's streaming
 * JsonWriter and JsonReader. write emits each property as a numeric index, which the
 * FieldNameWriter turns into a name, followed by the field's value. read asks the FieldNameReader
 * for an index for each incoming property name and dispatches on it. It parses most properties as
 * strings, and parses otp, password, privacyPolicyAccepted and termsAndConditionsAccepted through
 * gson's Boolean adapter. The Gson instance, reader and writer are fixed at construction and
 * shared by every call. write and read use different index numbers for the same property, so each
 * side depends on its own mapping.
 */
package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import internal.BaseTypeAdapter;
import internal.FieldNameReader;
import internal.FieldNameWriter;
import internal.GeneratedTypeAdapter;

import com.bp.mobile.bpme.commonlibrary.api.model.IDTokenCustomAttributes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

/**
 * Both overrides take and return Object, so callers get no compile-time check: write casts its
 * argument, and the result of read must be cast back to IDTokenCustomAttributes.
 */
public final class IDTokenCustomAttributesTypeAdapter extends BaseTypeAdapter implements GeneratedTypeAdapter {
    
    /**
     * Used only by read, to look up the Boolean adapter; write formats every value directly.
     */
    private Gson gson;
    /**
     * Maps each incoming property name to the int that the switch in read matches; a name mapped
     * to an unlisted int falls to the default branch and is skipped.
     */
    private FieldNameReader indexResolver;
    /**
     * Writes a property name from an int index; the indices write uses differ from the ones read
     * matches, e.g. addressLine is written with 295 but read under 240.
     */
    private FieldNameWriter nameWriter;
    
    /**
     * Stores the collaborators as given; a null gson fails only in read, and only when a Boolean
     * property is met, because that is the sole place it is dereferenced.
     */
    public IDTokenCustomAttributesTypeAdapter(Gson gson, FieldNameReader indexResolver, FieldNameWriter nameWriter) {
        this.gson = gson;
        this.indexResolver = indexResolver;
        this.nameWriter = nameWriter;    
    }
    
    /**
     * A null value becomes a JSON null; any other value is cast first, so a wrong type throws
     * ClassCastException before anything is written to out.
     */
    @Override
    public final void write( JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        
        IDTokenCustomAttributes instance = (IDTokenCustomAttributes) value;
        FieldNameWriter fieldNameWriter = nameWriter;

        out.beginObject(); // after this call we're within the object
        // the instance is never identical to one of its fields, so every field is written
        if ((Object) instance != instance.addressLine) {
            // A null addressLine is passed on as is, and JsonWriter.value writes it as a JSON null
            // value.
            fieldNameWriter.writeFieldName(out, 295);
            out.value(instance.addressLine);
        }
        if ((Object) instance != instance.birthdate) {
            fieldNameWriter.writeFieldName(out, 279);
            out.value(instance.birthdate);
        }
        if ((Object) instance != instance.countryOfApp) {
            fieldNameWriter.writeFieldName(out, 76);
            out.value(instance.countryOfApp);
        }
        if ((Object) instance != instance.favouriteStation) {
            fieldNameWriter.writeFieldName(out, 42);
            out.value(instance.favouriteStation);
        }
        if ((Object) instance != instance.generalMarketing) {
            fieldNameWriter.writeFieldName(out, 285);
            out.value(instance.generalMarketing);
        }
        if ((Object) instance != instance.isPhoneVerified) {
            fieldNameWriter.writeFieldName(out, 161);
            out.value(instance.isPhoneVerified);
        }
        if ((Object) instance != instance.loyaltyCard) {
            fieldNameWriter.writeFieldName(out, 70);
            out.value(instance.loyaltyCard);
        }
        if ((Object) instance != instance.mobileWallet) {
            fieldNameWriter.writeFieldName(out, 59);
            out.value(instance.mobileWallet);
        }
        // otp and password, like privacyPolicyAccepted and termsAndConditionsAccepted further
        // down, are written with no guard; these are the four properties that read parses through
        // the Boolean adapter.
        fieldNameWriter.writeFieldName(out, 341);
        out.value(instance.otp);
        fieldNameWriter.writeFieldName(out, 129);
        out.value(instance.password);
        if ((Object) instance != instance.personalMarketing) {
            fieldNameWriter.writeFieldName(out, 27);
            out.value(instance.personalMarketing);
        }
        if ((Object) instance != instance.phone) {
            fieldNameWriter.writeFieldName(out, 331);
            out.value(instance.phone);
        }
        fieldNameWriter.writeFieldName(out, 190);
        out.value(instance.privacyPolicyAccepted);
        if ((Object) instance != instance.privacyPolicyApprovedVersion) {
            fieldNameWriter.writeFieldName(out, 311);
            out.value(instance.privacyPolicyApprovedVersion);
        }
        if ((Object) instance != instance.privacyPolicyLatestVersion) {
            fieldNameWriter.writeFieldName(out, 317);
            out.value(instance.privacyPolicyLatestVersion);
        }
        if ((Object) instance != instance.salesforceId) {
            fieldNameWriter.writeFieldName(out, 245);
            out.value(instance.salesforceId);
        }
        if ((Object) instance != instance.termsAccepted) {
            fieldNameWriter.writeFieldName(out, 69);
            out.value(instance.termsAccepted);
        }
        fieldNameWriter.writeFieldName(out, 82);
        out.value(instance.termsAndConditionsAccepted);
        if ((Object) instance != instance.termsAndConditionsApprovedVersion) {
            fieldNameWriter.writeFieldName(out, 92);
            out.value(instance.termsAndConditionsApprovedVersion);
        }
        if ((Object) instance != instance.termsAndConditionsLatestVersion) {
            fieldNameWriter.writeFieldName(out, 315);
            out.value(instance.termsAndConditionsLatestVersion);
        }
        if ((Object) instance != instance.title) {
            fieldNameWriter.writeFieldName(out, 106);
            out.value(instance.title);
        }
        if ((Object) instance != instance.vatReceiptRequired) {
            fieldNameWriter.writeFieldName(out, 203);
            out.value(instance.vatReceiptRequired);
        }
        out.endObject(); // end of the current record

    }
    
    /**
     * Builds a new IDTokenCustomAttributes from one JSON object. Properties missing from the input
     * keep the values the no-argument constructor gives them, and a property that appears twice
     * ends with its last value, since each case only assigns.
     */
    @Override
    public final Object read(JsonReader in) throws IOException {
        // a JSON null reads as null
        if (in.peek() == JsonToken.NULL) {
            // skipValue consumes the null so the reader is left just past it, as it would be after
            // reading a whole object.
            in.skipValue();
            return null;
        }
        
        // If any property fails to parse, the exception leaves read and this partly filled
        // instance is dropped; nothing is returned in a half-read state.
        IDTokenCustomAttributes instance = new IDTokenCustomAttributes();
    
        Gson gson = this.gson;
        FieldNameReader fieldIndexResolver = this.indexResolver;
        
        in.beginObject(); // after this call we're within the object
            while(in.hasNext()) { // while is within an object
                // the resolver maps the property name to a numeric index
                int ordinal = fieldIndexResolver.readFieldIndex(in);
                // False only when the value is a JSON null. It is taken before the switch reads
                // the value and checked again after it, so the switch cases must not consume the
                // null themselves.
                boolean hasNext = in.peek() != JsonToken.NULL;
        
                // Adding a property takes a case here, under the index the resolver yields for its
                // name, and a writeFieldName call in write with its own index; the two numbers
                // need not match.
                switch (ordinal) {
                    case 240:
                
                        if (hasNext) {
                            // nextString also accepts numbers and returns their text, so 42
                            // becomes "42"; a boolean token goes through nextBoolean and
                            // Boolean.toString, giving "true" or "false"; an object or array makes
                            // nextString throw IllegalStateException.
                            instance.addressLine = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            // The null token is still unread here; nextNull consumes it after the
                            // switch.
                            instance.addressLine = null;    
                        }
                        break;
                    case 74:
                
                        if (hasNext) {
                            instance.birthdate = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.birthdate = null;    
                        }
                        break;
                    case 33:
                
                        if (hasNext) {
                            instance.countryOfApp = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.countryOfApp = null;    
                        }
                        break;
                    case 221:
                
                        if (hasNext) {
                            instance.favouriteStation = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.favouriteStation = null;    
                        }
                        break;
                    case 250:
                
                        if (hasNext) {
                            instance.generalMarketing = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.generalMarketing = null;    
                        }
                        break;
                    case 22:
                
                        if (hasNext) {
                            // The same string-or-boolean rule applies, so a JSON true for
                            // isPhoneVerified is stored as the string "true".
                            instance.isPhoneVerified = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.isPhoneVerified = null;    
                        }
                        break;
                    case 215:
                
                        if (hasNext) {
                            instance.loyaltyCard = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.loyaltyCard = null;    
                        }
                        break;
                    case 295:
                
                        if (hasNext) {
                            instance.mobileWallet = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.mobileWallet = null;    
                        }
                        break;
                    case 68:
                
                        if (hasNext) {
                            // Reads through whatever adapter gson holds for Boolean. There is no
                            // else branch, so on a JSON null otp keeps its earlier value instead
                            // of being set to null.
                            instance.otp = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 89:
                
                        if (hasNext) {
                            instance.password = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 315:
                
                        if (hasNext) {
                            instance.personalMarketing = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.personalMarketing = null;    
                        }
                        break;
                    case 216:
                
                        if (hasNext) {
                            instance.phone = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.phone = null;    
                        }
                        break;
                    case 138:
                
                        if (hasNext) {
                            // getAdapter runs again for every Boolean property; Gson caches
                            // adapters per type, so each lookup returns the same adapter.
                            instance.privacyPolicyAccepted = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 336:
                
                        if (hasNext) {
                            instance.privacyPolicyApprovedVersion = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.privacyPolicyApprovedVersion = null;    
                        }
                        break;
                    case 237:
                
                        if (hasNext) {
                            instance.privacyPolicyLatestVersion = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.privacyPolicyLatestVersion = null;    
                        }
                        break;
                    case 41:
                
                        if (hasNext) {
                            instance.salesforceId = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.salesforceId = null;    
                        }
                        break;
                    case 163:
                
                        if (hasNext) {
                            instance.termsAccepted = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.termsAccepted = null;    
                        }
                        break;
                    case 274:
                
                        if (hasNext) {
                            // Like the other Boolean cases, a null leaves
                            // termsAndConditionsAccepted unchanged; only the null token is
                            // consumed.
                            instance.termsAndConditionsAccepted = (Boolean) gson.getAdapter(TypeToken.get(Boolean.class)).read(in);
                        }
                        break;
                    case 347:
                
                        if (hasNext) {
                            instance.termsAndConditionsApprovedVersion = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.termsAndConditionsApprovedVersion = null;    
                        }
                        break;
                    case 212:
                
                        if (hasNext) {
                            instance.termsAndConditionsLatestVersion = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.termsAndConditionsLatestVersion = null;    
                        }
                        break;
                    case 106:
                
                        if (hasNext) {
                            instance.title = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.title = null;    
                        }
                        break;
                    case 266:
                
                        if (hasNext) {
                            instance.vatReceiptRequired = (in.peek() != JsonToken.BOOLEAN)?in.nextString():Boolean.toString(in.nextBoolean());
                        } else {
                            instance.vatReceiptRequired = null;    
                        }
                        break;
                    default:
                        // Consumes the entire value of an unmatched property, including nested
                        // objects, arrays or a null.
                        in.skipValue();
                        // continue skips the nextNull step below: any null is already gone, and
                        // reading it again would hit the next name or the closing brace and throw.
                        continue;
                }
                // Consumes the null of a matched property whose hasNext was false; without it, the
                // next loop pass would find a null token where a name is expected.
                if (!hasNext) {
                    in.nextNull(); // skip if there is no value
                }
            }
        in.endObject(); // end of the current record
        
        // Even the input {} returns an instance, holding only constructor defaults.
        return instance;
    }
    
    
}
