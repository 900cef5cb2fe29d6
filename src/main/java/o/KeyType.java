/*
 * Wraps a non-null key type string as a value object. Four shared constants cover EC, RSA, oct and
 * OKP. Parsing returns the matching constant for an exact match and otherwise a new instance.
 * Equality compares the wrapped strings and the hash code is the string's hash, so two parsed
 * instances of the same unknown type are equal. The JSON form is the escaped value inside double
 * quotes.
 */
package o;

import java.io.Serializable;

public final class KeyType implements JsonConvertible, Serializable {
   public static final KeyType EC;
   public static final KeyType RSA;
   public static final KeyType OCT;
   public static final KeyType OKP;
   public final String value;
   private KeyType(String str) {
      if (str == null) {
         throw new IllegalArgumentException("The key type value must not be null");
      } else {
         this.value = str;
      }
   }
   @Override 
   public final int hashCode() {
      return this.value.hashCode();
   }
   @Override 
   public final boolean equals(Object object) {
      return object != null
         && object instanceof KeyType
            ? this.toString().equals(object.toString())
            : false;
   }
   @Override 
   public final String toString() {
      return this.value;
   }
   @Override 
   public final String toJsonString() {
      return '"' + JsonEscaper.escape(this.value) + '"';
   }
   public static KeyType parse(String str) {
      if (str == null) {
         throw new IllegalArgumentException("The key type to parse must not be null");
      } else if (str.equals(EC.value)) {
         return EC;
      } else if (str.equals(RSA.value)) {
         return RSA;
      } else if (str.equals(OCT.value)) {
         return OCT;
      } else {
         return str.equals(OKP.value) ? OKP : new KeyType(str);
      }
   }
   static {
      KeyRequirement recommended = KeyRequirement.RECOMMENDED;
      EC = new KeyType("EC");
      KeyRequirement required = KeyRequirement.REQUIRED;
      RSA = new KeyType("RSA");
      KeyRequirement optional = KeyRequirement.OPTIONAL;
      OCT = new KeyType("oct");
      KeyRequirement optionalOkp = KeyRequirement.OPTIONAL;
      OKP = new KeyType("OKP");
   }
}
