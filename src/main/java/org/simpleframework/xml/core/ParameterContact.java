package org.simpleframework.xml.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import runtime.Reflection;
import runtime.Report;
import runtime.Reporter;

abstract class ParameterContact<T extends Annotation> implements Contact {

   public static final byte[] encodedBytesAlt = {};
   public static final int altTableSeed;
   public static final byte[] encodedTable;
   public static final int tableSeed;
   private static byte[] encodedNames;
   public static final int namesSeed;
   private static char[] encodedChars;
   private static char keyChar;
   
   protected final Annotation[] labels;
   protected final Class owner;
   protected final Constructor factory;
   protected final int index;
   protected final T label;

   public ParameterContact(T label, Constructor factory, int index) {
      this.labels = factory.getParameterAnnotations()[index];
      this.owner = factory.getDeclaringClass();
      this.factory = factory;
      this.index = index;
      this.label = label; 
   }

   @Override
   public Annotation getAnnotation() {
      return label;
   }

   @Override
   public Class getType() {
      return factory.getParameterTypes()[index]; 
   }

   @Override
   public Class getDependent() {
      return Reflector.getParameterDependent(factory, index); 
   }
   
   @Override
   public Class[] getDependents() {
      return Reflector.getParameterDependents(factory, index); 
   }   

   @Override
   public Class getDeclaringClass() {
      return owner;
   }

   @Override
   public <A extends Annotation> A getAnnotation(Class<A> type) {
      for(Annotation label : labels) {
         if(label.annotationType().equals(type)) {
            return (A)label;
         }
      }
      return null;
   }
   
   @Override
   public boolean isReadOnly() {
      return false;
   }

   @Override
   public abstract String getName();
   
   @Override
   public String toString() {
      return String.format("parameter %s of constructor %s", index, factory);  
   }

    // Loads the cached entries (refreshing them when missing or stale) and reports a mismatch.
    @Override
    public void set(Object source, Object value) {
        try {
            Object[] entries;
            ready: {
                refresh: {
                    try {
                        Class holder = (Class) Reflection.classFor(KeyEvent.keyCodeFromString("") + 34,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10500),
                                119 - TextUtils.indexOf("", "", 0, 0));
                        byte start = (byte) (tableSeed >>> 2);
                        byte count = (byte) (encodedTable[38] - 1);
                        byte offset = (byte) (encodedTable[22] - 1);
                        Object[] fieldName = new Object[1];
                        decodeBytes(start, count, offset, fieldName);
                        long stored = holder.getField((String) fieldName[0]).getLong(null);
                        if (stored == -1L) {
                            break refresh;
                        }
                        char[] className = {};
                        int classLength = 21 - TextUtils.indexOf("", '0');
                        float maxVolume = AudioTrack.getMaxVolume();
                        byte classShift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 119);
                        Object[] decodedClass = new Object[1];
                        decodeChars(className, classLength, classShift, decodedClass);
                        Class<?> sourceClass = Class.forName((String) decodedClass[0]);
                        char[] methodName = {};
                        int methodLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        byte methodShift = (byte) (106 - (byte) KeyEvent.getModifierMetaStateMask());
                        Object[] decodedMethod = new Object[1];
                        decodeChars(methodName, methodLength, methodShift, decodedMethod);
                        if (stored + 1956L < ((Long) sourceClass.getDeclaredMethod((String) decodedMethod[0])
                                .invoke(null)).longValue()) {
                            break refresh;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    int holderLength = 34 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    float minVolume = AudioTrack.getMinVolume();
                    Class holder = (Class) Reflection.classFor(holderLength,
                            (char) (10500
                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                            119 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    byte[] table = encodedTable;
                    byte start = (byte) (table[22] - 1);
                    byte offset = (byte) table[4];
                    Object[] fieldName = new Object[1];
                    decodeBytes(start, (byte) start, offset, fieldName);
                    entries = (Object[]) holder.getField((String) fieldName[0]).get(null);
                    break ready;
                }
                int packed;
                try {
                    Object[] args = {this};
                    byte start = (byte) (namesSeed & 0x3f);
                    byte offset = (byte) encodedNames[5];
                    Object[] decodedClass = new Object[1];
                    decodeNames(start, offset, (byte) (offset - 1), decodedClass);
                    Class<?> sourceClass = Class.forName((String) decodedClass[0]);
                    byte methodStart = (byte) -encodedNames[5];
                    byte methodOffset = (byte) (methodStart + 1);
                    Object[] decodedMethod = new Object[1];
                    decodeNames(methodStart, methodOffset, (byte) methodOffset, decodedMethod);
                    packed = (Integer) sourceClass.getMethod((String) decodedMethod[0], Object.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {packed};
                    Object method = Reflection.cache.get(332683348);
                    if (method == null) {
                        Class holder = (Class) Reflection.classFor((android.os.Process.myPid() >> 22) + 34,
                                (char) (10499 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                119 - Color.argb(0, 0, 0, 0));
                        byte count = (byte) (encodedTable[14] + 1);
                        Object[] methodName = new Object[1];
                        decodeBytes((byte) 42, count, (byte) 32, methodName);
                        method = holder.getMethod((String) methodName[0], int.class);
                        Reflection.cache.put(332683348, method);
                    }
                    entries = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int holderLength = Color.alpha(0) + 34;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                long realtime = SystemClock.elapsedRealtime();
                Class holder = (Class) Reflection.classFor(holderLength,
                        (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 10498),
                        (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 118);
                byte[] table = encodedTable;
                byte start = (byte) (table[22] - 1);
                byte offset = (byte) table[4];
                Object[] fieldName = new Object[1];
                decodeBytes(start, (byte) start, offset, fieldName);
                holder.getField((String) fieldName[0]).set(null, entries);
                long now;
                try {
                    char[] className = {};
                    float fraction = TypedValue.complexToFloat(0);
                    int classLength = 22 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    byte classShift = (byte) (View.getDefaultSize(0, 0) + 120);
                    Object[] decodedClass = new Object[1];
                    decodeChars(className, classLength, classShift, decodedClass);
                    Class<?> sourceClass = Class.forName((String) decodedClass[0]);
                    char[] methodName = {};
                    int methodLength = Color.red(0) + 15;
                    byte methodShift = (byte) (107 - Gravity.getAbsoluteGravity(0, 0));
                    Object[] decodedMethod = new Object[1];
                    decodeChars(methodName, methodLength, methodShift, decodedMethod);
                    now = ((Long) sourceClass.getDeclaredMethod((String) decodedMethod[0]).invoke(null)).longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long stamp = now;
                Class stampHolder = (Class) Reflection.classFor(34 - Color.blue(0),
                        (char) (View.getDefaultSize(0, 0) + 10499),
                        119 - (ViewConfiguration.getLongPressTimeout() >> 16));
                byte stampStart = (byte) (tableSeed >>> 2);
                byte[] stampTable = encodedTable;
                byte stampCount = (byte) (stampTable[38] - 1);
                byte stampOffset = (byte) (stampTable[22] - 1);
                Object[] stampField = new Object[1];
                decodeBytes(stampStart, stampCount, stampOffset, stampField);
                stampHolder.getField((String) stampField[0]).set(null, stamp);
            }
            int expected = ((int[]) entries[1])[0];
            int actual = ((int[]) entries[0])[0];
            if (actual != expected) {
                List<String> messages = new ArrayList<>();
                messages.add((String) entries[2]);
                Report report = new Report(actual, expected, 16, messages);
                Reporter.submit(report);
                long code = report.getId() >> 32 & 0xffffffffL | 0x600000000L;
                Object reporter;
                try {
                    Object method = Reflection.cache.get(132409889);
                    if (method == null) {
                        int classLength = 17 - View.getDefaultSize(0, 0);
                        char classKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) Reflection.classFor(classLength, classKey,
                                1238 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)))
                                .getMethod("IconCompatParcelizer", null);
                        Reflection.cache.put(132409889, method);
                    }
                    reporter = ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                List<String> reportMessages = report.messages;
                try {
                    Object[] args = new Object[4];
                    args[3] = null;
                    args[2] = reportMessages;
                    args[1] = code;
                    args[0] = 1643916185;
                    Object method = Reflection.cache.get(1767713083);
                    if (method == null) {
                        method = ((Class) Reflection.classFor(TextUtils.lastIndexOf("", '0') + 15,
                                (char) TextUtils.getTrimmedLength(""),
                                1225 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                                List.class, String.class);
                        Reflection.cache.put(1767713083, method);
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
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object get(Object source) {
       return null;
    }

    // Decodes pairs of characters against the decoded alphabet and stores the string in out[0].
    private static void decodeChars(char[] input, int length, byte shift, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] alphabet = encodedChars;
            Integer cacheKey = 294234101;
            if (alphabet != null) {
                int size = alphabet.length;
                char[] decoded = new char[size];
                for (int i = 0; i < size; i++) {
                    char encoded = alphabet[i];
                    char plain;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = Reflection.cache.get(cacheKey);
                        if (method == null) {
                            method = ((Class) Reflection.classFor(16 - Color.green(0),
                                    (char) (45780 - TextUtils.lastIndexOf("", '0')),
                                    1073 - TextUtils.indexOf("", "", 0))).getMethod("", int.class);
                            Reflection.cache.put(cacheKey, method);
                        }
                        plain = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = plain;
                }
                alphabet = decoded;
            }
            char key = keyChar;
            char width;
            try {
                Object[] args = {(int) key};
                Object method = Reflection.cache.get(cacheKey);
                if (method == null) {
                    int classLength = 16 - View.MeasureSpec.getMode(0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) Reflection.classFor(classLength,
                            (char) (45781 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                            (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 1073))
                            .getMethod("", int.class);
                    Reflection.cache.put(cacheKey, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairs;
            if (length % 2 != 0) {
                pairs = length - 1;
                result[pairs] = (char) (input[pairs] - shift);
            } else {
                pairs = length;
            }
            if (pairs > 1) {
                state.index = 0;
                while (state.index < pairs) {
                    state.first = input[state.index];
                    state.second = input[state.index + 1];
                    if (state.first == state.second) {
                        result[state.index] = (char) (state.first - shift);
                        result[state.index + 1] = (char) (state.second - shift);
                    } else {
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
                            Object method = Reflection.cache.get(-12577236);
                            if (method == null) {
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                Class helper = (Class) Reflection.classFor(29
                                        - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                        (char) (59452 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        210 - Color.green(0));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                Object[] methodName = new Object[1];
                                decodeBytesAlt(start, count, (byte) count, methodName);
                                method = helper.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                Reflection.cache.put(-12577236, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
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
                                Object method = Reflection.cache.get(28742567);
                                if (method == null) {
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    int classLength = 25 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                                    char classKey = (char) View.getDefaultSize(0, 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class) Reflection.classFor(classLength, classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 9))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    Reflection.cache.put(28742567, method);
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
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the encoded table into out[0].
    private static void decodeBytes(short start, short count, byte offset, Object[] out) {
        int position = offset + 4;
        int current = start + 77;
        byte[] table = encodedTable;
        int length = 30 - count;
        byte[] result = new byte[length];
        int written;
        if (table == null) {
            written = 0;
            position++;
            current = length + current - 16;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) current;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            written = next;
            position++;
            current = current + delta - 16;
        }
    }

    // Decodes a string from the alternate table into out[0].
    private static void decodeBytesAlt(short count, byte start, int offset, Object[] out) {
        int position = 4 - offset * 2;
        byte[] table = encodedBytesAlt;
        int length = 1 - count * 2;
        int current = start * 2 + 102;
        byte[] result = new byte[length];
        int last = length - 1;
        int written;
        if (table == null) {
            current = -current + position++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) current;
            int next = written + 1;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            position++;
            current = -delta + current;
            written = next;
        }
    }

    // Decodes a string from the names table into out[0].
    private static void decodeNames(byte start, int offset, short count, Object[] out) {
        int length = count * 2 + 16;
        byte[] table = encodedNames;
        int current = offset + 105;
        int position = start + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int written;
        if (table == null) {
            current = last - current + 2;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            result[written] = (byte) current;
            position++;
            int next = written + 1;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            current = current - table[position] + 2;
            written = next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        altTableSeed = 213;
        encodedTable = new byte[]{};
        tableSeed = 148;
        encodedNames = new byte[]{};
        namesSeed = 206;
        encodedChars = new char[]{};
        keyChar = '\u5460';
    }
}
