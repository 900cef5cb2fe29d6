/*
 * Keeps the clipping mask for a container transform and applies it to a canvas. evaluate
 * interpolates a shape appearance model between the start and end shapes for the current progress,
 * traces it into two paths and, on API 23 and up, unions them into one path. clip first runs a
 * reflective state check: it reuses a stored result while its stored timestamp is recent,
 * otherwise recomputes and stores both, then compares two ints in the result and queues and
 * forwards a MismatchReport when they differ. The private static helpers rebuild class, field and
 * method names at run time from the static key arrays and seeds. rethrowUnchecked lets checked
 * exceptions from reflection leave methods that declare none. Call evaluate before clip, getPath
 * or getCurrentShapeAppearanceModel, since the paths start empty and the model starts null.
 */
package com.google.android.material.transition.platform;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.CipherState;
import guard.ClassTable;
import guard.MismatchReport;
import guard.ReportQueue;

class MaskEvaluator {
   /**
    * Outline of the interpolated shape laid over the current bounds; rewritten by every evaluate
    * call.
    */
   private final Path startPath = new Path();
   /**
    * Outline of the same interpolated shape laid over the end bounds.
    */
   private final Path endPath = new Path();
   /**
    * Union of startPath and endPath; it is only written on API 23 and up, so on older devices it
    * stays as it was.
    */
   private final Path path = new Path();
   /**
    * Shared provider that turns a shape appearance model plus bounds into a Path.
    */
   private final ShapeAppearancePathProvider pathProvider =
         ShapeAppearancePathProvider.getInstance();
   /**
    * Shape interpolated by the latest evaluate call; null until evaluate has run once.
    */
   private ShapeAppearanceModel currentShapeAppearanceModel;
   /**
    * Key arrays and seeds read by the string helpers below, all assigned in the static
    * initializer.
    */
   public static final int keySeed;
   public static final byte[] keyBytes;
   public static final byte[] altKeyBytes;
   private static byte[] secondKeyBytes;
   public static final int keyIndex;
   public static final int keyMask;
   private static long seedLong;
   private static char seedChar;
   private static int seedInt;

   /**
    * Interpolates the shape for the given fraction, limited to the progress thresholds, then
    * rebuilds the two outline paths from that one model.
    */
   void evaluate(
         float fraction,
         ShapeAppearanceModel startShapeAppearanceModel,
         ShapeAppearanceModel endShapeAppearanceModel,
         RectF startBounds,
         RectF currentBounds,
         RectF endBounds,
         MaterialContainerTransform.ProgressThresholds progressThresholds) {
      this.currentShapeAppearanceModel =
            TransitionUtils.lerp(
                  startShapeAppearanceModel,
                  endShapeAppearanceModel,
                  startBounds,
                  endBounds,
                  progressThresholds.getStart(),
                  progressThresholds.getEnd(),
                  fraction);
      // Both paths use the same interpolated model at scale 1.0 and differ only in their bounds,
      // current or end.
      this.pathProvider.calculatePath(this.currentShapeAppearanceModel, 1.0F, currentBounds, this.startPath);
      this.pathProvider.calculatePath(this.currentShapeAppearanceModel, 1.0F, endBounds, this.endPath);
      // Path.op exists only from API 23; below it, clip unions the two paths through Region.Op
      // instead.
      if (Build.VERSION.SDK_INT >= 23) {
         this.path.op(this.startPath, this.endPath, Path.Op.UNION);
      }

   }

   /**
    * Runs the state check and then clips the canvas to the union of the two outline paths; any
    * throwable, checked or not, is passed on unchanged through rethrowUnchecked.
    */
   void clip(Canvas canvas) {
      try {
         Object[] checkState;
         // Leaving the refresh block with break means the stored state is missing or stale and
         // must be recomputed; break done skips straight to the comparison with the stored state.
         done: {
            refresh: {
               // Reuse the stored state while its timestamp is still recent.
               try {
                  float complexValue = TypedValue.complexToFloat(0);
                  // The sign ternary gives -1, 0 or 1, so this index falls between 33 and 35; the
                  // later resolve calls build their arguments the same way.
                  int holderIndex = 34 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                  char holderKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10499);
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  Class<?> holderClass = (Class<?>) ClassTable.resolve(holderIndex, holderKey,
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 118);
                  // Rebuilds the name of the static long field that holds the time of the last
                  // check.
                  byte nameLength = (byte) (altKeyBytes[22] + 1);
                  byte nameOffset = (byte) (altKeyBytes[22] + 1);
                  Object[] fieldName = new Object[1];
                  decryptByteString(nameLength, (byte) (nameLength | 0x25), nameOffset, fieldName);
                  long lastCheckTime = holderClass.getField((String) fieldName[0]).getLong(null);
                  // A stored value of -1 means no check has run yet, so a fresh one is forced.
                  if (lastCheckTime == -1L) {
                     break refresh;
                  }
                  // The stored result counts as valid for 2044 units of the same clock that later
                  // writes this timestamp.
                  long expiryTime = lastCheckTime + 2044L;
                  int classShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                  char[] classInput = {};
                  char classKey = (char) Color.blue(0);
                  char[] classTable = {};
                  char[] classSeed = {};
                  Object[] clockClassName = new Object[1];
                  // Rebuilds the clock class and method names from char tables; the method is
                  // invoked statically with no arguments and must return a Long.
                  decodeCharString(classShift, classInput, classKey, classTable, classSeed, clockClassName);
                  Class<?> clockClass = Class.forName((String) clockClassName[0]);
                  int methodShift = (ViewConfiguration.getFadingEdgeLength() >> 16) - 856029874;
                  char[] methodInput = {};
                  long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                  char methodKey = (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)
                        + 60026);
                  char[] methodTable = {};
                  char[] methodSeed = {};
                  Object[] clockMethodName = new Object[1];
                  decodeCharString(methodShift, methodInput, methodKey, methodTable, methodSeed, clockMethodName);
                  // Past the expiry time the stored state is stale, so control drops to the
                  // recompute path.
                  if (expiryTime < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                     break refresh;
                  }
               } catch (Exception e) {
                  throw new RuntimeException();
               }
               // The timestamp is recent, so the previously stored state array is read from a
               // static field rather than recomputed.
               long elapsedNanos = SystemClock.elapsedRealtimeNanos();
               Class<?> stateClass = (Class<?>) ClassTable.resolve((elapsedNanos < 0L ? -1
                           : elapsedNanos == 0L ? 0 : 1) + 33, (char) (TextUtils.indexOf("", '0', 0) + 10500),
                     119 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
               byte stateSeed = (byte) (altKeyBytes[22] + 1);
               byte stateOffset = (byte) -altKeyBytes[4];
               Object[] stateFieldName = new Object[1];
               decryptByteString((byte) 26, stateSeed, stateOffset, stateFieldName);
               checkState = (Object[]) stateClass.getField((String) stateFieldName[0]).get(null);
               break done;
            }
            int checkValue;
            try {
               // Recompute path: a helper resolved by name is called with this instance and
               // returns the int that seeds the new state.
               Object[] args = {this};
               byte helperSeed = (byte) secondKeyBytes[5];
               byte helperOffset = (byte) (helperSeed - 1);
               Object[] helperClassName = new Object[1];
               decryptSecondString(helperSeed, helperOffset, (byte) helperOffset, helperClassName);
               Class<?> helperClass = Class.forName((String) helperClassName[0]);
               byte methodSeed = (byte) (secondKeyBytes[5] - 1);
               byte methodOffset = (byte) secondKeyBytes[5];
               Object[] helperMethodName = new Object[1];
               decryptSecondString(methodSeed, methodOffset, (byte) (methodOffset - 1), helperMethodName);
               checkValue = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            try {
               Object[] args = {checkValue};
               // The resolved Method is cached under a fixed int key, so name rebuilding and
               // lookup happen only on the first call.
               Object method = ClassTable.methodCache.get(332683348);
               if (method == null) {
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  int holderIndex = 34
                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                  char holderKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 10499);
                  long uptime = SystemClock.uptimeMillis();
                  Class<?> holderClass = (Class<?>) ClassTable.resolve(holderIndex, holderKey,
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 118);
                  byte nameLength = (byte) -altKeyBytes[22];
                  byte nameSeed = (byte) -altKeyBytes[3];
                  Object[] methodName = new Object[1];
                  decryptByteString(nameLength, nameSeed, (byte) (nameSeed & 0xf0), methodName);
                  method = holderClass.getMethod((String) methodName[0], int.class);
                  ClassTable.methodCache.put(332683348, method);
               }
               // The cached method maps the int check value to a new state array; entry 0 and
               // entry 1 hold int arrays and entry 2 a String, as read below.
               checkState = (Object[]) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            long cpuTime = android.os.Process.getElapsedCpuTime();
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            Class<?> stateClass = (Class<?>) ClassTable.resolve(35
                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                  (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 10498),
                  (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 119);
            byte stateSeed = (byte) (altKeyBytes[22] + 1);
            byte stateOffset = (byte) -altKeyBytes[4];
            Object[] stateFieldName = new Object[1];
            decryptByteString((byte) 26, stateSeed, stateOffset, stateFieldName);
            // Stores the new state in the static field so that later calls inside the validity
            // window can reuse it.
            stateClass.getField((String) stateFieldName[0]).set(null, checkState);
            long now;
            try {
               long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
               int classShift = 1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
               char[] classInput = {};
               char classKey = (char) (android.os.Process.myPid() >> 22);
               char[] classTable = {};
               char[] classSeed = {};
               Object[] clockClassName = new Object[1];
               decodeCharString(classShift, classInput, classKey, classTable, classSeed, clockClassName);
               Class<?> clockClass = Class.forName((String) clockClassName[0]);
               int methodShift = TextUtils.getCapsMode("", 0, 0) - 856029874;
               char[] methodInput = {};
               char methodKey = (char) (ImageFormat.getBitsPerPixel(0) + 60027);
               char[] methodTable = {};
               char[] methodSeed = {};
               Object[] clockMethodName = new Object[1];
               decodeCharString(methodShift, methodInput, methodKey, methodTable, methodSeed, clockMethodName);
               // Reads the current clock value used as the new timestamp.
               now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
            } catch (Exception e) {
               throw new RuntimeException();
            }
            Long checkTime = now;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class<?> holderClass = (Class<?>) ClassTable.resolve(35
                        - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                  (char) (10498 - TextUtils.lastIndexOf("", '0', 0)),
                  (ViewConfiguration.getPressedStateDuration() >> 16) + 119);
            byte nameLength = (byte) (altKeyBytes[22] + 1);
            byte nameOffset = (byte) (altKeyBytes[22] + 1);
            Object[] timeFieldName = new Object[1];
            decryptByteString(nameLength, (byte) (nameLength | 0x25), nameOffset, timeFieldName);
            // Writes the timestamp after the state is stored, so the stored state is in place
            // before the fresh timestamp is.
            holderClass.getField((String) timeFieldName[0]).set(null, checkTime);
         }
         // Entry 1 holds the expected value and entry 0 the actual one; equal values skip
         // reporting entirely.
         int expected = ((int[]) checkState[1])[0];
         int actual = ((int[]) checkState[0])[0];
         if (actual != expected) {
            List<String> details = new ArrayList<>();
            details.add((String) checkState[2]);
            // The report carries both values, the fixed 16 and a one-element list with the detail
            // string from entry 2.
            MismatchReport report = new MismatchReport(actual, expected, 16, details);
            ReportQueue.add(report);
            // Shift binds tighter than the masks: the upper 32 bits of the packed id move to the
            // low half and bits 33 and 34 are set; for example 0x123456789ABCDEF0 gives
            // 0x612345678.
            long reportId = report.getPackedId() >> 32 & 0xffffffffL | 0x600000000L;
            Object reporter;
            try {
               // Looks up and caches a static no-argument method whose return value is the
               // receiver for the next call.
               Object method = ClassTable.methodCache.get(132409889);
               if (method == null) {
                  method = ((Class<?>) ClassTable.resolve(View.resolveSize(0, 0) + 17,
                        (char) (-1 - TextUtils.lastIndexOf("", '0')), 1239 - TextUtils.indexOf("", "", 0)))
                        .getMethod("IconCompatParcelizer", null);
                  ClassTable.methodCache.put(132409889, method);
               }
               reporter = ((Method) method).invoke(null, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            List<String> reportDetails = report.details;
            try {
               // The arguments match the looked-up signature: an int constant, the derived report
               // id, the detail list and a null String.
               Object[] args = new Object[4];
               args[3] = null;
               args[2] = reportDetails;
               args[1] = reportId;
               args[0] = -1060452378;
               Object method = ClassTable.methodCache.get(1767713083);
               if (method == null) {
                  method = ((Class<?>) ClassTable.resolve(ImageFormat.getBitsPerPixel(0) + 15,
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        1224 - ExpandableListView.getPackedPositionChild(0L)))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                              List.class, String.class);
                  ClassTable.methodCache.put(1767713083, method);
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
         // On API 23 and up the union was already built in evaluate, so one clip is enough.
         if (Build.VERSION.SDK_INT >= 23) {
            canvas.clipPath(this.path);
            return;
         }
         // Older devices clip to startPath first, then union endPath into the clip region.
         canvas.clipPath(this.startPath);
         canvas.clipPath(this.endPath, Region.Op.UNION);
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * Returns the live path object, not a copy, so changes by the caller affect later clips.
    */
   Path getPath() {
      return this.path;
   }

   ShapeAppearanceModel getCurrentShapeAppearanceModel() {
      return this.currentShapeAppearanceModel;
   }

   static {
      // Sets every key array and seed that the string helpers read.
      keyBytes = new byte[]{};
      keyMask = 193;
      altKeyBytes = new byte[]{};
      keySeed = 41;
      secondKeyBytes = new byte[]{};
      keyIndex = 170;
      seedLong = -5154246266653321272L;
      seedChar = '\u5326';
      seedInt = 792647624;
   }

   /**
    * Builds a String of input.length chars and places it in result[0]. The seed and key tables are
    * copied first so that the mixing below never alters the caller's arrays. Each step asks
    * reflective helpers for a table index and a slot index from the shared CipherState, mixes
    * table and seed values, then XORs the input char with the updated seed and the three masked
    * static seeds.
    */
   private static void decodeCharString(
         int keyShift,
         char[] input,
         char xorKey,
         char[] keyTable,
         char[] seedTable,
         Object[] result
   ) {
      try {
         CipherState state = new CipherState();
         int seedLength = seedTable.length;
         char[] seeds = new char[seedLength];
         int tableLength = keyTable.length;
         char[] table = new char[tableLength];
         System.arraycopy(seedTable, 0, seeds, 0, seedLength);
         System.arraycopy(keyTable, 0, table, 0, tableLength);
         // Only seeds[0] and table[2] are adjusted, so the seed table needs at least one entry and
         // the key table at least three.
         seeds[0] ^= xorKey;
         table[2] += (char) keyShift;
         int inputLength = input.length;
         char[] output = new char[inputLength];
         // CipherState.index drives the loop and is also read by the helpers, so it must start at
         // 0 and grow by exactly one per char.
         state.index = 0;
         while (state.index < inputLength) {
            int tableIndex;
            try {
               Object[] args = {state};
               Object method = ClassTable.methodCache.get(1900226094);
               if (method == null) {
                  float maxVolume = AudioTrack.getMaxVolume();
                  Class<?> helperClass = (Class<?>) ClassTable.resolve(35
                              - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24839),
                        508 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                  byte nameSeed = (byte) (keyMask & 7);
                  byte nameLength = (byte) (nameSeed - 1);
                  Object[] methodName = new Object[1];
                  decryptAltString(nameSeed, nameLength, (byte) nameLength, methodName);
                  method = helperClass.getMethod((String) methodName[0], Object.class);
                  ClassTable.methodCache.put(1900226094, method);
               }
               tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int slotIndex;
            try {
               Object[] args = {state};
               Object method = ClassTable.methodCache.get(-1199347710);
               if (method == null) {
                  int helperIndex = ExpandableListView.getPackedPositionGroup(0L) + 21;
                  char helperKey = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 62307);
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  method = ((Class<?>) ClassTable.resolve(helperIndex, helperKey,
                        1384
                              - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
                        .getMethod("", Object.class);
                  ClassTable.methodCache.put(-1199347710, method);
               }
               slotIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            // The modulo picks one of the first four seeds in turn, so the seed table needs at
            // least four entries.
            int seedProduct = seeds[state.index % 4] * 32718;
            char tableChar = table[tableIndex];
            try {
               Object[] args = new Object[3];
               args[2] = (int) tableChar;
               args[1] = seedProduct;
               args[0] = state;
               Object method = ClassTable.methodCache.get(-1240317538);
               if (method == null) {
                  method = ((Class<?>) ClassTable.resolve(26 - TextUtils.getTrimmedLength(""),
                        (char) Color.green(0), 2297 - TextUtils.indexOf("", "", 0, 0)))
                        .getMethod("", Object.class, int.class, int.class);
                  ClassTable.methodCache.put(-1240317538, method);
               }
               ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int slotProduct = seeds[slotIndex] * 32718;
            char nextTableChar = table[tableIndex];
            char mixedChar;
            try {
               Object[] args = new Object[2];
               args[1] = (int) nextTableChar;
               args[0] = slotProduct;
               Object method = ClassTable.methodCache.get(249574645);
               if (method == null) {
                  int helperIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 30;
                  long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class<?> helperClass = (Class<?>) ClassTable.resolve(helperIndex,
                        (char) ((packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 1063),
                        android.os.Process.getGidForName("") + 239);
                  byte nameSeed = (byte) 0;
                  byte nameLength = (byte) nameSeed;
                  Object[] methodName = new Object[1];
                  decryptAltString(nameSeed, nameLength, (byte) nameLength, methodName);
                  method = helperClass.getMethod((String) methodName[0], int.class, int.class);
                  ClassTable.methodCache.put(249574645, method);
               }
               mixedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            // Feeds the mixed char back into the table and the state's last char into the seed
            // slot, so each output char depends on every earlier step.
            table[slotIndex] = mixedChar;
            seeds[slotIndex] = state.lastChar;
            // The three static seeds are masked with one shared constant before the XOR, and the
            // result is cut down to a 16-bit char.
            output[state.index] = (char) (int) (input[state.index]
                  ^ seeds[slotIndex] ^ (seedLong ^ 0xb87870542f3ed7c8L)
                  ^ (int) (seedInt ^ 0xb87870542f3ed7c8L)
                  ^ (char) (int) (seedChar ^ 0xb87870542f3ed7c8L));
            state.index++;
         }
         // An empty input gives an empty string without calling any helper.
         result[0] = new String(output);
      } catch (Throwable undeclared) {
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * Builds a string of length + 4 bytes: the first byte is seed + 77, and each later byte
    * subtracts the next key byte and 16 from the previous one, reading altKeyBytes from offset + 4
    * onward.
    */
   private static void decryptByteString(short length, byte seed, short offset, Object[] result) {
      int value = seed + 77;
      byte[] data = altKeyBytes;
      int position = offset + 4;
      int size = length + 4;
      byte[] chars = new byte[size];
      int last = size - 1;
      int index;
      // With no key array the start value is instead derived from the size and start position.
      if (data == null) {
         int next = position;
         next++;
         value = last + -position - 16;
         position = next;
         index = 0;
      } else {
         index = 0;
      }

      while (true) {
         chars[index] = (byte) value;
         int next = index + 1;
         if (index == last) {
            // The String(byte[], int) constructor turns each byte into a char with the given high
            // byte, here 0.
            result[0] = new String(chars, 0);
            return;
         }

         byte delta = data[position];
         position++;
         index = next;
         value = value + -delta - 16;
      }
   }

   /**
    * Builds a string of 1 - length * 4 bytes starting from 113 - seed * 4, subtracting one
    * keyBytes entry per later byte; position is moved on before each use, so the first entry read
    * is at 4 - offset * 3.
    */
   private static void decryptAltString(short seed, short length, byte offset, Object[] result) {
      int position = 3 - offset * 3;
      int size = 1 - length * 4;
      byte[] data = keyBytes;
      int value = 113 - seed * 4;
      byte[] chars = new byte[size];
      // Index starts at -1 because the loop increments it before writing the first byte.
      int index = -1;
      int last = size - 1;
      if (data == null) {
         value = -value + last;
         index = -1;
      }

      while (true) {
         index++;
         position++;
         chars[index] = (byte) value;
         if (index == last) {
            result[0] = new String(chars, 0);
            return;
         }

         value = -data[position] + value;
      }
   }

   /**
    * Builds a string of 16 - length * 3 bytes starting from seed + 105; each later byte subtracts
    * the next secondKeyBytes entry and adds 2, reading from 19 - offset * 15 onward.
    */
   private static void decryptSecondString(int seed, short offset, byte length, Object[] result) {
      int size = 16 - length * 3;
      int position = 18 - offset * 15;
      byte[] data = secondKeyBytes;
      int value = seed + 105;
      byte[] chars = new byte[size];
      int index;
      if (data == null) {
         value = position - size + 2;
         index = 0;
      } else {
         index = 0;
      }

      while (true) {
         int next = index + 1;
         chars[index] = (byte) value;
         // Stops after writing the byte at size - 1, so a size of 1 yields one byte and reads no
         // key data.
         if (next == size) {
            result[0] = new String(chars, 0);
            return;
         }

         position++;
         value = value - data[position] + 2;
         index = next;
      }
   }

   /**
    * Generic erasure removes the cast to T, so any throwable, checked or not, propagates without
    * being declared; the RuntimeException return type only lets callers write throw, and the
    * method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
      throw (T) exception;
   }
}
