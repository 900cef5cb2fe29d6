/*
 * Wraps a source stream so that each subscriber receives at most one element: a lone element is
 * delivered as a success when the source completes, an empty source completes downstream, and a
 * second element cancels the upstream and sends an error. Before the observer accepts its upstream
 * handle, its read method runs a check. The check reuses a cached state array while a stored stamp
 * is recent, and otherwise rebuilds the array from an application Context and this observer's
 * hash. It then compares two int values in the array and hands a report to a reporter object when
 * they differ. The class names, method names and field names used for these reflective calls come
 * from four static decoder routines that read the static tables. Reflected methods are kept in a
 * shared map keyed by integers.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.ObservableSource;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the source; all per-subscription state lives in a SingleElementObserver.
 */
public final class getMobileRegistration<T> extends getSelectedPaymentInstruments<T> {
   /**
    * Set once by the constructor and reused by every subscription.
    */
   private ObservableSource<T> source;

   public getMobileRegistration(ObservableSource<T> source) {
      this.source = source;
   }

   @Override
   public final void MediaBrowserCompat$CustomActionResultReceiver(setSelectedSiteResources<? super T> observer) {
      // A fresh observer is created for each incoming observer, so done, value and upstream are
      // never shared between subscriptions.
      this.source.RemoteActionCompatParcelizer(new SingleElementObserver<>(observer));
   }

   /**
    * Implements both the observer callbacks and the handle interface, so it can pass itself
    * downstream as the handle.
    */
   static final class SingleElementObserver<T> implements getExecutingFlowRule<T>, UnlockingPumpResponse$ProcessedPreAuthPaymentResults {
      /**
       * Byte table read by decodeString3.
       */
      public static final byte[] keyBytes0;
      public static final int keyInt0;
      /**
       * Byte table read by decodeString2; two of its entries also supply the arguments for the
       * loader class and method names.
       */
      public static final byte[] keyBytes1;
      public static final int keyInt1;
      /**
       * Byte table read by decodeString1; entries 13 and 19 also supply the arguments that select
       * the stamp and state field names.
       */
      public static final byte[] keyBytes2;
      public static final int keyInt2;
      /**
       * Byte table read by decodeClassName; several of its entries also supply the arguments for
       * the hash and Context-type names.
       */
      private static byte[] keyBytes3;
      public static final int keyInt3;
      /**
       * Char table read by decodeChars at positions offset to offset + length - 1.
       */
      private static char[] keyChars;
      /**
       * Seed passed unchanged to the second decodeChars helper for every character.
       */
      private static long keyLong;
      /**
       * Receives the single element, the completion or the error; it is also handed this object as
       * its handle.
       */
      private setSelectedSiteResources<? super T> downstream;
      /**
       * Set by the first terminal event so that downstream sees at most one terminal signal.
       */
      private boolean done;
      /**
       * Buffered first element; it is non-null only between the first element and completion.
       */
      private T value;
      /**
       * Null until read accepts a handle; the dispose and state calls below assume it has been
       * set.
       */
      private UnlockingPumpResponse$ProcessedPreAuthPaymentResults upstream;

      static {
         keyBytes0 = (new byte[]{});
         keyInt0 = 81;
         keyBytes1 = (new byte[]{});
         keyInt1 = 39;
         keyBytes2 = (new byte[]{});
         keyInt2 = 165;
         keyBytes3 = (new byte[]{});
         keyInt3 = 60;
         keyChars = (new char[]{});
         keyLong = -1375980623492527636L;
      }

      /**
       * Only stores the downstream; nothing reaches it until read accepts an upstream.
       */
      SingleElementObserver(setSelectedSiteResources<? super T> observer) {
         this.downstream = observer;
      }

      // Reloads the cached check data when it is missing or stale, reports a mismatch, then accepts the upstream.
      @Override
      public final void read(UnlockingPumpResponse$ProcessedPreAuthPaymentResults disposable) {
         // Every throwable from the reflective steps, checked or not, leaves through sneakyThrow
         // unchanged, so read needs no throws clause.
         try {
            // Breaking out of check skips the comparison but still accepts the upstream; breaking
            // out of reload goes to a fresh load; breaking out of loaded skips that fresh load and
            // goes straight to the comparison.
            check: {
               Object[] state;
               loaded: {
                  reload: {
                     try {
                        int cacheLength = MotionEvent.axisFromString("") + 17;
                        char cacheKey = (char) (TextUtils.indexOf("", "", 0) + 39491);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // The cache class is resolved by keySet.RemoteActionCompatParcelizer from
                        // three computed arguments, and the stamp's field name is decoded from
                        // keyBytes2.
                        Class cacheClass = (Class) keySet.RemoteActionCompatParcelizer(cacheLength, cacheKey,
                              (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 156);
                        byte first = (byte) -keyBytes2[13];
                        byte second = (byte) keyBytes2[19];
                        byte third = (byte) -keyBytes2[13];
                        Object[] stampName = new Object[1];
                        decodeString1(first, second, third, stampName);
                        // The stamp is a static long; -1 marks a cache that has never been filled
                        // and forces a reload.
                        long stamp = cacheClass.getField((String) stampName[0]).getLong(null);
                        if (stamp == -1L) {
                           break reload;
                        }
                        long uptime = SystemClock.uptimeMillis();
                        int clockOffset = 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                        char clockKey = (char) KeyEvent.getDeadChar(0, 0);
                        double clockDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int clockLength = (clockDegrees > 0.0 ? 1 : clockDegrees == 0.0 ? 0 : -1) + 22;
                        Object[] clockClassName = new Object[1];
                        decodeChars(clockOffset, clockKey, clockLength, clockClassName);
                        Class<?> clockClass = Class.forName((String) clockClassName[0]);
                        int nowOffset = Color.red(0) + 22;
                        char nowKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 27781);
                        int nowLength = View.combineMeasuredStates(0, 0) + 15;
                        Object[] nowMethodName = new Object[1];
                        decodeChars(nowOffset, nowKey, nowLength, nowMethodName);
                        // The cache is treated as stale once the clock passes the stamp by more
                        // than 1908. For example, with stamp 1000 a clock value of 2900 reuses the
                        // cache (2908 is not less than 2900), while 3000 forces a reload.
                        if (stamp + 1908L < ((Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue()) {
                           break reload;
                        }
                     } catch (Exception e) {
                        // Any failure while reading the stamp, resolving the clock or invoking it
                        // surfaces as a plain RuntimeException.
                        throw new RuntimeException();
                     }
                     // On the fresh path the state array is read from the same static field that
                     // the reload path writes, so no loader call is made.
                     Class cacheClass = (Class) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getScrollBarSize()
                           >> 8) + 16, (char) (TextUtils.getCapsMode("", 0, 0) + 39491),
                           156 - (ViewConfiguration.getTouchSlop() >> 8));
                     byte[] table = keyBytes2;
                     byte first = (byte) table[19];
                     byte second = (byte) -table[13];
                     byte third = (byte) table[19];
                     Object[] stateName = new Object[1];
                     decodeString1(first, second, third, stateName);
                     state = (Object[]) cacheClass.getField((String) stateName[0]).get(null);
                     break loaded;
                  }
                  // On the reload path a Context is obtained from a static no-argument method on a
                  // decoded class.
                  int holderOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37;
                  char holderKey = (char) Drawable.resolveOpacity(0, 0);
                  int holderLength = 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                  Object[] holderClassName = new Object[1];
                  decodeChars(holderOffset, holderKey, holderLength, holderClassName);
                  Class<?> holderClass = Class.forName((String) holderClassName[0]);
                  int contextOffset = TextUtils.indexOf("", '0', 0, 0) + 64;
                  char contextKey = (char) (Drawable.resolveOpacity(0, 0) + 34222);
                  int contextLength = -16777198 - Color.rgb(0, 0, 0);
                  Object[] contextMethodName = new Object[1];
                  decodeChars(contextOffset, contextKey, contextLength, contextMethodName);
                  Context context = (Context) holderClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
                  if (context != null) {
                     // The application context is used, so a short-lived Context is not kept in
                     // the cached state.
                     context = context.getApplicationContext();
                  }
                  if (context == null) {
                     // Without a Context the comparison and reporting are skipped entirely, and
                     // the stamp is not updated, so the next call tries to reload again.
                     break check;
                  }
                  int hash;
                  try {
                     // This observer is the only argument to a static method that takes an Object
                     // and returns an Integer hash.
                     Object[] args = {this};
                     byte first = (byte) keyBytes3[0];
                     byte second = (byte) keyBytes3[25];
                     byte third = (byte) keyBytes3[7];
                     Object[] hashClassName = new Object[1];
                     decodeClassName(first, second, third, hashClassName);
                     Class<?> hashClass = Class.forName((String) hashClassName[0]);
                     byte methodFirst = (byte) (keyBytes3[35] - 1);
                     byte methodSecond = (byte) keyBytes3[7];
                     Object[] hashMethodName = new Object[1];
                     decodeClassName(methodFirst, methodSecond, (byte) methodSecond, hashMethodName);
                     hash = (Integer) hashClass.getMethod((String) hashMethodName[0], Object.class).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  try {
                     // The loader is called as (Context, hash, 0); the first parameter type is a
                     // decoded class name and the other two are int, and the call returns the
                     // Object[] state.
                     Object[] args = new Object[3];
                     args[2] = 0;
                     args[1] = hash;
                     args[0] = context;
                     byte first = (byte) keyBytes1[48];
                     byte second = (byte) keyBytes1[26];
                     Object[] loaderClassName = new Object[1];
                     decodeString2(first, second, (byte) second, loaderClassName);
                     Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
                     byte methodFirst = (byte) keyBytes1[26];
                     byte methodSecond = (byte) keyBytes1[48];
                     Object[] loaderMethodName = new Object[1];
                     decodeString2(methodFirst, methodSecond, (byte) methodSecond, loaderMethodName);
                     String loaderMethod = (String) loaderMethodName[0];
                     Class[] parameterTypes = new Class[3];
                     byte typeFirst = (byte) keyBytes3[9];
                     byte typeSecond = (byte) keyBytes3[32];
                     byte typeThird = (byte) keyBytes3[25];
                     Object[] contextClassName = new Object[1];
                     decodeClassName(typeFirst, typeSecond, typeThird, contextClassName);
                     parameterTypes[0] = Class.forName((String) contextClassName[0]);
                     parameterTypes[1] = int.class;
                     parameterTypes[2] = int.class;
                     state = (Object[]) loaderClass.getMethod(loaderMethod, parameterTypes).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  int stateCacheLength = 16 - ExpandableListView.getPackedPositionGroup(0L);
                  long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                  Class stateCacheClass = (Class) keySet.RemoteActionCompatParcelizer(stateCacheLength,
                        (char) (39492 - (elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)),
                        156 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  byte[] table = keyBytes2;
                  byte first = (byte) table[19];
                  byte second = (byte) -table[13];
                  byte third = (byte) table[19];
                  Object[] stateName = new Object[1];
                  decodeString1(first, second, third, stateName);
                  // Writing the new state back lets later calls inside the freshness window skip
                  // the loader.
                  stateCacheClass.getField((String) stateName[0]).set(null, state);
                  long now;
                  // The clock is resolved the same way as in the freshness test, and its value
                  // becomes the new stamp.
                  try {
                     long threadTime = SystemClock.currentThreadTimeMillis();
                     int clockOffset = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                     char clockKey = (char) View.MeasureSpec.getSize(0);
                     int clockLength = TextUtils.lastIndexOf("", '0', 0) + 23;
                     Object[] clockClassName = new Object[1];
                     decodeChars(clockOffset, clockKey, clockLength, clockClassName);
                     Class<?> clockClass = Class.forName((String) clockClassName[0]);
                     int nowOffset = Color.green(0) + 22;
                     long cpuTime = android.os.Process.getElapsedCpuTime();
                     char nowKey = (char) (27782 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                     int nowLength = View.combineMeasuredStates(0, 0) + 15;
                     Object[] nowMethodName = new Object[1];
                     decodeChars(nowOffset, nowKey, nowLength, nowMethodName);
                     now = ((Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue();
                  } catch (Exception e) {
                     throw new RuntimeException();
                  }
                  // The value is boxed because Field.set takes an Object; reflection unboxes it
                  // into the long field.
                  Long stamp = now;
                  Class stampCacheClass = (Class) keySet.RemoteActionCompatParcelizer(15
                        - ExpandableListView.getPackedPositionChild(0L),
                        (char) (TextUtils.indexOf("", '0') + 39492),
                        (ViewConfiguration.getTouchSlop() >> 8) + 156);
                  byte[] stampTable = keyBytes2;
                  byte stampFirst = (byte) -stampTable[13];
                  byte stampSecond = (byte) stampTable[19];
                  byte stampThird = (byte) -stampTable[13];
                  Object[] stampName = new Object[1];
                  decodeString1(stampFirst, stampSecond, stampThird, stampName);
                  stampCacheClass.getField((String) stampName[0]).set(null, stamp);
               }
               // Requires a state of at least two elements, with int arrays at indexes 0 and 1
               // that are non-empty; otherwise a cast or index exception leaves through
               // sneakyThrow.
               int expected = ((int[]) state[1])[0];
               int actual = ((int[]) state[0])[0];
               if (actual != expected) {
                  // Collects two values derived from the whole state array by two static methods,
                  // in a fixed order.
                  List list = new ArrayList<>();
                  Object firstPart;
                  try {
                     Object[] args = {state};
                     // Reflected methods are looked up in a shared map by an integer key and
                     // resolved by name only on a miss, so the lookup is paid once per key for all
                     // instances and for decodeChars.
                     Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1538439081);
                     if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer(ImageFormat.getBitsPerPixel(0) + 18,
                              (char) (59012 - KeyEvent.keyCodeFromString("")), -16776021 - Color.rgb(0, 0, 0)))
                              .getMethod("RemoteActionCompatParcelizer", Object[].class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1538439081, method);
                     }
                     firstPart = ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  list.add(firstPart);
                  Object secondPart;
                  try {
                     Object[] args = {state};
                     Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-1074869579);
                     if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer(17
                              - ExpandableListView.getPackedPositionGroup(0L),
                              (char) (TextUtils.getOffsetBefore("", 0) + 59012),
                              (ViewConfiguration.getJumpTapTimeout() >> 16) + 1195))
                              .getMethod("write", Object[].class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-1074869579, method);
                     }
                     secondPart = ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  list.add(secondPart);
                  // The report carries the actual value, the expected value, the constant 8 and
                  // the two derived values, and it is passed to onYesButton.read before its fields
                  // are read back.
                  entrySet report = new entrySet(actual, expected, 8, list);
                  onYesButton.read(report);
                  // The shift binds tighter than the masks, so the upper 32 bits of
                  // RatingCompat$1() are kept and bit 34 is set. For example, 0x0000000500000000
                  // becomes 0x400000005.
                  long flags = report.RatingCompat$1() >> 32 & 0xffffffffL | 0x400000000L;
                  Object reporter;
                  try {
                     Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(132409889);
                     if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        method = ((Class) keySet.RemoteActionCompatParcelizer((uptime < 0L ? -1
                              : uptime == 0L ? 0 : 1) + 16,
                              (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                              TextUtils.getCapsMode("", 0, 0) + 1239)).getMethod("IconCompatParcelizer", null);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(132409889, method);
                     }
                     // The reporter instance is fetched from a static no-argument method on every
                     // mismatch; only the Method object is cached.
                     reporter = ((Method) method).invoke(null, null);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  // Read after onYesButton.read has seen the report.
                  List<String> messages = report.write;
                  try {
                     // The arguments match the resolved signature (int, long, List, String), with
                     // the String passed as null.
                     Object[] args = new Object[4];
                     args[3] = null;
                     args[2] = messages;
                     args[1] = flags;
                     args[0] = -1398045007;
                     Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(1767713083);
                     if (method == null) {
                        method = ((Class) keySet.RemoteActionCompatParcelizer((ViewConfiguration.getMaximumDrawingCacheSize()
                              >> 24) + 14, (char) TextUtils.indexOf("", "", 0, 0),
                              (ViewConfiguration.getLongPressTimeout() >> 16) + 1225))
                              .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class,
                              long.class, List.class, String.class);
                        keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(1767713083, method);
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
            }
            // Only when this call returns true is the handle stored and this observer announced
            // downstream; otherwise the downstream receives nothing here.
            if (getRightToForgetResponse.MediaBrowserCompat$CustomActionResultReceiver(this.upstream, disposable)) {
               this.upstream = disposable;
               this.downstream.read(this);
            }
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final void IconCompatParcelizer() {
         // Disposal goes straight to the upstream handle, which requires read to have accepted one
         // first.
         this.upstream.IconCompatParcelizer();
      }

      @Override
      public final boolean write() {
         // Answers with the upstream handle's state; it has the same precondition as disposal.
         return this.upstream.write();
      }

      @Override
      public final void RemoteActionCompatParcelizer(T element) {
         // Elements arriving after a terminal event are dropped.
         if(!this.done) {
            if(this.value != null) {
               // done is set before disposing, so any error or completion the upstream still sends
               // is not forwarded a second time.
               this.done = true;
               this.upstream.IconCompatParcelizer();
               this.downstream.MediaBrowserCompat$CustomActionResultReceiver((Throwable)(new IllegalArgumentException("Sequence contains more than one element!")));
            } else {
               // The first element is only buffered; it is emitted when the source completes.
               this.value = element;
            }
         }
      }

      @Override
      public final void MediaBrowserCompat$CustomActionResultReceiver(Throwable error) {
         // A second terminal error is passed to setRewardsList.IconCompatParcelizer instead of the
         // downstream, which has already had its terminal signal.
         if (this.done) {
            setRewardsList.IconCompatParcelizer(error);
            return;
         }
         this.done = true;
         this.downstream.MediaBrowserCompat$CustomActionResultReceiver(error);
      }

      @Override
      public final void I_() {
         if(!this.done) {
            this.done = true;
            // The buffer is cleared before emitting so the element is not retained afterwards; no
            // buffered element means the downstream gets a plain completion.
            T current = this.value;
            this.value = null;
            if(current == null) {
               this.downstream.I_();
            } else {
               this.downstream.MediaBrowserCompat$CustomActionResultReceiver(current);
            }
         }

      }

      /**
       * Builds a string of length characters from keyChars. Each character passes through two
       * helper methods, a first pass stores the results as longs, and a second pass narrows them
       * to chars.
       */
      private static void decodeChars(int offset, char key, int length, Object[] out) {
         try {
            handleRegisterDevice cursor = new handleRegisterDevice();
            long[] decoded = new long[length];
            cursor.read = 0;
            // cursor.read is the loop index; nothing in the loop body changes it except the third
            // helper call, so the loop advances only through that call.
            while (cursor.read < length) {
               int index = cursor.read;
               char encoded = keyChars[offset + cursor.read];
               long mixed;
               try {
                  // The first helper maps the table character's int code to a long.
                  Object[] args = {(int) encoded};
                  Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(-98222075);
                  if (method == null) {
                     Class helperClass = (Class) keySet.RemoteActionCompatParcelizer(AndroidCharacter.getMirror('0') - 45,
                           (char) ((ViewConfiguration.getTapTimeout() >> 16) + 4771),
                           (ViewConfiguration.getTapTimeout() >> 16) + 948);
                     byte first = (byte) 0;
                     byte second = (byte) first;
                     Object[] methodName = new Object[1];
                     decodeString3(first, second, (byte) second, methodName);
                     method = helperClass.getMethod((String) methodName[0], int.class);
                     keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(-98222075, method);
                  }
                  mixed = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               long position = cursor.read;
               long seed = keyLong;
               long result;
               try {
                  // The second helper combines that long with the position, the seed keyLong and
                  // the key into the final code.
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = seed;
                  args[1] = position;
                  args[0] = mixed;
                  Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(634225607);
                  if (method == null) {
                     Class helperClass = (Class) keySet.RemoteActionCompatParcelizer(3 - TextUtils.indexOf("", ""),
                           (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                           (ViewConfiguration.getScrollBarSize() >> 8) + 969);
                     byte first = (byte) 0;
                     byte second = (byte) (first + 1);
                     Object[] methodName = new Object[1];
                     decodeString3(first, second, (byte) (second - 1), methodName);
                     method = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                     keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(634225607, method);
                  }
                  result = (Long) ((Method) method).invoke(null, args);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               // The index is captured before the helper calls, so the result lands at the
               // position it was computed for even though the cursor moves afterwards.
               decoded[index] = result;
               try {
                  Object[] args = new Object[2];
                  args[1] = cursor;
                  args[0] = cursor;
                  Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(837005061);
                  if (method == null) {
                     Class helperClass = (Class) keySet.RemoteActionCompatParcelizer(TextUtils.lastIndexOf("", '0', 0, 0)
                           + 4, (char) (4771 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                           (ViewConfiguration.getFadingEdgeLength() >> 16) + 948);
                     byte first = (byte) 0;
                     byte second = (byte) (first + 5);
                     Object[] methodName = new Object[1];
                     decodeString3(first, second, (byte) (second - 5), methodName);
                     method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                     keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(837005061, method);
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
            char[] chars = new char[length];
            cursor.read = 0;
            while (cursor.read < length) {
               // Casting through int keeps the low 32 bits, and the char cast then keeps the low
               // 16 bits of each stored long.
               chars[cursor.read] = (char) (int) decoded[cursor.read];
               try {
                  Object[] args = new Object[2];
                  args[1] = cursor;
                  args[0] = cursor;
                  Object method = keySet.MediaSessionCompat$ResultReceiverWrapper$1.get(837005061);
                  if (method == null) {
                     Class helperClass = (Class) keySet.RemoteActionCompatParcelizer(Color.blue(0) + 3,
                           (char) (4770 - TextUtils.indexOf("", '0', 0, 0)),
                           TextUtils.getOffsetBefore("", 0) + 948);
                     byte first = (byte) 0;
                     byte second = (byte) (first + 5);
                     Object[] methodName = new Object[1];
                     decodeString3(first, second, (byte) (second - 5), methodName);
                     method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                     keySet.MediaSessionCompat$ResultReceiverWrapper$1.put(837005061, method);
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
            out[0] = new String(chars);
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }
      }

      private static void decodeString1(byte start, short offset, byte size, Object[] out) {
         // The table position, first byte and length come from the arguments. For example, offset
         // 1, start 1 and size 1 give index 3, a first byte of 82 and length 28, so table entries
         // 4 to 30 are read. A size of 3 or more makes the length negative, and the array
         // allocation throws.
         int index = 47 - offset * 44;
         int current = start * 5 + 77;
         int length = 45 - size * 17;
         byte[] table = keyBytes2;
         byte[] result = new byte[length];
         int last = length - 1;
         int position;
         if (table == null) {
            current = index + -last - 15;
            position = 0;
         } else {
            position = 0;
         }
         while (true) {
            // The index is advanced before each read, so the table is read from index + 1 onwards,
            // one entry per byte after the first.
            index++;
            result[position] = (byte) current;
            if (position == last) {
               // String(byte[], int) with a high byte of 0 turns each byte into the char with the
               // same low 8 bits, so no charset is involved.
               out[0] = new String(result, 0);
               return;
            }
            byte next = table[index];
            position++;
            // Each byte is the previous byte minus the next table entry minus 15, truncated to 8
            // bits when stored.
            current = current + -next - 15;
         }
      }

      private static void decodeString2(int start, byte offset, short size, Object[] out) {
         // The first byte is start * 3 + 111, the length is size * 67 + 4 and reading begins at
         // offset * 3 + 4. For example, size 0 and offset 0 give 4 bytes built from table entries
         // 4 to 6.
         int first = start * 3 + 111;
         byte[] table = keyBytes1;
         int running = size * 67 + 4;
         int index = offset * 3 + 4;
         byte[] result = new byte[running];
         filled: {
            int step;
            int length;
            int written;
            if (table == null) {
               step = index;
               length = running;
               written = 0;
            } else {
               int slot = 0;
               written = slot + 1;
               result[slot] = (byte) first;
               if (written == running) {
                  break filled;
               }
               step = table[index];
               length = running;
               // From here on, running holds the previous byte value rather than the length, which
               // has moved to length.
               running = first;
            }
            while (true) {
               index++;
               int slot = written;
               // Each byte is the previous one plus the table entry read before it, minus 15.
               running = running + step - 15;
               written = slot + 1;
               result[slot] = (byte) running;
               if (written == length) {
                  break;
               }
               step = table[index];
            }
         }
         out[0] = new String(result, 0);
      }

      private static void decodeString3(int size, short start, short offset, Object[] out) {
         byte[] table = keyBytes0;
         // The length is size * 3 + 1, so size 0 produces only the first byte (start + 115) and
         // never touches the table.
         int index = offset * 2 + 4;
         int length = size * 3 + 1;
         int current = start + 115;
         byte[] result = new byte[length];
         int last = length - 1;
         int position;
         if (table == null) {
            current += index++;
            position = 0;
         } else {
            position = 0;
         }
         while (true) {
            result[position] = (byte) current;
            if (position == last) {
               out[0] = new String(result, 0);
               return;
            }
            position++;
            byte next = table[index];
            index++;
            // Each later byte adds the current table entry to the previous byte, and the table is
            // read from offset * 2 + 4 upwards.
            current = next + current;
         }
      }

      private static void decodeClassName(short offset, byte start, int size, Object[] out) {
         // The length is 23 - size * 7: size 1 gives 16, 2 gives 9 and 3 gives 2, while a size of
         // 4 or more makes new byte[] throw NegativeArraySizeException.
         int length = 23 - size * 7;
         byte[] table = keyBytes3;
         int index = offset + 4;
         int current = 106 - start;
         byte[] result = new byte[length];
         // The position starts at -1 because it is incremented before the first store.
         int position = -1;
         int last = length - 1;
         if (table == null) {
            current = last + index - 4;
            position = -1;
         }
         while (true) {
            index++;
            position++;
            result[position] = (byte) current;
            if (position == last) {
               out[0] = new String(result, 0);
               return;
            }
            // Each later byte is the previous one plus the table entry at the advanced index,
            // minus 4, so the table is read from offset + 5 onwards.
            current = current + table[index] - 4;
         }
      }

      /**
       * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is
       * rethrown as is. The RuntimeException return type lets callers write throw sneakyThrow(t)
       * so the compiler sees the path end.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
