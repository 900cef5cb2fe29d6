/*
 * Defines an interface with two abstract accessors and a shared Resolver whose resolve() produces
 * a state array, compares two values in it and reports when they differ. The state comes from a
 * static field of a dynamically loaded holder class while a stored timestamp is fresh. Otherwise
 * it is rebuilt through reflective calls that need the application context, and then stored
 * together with the current clock reading. Every class, method and field name used by reflection
 * is built at run time by the private decode helpers from the static tables. resolve() returns
 * EMPTY_RESULT on each path that does not throw.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract interface setException
  extends setTransactionRevenue
{
  /**
   * Every implementation of the interface shares the single Resolver created in the static block.
   */
  public static final Resolver read = Resolver.INSTANCE;
  
  public abstract setTransactionShipping write();
  
  public abstract getFormattedUUID formattedUuid();
  
  /**
   * All decoding tables and seeds are static, and the private constructor leaves INSTANCE as the
   * only Resolver.
   */
  static final class Resolver {
    /**
     * Character table that decodeChars slices; initChars must assign it before decodeChars runs.
     */
    private static char[] chars;
    /**
     * Each *_DATA table feeds one decode helper as a stream of deltas, read from an index derived
     * from that helper's offset argument.
     */
    public static final byte[] METHOD_NAME_DATA = {};
    public static final int METHOD_NAME_SEED;
    public static final byte[] REFLECT_NAME_DATA;
    public static final int REFLECT_NAME_SEED;
    public static final byte[] FIELD_NAME_DATA;
    public static final int FIELD_NAME_SEED;
    private static byte[] classNameData;
    public static final int CLASS_NAME_SEED;
    static final Resolver INSTANCE;
    /**
     * The value resolve() hands back on every path that does not throw, whether or not a mismatch
     * was reported.
     */
    private static final ResultHolder EMPTY_RESULT;

    static {
      METHOD_NAME_SEED = 255;
      REFLECT_NAME_DATA = new byte[]{};
      REFLECT_NAME_SEED = 115;
      FIELD_NAME_DATA = new byte[]{};
      FIELD_NAME_SEED = 76;
      classNameData = new byte[]{};
      CLASS_NAME_SEED = 231;
      // Runs before INSTANCE and EMPTY_RESULT are built, so the tables are in place before any
      // resolve() call can decode with them.
      initChars();
      INSTANCE = new Resolver();
      EMPTY_RESULT = new ResultHolder((setTransactionShipping) setTransactionShipping.write.INSTANCE);
    }

    private Resolver() {}

    public final ResultHolder resolve() {
      try {
        Object[] state;
        done: {
          reload: {
            // Reuse the stored state unless it is missing or too old
            try {
              // For any double-tap timeout under 65536 the shift yields 0, and the zero fraction
              // gives sign 0, so the class is looked up as (16, 39491, 156).
              int id = 16 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class holderClass = (Class) keySet.loadClass(id,
                      (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 39491),
                      156 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
              byte first = (byte) FIELD_NAME_DATA[19];
              byte second = (byte) -FIELD_NAME_DATA[13];
              byte third = (byte) FIELD_NAME_DATA[1];
              Object[] fieldName = new Object[1];
              decodeFieldName(first, second, third, fieldName);
              long lastUpdate = holderClass.getField((String) fieldName[0]).getLong(null);
              // A stored value of -1 means no timestamp has been recorded yet, so the state is
              // rebuilt.
              if (lastUpdate == -1L) {
                break reload;
              }
              int[] clockKey = {};
              Object[] clockName = new Object[1];
              decodeChars(clockKey, null, true, clockName);
              Class<?> clockClass = Class.forName((String) clockName[0]);
              int[] nowKey = {};
              byte[] nowMask = {};
              Object[] nowName = new Object[1];
              decodeChars(nowKey, nowMask, true, nowName);
              // The state is rebuilt once more than 1948 clock units have passed. For example,
              // stored 10000 and now 12000 gives 11948 < 12000, so it reloads. Now 11000 would
              // reuse the stored state.
              if (lastUpdate + 1948L < ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue()) {
                break reload;
              }
            } catch (Exception e) {
              throw new RuntimeException();
            }
            Class holderClass = (Class) keySet.loadClass(Color.red(0) + 16,
                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 39491),
                    156 - Color.argb(0, 0, 0, 0));
            byte[] fieldData = FIELD_NAME_DATA;
            byte first = (byte) -fieldData[13];
            byte second = (byte) fieldData[19];
            byte third = (byte) fieldData[13];
            Object[] fieldName = new Object[1];
            decodeFieldName(first, second, third, fieldName);
            state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
            break done;
          }
          // Rebuild path: decodes a class and the name of one of its static no-argument methods,
          // then calls it to obtain a Context.
          int[] appKey = {};
          byte[] appMask = {};
          Object[] appName = new Object[1];
          decodeChars(appKey, appMask, true, appName);
          Class<?> appClass = Class.forName((String) appName[0]);
          int[] contextKey = {};
          byte[] contextMask = {};
          Object[] contextMethod = new Object[1];
          decodeChars(contextKey, contextMask, false, contextMethod);
          Context context = (Context) appClass.getMethod((String) contextMethod[0]).invoke(null, (Object[]) null);
          // Narrows to the application context. A null at either step returns EMPTY_RESULT without
          // computing or storing any state.
          if (context != null) {
            context = context.getApplicationContext();
          }
          if (context == null) {
            return EMPTY_RESULT;
          }
          int code;
          try {
            // Passes this resolver to a decoded helper's static method that takes an Object, and
            // unboxes its Integer result into code.
            Object[] args = {this};
            // 231 & 0x3c is 36, so decodeClassName starts reading classNameData at index 41.
            byte first = (byte) (CLASS_NAME_SEED & 0x3c);
            byte second = (byte) classNameData[9];
            byte third = (byte) classNameData[25];
            Object[] helperName = new Object[1];
            decodeClassName(first, second, third, helperName);
            Class<?> helperClass = Class.forName((String) helperName[0]);
            byte nameKey = (byte) classNameData[9];
            Object[] helperMethod = new Object[1];
            decodeClassName((short) 21, nameKey, (byte) nameKey, helperMethod);
            code = (Integer) helperClass.getMethod((String) helperMethod[0], Object.class).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
            // surface the original failure. Throwables without a cause propagate unchanged. The
            // same unwrapping follows every reflective call below.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          try {
            // The argument order (context, code, 0) must match parameterTypes: a class decoded
            // from classNameData, then int and int. The returned Object[] becomes the state.
            Object[] args = new Object[3];
            args[2] = 0;
            args[1] = code;
            args[0] = context;
            byte first = (byte) (REFLECT_NAME_DATA[108] - 1);
            byte second = (byte) -REFLECT_NAME_DATA[72];
            byte third = (byte) REFLECT_NAME_DATA[108];
            Object[] readerName = new Object[1];
            decodeReflectName(first, second, third, readerName);
            Class<?> readerClass = Class.forName((String) readerName[0]);
            byte methodFirst = (byte) REFLECT_NAME_DATA[108];
            byte methodSecond = (byte) REFLECT_NAME_DATA[68];
            Object[] readerMethod = new Object[1];
            decodeReflectName(methodFirst, methodSecond, (byte) (methodSecond + 1), readerMethod);
            String methodName = (String) readerMethod[0];
            Class[] parameterTypes = new Class[3];
            byte typeFirst = (byte) classNameData[7];
            byte typeSecond = (byte) classNameData[25];
            byte typeThird = (byte) -classNameData[32];
            Object[] typeName = new Object[1];
            decodeClassName(typeFirst, typeSecond, typeThird, typeName);
            parameterTypes[0] = Class.forName((String) typeName[0]);
            parameterTypes[1] = int.class;
            parameterTypes[2] = int.class;
            state = (Object[]) readerClass.getMethod(methodName, parameterTypes).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Store the fresh state and the time it was read
          int id = 16 - Gravity.getAbsoluteGravity(0, 0);
          float minVolume = AudioTrack.getMinVolume();
          Class holderClass = (Class) keySet.loadClass(id,
                  (char) (39491 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                  TextUtils.getOffsetAfter("", 0) + 156);
          byte[] fieldData = FIELD_NAME_DATA;
          byte first = (byte) -fieldData[13];
          byte second = (byte) fieldData[19];
          byte third = (byte) fieldData[13];
          Object[] fieldName = new Object[1];
          decodeFieldName(first, second, third, fieldName);
          holderClass.getField((String) fieldName[0]).set(null, state);
          long now;
          try {
            int[] clockKey = {};
            Object[] clockName = new Object[1];
            decodeChars(clockKey, null, true, clockName);
            Class<?> clockClass = Class.forName((String) clockName[0]);
            int[] nowKey = {};
            byte[] nowMask = {};
            Object[] nowName = new Object[1];
            decodeChars(nowKey, nowMask, true, nowName);
            now = ((Long) clockClass.getDeclaredMethod((String) nowName[0]).invoke(null)).longValue();
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Long timestamp = now;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int timeId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 15;
          char timeKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 39491);
          long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
          Class timeHolderClass = (Class) keySet.loadClass(timeId, timeKey,
                  157 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
          byte[] timeFieldData = FIELD_NAME_DATA;
          byte timeFirst = (byte) timeFieldData[19];
          byte timeSecond = (byte) -timeFieldData[13];
          byte timeThird = (byte) timeFieldData[1];
          Object[] timeFieldName = new Object[1];
          decodeFieldName(timeFirst, timeSecond, timeThird, timeFieldName);
          // Stores the timestamp last, after the state itself has been stored.
          timeHolderClass.getField((String) timeFieldName[0]).set(null, timestamp);
        }
        // state[0] and state[1] must be non-empty int arrays, and only their first elements are
        // compared. Any other shape throws and propagates through rethrow$.
        int expected = ((int[]) state[1])[0];
        int actual = ((int[]) state[0])[0];
        if (actual != expected) {
          // Report the mismatch
          List list = new ArrayList<>();
          Object firstEntry;
          try {
            Object[] args = {state};
            // methodCache maps a constant key to a resolved Method, so loadClass and getMethod run
            // only on the first lookup for each key.
            Object method = keySet.methodCache.get(1538439081);
            if (method == null) {
              method = ((Class) keySet.loadClass(16 - TextUtils.lastIndexOf("", '0', 0),
                      (char) (TextUtils.indexOf("", "") + 59012),
                      1195 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                      .getMethod("RemoteActionCompatParcelizer", Object[].class);
              keySet.methodCache.put(1538439081, method);
            }
            firstEntry = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          list.add(firstEntry);
          Object secondEntry;
          try {
            Object[] args = {state};
            Object method = keySet.methodCache.get(-1074869579);
            if (method == null) {
              int id = 17 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              method = ((Class) keySet.loadClass(id,
                      (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 59011),
                      1195 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                      .getMethod("write", Object[].class);
              keySet.methodCache.put(-1074869579, method);
            }
            secondEntry = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          list.add(secondEntry);
          // Bundles actual, expected, the constant 8 and the two reflective results.
          // onYesButton.read receives the bundle before its packed value is read.
          entrySet set = new entrySet(actual, expected, 8, list);
          onYesButton.read(set);
          // Shift binds before & and & before |, so the upper 32 bits become the low word and bit
          // 34 is set. For example, a packed value of 0x0000000500000000 gives 0x400000005.
          long eventCode = set.getPackedValue() >> 32 & 0xffffffffL | 0x400000000L;
          Object reporter;
          try {
            Object method = keySet.methodCache.get(132409889);
            if (method == null) {
              method = ((Class) keySet.loadClass(16
                      - (byte) KeyEvent.getModifierMetaStateMask(),
                      (char) (ViewConfiguration.getScrollBarSize() >> 8),
                      1239 - TextUtils.indexOf("", "", 0))).getMethod("IconCompatParcelizer", null);
              keySet.methodCache.put(132409889, method);
            }
            // Obtains the reporter instance from a static no-argument method; the four-argument
            // call below is invoked on it.
            reporter = ((Method) method).invoke(null, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          List<String> details = set.write;
          try {
            Object[] args = new Object[4];
            args[3] = null;
            args[2] = details;
            args[1] = eventCode;
            args[0] = 694351776;
            Object method = keySet.methodCache.get(1767713083);
            if (method == null) {
              method = ((Class) keySet.loadClass(14
                      - (ViewConfiguration.getScrollBarSize() >> 8),
                      (char) (MotionEvent.axisFromString("") + 1), Drawable.resolveOpacity(0, 0) + 1225))
                      .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                      List.class, String.class);
              keySet.methodCache.put(1767713083, method);
            }
            ((Method) method).invoke(reporter, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        return EMPTY_RESULT;
      } catch (Throwable undeclared$) {
        // Lets checked throwables leave resolve() without a throws clause.
        throw rethrow$(undeclared$);
      }
    }
    
    // Builds a string from a slice of the character table, then unmasks, rotates, reverses and shifts it
    private static void decodeChars(int[] key, byte[] mask, boolean reverse, Object[] out) {
      // key holds {offset, length, shift, rotation}. The stages run in a fixed order: table
      // mapping, slicing, masking, rotation, reversal and then shift.
      try {
        sendAdobeJourneyEvents$default cursor = new sendAdobeJourneyEvents$default();
        int offset = key[0];
        int length = key[1];
        int shift = key[2];
        int rotation = key[3];
        char[] source = chars;
        // Every table character is mapped through a cached reflective decoder into a local copy.
        // chars itself is never overwritten, so each call decodes afresh.
        if (source != null) {
          int sourceLength = source.length;
          char[] decoded = new char[sourceLength];
          for (int index = 0; index < sourceLength; index++) {
            char value = source[index];
            char charValue;
            try {
              Object[] args = {(int) value};
              Object method = keySet.methodCache.get(1197973508);
              if (method == null) {
                int id = 12 - TextUtils.getCapsMode("", 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                Class decoderClass = (Class) keySet.loadClass(id,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        950 - TextUtils.indexOf("", '0', 0, 0));
                byte seed = (byte) 0;
                byte seedCopy = (byte) seed;
                Object[] methodName = new Object[1];
                decodeMethodName(seed, seedCopy, (byte) seedCopy, methodName);
                method = decoderClass.getMethod((String) methodName[0], int.class);
                keySet.methodCache.put(1197973508, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[index] = charValue;
          }
          source = decoded;
        }
        char[] result = new char[length];
        // Takes the slice [offset, offset + length), which throws if it runs past the decoded
        // table.
        System.arraycopy(source, offset, result, 0, length);
        // Each character is combined with the previous output character, and the mask byte chooses
        // which of two combiners is used. Output therefore chains left to right.
        if (mask != null) {
          char[] masked = new char[length];
          cursor.read = 0;
          char previous = '\0';
          while (cursor.read < length) {
            if (mask[cursor.read] == 1) {
              int position = cursor.read;
              char current = result[cursor.read];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = keySet.methodCache.get(133023594);
                if (method == null) {
                  method = ((Class) keySet.loadClass(View.MeasureSpec.getMode(0) + 16,
                          (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 45781),
                          TextUtils.indexOf("", '0', 0) + 1074)).getMethod("", int.class, int.class);
                  keySet.methodCache.put(133023594, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              masked[position] = charValue;
            } else {
              int position = cursor.read;
              char current = result[cursor.read];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = keySet.methodCache.get(575741816);
                if (method == null) {
                  method = ((Class) keySet.loadClass(22
                          - TextUtils.lastIndexOf("", '0'), (char) KeyEvent.keyCodeFromString(""),
                          1158 - TextUtils.lastIndexOf("", '0', 0)))
                          .getMethod("", int.class, int.class);
                  keySet.methodCache.put(575741816, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              masked[position] = charValue;
            }
            previous = masked[cursor.read];
            // This call, with the cursor passed as both arguments, is the only thing in the loop
            // that can move cursor.read forward. The loop depends on it to advance.
            try {
              Object[] args = new Object[2];
              args[1] = cursor;
              args[0] = cursor;
              Object method = keySet.methodCache.get(1857640729);
              if (method == null) {
                method = ((Class) keySet.loadClass(15 - MotionEvent.axisFromString(""),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        1103 - TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                keySet.methodCache.put(1857640729, method);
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
          result = masked;
        }
        int index;
        // Rotates left by rotation places. For example, "abcde" with rotation 2 splits at 3 and
        // becomes "cdeab". rotation must not exceed length.
        if (rotation > 0) {
          char[] copy = new char[length];
          index = 0;
          System.arraycopy(result, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, result, split, rotation);
          System.arraycopy(copy, rotation, result, 0, split);
        } else {
          index = 0;
        }
        // Reverses through cursor.read, starting from the index left at 0 above.
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            cursor.read = index;
            if (cursor.read >= length) {
              break;
            }
            reversed[cursor.read] = result[length - cursor.read - 1];
            index = cursor.read + 1;
          }
          result = reversed;
        }
        // Subtracts key[2] from every character, so 'd' with shift 3 becomes 'a'. Zero or negative
        // shifts leave the text unchanged.
        if (shift > 0) {
          int position = 0;
          while (true) {
            cursor.read = position;
            if (cursor.read >= length) {
              break;
            }
            result[cursor.read] = (char) (result[cursor.read] - key[2]);
            position = cursor.read + 1;
          }
        }
        out[0] = new String(result);
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    /**
     * Builds lengthKey * 17 + 28 bytes. The first byte is start * 5 + 77, and each later byte is
     * the previous one minus data[index] minus 15, with reads starting at offset + 5. Each byte
     * becomes a char with high byte 0.
     */
    private static void decodeFieldName(byte lengthKey, short start, int offset, Object[] out) {
      int length = lengthKey * 17 + 28;
      int index = offset + 4;
      byte[] data = FIELD_NAME_DATA;
      int value = start * 5 + 77;
      byte[] result = new byte[length];
      int position;
      if (data == null) {
        value = value + -index - 15;
        position = 0;
      } else {
        position = 0;
      }
      while (true) {
        result[position] = (byte) value;
        position++;
        index++;
        if (position == length) {
          out[0] = new String(result, 0);
          return;
        }
        value = value + -data[index] - 15;
      }
    }

    /**
     * Builds 86 - lengthKey * 58 bytes, so lengthKey 1 gives 28. The first byte is start * 17 +
     * 82, and each later byte subtracts data[index] + 5, with reads starting at offset + 5.
     */
    private static void decodeReflectName(int lengthKey, byte offset, short start, Object[] out) {
      int length = 86 - lengthKey * 58;
      byte[] data = REFLECT_NAME_DATA;
      int index = offset + 4;
      int value = start * 17 + 82;
      byte[] result = new byte[length];
      int position;
      if (data == null) {
        position = 0;
        value = index + -length - 5;
      } else {
        position = 0;
      }
      while (true) {
        int next = position + 1;
        result[position] = (byte) value;
        index++;
        if (next == length) {
          out[0] = new String(result, 0);
          return;
        }
        byte delta = data[index];
        position = next;
        value = value + -delta - 5;
      }
    }

    /**
     * Builds lengthKey * 3 + 1 bytes, so lengthKey 2 gives 7. The first byte is start * 2 + 66,
     * and each later byte subtracts one delta. Reads start at offset * 2 + 4, because index
     * advances only after a read.
     */
    private static void decodeMethodName(byte lengthKey, int start, int offset, Object[] out) {
      int value = start * 2 + 66;
      byte[] data = METHOD_NAME_DATA;
      int index = offset * 2 + 4;
      int length = lengthKey * 3 + 1;
      byte[] result = new byte[length];
      int last = length - 1;
      int position;
      if (data == null) {
        int nextIndex = index;
        nextIndex++;
        value += -index;
        index = nextIndex;
        position = 0;
      } else {
        position = 0;
      }
      while (true) {
        result[position] = (byte) value;
        if (position == last) {
          out[0] = new String(result, 0);
          return;
        }
        byte delta = data[index];
        position++;
        index++;
        value += -delta;
      }
    }

    /**
     * Called only from the static block, before INSTANCE exists.
     */
    static void initChars() {
      chars = new char[]{};
    }

    /**
     * The parameter order is (offset, lengthKey, start). Length is 23 - lengthKey * 7 and the
     * first byte is 106 - start. Each later byte subtracts data[index] + 4, with reads starting at
     * offset + 5.
     */
    private static void decodeClassName(short offset, short lengthKey, short start, Object[] out) {
      byte[] data = classNameData;
      int length = 23 - lengthKey * 7;
      int index = offset + 4;
      int value = 106 - start;
      byte[] result = new byte[length];
      int last = length - 1;
      int position;
      if (data == null) {
        int end;
        last = end = last;
        position = 0;
        value = index - end - 4;
      } else {
        position = 0;
      }
      while (true) {
        index++;
        result[position] = (byte) value;
        int next = position + 1;
        if (position == last) {
          out[0] = new String(result, 0);
          return;
        }
        byte delta = data[index];
        position = next;
        value = value - delta - 4;
      }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type only lets callers write "throw rethrow$(...)".
      throw (T) thrown;
    }
  }
}
