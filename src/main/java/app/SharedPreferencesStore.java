/*
 * Keeps string key-value pairs in Android SharedPreferences files chosen by name, and can list or
 * remove those files. The read and write methods open the named file through the Application with
 * mode 0 and commit with apply(), while getNames scans the shared_prefs directory beside the app's
 * files directory. Before delete clears and removes a file, it gets a version-info array: it
 * reuses one held in a static field while a stored timestamp is recent, and otherwise calls a
 * provider method and stores the new array and the current time. When the array's two version
 * numbers differ, delete records and reports a VersionChange. Private helpers build class, method
 * and field names from the static tables for these reflective calls, and rethrow lets checked
 * throwables pass out of methods that do not declare them.
 */
package app;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The store has no mutable instance state beyond its two constructor arguments, so its behaviour
 * depends only on what is already in the preferences files and the static fields below.
 */
final class SharedPreferencesStore implements PreferencesStore {

  /**
   * These three keys are each XORed with the same 64-bit constant and then mixed into every
   * character that decodeChars produces, so changing any of them changes every decoded name.
   */
  private static char keyChar  =     36362  ;
  private static int  keyInt   =    792647624;
  private static long keyLong  =    -5154246266653321272L;

  /**
   * Only tableBOffset is read in the code shown: delete masks it with 0x7f and uses it as a seed
   * for decode.
   */
  public static final int tableAOffset = 115 + 19;
  public static final int tableBOffset = 94 + 77;
  /**
   * decode reads encodedTableA and decodeTableB reads encodedTableB, each at offsets derived from
   * its seed arguments.
   */
  public static final byte[] encodedTableA = {};
  public static final byte[] encodedTableB = {};

  private final Application application;
  private final FileHelper fileHelper;

  public SharedPreferencesStore(final Application app, final FileHelper helper) {
    application = app;
    fileHelper = helper;
  }

  /**
   * A missing key gives null. If the key holds another type, the ClassCastException starts a
   * second attempt that reads it as a long and returns its decimal text; for example, a stored 42L
   * comes back as "42". Any other stored type gives null.
   */
  @Override
  public  String getString(  String prefsName, String key) {
     SharedPreferences preferences = application.getSharedPreferences(prefsName, 0);
    String result;
    try {
      result = preferences.getString(key, null);
    } catch (ClassCastException notAString) {
        // The value may have been stored as a long
        try {
          Long longValue = Long.valueOf(preferences.getLong(key, 0L));
          if ( longValue != null) {
            result = longValue.toString();
          } else result = null;
        } catch (ClassCastException notALong) {
           result = null;
        }

    }
    return (result);
  }

  /**
   * A null value removes the key, so a later getString on it returns null instead of an old value.
   * apply() writes to disk asynchronously, but the in-memory preferences change at once.
   */
  @Override
  public  void putString(  String prefsName, String key, String value) {
     SharedPreferences.Editor editor = application.getSharedPreferences(prefsName, 0).edit();
    if(value == null) {
        editor.remove(key);
    } else {
        editor.putString(key, value);
    }
    editor.apply();
  }

  /**
   * All entries go through a single editor and one apply(), so they take effect together. Keys
   * that are not in the map keep their current values.
   */
  @Override
  public  void putAll(  String prefsName,   final Map<String, String> map) {
     final SharedPreferences.Editor editor = application.getSharedPreferences(prefsName, 0).edit();
     final Set<Map.Entry<String, String>> entries = map.entrySet();
     for (final Map.Entry< String, String> entry : entries) {
      editor.putString(entry.getKey(), entry.getValue());
    }
    editor.apply();
  }

  /**
   * Each regular file ending in ".xml" is reported by its name without the last four characters,
   * so "settings.xml" becomes "settings"; this matches the file path that delete builds. A missing
   * or unreadable directory makes listFiles return null, which gives an empty list. The order is
   * whatever listFiles returns.
   */
  @Override
  public  Collection<String> getNames(  ) {
     File prefsDir = new File(application.getFilesDir().getParent()+"/shared_prefs/");
     final File[] files = prefsDir.listFiles();
     final List<String> list = new ArrayList<>();
    if (files == null) {
      return list;
    }
    for (final File file : files) {
      if ((file.isFile()) && (file.getName().endsWith(".xml"))) {
        list.add(file.getName().substring(0, file.getName().length() - 4));
      }
    }
    return list;
  }

  /**
   * The file is cleared and deleted only after the version-info step completes. Any failure before
   * that goes out through rethrow and leaves the preferences file as it was.
   */
  @Override
  public  void delete(  final String prefsName) {
    try {
      Object[] versionInfo;
      // Both paths out of this block set versionInfo. The cached path leaves with break resolve;
      // the recompute path falls through to its end.
      resolve: {
        byte fieldNameSeed;
        // A break out of useCache skips the cached read and runs the recompute code that follows
        // the block.
        useCache: {
          // Reuse the stored version info unless it is missing or too old
          try {
            final Class<?> configClass = (Class<?>) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 4,
                (char) View.MeasureSpec.getMode(0), 171 - TextUtils.lastIndexOf("", '0', 0));
            final byte seedA = (byte) encodedTableA[22];
            fieldNameSeed = (byte) 25;
            final byte seedC = (byte) encodedTableA[51];
            final Object[] fieldName = new Object[1];
            decode(seedA, fieldNameSeed, seedC, fieldName);
            // A stored time of -1 means no time has been recorded yet, so the cache is treated as
            // empty.
            final long cacheTime = configClass.getField((String) fieldName[0]).getLong(null);
            if (cacheTime == -1L) {
              break useCache;
            }
            // The cached array is reused only while the current reading of the time source is at
            // most 1880 above the stored time. For example, a stored time of 10000 gives 11880, so
            // a reading of 12000 forces a recompute.
            final long cacheExpiry = cacheTime + 1880L;
            final int classKey = ViewConfiguration.getKeyRepeatTimeout() >> 16;
            final char[] classChars = {};
            final char classCharKey = (char) TextUtils.getOffsetBefore("", 0);
            final char[] classTable1 = {};
            final char[] classTable2 = {};
            final Object[] className = new Object[1];
            decodeChars(classKey, classChars, classCharKey, classTable1, classTable2, className);
            final Class<?> timeSourceClass = Class.forName((String) className[0]);
            final int methodKey = ImageFormat.getBitsPerPixel(0) + 665278801;
            final char[] methodChars = {};
            final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            final char methodCharKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8822);
            final char[] methodTable1 = {};
            final char[] methodTable2 = {};
            final Object[] methodName = new Object[1];
            decodeChars(methodKey, methodChars, methodCharKey, methodTable1, methodTable2, methodName);
            if (cacheExpiry < ((Long) timeSourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
              break useCache;
            }
          } catch (final Exception e) {
            throw new RuntimeException();
          }
          final Class<?> configClass = (Class<?>) ReflectionCache.loadClass(2
              - ExpandableListView.getPackedPositionChild(0L),
              (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
              220 - AndroidCharacter.getMirror('0'));
          final byte[] table = encodedTableA;
          final byte seedA = (byte) -table[13];
          final byte seedB = (byte) table[19];
          final Object[] fieldName = new Object[1];
          decode(seedA, seedB, (byte) (seedB | 0x25), fieldName);
          versionInfo = (Object[]) configClass.getField((String) fieldName[0]).get(null);
          break resolve;
        }
        // Compute the version info again and store it together with the current time
        final int nameLength = prefsName != null ? prefsName.length() : 0;
        try {
          final Object[] args = new Object[2];
          args[1] = 0;
          args[0] = nameLength;
          // Reflective Method objects are cached under fixed int keys, so only the first call pays
          // for loading the class and decoding the name. Later calls reuse the stored Method.
          Object method = ReflectionCache.methodCache.get(-359819679);
          if (method == null) {
            final long uptimeMillis = SystemClock.uptimeMillis();
            final Class<?> providerClass = (Class<?>) ReflectionCache.loadClass(4
                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 172);
            final byte seedA = (byte) (tableBOffset & 0x7f);
            final byte seedB = (byte) encodedTableA[51];
            final byte seedC = (byte) encodedTableA[19];
            final Object[] methodName = new Object[1];
            decode(seedA, seedB, seedC, methodName);
            method = providerClass.getMethod((String) methodName[0], int.class, int.class);
            ReflectionCache.methodCache.put(-359819679, method);
          }
          versionInfo = (Object[]) ((Method) method).invoke(null, args);
        } catch (final Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        final float length = PointF.length(0.0F, 0.0F);
        final Class<?> configClass = (Class<?>) ReflectionCache.loadClass(3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
            (char) ExpandableListView.getPackedPositionType(0L),
            (ViewConfiguration.getTouchSlop() >> 8) + 172);
        final byte[] table = encodedTableA;
        final byte seedA = (byte) -table[13];
        final byte seedB = (byte) table[19];
        final Object[] infoFieldName = new Object[1];
        decode(seedA, seedB, (byte) (seedB | 0x25), infoFieldName);
        // The new array is stored in the static field before the timestamp. The next call reuses
        // this array while the timestamp stays within the window.
        configClass.getField((String) infoFieldName[0]).set(null, versionInfo);
        long now;
        try {
          final int classKey = ExpandableListView.getPackedPositionType(0L);
          final char[] classChars = {};
          final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          final char classCharKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
          final char[] classTable1 = {};
          final char[] classTable2 = {};
          final Object[] className = new Object[1];
          decodeChars(classKey, classChars, classCharKey, classTable1, classTable2, className);
          final Class<?> timeSourceClass = Class.forName((String) className[0]);
          final long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
          final int methodKey = (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 665278801;
          final char[] methodChars = {};
          final char methodCharKey = (char) (8822 - TextUtils.getOffsetBefore("", 0));
          final char[] methodTable1 = {};
          final char[] methodTable2 = {};
          final Object[] methodName = new Object[1];
          decodeChars(methodKey, methodChars, methodCharKey, methodTable1, methodTable2, methodName);
          now = ((Long) timeSourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
        } catch (final Exception e) {
          throw new RuntimeException();
        }
        final Long nowValue = now;
        final int timeClassKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3;
        final char timeClassChar = (char) View.resolveSizeAndState(0, 0, 0);
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final Class<?> timeConfigClass = (Class<?>) ReflectionCache.loadClass(timeClassKey, timeClassChar,
            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 171);
        final byte[] timeTable = encodedTableA;
        final byte timeSeedA = (byte) timeTable[22];
        final byte timeSeedC = (byte) timeTable[51];
        final Object[] timeFieldName = new Object[1];
        decode(timeSeedA, fieldNameSeed, timeSeedC, timeFieldName);
        timeConfigClass.getField((String) timeFieldName[0]).set(null, nowValue);
      }
      // Element 1 holds the current version and element 0 the previous one, each as the first
      // entry of an int array. Elements 2 to 8 are strings.
      final int currentVersion = ((int[]) versionInfo[1])[0];
      final int previousVersion = ((int[]) versionInfo[0])[0];
      // When the two versions match, nothing is recorded or reported and the method goes straight
      // to deleting the file.
      if (previousVersion != currentVersion) {
        final List<String> list = new ArrayList<>();
        list.add((String) versionInfo[2]);
        list.add((String) versionInfo[3]);
        list.add((String) versionInfo[4]);
        list.add((String) versionInfo[5]);
        list.add((String) versionInfo[6]);
        list.add((String) versionInfo[7]);
        list.add((String) versionInfo[8]);
        // Seven strings from the array and the constant 1 go into the VersionChange, which is
        // recorded locally before the reflective report below.
        final VersionChange update = new VersionChange(previousVersion, currentVersion, 1, list);
        ChangeRecorder.record(update);
        // The high 32 bits of the packed value are moved down and bit 32 is set. For example,
        // 0x0000000500000000 becomes 0x100000005.
        final long packedValue = update.getPackedValue() >> 32 & 0xffffffffL | 0x100000000L;
        Object instance;
        try {
          Object method = ReflectionCache.methodCache.get(132409889);
          if (method == null) {
            final int classKey = 17 - Color.alpha(0);
            final char classChar = (char) TextUtils.indexOf("", "", 0);
            final float maxVolume = AudioTrack.getMaxVolume();
            method = ((Class<?>) ReflectionCache.loadClass(classKey, classChar,
                1240 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                .getMethod("IconCompatParcelizer", null);
            ReflectionCache.methodCache.put(132409889, method);
          }
          // A static no-argument method returns the object on which the report method is then
          // invoked.
          instance = ((Method) method).invoke(null, null);
        } catch (final Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        final List<String> values = update.values;
        try {
          // The arguments must follow the resolved signature (int, long, List, String): a fixed
          // int, the packed value, the change's values, and null for the string.
          final Object[] args = new Object[4];
          args[3] = null;
          args[2] = values;
          args[1] = packedValue;
          args[0] = -2016891014;
          Object method = ReflectionCache.methodCache.get(1767713083);
          if (method == null) {
            method = ((Class<?>) ReflectionCache.loadClass(14 - Drawable.resolveOpacity(0, 0),
                (char) TextUtils.indexOf("", ""), Color.blue(0) + 1225))
                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                List.class, String.class);
            ReflectionCache.methodCache.put(1767713083, method);
          }
          ((Method) method).invoke(instance, args);
        } catch (final Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The preferences are cleared through the editor as well as by removing the file. Without
      // the clear, an in-memory copy of the preferences could keep returning the old values even
      // after the file is gone. The result of File.delete is not checked.
      application.getSharedPreferences(prefsName, 0).edit().clear().apply();
      final File prefsFile = new File(application.getFilesDir().getParent()+"/shared_prefs/"+prefsName+".xml");
      prefsFile.delete();
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes a string from the given character tables into decodedBuffer[0]
  private static void decodeChars(final int count, final char[] targetBuffer, char inKey, final char[] keyTable1, final char[] keyTable2, final Object[] decodedBuffer) {
    // The key tables are copied first, so the caller's arrays are never changed. The output has
    // the same length as targetBuffer, and an empty targetBuffer gives an empty string without any
    // helper call.
    try {
      CipherState stateObj = new CipherState();
      final char[] keyTableA = new char[keyTable2.length];
      final char[] keyTableB = new char[keyTable1.length];
      System.arraycopy(keyTable2, 0, keyTableA, 0, keyTableA.length);
      System.arraycopy(keyTable1, 0, keyTableB, 0, keyTableB.length);
      // Only the copies are changed: the first entry of one copy is XORed with inKey, and the
      // third entry of the other is increased by count.
      keyTableA[0] ^= inKey;
      keyTableB[2] += (char) count;
      final char[] decodedBuffer2 = new char[targetBuffer.length];
      stateObj.index = 0;
      // The loop counter is kept in stateObj.index rather than in a local, because the reflective
      // helpers read it from the shared CipherState.
      while ((stateObj.index) < decodedBuffer2.length) {
        int readIndex;
        try {
          final Object[] args = {stateObj};
          Object method = ReflectionCache.methodCache.get(1900226094);
          if (method == null) {
            final Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(34 - TextUtils.indexOf("", "", 0, 0),
                (char) (24838 - TextUtils.getOffsetAfter("", 0)), Color.rgb(0, 0, 0) + 16777724);
            final byte lengthSeed = (byte) 0;
            final byte offsetSeed = (byte) lengthSeed;
            final Object[] methodName = new Object[1];
            decodeTableB(lengthSeed, offsetSeed, (byte) offsetSeed, methodName);
            method = helperClass.getMethod((String) methodName[0], Object.class);
            ReflectionCache.methodCache.put(1900226094, method);
          }
          readIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (final Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int writeIndex;
        try {
          final Object[] args = {stateObj};
          Object method = ReflectionCache.methodCache.get(-1199347710);
          if (method == null) {
            final int classKey = 20 - TextUtils.lastIndexOf("", '0');
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            method = ((Class<?>) ReflectionCache.loadClass(classKey,
                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                + 62308), 1384 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", Object.class);
            ReflectionCache.methodCache.put(-1199347710, method);
          }
          writeIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (final Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Indexing with index % 4 means keyTableA must have at least four entries.
        final int stepKey = keyTableA[stateObj.index % 4] * 32718;
        final char stepChar = keyTableB[readIndex];
        try {
          final Object[] args = new Object[3];
          args[2] = (int) stepChar;
          args[1] = stepKey;
          args[0] = stateObj;
          Object method = ReflectionCache.methodCache.get(-1240317538);
          if (method == null) {
            final int classKey = ExpandableListView.getPackedPositionChild(0L) + 27;
            final long uptimeMillis = SystemClock.uptimeMillis();
            final float maxVolume = AudioTrack.getMaxVolume();
            method = ((Class<?>) ReflectionCache.loadClass(classKey,
                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2296))
                .getMethod("", Object.class, int.class, int.class);
            ReflectionCache.methodCache.put(-1240317538, method);
          }
          ((Method) method).invoke(null, args);
        } catch (final Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        final int mixKey = keyTableA[writeIndex] * 32718;
        final char mixChar = keyTableB[readIndex];
        char mixedChar;
        try {
          final Object[] args = new Object[2];
          args[1] = (int) mixChar;
          args[0] = mixKey;
          Object method = ReflectionCache.methodCache.get(249574645);
          if (method == null) {
            final Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(30 - View.MeasureSpec.getSize(0),
                (char) (1063 - TextUtils.getTrimmedLength("")), MotionEvent.axisFromString("") + 239);
            final byte lengthSeed = (byte) 0;
            final byte offsetSeed = (byte) lengthSeed;
            final Object[] methodName = new Object[1];
            decodeTableB(lengthSeed, offsetSeed, (byte) (offsetSeed + 1), methodName);
            method = helperClass.getMethod((String) methodName[0], int.class, int.class);
            ReflectionCache.methodCache.put(249574645, method);
          }
          mixedChar = (Character) ((Method) method).invoke(null, args);
        } catch (final Throwable e) {
          final Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Writing the mixed values back into the key tables makes each step depend on the ones
        // before it. Characters can only be decoded in order, from first to last.
        keyTableB[writeIndex] = mixedChar;
        keyTableA[writeIndex] = stateObj.lastChar;
        // Each output character is the source character XORed with the updated key entry and the
        // three static keys, each of those keys first XORed with the same constant. The result is
        // then cut to 16 bits.
        decodedBuffer2[stateObj.index] = (char) (int) (targetBuffer[stateObj.index]
            ^ keyTableA[writeIndex] ^ (keyLong ^ 0xb87870542f3ed7c8L)
            ^ (int) (keyInt ^ 0xb87870542f3ed7c8L)
            ^ (char) (int) (keyChar ^ 0xb87870542f3ed7c8L));
        stateObj.index++;
      }

       // The decoded name is returned through the one-element array, because the method returns
       // nothing.
       decodedBuffer[0] = new String(decodedBuffer2);
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes a string from encodedTableB into out[0]
  private static void decodeTableB(short lengthSeed, int offsetSeed, byte startSeed, Object[] out) {
    // The output has lengthSeed*2+1 bytes, so its length is always odd. The first byte is start,
    // and each later byte is the previous one minus the next table entry. With lengthSeed 1 and
    // offsetSeed 0, the table offset is 4 and the bytes are start, start-t[4] and start-t[4]-t[5].
    int offset = offsetSeed * 4 + 4;
    byte[] table = encodedTableB;
    int length = lengthSeed * 2 + 1;
    int start = startSeed * 4 + 109;
    byte[] result = new byte[length];
    int current = length - 1;
    fill: {
      int delta;
      int position;
      int last;
      if (table == null) {
        delta = start;
        position = 0;
        last = current;
      } else {
        int index = 0;
        result[index] = (byte) start;
        position = index + 1;
        if (index == current) {
          break fill;
        }
        delta = table[offset];
        last = current;
        current = start;
      }
      while (true) {
        offset++;
        int index = position;
        current += -delta;
        result[index] = (byte) current;
        position = index + 1;
        if (index == last) {
          break;
        }
        delta = table[offset];
      }
    }
    // The deprecated String(byte[], int) constructor with a high byte of 0 maps each byte directly
    // to a char, with no charset decoding.
    out[0] = new String(result, 0);
  }

  // Decodes a string from encodedTableA into out[0]
  private static void decode(int offsetSeed, int lengthSeed, int startSeed, Object[] out)
  {
    // The output has 45-lengthSeed bytes, so lengthSeed must be below 45. The first byte is
    // 114-startSeed, and each later byte adds the next table entry minus 15, with reading starting
    // at offsetSeed+5. For example, lengthSeed 43 gives two bytes: v and v+t[offsetSeed+5]-15.
    byte[] table = encodedTableA;
    int length = 45 - lengthSeed;
    int value = 114 - startSeed;
    int offset = offsetSeed + 4;
    byte[] result = new byte[length];
    int last = length - 1;
    int index;
    if (table == null) {
      index = 0;
      value = offset + value - 15;
    } else {
      index = 0;
    }
    while (true) {
      offset++;
      result[index] = (byte) value;
      if (index == last) {
        out[0] = new String(result, 0);
        return;
      }
      index++;
      value = value + table[offset] - 15;
    }
  }

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased at run time, so the original throwable is thrown unchanged. The
    // RuntimeException return type lets callers write throw rethrow(x), which satisfies the
    // compiler's flow checks.
    throw (T) thrown;
  }
}
