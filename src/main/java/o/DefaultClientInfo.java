/*
 * Holds an immutable pair of client type and Android client info, with value-based equality and
 * hashing, and a builder that collects both before creating it. The builder's build() first gets
 * an array of values. It either reuses the array held in a static field of a class found through
 * Resolver, or rebuilds it through reflective calls and stores it with a fresh stamp. If the first
 * ints of the array's first two entries differ, it files a MismatchReport and passes the report
 * details to another method found by reflection, and in both cases it then returns the new
 * instance. Private decoders turn the byte and int tables into the class, method and field names
 * those reflective lookups use.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances have no setters, so both fields keep the values given at construction; either may be
 * null, since the builder passes its fields through without checks.
 */
final class DefaultClientInfo extends ClientInfo {
  private final ClientInfo.ClientType clientType;
  
  private final AndroidClientInfo androidClientInfo;
  
  /**
   * Used by the builder; the byte argument is ignored and only gives this constructor a signature
   * distinct from the private one.
   */
  DefaultClientInfo(ClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo, byte unused) {
    this(clientType, androidClientInfo);
  }
  
  private DefaultClientInfo(ClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }
  
  @Override
  public final ClientInfo.ClientType getClientType() {
    return this.clientType;
  }
  
  @Override
  public final AndroidClientInfo getAndroidClientInfo() {
    return this.androidClientInfo;
  }
  
  @Override
  public final String toString() {
    return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
  }
  
  @Override
  public final boolean equals(Object obj) {
    boolean bool = true;
    if (obj == this)
      return true; 
    if (obj instanceof ClientInfo) {
      ClientInfo other = (ClientInfo)obj;
      ClientInfo.ClientType type = this.clientType;
      if (type == null ? (other.getClientType() == null) : type.equals(other.getClientType())) {
        AndroidClientInfo info = this.androidClientInfo;
        if (info == null ? (other.getAndroidClientInfo() == null) : info.equals(other.getAndroidClientInfo()))
          return bool; 
      } 
      return false;
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    int i;
    int j;
    ClientInfo.ClientType type = this.clientType;
    if (type == null) {
      i = 0;
    } else {
      i = type.hashCode();
    } 
    AndroidClientInfo info = this.androidClientInfo;
    if (info != null) {
      j = info.hashCode();
    } else {
      j = 0;
    } 
    // 0xF4243 is 1000003, so the type hash is XORed with that constant, multiplied by 1000003 with
    // int overflow, then XORed with the info hash; null fields hash as 0, matching how equals
    // treats them so equal objects hash alike.
    return (i ^ 0xF4243) * 1000003 ^ j;
  }
  
  /**
   * Setters return this for chaining; build() may be called with neither field set and then yields
   * an instance with null fields.
   */
  public static final class Builder extends ClientInfo.Builder {
    public static final byte[] EMPTY_BYTES = {};
    
    public static final int SEED_E = 188;
    
    public static final byte[] encodedStrings = {};
    
    public static final int SEED_B = 101;
    
    private static byte[] encodedSeedBytes = {};
    
    public static final int SEED_R = 133;
    
    private static int[] encodedInts = {};
    
    private AndroidClientInfo androidClientInfo;
    
    private ClientInfo.ClientType clientType;
    
    @Override
    public final ClientInfo.Builder setClientType(ClientInfo.ClientType clientType) {
      this.clientType = clientType;
      return this;
    }
    
    @Override
    public final ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }
    
    @Override
    public final ClientInfo build() {
      // Any throwable from the steps below, including checked ones rethrown from reflective calls,
      // leaves through rethrow unwrapped.
      try {
        Object[] checkValues;
        loaded: {
          // Reuse the stored values unless the stored stamp is unset or too old
          stale: {
            try {
              int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              long uptimeMillis = SystemClock.uptimeMillis();
              // Locates the class whose static fields hold the stamp and the stored values,
              // decodes the stamp field name and reads that field as a long.
              Class holderClass = (Class) Resolver.findClass(classIndex,
                  (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 171);
              byte start = (byte) encodedStrings[25];
              byte offset = (byte) encodedStrings[19];
              Object[] fieldName = new Object[1];
              decodeTableString(start, offset, (byte) (offset | 0x2f), fieldName);
              long storedValue = holderClass.getField((String) fieldName[0]).getLong(null);
              // A stamp of -1 means none has been stored yet, which forces a rebuild.
              if (storedValue == -1L) {
                break stale;
              }
              int classNameLength = View.MeasureSpec.getSize(0) + 22;
              int[] encodedClassName = {};
              Object[] className = new Object[1];
              decipherString(classNameLength, encodedClassName, className);
              Class<?> sourceClass = Class.forName((String) className[0]);
              int methodNameLength = 14 - ImageFormat.getBitsPerPixel(0);
              int[] encodedMethodName = {};
              Object[] methodName = new Object[1];
              decipherString(methodNameLength, encodedMethodName, methodName);
              // Values are reused while the reading from the reflectively found no-argument method
              // is at most 2029 above the stamp; e.g. stamp 1000 with reading 3029 reuses, reading
              // 3030 rebuilds.
              if (storedValue + 2029L < ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
                break stale;
              }
            } catch (Exception e) {
              throw new RuntimeException();
            }
            // Fresh path: reads the stored array from its static field and skips the rebuild block
            // entirely.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int classIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2;
            char key = (char) (Color.rgb(0, 0, 0) + 16777216);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class holderClass = (Class) Resolver.findClass(classIndex, key,
                173 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            byte[] table = encodedStrings;
            byte start = (byte) table[51];
            byte offset = (byte) table[31];
            byte index = (byte) table[19];
            Object[] fieldName = new Object[1];
            decodeTableString(start, offset, index, fieldName);
            checkValues = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
            break loaded;
          }
          int intValue;
          // Rebuild path: this builder is passed to a static method taking Object, found by
          // reflection from decoded names, to obtain an int.
          try {
            Object[] args = {this};
            byte start = (byte) (encodedSeedBytes[5] + 1);
            byte value = (byte) -encodedSeedBytes[5];
            Object[] className = new Object[1];
            decodeSeedString(start, (byte) start, value, className);
            Class<?> targetClass = Class.forName((String) className[0]);
            byte nameStart = (byte) -encodedSeedBytes[5];
            byte nameLength = (byte) (nameStart - 1);
            Object[] methodName = new Object[1];
            decodeSeedString(nameStart, nameLength, (byte) nameLength, methodName);
            intValue = (Integer) targetClass.getMethod((String) methodName[0], Object.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          try {
            Object[] args = new Object[2];
            args[1] = 0;
            args[0] = intValue;
            // The Method is looked up once and kept in Resolver.methodCache under a fixed int key,
            // so later builds skip name decoding and lookup.
            Object method = Resolver.methodCache.get(-359819679);
            if (method == null) {
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class targetClass = (Class) Resolver.findClass(4
                  - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                  (char) Color.alpha(0), Color.alpha(0) + 172);
              byte start = (byte) encodedStrings[19];
              byte offset = (byte) encodedStrings[51];
              Object[] methodName = new Object[1];
              decodeTableString(start, offset, (byte) (offset + 3), methodName);
              method = targetClass.getMethod((String) methodName[0], int.class, int.class);
              Resolver.methodCache.put(-359819679, method);
            }
            // The int from the previous step and 0 go to a static two-int method whose Object[]
            // result becomes the new values array.
            checkValues = (Object[]) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          Class holderClass = (Class) Resolver.findClass(3
              - (ViewConfiguration.getScrollBarSize() >> 8), (char) View.resolveSizeAndState(0, 0, 0),
              172 - Color.green(0));
          byte[] table = encodedStrings;
          byte start = (byte) table[51];
          byte offset = (byte) table[31];
          byte index = (byte) table[19];
          Object[] valuesFieldName = new Object[1];
          decodeTableString(start, offset, index, valuesFieldName);
          // Stores the rebuilt array in the same static field the fresh path reads, so later
          // builds can reuse it.
          holderClass.getField((String) valuesFieldName[0]).set(null, checkValues);
          long longValue;
          try {
            long uptimeMillis = SystemClock.uptimeMillis();
            int classNameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 21;
            int[] encodedClassName = {};
            Object[] className = new Object[1];
            decipherString(classNameLength, encodedClassName, className);
            Class<?> sourceClass = Class.forName((String) className[0]);
            int methodNameLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int[] encodedMethodName = {};
            Object[] methodName = new Object[1];
            decipherString(methodNameLength, encodedMethodName, methodName);
            // Reads a long from a reflectively found no-argument static method to serve as the new
            // stamp.
            longValue = ((Long) sourceClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
          } catch (Exception e) {
            throw new RuntimeException();
          }
          Long stamp = longValue;
          float maxVolume = AudioTrack.getMaxVolume();
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          Class stampHolderClass = (Class) Resolver.findClass((maxVolume > 0.0F ? 1
              : maxVolume == 0.0F ? 0 : -1) + 2,
              (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
              View.combineMeasuredStates(0, 0) + 172);
          byte[] stampTable = encodedStrings;
          byte stampStart = (byte) stampTable[25];
          byte stampOffset = (byte) stampTable[19];
          Object[] stampFieldName = new Object[1];
          decodeTableString(stampStart, stampOffset, (byte) (stampOffset | 0x2f), stampFieldName);
          // The stamp is written only after the values, so a rebuild that fails before this point
          // leaves the stamp it found in place.
          stampHolderClass.getField((String) stampFieldName[0]).set(null, stamp);
        }
        // Entries 0 and 1 are int arrays whose first elements are compared; entries 2 to 8 are
        // strings read only on a mismatch, so the array then needs at least nine entries.
        int secondValue = ((int[]) checkValues[1])[0];
        int firstValue = ((int[]) checkValues[0])[0];
        if (firstValue != secondValue) {
          List<String> list = new ArrayList<>();
          list.add((String) checkValues[2]);
          list.add((String) checkValues[3]);
          list.add((String) checkValues[4]);
          list.add((String) checkValues[5]);
          list.add((String) checkValues[6]);
          list.add((String) checkValues[7]);
          list.add((String) checkValues[8]);
          MismatchReport report = new MismatchReport(firstValue, secondValue, 1, list);
          MismatchReporter.report(report);
          // Keeps the upper 32 bits of the report id as an unsigned value and sets bit 32; e.g. an
          // id of 0x0000000500000000 gives 0x100000005.
          long id = report.getId() >> 32 & 0xffffffffL | 0x100000000L;
          Object instance;
          try {
            // Obtains an object from the no-argument static method IconCompatParcelizer on a class
            // found through Resolver, caching the Method under its own key.
            Object method = Resolver.methodCache.get(132409889);
            if (method == null) {
              method = ((Class) Resolver.findClass(17
                  - (ViewConfiguration.getTouchSlop() >> 8),
                  (char) (48 - AndroidCharacter.getMirror('0')), TextUtils.indexOf("", "") + 1239))
                  .getMethod("IconCompatParcelizer", null);
              Resolver.methodCache.put(132409889, method);
            }
            instance = ((Method) method).invoke(null, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The fixed int code, the derived id, the report's details list and a null string go, in
          // that order, to MediaBrowserCompat$CustomActionResultReceiver on that object.
          List<String> details = report.details;
          try {
            Object[] args = new Object[4];
            args[3] = null;
            args[2] = details;
            args[1] = id;
            args[0] = 2015714709;
            Object method = Resolver.methodCache.get(1767713083);
            if (method == null) {
              method = ((Class) Resolver.findClass((ViewConfiguration.getMaximumFlingVelocity()
                  >> 16) + 14, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                  Color.red(0) + 1225))
                  .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                  List.class, String.class);
              Resolver.methodCache.put(1767713083, method);
            }
            ((Method) method).invoke(instance, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        // The instance is built whether or not a mismatch was found; the reporting only adds side
        // effects.
        return new DefaultClientInfo(this.clientType, this.androidClientInfo, (byte) 0);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }
    
    /**
     * Turns data into a string of charCount chars: each pair of ints yields four chars, so result
     * holds data.length * 2 chars and charCount must not exceed that.
     */
    private static void decipherString(int charCount, int[] data, Object[] out) {
      try {
        CipherState state = new CipherState();
        char[] block = new char[4];
        char[] result = new char[data.length * 2];
        int[] keys = encodedInts;
        Integer cacheKey = -1445281722;
        // Each encodedInts entry goes through a reflectively found int-to-int static method; both
        // loops share cacheKey, so whichever loop runs first fills the cache for the other.
        if (keys != null) {
          int count = keys.length;
          int[] transformed = new int[count];
          for (int k = 0; k < count; k++) {
            int key = keys[k];
            int intValue;
            try {
              Object[] args = {key};
              Object method = Resolver.methodCache.get(cacheKey);
              if (method == null) {
                int classIndex = 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                Class targetClass = (Class) Resolver.findClass(classIndex,
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    1034 - View.resolveSizeAndState(0, 0, 0));
                byte start = (byte) 0;
                byte offset = (byte) start;
                Object[] methodName = new Object[1];
                decodeDeltaString(start, offset, (byte) offset, methodName);
                method = targetClass.getMethod((String) methodName[0], int.class);
                Resolver.methodCache.put(cacheKey, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            transformed[k] = intValue;
          }
          keys = transformed;
        }
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        // The round keys are a second transformed copy of encodedInts, copied into roundKeys of
        // length keyCount.
        int[] subkeys = encodedInts;
        if (subkeys != null) {
          int count = subkeys.length;
          int[] transformed = new int[count];
          for (int k = 0; k < count; k++) {
            int key = subkeys[k];
            int intValue;
            try {
              Object[] args = {key};
              Object method = Resolver.methodCache.get(cacheKey);
              if (method == null) {
                int classIndex = TextUtils.getCapsMode("", 0, 0) + 3;
                char classKey = (char) TextUtils.getOffsetAfter("", 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class targetClass = (Class) Resolver.findClass(classIndex, classKey,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1035);
                byte start = (byte) 0;
                byte offset = (byte) start;
                Object[] methodName = new Object[1];
                decodeDeltaString(start, offset, (byte) offset, methodName);
                method = targetClass.getMethod((String) methodName[0], int.class);
                Resolver.methodCache.put(cacheKey, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            transformed[k] = intValue;
          }
          subkeys = transformed;
        }
        System.arraycopy(subkeys, 0, roundKeys, 0, keyCount);
        state.index = 0;
        // Nothing in this method advances state.index after it is set to 0; the loop ends only
        // through the calls that receive state. Each pass reads data[index] and data[index + 1],
        // so data needs an even length.
        while (state.index < data.length) {
          // Splits the two ints into 16-bit halves and rejoins them as left and right, which keeps
          // their bit patterns intact.
          block[0] = (char) (data[state.index] >> 16);
          block[1] = (char) data[state.index];
          block[2] = (char) (data[state.index + 1] >> 16);
          block[3] = (char) data[state.index + 1];
          state.left = (block[0] << 16) + block[1];
          state.right = (block[2] << 16) + block[3];
          // Round keys are reordered by CipherState.shuffleKeys before and after each block, so
          // each block sees the order the previous shuffle left.
          CipherState.shuffleKeys(roundKeys);
          // Sixteen rounds: left is XORed with the round key and mixed by CipherState.round, a
          // reflective call combines the mixed value with state into the new right, and the old
          // right becomes left.
          for (int round = 0; round < 16; round++) {
            state.left ^= roundKeys[round];
            int mixed = CipherState.round(state.left);
            int intValue;
            try {
              Object[] args = new Object[4];
              args[3] = state;
              args[2] = state;
              args[1] = mixed;
              args[0] = state;
              Object method = Resolver.methodCache.get(1780294274);
              if (method == null) {
                Class targetClass = (Class) Resolver.findClass(3 - TextUtils.indexOf("", "", 0),
                    (char) (ViewConfiguration.getTouchSlop() >> 8),
                    832 - MotionEvent.axisFromString(""));
                byte start = (byte) 0;
                byte offset = (byte) start;
                Object[] methodName = new Object[1];
                decodeDeltaString(start, offset, (byte) (offset | 8), methodName);
                method = targetClass.getMethod((String) methodName[0], Object.class, int.class, Object.class, Object.class);
                Resolver.methodCache.put(1780294274, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            state.left = state.right;
            state.right = intValue;
          }
          // After the rounds the halves are swapped back and XORed with round keys 16 and 17, so
          // roundKeys needs at least 18 entries.
          int swap = state.left;
          state.left = state.right;
          state.right = swap;
          state.right ^= roundKeys[16];
          state.left ^= roundKeys[17];
          int leftOut = state.left;
          int rightOut = state.right;
          block[0] = (char) (state.left >>> 16);
          block[1] = (char) state.left;
          block[2] = (char) (state.right >>> 16);
          block[3] = (char) state.right;
          CipherState.shuffleKeys(roundKeys);
          // Each block writes four chars starting at index * 2, matching its two input ints.
          result[state.index * 2] = block[0];
          result[state.index * 2 + 1] = block[1];
          result[state.index * 2 + 2] = block[2];
          result[state.index * 2 + 3] = block[3];
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = Resolver.methodCache.get(1054204881);
            if (method == null) {
              Class targetClass = (Class) Resolver.findClass(3 - View.resolveSize(0, 0),
                  (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29102),
                  (KeyEvent.getMaxKeyCode() >> 16) + 945);
              byte start = (byte) 0;
              byte offset = (byte) start;
              Object[] methodName = new Object[1];
              decodeDeltaString(start, offset, (byte) (offset | 7), methodName);
              method = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
              Resolver.methodCache.put(1054204881, method);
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
        // Only the first charCount chars are kept, dropping any trailing chars of the last block.
        out[0] = new String(result, 0, charCount);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }
    
    /**
     * Builds lengthBase + 4 bytes: the first is valueBase + 73 and each next adds the following
     * table byte minus 15, reading from indexBase + 4 on; e.g. lengthBase 1 gives five bytes and
     * valueBase 0 starts at 73. String(byte[], 0) maps each byte to a char from 0 to 255.
     */
    private static void decodeTableString(int lengthBase, int valueBase, int indexBase, Object[] out) {
      int index = indexBase + 4;
      int length = lengthBase + 4;
      byte[] table = encodedStrings;
      int value = valueBase + 73;
      byte[] bytes = new byte[length];
      int pos;
      if (table == null) {
        index++;
        pos = 0;
        value = value + length - 15;
      } else {
        pos = 0;
      }
      while (true) {
        int next = pos + 1;
        bytes[pos] = (byte) value;
        if (next == length) {
          out[0] = new String(bytes, 0);
          return;
        }
        byte b = table[index];
        index++;
        pos = next;
        value = value + b - 15;
      }
    }
    
    /**
     * Builds 1 - lengthBase * 4 bytes: the first is valueBase + 65 and each next subtracts the
     * following EMPTY_BYTES entry, read from indexBase * 2 + 4 on. With lengthBase 0, as every
     * caller here passes, the length is 1 and no table byte is read; a positive lengthBase gives a
     * negative array size and throws.
     */
    private static void decodeDeltaString(short lengthBase, byte indexBase, short valueBase, Object[] out) {
      int index = indexBase * 2 + 4;
      int current = 1 - lengthBase * 4;
      int value = valueBase + 65;
      byte[] table = EMPTY_BYTES;
      byte[] bytes = new byte[current];
      decode: {
        int length;
        int step;
        int pos;
        if (table == null) {
          length = current;
          step = index;
          pos = 0;
        } else {
          int first = 0;
          length = current;
          current = value;
          pos = first + 1;
          bytes[first] = (byte) current;
          if (pos == length) {
            break decode;
          }
          step = table[index];
        }
        while (true) {
          index++;
          current += -step;
          int at = pos;
          pos = at + 1;
          bytes[at] = (byte) current;
          if (pos == length) {
            break;
          }
          step = table[index];
        }
      }
      out[0] = new String(bytes, 0);
    }
    
    /**
     * Builds 16 - lengthBase * 2 bytes from encodedSeedBytes: the first is valueBase + 105 and
     * each next adds the following table byte plus 2. index starts at 18 - indexBase * 15 and
     * grows before each read, so indexBase 1 first reads entry 4.
     */
    private static void decodeSeedString(int indexBase, byte lengthBase, byte valueBase, Object[] out) {
      int length = 16 - lengthBase * 2;
      byte[] table = encodedSeedBytes;
      int value = valueBase + 105;
      int index = 18 - indexBase * 15;
      byte[] bytes = new byte[length];
      int last = length - 1;
      int pos;
      if (table == null) {
        value = last + index + 2;
        pos = 0;
      } else {
        pos = 0;
      }
      while (true) {
        bytes[pos] = (byte) value;
        index++;
        if (pos == last) {
          out[0] = new String(bytes, 0);
          return;
        }
        pos++;
        value = value + table[index] + 2;
      }
    }
    
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Declared to return RuntimeException so call sites can write throw rethrow(e) to end the
      // method; it never returns normally.
      throw (T) thrown;
    }
  }
}
