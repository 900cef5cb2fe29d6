/*
 * Returns button descriptions looked up by ButtonType name, but resolveDescription first runs a
 * check whose result and time stamp are kept in static fields of a class loaded through
 * ClassTable. Names of those fields, and of the classes and methods called by reflection, are
 * built at run time by the private decode helpers from static tables. A stored result is reused
 * for 2005 time units; otherwise the check is rerun with the application context and an int
 * derived from this object, and both fields are written back. When the two ints in the result
 * differ, an IntegrityReport is built, submitted and passed to reflected handlers. Reflection
 * failures are unwrapped to their cause and rethrown unchecked through rethrow.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the per-type description map and a default description; the default is what
 * resolveDescription returns whenever it returns normally.
 */
public final class ButtonDescriptions implements Serializable {
  /**
   * Table that decodeText reads characters from when byteTable is null.
   */
  private static short[] shortTable;
  
  /**
   * Step table read by decodeG.
   */
  public static final byte[] byteTableG = {};
  
  public static final int tableGKey;
  
  /**
   * Step table read by decodeD.
   */
  public static final byte[] byteTableD;
  
  public static final int tableDKey;
  
  /**
   * Step table read by decodeA; entries 13 and 19 also serve as keys naming the stored result and
   * time fields.
   */
  public static final byte[] byteTableA;
  
  public static final int tableAKey;
  
  /**
   * Step table read by decodeB; several of its entries are passed as keys to decodeB itself.
   */
  private static byte[] byteTableC;
  
  public static final int tableCKey;
  
  /**
   * Mask passed to the reflected mix method to find a table position, and XORed into decodeText's
   * starting index.
   */
  private static int indexKey;
  
  /**
   * Mask passed with lengthSeed to the reflected mix method that yields decodeText's output
   * length.
   */
  private static int lengthKey;
  
  /**
   * Mask passed to the reflected method that produces decodeText's first character.
   */
  private static int charKey;
  
  private static byte[] byteTable;
  
  public CarWashLocation carWashLocation;
  
  public SalesforceUserId salesforceUserId;
  
  private DefaultDescription defaultDescription;
  
  /**
   * Keyed by ButtonType.name(), so two types with the same name would share one entry.
   */
  private final HashMap<String, ButtonDescription> descriptions = new HashMap<String, ButtonDescription>();
  
  /**
   * A null type throws InvalidInputException; any other type returns its mapped description, or
   * null when the map has no entry for that name.
   */
  public final ButtonDescription getDescription(ButtonType buttonType) throws InvalidInputException {
    // Built on every call, but only attached as the cause when the argument is null.
    Throwable cause = new Throwable("Caught in ButtonCustomization.setButtonCustomization");
    if (buttonType != null)
      try {
        return this.descriptions.get(buttonType.name());
      } catch (Exception e) {
        return null;
      }  
    throw new InvalidInputException("InvalidInputException", cause);
  }
  
  /**
   * Returns defaultDescription after making sure a fresh enough check result exists and reporting
   * it when its two values disagree; any Throwable, checked or not, leaves through rethrow.
   */
  public final DefaultDescription resolveDescription() {
    try {
      // Holds the check result array, taken either from the stored field or from a new reflected
      // check.
      Object[] results;
      // Leaving this block with break check skips the refresh and goes straight to comparing the
      // result's two values.
      check: {
        // The stored result is reused unless it is missing or its time has passed.
        refresh: {
          try {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int holderKey = 16 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            char holderSeed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 39491);
            float complexFloat = TypedValue.complexToFloat(0);
            // The holder class comes from ClassTable.loadClass with arguments computed from
            // platform calls at run time.
            Class holder = (Class) ClassTable.loadClass(holderKey, holderSeed,
                156 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1));
            // The field name is built from byteTableA[19], the same entry used to name the field
            // the time stamp is written to after a fresh check.
            byte fieldKey = (byte) byteTableA[19];
            byte fieldSeed = (byte) fieldKey;
            Object[] fieldName = new Object[1];
            decodeA(fieldKey, fieldSeed, (byte) fieldSeed, fieldName);
            long lastTime = holder.getField((String) fieldName[0]).getLong(null);
            // -1 marks that no time has been stored yet, which forces a refresh.
            if (lastTime == -1L) {
              break refresh;
            }
            // Example: a stored time of 10000 gives an expiry of 12005; a current reading of 12006
            // forces a refresh, while 12005 still reuses the stored result.
            long expiry = lastTime + 2005L;
            byte classXor = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 66);
            int classStart = 1873093694 - AndroidCharacter.getMirror('0');
            float classFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short classDelta = (short) (-15 - (classFraction > 0.0F ? 1 : classFraction == 0.0F ? 0 : -1));
            int classSeed = android.os.Process.getGidForName("") - 333802230;
            int classLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 52;
            Object[] className = new Object[1];
            decodeText(classXor, classStart, classDelta, classSeed, classLength, className);
            // The class name is built by decodeText, and the method looked up on it takes no
            // arguments and is invoked statically.
            Class<?> clockClass = Class.forName((String) className[0]);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte methodXor = (byte) (-19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int methodStart = 1873093715 - AndroidCharacter.getMirror('0');
            short methodDelta = (short) (48 - (byte) KeyEvent.getModifierMetaStateMask());
            float methodFriction = ViewConfiguration.getScrollFriction();
            int methodSeed = (methodFriction > 0.0F ? 1 : methodFriction == 0.0F ? 0 : -1) - 333802228;
            int methodLength = -59 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] methodName = new Object[1];
            decodeText(methodXor, methodStart, methodDelta, methodSeed, methodLength, methodName);
            // The reflected call's result is unboxed from Long, so it must return a long value.
            if (expiry < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
              break refresh;
            }
          } catch (Exception e) {
            // Every failure while reading the stored state becomes a bare RuntimeException, and
            // the original cause is not kept.
            throw new RuntimeException();
          }
          Class holder = (Class) ClassTable.loadClass(Color.red(0) + 16,
              (char) (39491 - View.resolveSize(0, 0)),
              (ViewConfiguration.getKeyRepeatDelay() >> 16) + 156);
          // byteTableA[13] names the field holding the result array; it is the same entry used
          // when a fresh result is stored.
          byte fieldKey = (byte) byteTableA[13];
          byte fieldSeed = (byte) fieldKey;
          Object[] fieldName = new Object[1];
          decodeA(fieldKey, fieldSeed, (byte) fieldSeed, fieldName);
          results = (Object[]) holder.getField((String) fieldName[0]).get(null);
          break check;
        }
        // Refresh path: reached when no time is stored or the stored one has expired.
        byte contextXor = (byte) (Color.green(0) - 21);
        int contextStart = 1873093680 - TextUtils.indexOf("", '0', 0, 0);
        short contextDelta = (short) (9 - TextUtils.indexOf("", "", 0, 0));
        int contextSeed = -333802232 - TextUtils.indexOf("", '0', 0);
        int contextLength = -48 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] contextClassName = new Object[1];
        decodeText(contextXor, contextStart, contextDelta, contextSeed, contextLength, contextClassName);
        Class<?> contextClass = Class.forName((String) contextClassName[0]);
        byte getterXor = (byte) (KeyEvent.getDeadChar(0, 0) + 97);
        int getterStart = KeyEvent.normalizeMetaState(0) + 1873093706;
        short getterDelta = (short) (-56 - Color.green(0));
        int getterSeed = -333802229 - View.combineMeasuredStates(0, 0);
        int getterLength = Color.green(0) - 56;
        Object[] getterName = new Object[1];
        decodeText(getterXor, getterStart, getterDelta, getterSeed, getterLength, getterName);
        // A static no-argument method, found by a name built at run time, supplies the Context.
        Context context = (Context) contextClass.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
        // The application context is preferred over the returned one.
        if (context != null) {
          context = context.getApplicationContext();
        }
        // Without a context nothing is checked or stored, so the next call tries the refresh
        // again.
        if (context == null) {
          return this.defaultDescription;
        }
        int identity;
        // The int passed to the check comes from a reflected static method that takes this object
        // as its only argument.
        try {
          Object[] identityArgs = {this};
          byte hashClassKey = (byte) byteTableC[7];
          byte hashClassEnd = (byte) byteTableC[25];
          Object[] hashClassName = new Object[1];
          decodeB(hashClassKey, (byte) (hashClassKey | 0x24), hashClassEnd, hashClassName);
          Class<?> hashClass = Class.forName((String) hashClassName[0]);
          byte hashMethodKey = (byte) byteTableC[7];
          byte hashMethodOffset = (byte) byteTableC[35];
          byte hashMethodEnd = (byte) byteTableC[7];
          Object[] hashMethodName = new Object[1];
          decodeB(hashMethodKey, hashMethodOffset, hashMethodEnd, hashMethodName);
          identity = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, identityArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        try {
          // Arguments match parameterTypes in order: the context, the derived int, then 0 for the
          // second int parameter.
          Object[] checkArgs = new Object[3];
          checkArgs[2] = 0;
          checkArgs[1] = identity;
          checkArgs[0] = context;
          byte checkClassKey = (byte) byteTableD[31];
          byte checkClassEnd = (byte) byteTableD[31];
          Object[] checkClassName = new Object[1];
          decodeD(checkClassKey, (byte) (checkClassKey + 1), checkClassEnd, checkClassName);
          Class<?> checkClass = Class.forName((String) checkClassName[0]);
          byte checkMethodKey = (byte) (byteTableD[31] - 1);
          byte checkMethodOffset = (byte) -byteTableD[31];
          Object[] checkMethodName = new Object[1];
          decodeD(checkMethodKey, checkMethodOffset, (byte) (checkMethodOffset + 1), checkMethodName);
          String checkMethod = (String) checkMethodName[0];
          Class[] parameterTypes = new Class[3];
          byte contextTypeKey = (byte) byteTableC[25];
          byte contextTypeEnd = (byte) byteTableC[32];
          Object[] contextTypeName = new Object[1];
          decodeB(contextTypeKey, (byte) contextTypeKey, contextTypeEnd, contextTypeName);
          // The first parameter type is resolved from a class name built by decodeB.
          parameterTypes[0] = Class.forName((String) contextTypeName[0]);
          parameterTypes[1] = int.class;
          parameterTypes[2] = int.class;
          // The check's return value is cast to Object[], whose first two elements are read as int
          // arrays below.
          results = (Object[]) checkClass.getMethod(checkMethod, parameterTypes).invoke(null, checkArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        Class resultHolder = (Class) ClassTable.loadClass((ViewConfiguration.getPressedStateDuration()
            >> 16) + 16, (char) (39491 - (KeyEvent.getMaxKeyCode() >> 16)),
            (ViewConfiguration.getTapTimeout() >> 16) + 156);
        byte resultFieldKey = (byte) byteTableA[13];
        byte resultFieldSeed = (byte) resultFieldKey;
        Object[] resultFieldName = new Object[1];
        decodeA(resultFieldKey, resultFieldSeed, (byte) resultFieldSeed, resultFieldName);
        // The new result is stored before the time stamp; if the time lookup then fails, the field
        // keeps the new result but the old time.
        resultHolder.getField((String) resultFieldName[0]).set(null, results);
        long now;
        try {
          byte clockXor = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 66);
          int clockStart = KeyEvent.normalizeMetaState(0) + 1873093646;
          short clockDelta = (short) (-16 - TextUtils.indexOf("", '0', 0, 0));
          int clockSeed = -333802231 - KeyEvent.normalizeMetaState(0);
          int clockLength = TextUtils.lastIndexOf("", '0') - 51;
          Object[] clockClassName = new Object[1];
          decodeText(clockXor, clockStart, clockDelta, clockSeed, clockLength, clockClassName);
          Class<?> clockClass = Class.forName((String) clockClassName[0]);
          byte nowXor = (byte) (ExpandableListView.getPackedPositionType(0L) - 20);
          float minVolume = AudioTrack.getMinVolume();
          int nowStart = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1873093667;
          short nowDelta = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49);
          int nowSeed = TextUtils.getOffsetAfter("", 0) - 333802227;
          float maxVolume = AudioTrack.getMaxVolume();
          int nowLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 60;
          Object[] nowMethodName = new Object[1];
          decodeText(nowXor, nowStart, nowDelta, nowSeed, nowLength, nowMethodName);
          // This time value is the one the expiry test compares against on later calls.
          now = ((Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue();
        } catch (Exception e) {
          throw new RuntimeException();
        }
        // Boxed here because Field.set needs an Object; the field is read back with getLong at the
        // start of the next call.
        Long timestamp = now;
        int timeHolderKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long uptimeMillis = SystemClock.uptimeMillis();
        Class timeHolder = (Class) ClassTable.loadClass(timeHolderKey,
            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 39490),
            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 155);
        byte timeFieldKey = (byte) byteTableA[19];
        byte timeFieldSeed = (byte) timeFieldKey;
        Object[] timeFieldName = new Object[1];
        decodeA(timeFieldKey, timeFieldSeed, (byte) timeFieldSeed, timeFieldName);
        timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
      }
      // Only the first element of each int array is compared; the other elements play no part in
      // the check.
      int expected = ((int[]) results[1])[0];
      int actual = ((int[]) results[0])[0];
      // A mismatch is reported through the reflected handlers.
      if (actual != expected) {
        // Holds the two values returned by the reflected helper methods; it becomes the details of
        // the report.
        List details = new ArrayList<>();
        Object firstDetail;
        try {
          Object[] firstArgs = {results};
          // Methods are cached in ClassTable.methodCache under fixed int keys, so each class
          // lookup and getMethod runs only on the first miss.
          Object firstMethod = ClassTable.methodCache.get(1538439081);
          if (firstMethod == null) {
            firstMethod = ((Class) ClassTable.loadClass(16 - TextUtils.indexOf("", '0'),
                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 59012),
                1195 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                .getMethod("RemoteActionCompatParcelizer", Object[].class);
            ClassTable.methodCache.put(1538439081, firstMethod);
          }
          // The whole results array is passed as the single Object[] argument.
          firstDetail = ((Method) firstMethod).invoke(null, firstArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(firstDetail);
        Object secondDetail;
        try {
          Object[] secondArgs = {results};
          Object secondMethod = ClassTable.methodCache.get(-1074869579);
          if (secondMethod == null) {
            secondMethod = ((Class) ClassTable.loadClass(TextUtils.indexOf("", "", 0, 0) + 17,
                (char) (59012 - KeyEvent.normalizeMetaState(0)),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1195))
                .getMethod("write", Object[].class);
            ClassTable.methodCache.put(-1074869579, secondMethod);
          }
          secondDetail = ((Method) secondMethod).invoke(null, secondArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        details.add(secondDetail);
        // Built from the compared values, the constant 8 and the two details, then submitted
        // before its packed id and entries are read.
        IntegrityReport report = new IntegrityReport(actual, expected, 8, details);
        IntegrityReporter.submit(report);
        // Keeps the upper 32 bits of the packed id and sets bit 34; for example,
        // 0x0000000500000009 becomes 5, then 0x400000005.
        long packedId = report.getPackedId() >> 32 & 0xffffffffL | 0x400000000L;
        Object sink;
        try {
          Object sinkGetter = ClassTable.methodCache.get(132409889);
          if (sinkGetter == null) {
            int sinkKey = TextUtils.indexOf("", "", 0) + 17;
            long sinkUptime = SystemClock.uptimeMillis();
            sinkGetter = ((Class) ClassTable.loadClass(sinkKey,
                (char) ((sinkUptime < 0L ? -1 : sinkUptime == 0L ? 0 : 1) - 1),
                1239 - TextUtils.indexOf("", ""))).getMethod("IconCompatParcelizer", null);
            ClassTable.methodCache.put(132409889, sinkGetter);
          }
          // The object returned by this static no-argument method is the receiver of the send call
          // below.
          sink = ((Method) sinkGetter).invoke(null, null);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        List<String> entries = report.entries;
        try {
          // Arguments match the looked-up signature (int, long, List, String): a fixed int,
          // packedId, the report entries and a null String.
          Object[] sendArgs = new Object[4];
          sendArgs[3] = null;
          sendArgs[2] = entries;
          sendArgs[1] = packedId;
          sendArgs[0] = 115604680;
          Object sendMethod = ClassTable.methodCache.get(1767713083);
          if (sendMethod == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            sendMethod = ((Class) ClassTable.loadClass(15
                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) Drawable.resolveOpacity(0, 0), 1225 - View.MeasureSpec.getMode(0)))
                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                List.class, String.class);
            ClassTable.methodCache.put(1767713083, sendMethod);
          }
          ((Method) sendMethod).invoke(sink, sendArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // The same default is returned whether the check passed, failed and was reported, or was
      // served from the stored result.
      return this.defaultDescription;
    } catch (Throwable thrown) {
      // rethrow always throws, so this throw statement only satisfies the compiler's return check.
      throw rethrow(thrown);
    }
  }
  
  static {
    // Assigns the final table keys and the masks read by decodeText; the tables must be set here
    // before any decode helper runs.
    tableGKey = 8;
    byteTableD = new byte[]{};
    tableDKey = 106;
    byteTableA = new byte[]{};
    tableAKey = 130;
    byteTableC = new byte[]{};
    tableCKey = 23;
    indexKey = 1431081749;
    lengthKey = -988395347;
    charKey = -688708673;
    byteTable = new byte[]{};
  }
  
  /**
   * Builds a string of 23 - 7*sizeKey bytes (sizeKey 2 gives 9): the first byte is 106 - valueKey,
   * and each later byte adds the next byteTableC entry minus 4, starting at positionKey + 4.
   */
  private static void decodeB(int sizeKey, short positionKey, int valueKey, Object[] out) {
    byte[] table = byteTableC;
    int value = 106 - valueKey;
    int position = positionKey + 4;
    // The size must be at least 1; zero fails when the first byte is written and a negative size
    // fails when the array is allocated.
    int size = 23 - sizeKey * 7;
    byte[] chars = new byte[size];
    int last = size - 1;
    int index;
    if (table == null) {
      index = 0;
      value = position++ + last - 4;
    } else {
      index = 0;
    } 
    while (true) {
      chars[index] = (byte) value;
      if (index == last) {
        // The hibyte String constructor maps each byte b to the char b & 0xff.
        out[0] = new String(chars, 0);
        return;
      } 
      index++;
      byte step = table[position];
      position++;
      value = value + step - 4;
    } 
  }
  
  /**
   * Builds 41*sizeKey + 4 bytes starting from 114 - 3*valueKey; each later byte adds the next
   * byteTableD entry minus 9, and the first entry read is at positionKey + 5, because the position
   * advances before the read.
   */
  private static void decodeD(int sizeKey, byte positionKey, byte valueKey, Object[] out) {
    int position = positionKey + 4;
    byte[] table = byteTableD;
    int size = sizeKey * 41 + 4;
    int value = 114 - valueKey * 3;
    byte[] chars = new byte[size];
    int index;
    if (table == null) {
      index = 0;
      value = position + size - 9;
    } else {
      index = 0;
    } 
    while (true) {
      int next = index + 1;
      chars[index] = (byte) value;
      // Advancing here, before the end test, is why reads begin one past positionKey + 4.
      position++;
      if (next == size) {
        out[0] = new String(chars, 0);
        return;
      } 
      byte step = table[position];
      index = next;
      value = value + step - 9;
    } 
  }
  
  /**
   * Produces a string whose length comes from a reflected mix of lengthSeed and lengthKey; the
   * first character comes from another reflected method, and each later one adds ((entry + delta)
   * ^ xorKey) to the previous character while walking the table backward.
   */
  private static void decodeText(byte xorKey, int start, short delta, int seed, int lengthSeed, Object[] out) {
    try {
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int lengthMask = lengthKey;
      int length;
      try {
        Object[] lengthArgs = new Object[2];
        lengthArgs[1] = lengthMask;
        lengthArgs[0] = lengthSeed;
        Object mixMethod = ClassTable.methodCache.get(-1540464853);
        if (mixMethod == null) {
          Class mixClass = (Class) ClassTable.loadClass(3 - Color.blue(0),
              (char) TextUtils.indexOf("", ""), 92 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
          byte nameKey = (byte) 0;
          byte nameSeed = (byte) nameKey;
          Object[] mixName = new Object[1];
          decodeG(nameKey, nameSeed, (byte) nameSeed, mixName);
          mixMethod = mixClass.getMethod((String) mixName[0], int.class, int.class);
          ClassTable.methodCache.put(-1540464853, mixMethod);
        }
        // The mix method is also looked up in ClassTable.methodCache under the same key used for
        // the position lookup below.
        length = (Integer) ((Method) mixMethod).invoke(null, lengthArgs);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int encoded;
      // -1 selects the table-derived length path, and the resulting flag of 1 is also added to the
      // starting index.
      if (length == -1) {
        encoded = 1;
      } else {
        encoded = 0;
      }
      if (encoded != 0) {
        byte[] source = byteTable;
        if (source != null) {
          int size = source.length;
          byte[] decoded = new byte[size];
          // Each byteTable entry goes through a reflected single-int method and the results fill a
          // copy, leaving byteTable itself unchanged.
          for (int index = 0; index < size; index++) {
            byte value = source[index];
            byte decodedValue;
            try {
              Object[] byteArgs = {(int) value};
              Object byteMethod = ClassTable.methodCache.get(-1269695437);
              if (byteMethod == null) {
                int byteClassKey = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class byteClass = (Class) ClassTable.loadClass(byteClassKey,
                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                    604 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                byte nameKey = (byte) 0;
                byte nameSeed = (byte) nameKey;
                Object[] byteMethodName = new Object[1];
                decodeG(nameKey, nameSeed, (byte) (nameSeed + 1), byteMethodName);
                byteMethod = byteClass.getMethod((String) byteMethodName[0], int.class);
                ClassTable.methodCache.put(-1269695437, byteMethod);
              }
              decodedValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[index] = decodedValue;
          }
          source = decoded;
        }
        if (source != null) {
          byte[] table = byteTable;
          int indexMask = indexKey;
          int position;
          try {
            Object[] positionArgs = new Object[2];
            positionArgs[1] = indexMask;
            positionArgs[0] = start;
            Object mixMethod = ClassTable.methodCache.get(-1540464853);
            if (mixMethod == null) {
              Class mixClass = (Class) ClassTable.loadClass(51 - AndroidCharacter.getMirror('0'),
                  (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                  (ViewConfiguration.getFadingEdgeLength() >> 16) + 92);
              byte nameKey = (byte) 0;
              byte nameSeed = (byte) nameKey;
              Object[] mixName = new Object[1];
              decodeG(nameKey, nameSeed, (byte) nameSeed, mixName);
              mixMethod = mixClass.getMethod((String) mixName[0], int.class, int.class);
              ClassTable.methodCache.put(-1540464853, mixMethod);
            }
            position = (Integer) ((Method) mixMethod).invoke(null, positionArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The length is rebuilt from one table entry plus the masked lengthKey; after the int
          // and byte casts only the low bits of the long constant matter.
          length = (byte) ((byte) (int) (table[position] ^ 0xf6fc538dc51648e7L)
              + (int) (lengthKey ^ 0xf6fc538dc51648e7L));
        } else {
          length = (short) ((short) (int) (shortTable[start
              + (int) (indexKey ^ 0xf6fc538dc51648e7L)]
              ^ 0xf6fc538dc51648e7L) + (int) (lengthKey ^ 0xf6fc538dc51648e7L));
        }
      }
      // With a length of zero or less no characters are produced and the output is empty.
      if (length > 0) {
        // The starting index depends on start, the length, the masked indexKey and the flag; it is
        // decremented once per later character.
        state.index = start + length - 2 + (int) (indexKey ^ 0xf6fc538dc51648e7L)
            + encoded;
        int charMask = charKey;
        Object target;
        try {
          Object[] firstCharArgs = new Object[4];
          firstCharArgs[3] = builder;
          firstCharArgs[2] = charMask;
          firstCharArgs[1] = seed;
          firstCharArgs[0] = state;
          Object firstCharMethod = ClassTable.methodCache.get(337893882);
          if (firstCharMethod == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            firstCharMethod = ((Class) ClassTable.loadClass((packedPositionForGroup < 0L ? -1
                : packedPositionForGroup == 0L ? 0 : 1) + 17,
                (char) (32306 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                TextUtils.lastIndexOf("", '0', 0, 0) + 1761))
                .getMethod("", Object.class, int.class, int.class, Object.class);
            ClassTable.methodCache.put(337893882, firstCharMethod);
          }
          // The reflected method gets the shared state, seed, charKey mask and builder; its result
          // is cast to StringBuilder and state.current is appended to it.
          target = ((Method) firstCharMethod).invoke(null, firstCharArgs);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((StringBuilder) target).append(state.current);
        state.previous = state.current;
        byte[] source = byteTable;
        if (source != null) {
          int size = source.length;
          byte[] decoded = new byte[size];
          for (int index = 0; index < size; index++) {
            decoded[index] = (byte) (int) (source[index] ^ 0xf6fc538dc51648e7L);
          }
          source = decoded;
        }
        // Set when byteTable is non-null; the loop then reads bytes, and otherwise it reads
        // shortTable.
        int useBytes = source != null ? 1 : 0;
        state.count = 1;
        // Each following character is built from the previous one and the next table entry.
        while (state.count < length) {
          if (useBytes != 0) {
            // Example: with a previous character of 97, an entry of 3, delta 2 and xorKey 1, the
            // next character is 97 + (5 ^ 1) = 101.
            byte value = (byte) (int) (byteTable[state.index--] ^ 0xf6fc538dc51648e7L);
            state.current = (char) (state.previous
                + ((byte) (value + delta) ^ xorKey));
          } else {
            short value = (short) (int) (shortTable[state.index--] ^ 0xf6fc538dc51648e7L);
            state.current = (char) (state.previous
                + ((short) (value + delta) ^ xorKey));
          }
          builder.append(state.current);
          state.previous = state.current;
          state.count++;
        }
      }
      // The builder is what the output receives, so characters appended only to a different
      // returned target would not reach out[0].
      out[0] = builder.toString();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Builds 17*sizeKey + 28 bytes (sizeKey 0 gives 28) starting from 82 - 5*valueKey; each later
   * byte adds the next byteTableA entry minus 15, with reads starting at 48 - 44*positionKey.
   */
  private static void decodeA(short sizeKey, int valueKey, short positionKey, Object[] out) {
    byte[] table = byteTableA;
    int position = 47 - positionKey * 44;
    int value = 82 - valueKey * 5;
    int size = sizeKey * 17 + 28;
    byte[] chars = new byte[size];
    int index;
    if (table == null) {
      value = value + position - 15;
      index = 0;
    } else {
      index = 0;
    } 
    while (true) {
      int next = index + 1;
      chars[index] = (byte) value;
      position++;
      if (next == size) {
        out[0] = new String(chars, 0);
        return;
      } 
      value = value + table[position] - 15;
      index = next;
    } 
  }
  
  /**
   * Builds 4*sizeKey + 1 bytes (sizeKey 1 gives 5) starting from 7*valueKey + 104, and subtracts
   * each following byteTableG entry; reads start at 4 - 4*positionKey.
   */
  private static void decodeG(int positionKey, int sizeKey, int valueKey, Object[] out) {
    int position = 3 - positionKey * 4;
    byte[] table = byteTableG;
    int value = valueKey * 7 + 104;
    int size = sizeKey * 4 + 1;
    byte[] chars = new byte[size];
    int index;
    if (table == null) {
      value = position + -size;
      index = 0;
    } else {
      index = 0;
    } 
    while (true) {
      position++;
      int next = index + 1;
      chars[index] = (byte) value;
      if (next == size) {
        out[0] = new String(chars, 0);
        return;
      } 
      value += -table[position];
      index = next;
    } 
  }
  
  /**
   * The unchecked cast to the type variable T is erased at run time, so any Throwable, checked
   * ones included, propagates without being wrapped or declared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
