/*
 * Forwards accepted objects of one type to a listener held by the stored identity, and rebuilds
 * strings from static char and byte tables. accept acts only when its argument is a
 * getNewThreadPoolExecutor and passes it to owner.listener.write. decodeChars runs each char of
 * cipherChars through three static methods found by reflection, caches them in keySet.methodCache
 * under fixed integer keys, and gets their names from decodeStringD. decodeStringA and
 * decodeStringD turn running differences in a byte table into bytes and then into a String.
 */
package o;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

public final class Networking implements DeleteAccountResponse {
    public static final byte[] EMPTY_BYTES = {};
    public static final int KEY_SEED;
    public static final byte[] EMPTY_KEY;
    private ListenerEdgeIdentityRequestIdentity identity;
    private static int read;
    private static int write;

    @Override
    public final void accept(Object obj) {
      // The cast throws ClassCastException for anything that is not a setCache; a setCache of
      // another subtype is ignored.
      setCache cache = (setCache) obj;
      ListenerEdgeIdentityRequestIdentity owner = this.identity;
      if (cache instanceof getNewThreadPoolExecutor) {
        owner.listener
          .write((getNewThreadPoolExecutor) cache);
      }
    }

    // Decodes length chars of cipherChars from offset; each step goes through methods
    // resolved by reflection and cached in keySet.methodCache.
    private static void decodeChars(int offset, char salt, int length, Object[] result) {
      try {
        handleRegisterDevice state = new handleRegisterDevice();
        long[] decrypted = new long[length];
        state.read = 0;
        // state.read is never incremented in this method, so the loop ends only if the method
        // cached under 837005061, given state as both arguments, changes it.
        while (state.read < length) {
          int index = state.read;
          // Requires offset + length to be at most cipherChars.length; otherwise the index error
          // reaches the outer catch and goes through rethrow.
          char encoded = cipherChars[offset + state.read];
          long mixed;
          try {
            Object[] args = {(int) encoded};
            // The class load and getMethod lookup run only on a cache miss; later calls reuse the
            // cached Method.
            Object method = keySet.methodCache.get(-98222075);
            if (method == null) {
              // Color.alpha(0) is 0, so the class index here is 3.
              int classIndex = 3 - Color.alpha(0);
              long cpuTime = android.os.Process.getElapsedCpuTime();
              Class target = (Class) keySet.loadClass(classIndex,
                  (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 4770),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 949);
              byte first = (byte) (KEY_SEED & 5);
              byte second = (byte) (first - 5);
              Object[] name = new Object[1];
              decodeStringD(first, second, (byte) second, name);
              method = target.getMethod((String) name[0], int.class);
              keySet.methodCache.put(-98222075, method);
            }
            // A null receiver means the method is static; its boxed Long result is unboxed into
            // mixed.
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Reflection wraps an exception thrown by the invoked method in one whose cause is
            // that exception, so the cause is rethrown to keep the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          long position = state.read;
          long nonce = cipherNonce;
          long value;
          try {
            // Arguments are filled as mixed, position, nonce and salt, matching the long, long,
            // long, int signature passed to getMethod.
            Object[] args = new Object[4];
            args[3] = (int) salt;
            args[2] = nonce;
            args[1] = position;
            args[0] = mixed;
            Object method = keySet.methodCache.get(634225607);
            if (method == null) {
              int classIndex = 3 - (ViewConfiguration.getTouchSlop() >> 8);
              long uptime = SystemClock.elapsedRealtime();
              Class target = (Class) keySet.loadClass(classIndex,
                  (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                  ExpandableListView.getPackedPositionType(0L) + 969);
              byte first = (byte) EMPTY_BYTES.length;
              byte second = (byte) (first - 4);
              Object[] name = new Object[1];
              decodeStringD(first, second, (byte) second, name);
              method = target.getMethod((String) name[0], long.class, long.class, long.class, int.class);
              keySet.methodCache.put(634225607, method);
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Each result is stored at the index read before the advancing call, so a later change
          // to state.read cannot shift where it lands.
          decrypted[index] = value;
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = keySet.methodCache.get(837005061);
            if (method == null) {
              Class target = (Class) keySet.loadClass(3 - KeyEvent.normalizeMetaState(0),
                  (char) (TextUtils.indexOf("", '0') + 4772), TextUtils.indexOf("", "", 0) + 948);
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeStringD(first, second, (byte) second, name);
              method = target.getMethod((String) name[0], Object.class, Object.class);
              keySet.methodCache.put(837005061, method);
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
        // The second pass narrows each long to char, keeping the low 16 bits; for example 0x10041
        // becomes 0x0041.
        char[] builder = new char[length];
        state.read = 0;
        while (state.read < length) {
          builder[state.read] = (char) (int) decrypted[state.read];
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = keySet.methodCache.get(837005061);
            if (method == null) {
              Class target = (Class) keySet.loadClass(2 - android.os.Process.getGidForName(""),
                  (char) (TextUtils.lastIndexOf("", '0', 0) + 4772),
                  TextUtils.indexOf("", '0', 0, 0) + 949);
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeStringD(first, second, (byte) second, name);
              method = target.getMethod((String) name[0], Object.class, Object.class);
              keySet.methodCache.put(837005061, method);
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
        result[0] = new String(builder);
      } catch (Throwable thrown) {
        // Every failure, including the unwrapped reflection causes, is passed to rethrow and
        // whatever it returns is thrown.
        throw rethrow(thrown);
      }
    }

    private static long cipherNonce;
    private static char[] cipherChars;

    // Builds a string byte by byte from the deltas in EMPTY_KEY.
    private static void decodeStringA(short length, short start, short step, Object[] result) {
      // Produces length * 4 + 1 bytes: the first is 101 - start, and each later one subtracts
      // EMPTY_KEY at an index starting from 4 - 4 * step. With length 0 one byte is written and
      // the table is never read.
      int key = 101 - start;
      int index = 3 - step * 4;
      int size = length * 4 + 1;
      byte[] buffer = EMPTY_KEY;
      byte[] plain = new byte[size];
      int pos = -1;
      int last = size - 1;

      if (buffer == null) {
        key = -last + index;
        pos = -1;
      }
      while (true) {
        pos++;
        plain[pos] = (byte) key;
        index++;
        if (pos == last) {
          // The two-argument byte constructor sets each char's high byte to 0, so every byte gives
          // a char from 0 to 255.
          result[0] = new String(plain, 0);
          return;
        }
        key = -buffer[index] + key;
      }
    }

    // Builds a string byte by byte from the deltas in EMPTY_BYTES.
    private static void decodeStringD(short length, int step, short start, Object[] result) {
      // Produces start * 2 + 1 bytes: the first is 120 - length, and each later one subtracts
      // EMPTY_BYTES at an index starting from 4 - 3 * step.
      int index = 3 - step * 3;
      int key = 120 - length;
      byte[] buffer = EMPTY_BYTES;
      int size = start * 2 + 1;
      byte[] plain = new byte[size];
      int pos = -1;
      int last = size - 1;

      if (buffer == null) {
        key += -last;
        pos = -1;
      }
      while (true) {
        pos++;
        plain[pos] = (byte) key;
        index++;
        // The check comes before the table read, so with start 0 one byte is returned without
        // touching EMPTY_BYTES.
        if (pos == last) {
          result[0] = new String(plain, 0);
          return;
        }
        key += -buffer[index];
      }
    }

    /**
     * The identity given here supplies the listener that accept forwards to.
     */
    public Networking(ListenerEdgeIdentityRequestIdentity identity) {
      this.identity = identity;
    }
}
