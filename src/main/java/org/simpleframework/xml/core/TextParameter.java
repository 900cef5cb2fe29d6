/*
 * Represents a constructor parameter annotated with Text. The constructor builds a Contact and a
 * TextLabel from the annotation and copies the label's expression, path, type, name and key into
 * final fields, and most accessors return those copies. isPrimitive also runs a check through
 * static fields and methods found by reflection: it reuses stored results while a stored timestamp
 * is present and recent, otherwise it fetches new results from the application context and an
 * integer code for this object, then stores them. It compares two integers in the results and
 * sends a MismatchReport when they differ, and always ends by returning whether the parameter type
 * is primitive. The private static helpers build class, field and method names from static tables
 * at the moment they are needed.
 */
package org.simpleframework.xml.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import runtime.CipherState;
import runtime.MismatchReport;
import runtime.ReflectionCache;
import runtime.ReportDispatcher;

import org.simpleframework.xml.Text;
import org.simpleframework.xml.stream.Format;

/**
 * A constructor parameter whose value comes from the element's text, so isText always answers true
 * and the Contact reports no name of its own.
 */
class TextParameter extends TemplateParameter {

   /**
    * Taken from the label once in the constructor; every later call returns this same instance.
    */
   private final Expression expression;
    
   private final Contact contact;
       
   /**
    * Kept after construction because isRequired still asks it on every call, while the other label
    * values are copied out.
    */
   private final Label label;
   
   private final String path;
   
   private final String name;
   
   private final Object key;
   
   private final Class type;
   
   /**
    * The index handed to the constructor, which is also passed to Contact.
    */
   private final int index;
   
   /**
    * The order matters: the Contact must exist before TextLabel is built from it, and the label
    * must exist before its values are copied. Any exception from building the label propagates,
    * and no object is created.
    */
   public TextParameter(Constructor factory, Text text, Format format, int index) throws Exception {
      this.contact = new Contact(text, factory, index);
      this.label = new TextLabel(contact, text, format);
      this.expression = label.getExpression();
      this.path = label.getPath();
      this.type = label.getType();
      this.name = label.getName();
      this.key = label.getKey();
      this.index = index;
   }

   @Override
   public Object getKey() {
      return key;
   }

   @Override
   public String getPath() {
      return path;
   }
   
   @Override
   public String getName() {
      return name;
   }
   
   @Override
   public Expression getExpression() {
      return expression;
   }
   
   /**
    * The context is ignored, so every context gets the same path that was fixed at construction.
    */
   public String getPath(Context context) {
      return getPath();
   }
   
   /**
    * As with the path, the context plays no part and the stored name is returned.
    */
   public String getName(Context context) {
      return getName();
   }
   
   @Override
   public Class getType() {
      return type;
   }

   @Override
   public Annotation getAnnotation() {
      // Comes from the Contact, which was built from the Text annotation passed to the
      // constructor.
      return contact.getAnnotation();
   }
   
   @Override
   public int getIndex() {
      return index;
   }
   
   @Override
   public boolean isRequired() {
      // Delegates on every call rather than caching, unlike the other label values.
      return label.isRequired();
   }
   
   /**
    * The answer depends only on the parameter type, but a check runs first. The labelled block
    * cacheCheck is left early when the stored values must be refreshed. A normal exit from it
    * reads the stored results and leaves refreshed, which skips the refresh. Throwables from any
    * step go through rethrow unchanged.
    */
   @Override
   public boolean isPrimitive() {
      try {
         // Read below as four entries: index 0 and 1 are int arrays whose first elements are
         // compared, and index 2 and 3 are strings passed on as report details.
         Object[] results;
         refreshed: {
            cacheCheck: {
               // Reuse the stored results unless the stored timestamp is missing or outdated
               try {
                  // TextUtils.indexOf on an empty string finds nothing and returns -1, so the
                  // length argument is 15.
                  int holderLength = TextUtils.indexOf("", '0') + 16;
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  // The last argument subtracts the sign of the elapsed realtime from 604. A
                  // positive reading gives 603, which is the same figure the later calls to
                  // loadClass produce from their own terms.
                  Class holder = (Class) ReflectionCache.loadClass(holderLength,
                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        604 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                  byte lengthSeed = (byte) (encodedBytes[6] + 1);
                  byte valueSeed = (byte) -encodedBytes[6];
                  Object[] fieldName = new Object[1];
                  decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), fieldName);
                  long timestamp = holder.getField((String) fieldName[0]).getLong(null);
                  // A stored timestamp of -1 means nothing has been recorded yet, so control
                  // leaves the block and takes the refresh path.
                  if (timestamp == -1L) {
                     break cacheCheck;
                  }
                  char[] encodedTimeClass = {};
                  int timeClassLength = 22 - Color.red(0);
                  byte timeClassShift = (byte) (76 - View.resolveSizeAndState(0, 0, 0));
                  Object[] timeClassName = new Object[1];
                  decodeChars(encodedTimeClass, timeClassLength, timeClassShift, timeClassName);
                  Class<?> timeClass = Class.forName((String) timeClassName[0]);
                  char[] encodedTimeMethod = {};
                  int timeMethodLength = 15 - TextUtils.indexOf("", "");
                  byte timeMethodShift = (byte) (65 - ExpandableListView.getPackedPositionGroup(0L));
                  Object[] timeMethodName = new Object[1];
                  decodeChars(encodedTimeMethod, timeMethodLength, timeMethodShift, timeMethodName);
                  // The stored results count as stale once the current reading from the
                  // reflectively found static method is more than 2049 above the stored timestamp.
                  // For example, stored 10000 and current 12050 gives 12049 < 12050, so a refresh
                  // follows.
                  if (timestamp + 2049L < ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
                     break cacheCheck;
                  }
               } catch (Exception e) {
                  // Any reflective failure during the freshness check becomes an unchecked
                  // exception with no cause attached.
                  throw new RuntimeException();
               }
               Class holder = (Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                     >> 16) + 15, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                     (ViewConfiguration.getKeyRepeatDelay() >> 16) + 603);
               byte[] bytes = encodedBytes;
               byte lengthSeed = (byte) -bytes[6];
               byte indexSeed = (byte) -bytes[6];
               Object[] fieldName = new Object[1];
               decodeBytes(lengthSeed, (byte) (lengthSeed - 1), indexSeed, fieldName);
               // The cached results are reused as they stand, and the comparison below runs on
               // them.
               results = (Object[]) holder.getField((String) fieldName[0]).get(null);
               break refreshed;
            }
            // Refresh path: the context is obtained by calling a static method with no arguments
            // on a class found by name.
            char[] encodedProvider = {};
            int providerLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 26;
            byte providerShift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 75);
            Object[] providerClassName = new Object[1];
            decodeChars(encodedProvider, providerLength, providerShift, providerClassName);
            Class<?> providerClass = Class.forName((String) providerClassName[0]);
            char[] encodedAccessor = {};
            int accessorLength = 18 - View.MeasureSpec.getMode(0);
            byte accessorShift = (byte) (2 - Color.green(0));
            Object[] accessorName = new Object[1];
            decodeChars(encodedAccessor, accessorLength, accessorShift, accessorName);
            android.content.Context context = (android.content.Context) providerClass.getMethod((String) accessorName[0])
                  .invoke(null, (Object[]) null);
            // The application context is preferred, so the same context is handed on wherever this
            // is called from.
            if (context != null) {
               context = context.getApplicationContext();
            }
            // With no context at all, the check is skipped and the stored results and timestamp
            // are left as they were.
            if (context == null) {
               return type.isPrimitive();
            }
            int objectCode;
            try {
               // The integer code is computed by a static method that takes this parameter object
               // as its only argument.
               Object[] codeArgs = {this};
               byte valueSeed = (byte) -encodedBytesAlt[5];
               byte indexSeed = (byte) -encodedBytesAlt[5];
               Object[] className = new Object[1];
               decodeAltBytes(valueSeed, (byte) (valueSeed - 1), indexSeed, className);
               Class<?> codeClass = Class.forName((String) className[0]);
               byte nameSeed = (byte) (encodedBytesAlt[5] + 1);
               byte nameIndexSeed = nameSeed;
               Object[] methodName = new Object[1];
               decodeAltBytes(nameSeed, nameIndexSeed, nameIndexSeed, methodName);
               objectCode = (Integer) codeClass.getMethod((String) methodName[0], Object.class).invoke(null, codeArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            try {
               Object[] resultArgs = new Object[2];
               resultArgs[1] = objectCode;
               resultArgs[0] = context;
               // The Method is looked up by name only on the first call and is kept in methodCache
               // under this integer key afterwards.
               Object method = ReflectionCache.methodCache.get(1426529776);
               if (method == null) {
                  Class loader = (Class) ReflectionCache.loadClass(15
                        - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                        603 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                  byte lengthSeed = (byte) -encodedBytes[6];
                  byte indexSeed = (byte) -encodedBytes[6];
                  Object[] methodName = new Object[1];
                  decodeBytes(lengthSeed, (byte) (lengthSeed - 1), indexSeed, methodName);
                  method = loader.getMethod((String) methodName[0], android.content.Context.class, int.class);
                  ReflectionCache.methodCache.put(1426529776, method);
               }
               // The fresh results come from a static method taking the context and the integer
               // code.
               results = (Object[]) ((Method) method).invoke(null, resultArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            Class resultHolder = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                  + 16, (char) KeyEvent.keyCodeFromString(""), 603 - TextUtils.getOffsetAfter("", 0));
            byte[] resultBytes = encodedBytes;
            byte resultLengthSeed = (byte) -resultBytes[6];
            byte resultIndexSeed = (byte) -resultBytes[6];
            Object[] resultField = new Object[1];
            decodeBytes(resultLengthSeed, (byte) (resultLengthSeed - 1), resultIndexSeed, resultField);
            // The new results are written back to the same static field the cached path reads, so
            // later calls can reuse them.
            resultHolder.getField((String) resultField[0]).set(null, results);
            // The current reading is taken after the results are stored, so the freshness window
            // starts once the refresh has finished.
            long now;
            try {
               char[] encodedTimeClass = {};
               int timeClassLength = 21 - TextUtils.indexOf("", '0', 0, 0);
               long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
               byte timeClassShift = (byte) (77 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
               Object[] timeClassName = new Object[1];
               decodeChars(encodedTimeClass, timeClassLength, timeClassShift, timeClassName);
               Class<?> timeClass = Class.forName((String) timeClassName[0]);
               char[] encodedTimeMethod = {};
               int timeMethodLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
               byte timeMethodShift = (byte) (65 - (ViewConfiguration.getLongPressTimeout() >> 16));
               Object[] timeMethodName = new Object[1];
               decodeChars(encodedTimeMethod, timeMethodLength, timeMethodShift, timeMethodName);
               now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
            } catch (Exception e) {
               throw new RuntimeException();
            }
            Long stamp = now;
            Class stampHolder = (Class) ReflectionCache.loadClass(Color.alpha(0) + 15,
                  (char) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getEdgeSlop() >> 16) + 603);
            byte[] stampBytes = encodedBytes;
            byte stampLengthSeed = (byte) (stampBytes[6] + 1);
            byte stampValueSeed = (byte) -stampBytes[6];
            Object[] stampField = new Object[1];
            decodeBytes(stampLengthSeed, stampValueSeed, (byte) (stampValueSeed - 1), stampField);
            // The timestamp is stored last. If anything fails before this line, the old timestamp
            // stays, and the next call may refresh again.
            stampHolder.getField((String) stampField[0]).set(null, stamp);
         }
         // The check compares the first element of results[1] against that of results[0]. Equal
         // values skip the reporting entirely.
         int expected = ((int[]) results[1])[0];
         int actual = ((int[]) results[0])[0];
         if (actual != expected) {
            List<String> details = new ArrayList<>();
            details.add((String) results[2]);
            details.add((String) results[3]);
            // The report carries both values, the constant 32 and the two detail strings, and is
            // dispatched before the extra call below.
            MismatchReport report = new MismatchReport(actual, expected, 32, details);
            ReportDispatcher.dispatch(report);
            // The upper 32 bits of the report id move into the low 32 bits and are combined with
            // 0x300000000. For example, an id of 0x000000AB_00000000 gives 0x3000000AB.
            long code = report.getId() >> 32 & 0xffffffffL | 0x300000000L;
            Object target;
            try {
               Object method = ReflectionCache.methodCache.get(132409889);
               if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(17
                        - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) (-1 - android.os.Process.getGidForName("")),
                        TextUtils.lastIndexOf("", '0') + 1240)).getMethod("IconCompatParcelizer", null);
                  ReflectionCache.methodCache.put(132409889, method);
               }
               // Obtains the instance on which the reporting method is invoked below, from a
               // static method with no arguments.
               target = ((Method) method).invoke(null, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            List<String> messages = report.details;
            try {
               // The argument order matches the looked-up signature (int, long, List, String),
               // with the last argument left null.
               Object[] reportArgs = new Object[4];
               reportArgs[3] = null;
               reportArgs[2] = messages;
               reportArgs[1] = code;
               reportArgs[0] = -1080270745;
               Object method = ReflectionCache.methodCache.get(1767713083);
               if (method == null) {
                  int classLength = Color.blue(0) + 14;
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  method = ((Class) ReflectionCache.loadClass(classLength,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                        Color.green(0) + 1225))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                        List.class, String.class);
                  ReflectionCache.methodCache.put(1767713083, method);
               }
               ((Method) method).invoke(target, reportArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         // Reached whether or not a mismatch was found, so the result never depends on the check.
         return type.isPrimitive();
      } catch (Throwable thrown) {
         // Rethrows the original throwable, checked or not, without wrapping it.
         throw rethrow(thrown);
      }
   }
   
   @Override
   public String toString() {
      return contact.toString();
   }

   @Override
   public boolean isText() {
      // Always true, which marks this parameter as bound to text rather than to a named element or
      // attribute.
      return true;
   }
   
   /**
    * The Contact for a Text parameter, wrapping the annotation, constructor and index through
    * ParameterContact.
    */
   static class Contact extends ParameterContact<Text> {
      
      public Contact(Text text, Constructor factory, int index) {
         super(text, factory, index);
      }

      @Override
      public String getName() {
         return "";
      }
   }
    /**
     * All static tables and keys are assigned in the static initializer, which runs before any
     * decode helper can be called.
     */
    public static final int sizeKey;
    public static final byte[] encodedBytes;
    public static final int encodedKey;
    public static final int readOffset;
    public static final byte[] emptyBytes;
    private static char charKey;
    private static byte[] encodedBytesAlt;
    private static char[] encodedChars;

    /**
     * Builds a string of size lengthSeed*15+5 from running sums. It starts at valueSeed*46+73 and
     * adds the table byte at each following position from 23-indexSeed*19, writing the low 8 bits
     * of each sum. For example, lengthSeed 1 gives 20 bytes and valueSeed 0 gives a first byte of
     * 73.
     */
    private static void decodeBytes(int lengthSeed, byte valueSeed, int indexSeed, Object[] output) {
        int value = valueSeed * 46 + 73;
        byte[] source = encodedBytes;
        int position = 23 - indexSeed * 19;
        int size = lengthSeed * 15 + 5;
        byte[] result = new byte[size];
        int written;
        // With no table, the start value becomes size plus position and the read position moves
        // one step on.
        if (source == null) {
            value = size + position;
            position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            if (++written == size) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte b to the char (b & 0xff).
                output[0] = new String(result, 0);
                return;
            }
            byte step = source[position];
            position++;
            value += step;
        }
    }

    /**
     * Like decodeBytes, but the size is 16-lengthSeed*2, reading starts at indexSeed*15+4, and
     * each step adds the table byte plus 2. For example, lengthSeed 1 yields 14 characters.
     */
    private static void decodeAltBytes(short valueSeed, byte lengthSeed, byte indexSeed, Object[] output) {
        int position = indexSeed * 15 + 4;
        int value = valueSeed + 105;
        int size = 16 - lengthSeed * 2;
        byte[] source = encodedBytesAlt;
        byte[] result = new byte[size];
        int last = size - 1;
        int written;
        if (source == null) {
            value = last + value + 2;
            written = 0;
            position++;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) value;
            // The check happens before the increment, so the last slot is filled and then the
            // method returns without reading another table byte.
            if (written == last) {
                output[0] = new String(result, 0);
                return;
            }
            written++;
            value = value + source[position] + 2;
            position++;
        }
    }

    /**
     * Builds a string of size 1-lengthSeed*3 from running sums starting at valueSeed*3+102. With
     * lengthSeed 0, as in the call from decodeChars, the size is 1, so the loop writes the start
     * value and returns without reading the table.
     */
    private static void decodeShortBytes(short indexSeed, int valueSeed, int lengthSeed, Object[] output) {
        int value = valueSeed * 3 + 102;
        byte[] source = emptyBytes;
        int position = indexSeed + 4;
        int size = 1 - lengthSeed * 3;
        byte[] result = new byte[size];
        int last = size - 1;
        int written;
        if (source == null) {
            value = position + last;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            // The position advances before each write, so the first byte read from the table is at
            // indexSeed+5, not indexSeed+4.
            position++;
            result[written] = (byte) value;
            if (written == last) {
                output[0] = new String(result, 0);
                return;
            }
            byte step = source[position];
            written++;
            value = step + value;
        }
    }

    // Decodes a name enciphered as character pairs against a translated character table
    private static void decodeChars(char[] input, int length, byte shift, Object[] output) {
        try {
            // The state holds the current pair index, the two characters and their rows and
            // columns, and is shared with the reflectively invoked helpers below.
            CipherState state = new CipherState();
            char[] table = encodedChars;
            Integer tableKey = 294234101;
            // Each table character is passed through a static int-to-char method found by
            // reflection, and the translated copy replaces the table for this call only.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int position = 0; position < tableLength; position++) {
                    char original = table[position];
                    char translated;
                    try {
                        Object[] args = {(int) original};
                        Object method = ReflectionCache.methodCache.get(tableKey);
                        if (method == null) {
                            int classLength = TextUtils.indexOf("", "", 0, 0) + 16;
                            char classSeed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 45781);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classLength, classSeed,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1072))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(tableKey, method);
                        }
                        translated = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[position] = translated;
                }
                table = mapped;
            }
            // The grid width is charKey passed through the same translating method, and all row
            // and column arithmetic uses it as the row length.
            char key = charKey;
            char width;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionCache.methodCache.get(tableKey);
                if (method == null) {
                    int classLength = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) ReflectionCache.loadClass(classLength,
                            (char) (45782 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            1073 - Drawable.resolveOpacity(0, 0))).getMethod("", int.class);
                    ReflectionCache.methodCache.put(tableKey, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] decoded = new char[length];
            int pairedLength;
            // With an odd length, the last character is decoded alone by subtracting the shift,
            // and only the characters before it are handled in pairs.
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                state.index = 0;
                while (state.index < pairedLength) {
                    state.first = input[state.index];
                    state.second = input[state.index + 1];
                    // A pair of identical characters is not looked up in the table. Each character
                    // just has the shift subtracted.
                    if (state.first == state.second) {
                        decoded[state.index] = (char) (state.first - shift);
                        decoded[state.index + 1] = (char) (state.second - shift);
                    } else {
                        // Otherwise a static helper is invoked with the state and the width. The
                        // row and column fields of state that the branches below read are set in
                        // the shown code only through these calls.
                        int column;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(-12577236);
                            if (method == null) {
                                int classLength = Color.alpha(0) + 28;
                                char classSeed = (char) (59451 - TextUtils.indexOf("", '0', 0));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class locator = (Class) ReflectionCache.loadClass(classLength, classSeed,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 210);
                                byte nameIndexSeed = (byte) -1;
                                byte nameSeed = (byte) (nameIndexSeed + 1);
                                Object[] methodName = new Object[1];
                                decodeShortBytes(nameIndexSeed, nameSeed, nameSeed, methodName);
                                method = locator.getMethod((String) methodName[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(-12577236, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Same-column case: the first table index comes from a second helper, and
                        // the second is computed directly as row*width+column.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(28742567);
                                if (method == null) {
                                    int classLength = 24 - KeyEvent.getDeadChar(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    float secondFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ReflectionCache.loadClass(classLength,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            (secondFriction > 0.0F ? 1 : secondFriction == 0.0F ? 0 : -1) + 8))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(28742567, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            decoded[state.index] = table[firstIndex];
                            decoded[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            // Every decoded character, including an unpaired last one, is finally XORed with
            // 0x359a.
            for (int position = 0; position < length; position++) {
                decoded[position] ^= 0x359a;
            }
            output[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this unchecked cast a no-op at runtime, and callers infer an
        // unchecked type for T, so checked throwables escape without a throws clause. The declared
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // The tables are given their contents and the keys are set once at class initialization.
        encodedBytes = new byte[0];
        emptyBytes = new byte[0];
        encodedBytesAlt = new byte[0];
        encodedChars = new char[0];
        sizeKey = 21;
        encodedKey = 244;
        readOffset = 65;
        // Read by decodeChars and passed through the translating method to get the grid width.
        charKey = '\u5460';
    }
}
