/*
 * Rebuilds a string from a char array and writes it to result[0]. Each char is shifted by offset,
 * then passed with seed to a static method found by reflection; a second reflected method moves
 * the shared DecoderState on. The array may then be rotated and reversed. Both Methods are looked
 * up once and kept in MethodCache.cache under fixed keys, and decodeString supplies the second
 * one's name.
 */
package o;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import guard.DecoderState;

public final class LabelStringDecoder {
   /**
    * decodeString reads this from index 4 - 4*start onward, one entry for each output byte after
    * the first.
    */
   public static final byte[] encodedData = new byte[]{};
   String loginLabel = "Login";
   String registrationLabel = "Registration";
   private static int seed = -1338005688;
   public static final int decodeKey = 171;

   /**
    * length must be at most input.length and result needs at least one slot; a rotation above
    * length makes the array copies throw.
    */
   static void decodeText(int rotation, char[] input, int length, boolean reverse, int offset, Object[] result) {
      try {
         DecoderState state = new DecoderState();
         char[] chars = new char[length];
         state.index = 0;

         // the second reflected helper advances state.index
         while (state.index < length) {
            state.current = input[state.index];
            // The sum is narrowed to a char, so it wraps modulo 65536: offset 10 with input 'A'
            // (65) gives 75.
            chars[state.index] = (char) (offset + state.current);
            int position = state.index;
            char encoded = chars[position];
            int key = seed;
            char decoded;

            try {
               Object[] args = new Object[2];
               args[1] = key;
               args[0] = (int) encoded;
               // The lookup runs only when the cache misses; later calls reuse the stored Method.
               Object method = MethodCache.cache.get(-1881260370);
               if (method == null) {
                  method = ((Class) MethodCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 20,
                        (char) (21273 - (android.os.Process.myTid() >> 22)),
                        1978 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                        .getMethod("", int.class, int.class);
                  MethodCache.cache.put(-1881260370, method);
               }
               // The null receiver makes this a static call, and the boxed Character result is
               // unboxed on assignment.
               decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               // Reflection wraps the helper's exception, so the cause is rethrown to surface the
               // original one.
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }

            chars[position] = decoded;

            try {
               Object[] args = new Object[2];
               args[1] = state;
               args[0] = state;
               Object method = MethodCache.cache.get(-1564001540);
               if (method == null) {
                  float distance = PointF.length(0.0F, 0.0F);
                  Class helperClass = (Class) MethodCache.loadClass((distance > 0.0F ? 1
                        : distance == 0.0F ? 0 : -1) + 3, (char) View.MeasureSpec.getMode(0),
                        TextUtils.indexOf("", '0', 0) + 967);
                  byte zero = (byte) 0;
                  Object[] nameHolder = new Object[1];
                  decodeString(zero, zero, zero, nameHolder);
                  method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                  MethodCache.cache.put(-1564001540, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }

         // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab"; the
         // copy keeps the source intact while chars is overwritten.
         if (rotation > 0) {
            state.start = rotation;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - state.start, state.start);
            System.arraycopy(copy, state.start, chars, 0, length - state.start);
         }

         if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;

            while (state.index < length) {
               // Mirrors around the middle: with length 3, slot 0 takes chars[2]; the reflected
               // call is again what moves state.index on.
               reversed[state.index] = chars[length - state.index - 1];

               try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Object method = MethodCache.cache.get(-1564001540);
                  if (method == null) {
                     Class helperClass = (Class) MethodCache.loadClass(android.os.Process.getGidForName("") + 4,
                           (char) KeyEvent.normalizeMetaState(0), 966 - View.MeasureSpec.getMode(0));
                     byte zero = (byte) 0;
                     Object[] nameHolder = new Object[1];
                     decodeString(zero, zero, zero, nameHolder);
                     method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                     MethodCache.cache.put(-1564001540, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
            }

            chars = reversed;
         }

         result[0] = new String(chars);
      } catch (Throwable undeclared) {
         // sneakyThrow always throws, so this throw only closes the path while the Throwable
         // leaves unwrapped.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Fills out[0] with a string whose first byte is base*3+107 and whose each later byte is the
    * previous one minus the next entry of encodedData.
    */
   private static void decodeString(int count, byte start, short base, Object[] out) {
      // count 0 gives one byte; a positive count makes size negative and the allocation throw.
      int size = 1 - count * 4;
      int value = base * 3 + 107;
      byte[] data = encodedData;
      int position = 4 - start * 4;
      byte[] bytes = new byte[size];
      int last = size - 1;
      int index;
      if (data == null) {
         position++;
         index = 0;
         value = -last + value;
      } else {
         index = 0;
      }

      while (true) {
         bytes[index] = (byte) value;
         if (index == last) {
            // This constructor maps each byte b to the char (0 << 8) | (b & 0xFF), so every char
            // lies in 0 to 255.
            out[0] = new String(bytes, 0);
            return;
         }

         index++;
         byte next = data[position];
         position++;
         // Each step subtracts the table entry: a value of 10 followed by entry 3 gives 7, wrapped
         // to a byte when stored.
         value = -next + value;
      }
   }

   // rethrows a checked Throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, and T is inferred as an unchecked type at the call site,
      // so checked throwables escape without a throws clause.
      throw (T) thrown;
   }
}
