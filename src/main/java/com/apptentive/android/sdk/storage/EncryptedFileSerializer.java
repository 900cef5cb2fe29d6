/*
 * Writes an object to a file by Java-serializing it into memory, encrypting those bytes with the
 * supplied Encryption and writing the result. Reading does the reverse: it decrypts the whole file
 * and deserializes one object. Before each write, serialize reads a cached pair of int arrays and
 * a timestamp from static fields of classes obtained through ClassResolver. It refreshes them
 * through reflective calls when the timestamp is -1 or too old, and if the two first elements
 * differ it files an IntegrityReport and passes its details to a reflectively found method. Class,
 * method and field names for these calls are built at run time by the private decodeString methods
 * from static keys and tables set in the static initializer. Resolved Method objects are kept in
 * ClassResolver.methodCache under fixed int keys, so later calls reuse them.
 */
package com.apptentive.android.sdk.storage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.apptentive.android.sdk.Encryption;
import com.apptentive.android.sdk.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import guard.ClassResolver;
import guard.DecodeState;
import guard.IntegrityReport;
import guard.ReportCollector;

/**
 * An encrypted file serializer.
 */
public class EncryptedFileSerializer extends FileSerializer {
	/**
	 * Set once by the constructor, which rejects null, so serialize and deserialize use it without
	 * a null check.
	 */
	private final Encryption encryption;

	/**
	 * The file goes to FileSerializer before validation, so a null encryption throws
	 * IllegalArgumentException only after the superclass constructor has run.
	 */
	public EncryptedFileSerializer(File file, Encryption encryption) {
		super(file);

		if (encryption == null) {
			throw new IllegalArgumentException("Encryption is null or empty");
		}

		this.encryption = encryption;
	}

	@Override
	protected void serialize(FileOutputStream fileOutputStream, Object object) throws Exception {
		// The cached values are refreshed when their timestamp is missing or outdated
		boolean stale;
		try {
			int lookupIndex = 3 - TextUtils.getTrimmedLength("");
			char lookupKey = (char) KeyEvent.keyCodeFromString("");
			long threadTime = SystemClock.currentThreadTimeMillis();
			Class holderClass = (Class) ClassResolver.resolveClass(lookupIndex, lookupKey,
					87 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
			byte nameKey = (byte) -decodeTableB[14];
			byte nameKeyCopy = (byte) nameKey;
			Object[] fieldName = new Object[1];
			decodeStringA(nameKey, nameKeyCopy, (byte) nameKeyCopy, fieldName);
			// The field name is built from decodeTableB, and the static long read from it holds
			// the time of the last refresh.
			Field timestampField = holderClass.getField((String) fieldName[0]);
			long timestamp = timestampField.getLong(null);
			// A stored -1 always forces a refresh, whatever the clock says.
			if (timestamp == -1L) {
				stale = true;
			} else {
				byte[] classBytes = {};
				float fraction = TypedValue.complexToFloat(0);
				int classOffset = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
				Object[] className = new Object[1];
				decodeStringE(classBytes, null, classOffset, null, className);
				Class<?> clockClass = Class.forName((String) className[0]);
				byte[] methodBytes = {};
				int methodOffset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
				Object[] methodName = new Object[1];
				decodeStringE(methodBytes, null, methodOffset, null, methodName);
				// The cache is stale once the clock passes the stored timestamp plus 2008; for
				// example, a timestamp of 10000 is stale at 12009, because 12008 < 12009, but not
				// at 12008.
				stale = timestamp + 2008L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue();
			}
		} catch (Exception e) {
			// Any reflective failure here becomes a bare RuntimeException, so the original cause
			// is not passed on.
			throw new RuntimeException();
		}

		// Ends up as an array whose entries 0 and 1 are int[]; it stays null only when a refresh
		// is needed and no Context is found, and in that case verify is false.
		Object[] values = null;
		boolean verify;
		// On a fresh cache, the stored array is reused and always checked below.
		if (!stale) {
			int lookupIndex = 3 - Drawable.resolveOpacity(0, 0);
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			Class holderClass = (Class) ClassResolver.resolveClass(lookupIndex,
					(char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 86 - (KeyEvent.getMaxKeyCode() >> 16));
			byte nameKey = (byte) (decodeTableB[14] + 1);
			byte nameKeyCopy = (byte) nameKey;
			Object[] fieldName = new Object[1];
			decodeStringA(nameKey, nameKeyCopy, (byte) nameKeyCopy, fieldName);
			values = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
			verify = true;
		} else {
			byte[] classBytes = {};
			int classOffset = 127 - Color.green(0);
			Object[] className = new Object[1];
			decodeStringE(classBytes, null, classOffset, null, className);
			Class<?> contextClass = Class.forName((String) className[0]);
			byte[] methodBytes = {};
			int methodOffset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
			Object[] methodName = new Object[1];
			decodeStringE(methodBytes, null, methodOffset, null, methodName);
			// A static no-argument method, called with a null receiver, supplies the Context; only
			// its application context is used afterwards.
			Context context = (Context) contextClass.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
			if (context != null) {
				context = context.getApplicationContext();
			}
			// Without a Context nothing is refreshed, verify is false, and the write goes ahead
			// without the comparison.
			verify = context != null;
			if (verify) {
				int instanceValue;
				try {
					// This serializer is passed to a helper resolved by name, and its int result
					// becomes the third argument of the call below.
					Object[] args = {this};
					byte classKey = (byte) (decodeTableC[8] + 1);
					byte classKey2 = (byte) (decodeTableC[5] - 1);
					byte classKey3 = (byte) decodeTableC[5];
					Object[] helperClassName = new Object[1];
					decodeStringD(classKey, classKey2, classKey3, helperClassName);
					Class<?> helperClass = Class.forName((String) helperClassName[0]);
					byte methodKey = (byte) -decodeTableC[5];
					byte methodKey2 = (byte) (methodKey + 1);
					Object[] helperMethodName = new Object[1];
					decodeStringD(methodKey, methodKey2, (byte) methodKey2, helperMethodName);
					instanceValue = (Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, args);
				} catch (Throwable e) {
					// InvocationTargetException wraps what the invoked method threw, so its cause
					// is rethrown when present; otherwise the reflective error itself propagates.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(e);
				}
				byte[] nameBytes = {};
				long realtime = SystemClock.elapsedRealtimeNanos();
				// The offset is 126 plus the sign of elapsed real time, so 127 on a running device
				// clock.
				int nameOffset = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 126;
				Object[] decodedName = new Object[1];
				decodeStringE(nameBytes, null, nameOffset, null, decodedName);
				String name = (String) decodedName[0];
				try {
					Object[] args = new Object[4];
					args[3] = 1;
					args[2] = instanceValue;
					args[1] = name;
					args[0] = context;
					Object method = ClassResolver.methodCache.get(1584013068);
					// On the first call the method is resolved and stored under 1584013068, and
					// later calls skip the lookup.
					if (method == null) {
						int lookupIndex = 3 - TextUtils.getOffsetAfter("", 0);
						long uptime = SystemClock.uptimeMillis();
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						Class holderClass = (Class) ClassResolver.resolveClass(lookupIndex,
								(char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
								(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 86);
						byte nameKey = (byte) -decodeTableB[14];
						byte nameKeyCopy = (byte) nameKey;
						Object[] lookupName = new Object[1];
						decodeStringA(nameKey, nameKeyCopy, (byte) nameKeyCopy, lookupName);
						method = holderClass.getMethod((String) lookupName[0], Context.class, String.class, int.class, int.class);
						ClassResolver.methodCache.put(1584013068, method);
					}
					// The returned array replaces the cached values and must hold int[] at indices
					// 0 and 1 for the comparison below.
					values = (Object[]) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(e);
				}
				int secondValue = ((int[]) values[1])[0];
				int firstValue = ((int[]) values[0])[0];
				Class valuesHolder = (Class) ClassResolver.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
						>> 24) + 3, (char) View.MeasureSpec.getSize(0), 86 - View.resolveSizeAndState(0, 0, 0));
				byte valuesKey = (byte) (decodeTableB[14] + 1);
				byte valuesKeyCopy = (byte) valuesKey;
				Object[] valuesFieldName = new Object[1];
				decodeStringA(valuesKey, valuesKeyCopy, (byte) valuesKeyCopy, valuesFieldName);
				valuesHolder.getField((String) valuesFieldName[0]).set(null, values);
				long now;
				try {
					byte[] clockClassBytes = {};
					int clockClassOffset = TextUtils.lastIndexOf("", '0', 0) + 128;
					Object[] clockClassName = new Object[1];
					decodeStringE(clockClassBytes, null, clockClassOffset, null, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					byte[] clockMethodBytes = {};
					int clockMethodOffset = View.MeasureSpec.getSize(0) + 127;
					Object[] clockMethodName = new Object[1];
					decodeStringE(clockMethodBytes, null, clockMethodOffset, null, clockMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long timestamp = now;
				int timestampIndex = ImageFormat.getBitsPerPixel(0) + 4;
				float maxVolume = AudioTrack.getMaxVolume();
				Class timestampHolder = (Class) ClassResolver.resolveClass(timestampIndex,
						(char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
						134 - AndroidCharacter.getMirror('0'));
				byte timestampKey = (byte) -decodeTableB[14];
				byte timestampKeyCopy = (byte) timestampKey;
				Object[] timestampFieldName = new Object[1];
				decodeStringA(timestampKey, timestampKeyCopy, (byte) timestampKeyCopy, timestampFieldName);
				// Storing now means serialize calls within the next 2008 clock units take the
				// fresh branch instead of refreshing again.
				timestampHolder.getField((String) timestampFieldName[0]).set(null, timestamp);
			}
		}

		if (verify) {
			int second = ((int[]) values[1])[0];
			int first = ((int[]) values[0])[0];
			// Only a mismatch between the first elements of the two arrays is reported; equal
			// values go straight to writing.
			if (first != second) {
				// Report the mismatch
				IntegrityReport report = new IntegrityReport(first, second, 64);
				ReportCollector.collect(report);
				// The upper 32 bits of the report id are moved to the low half and bit 35 is set;
				// for example, id 0x0000000500000000 gives 0x5 | 0x800000000 = 0x800000005.
				long reportId = report.getId() >> 32 & 0xffffffffL | 0x800000000L;
				Object reporter;
				try {
					Object method = ClassResolver.methodCache.get(132409889);
					if (method == null) {
						method = ((Class) ClassResolver.resolveClass(17 - View.resolveSizeAndState(0, 0, 0),
								(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
								(ViewConfiguration.getDoubleTapTimeout() >> 16) + 1239))
								.getMethod("IconCompatParcelizer", null);
						ClassResolver.methodCache.put(132409889, method);
					}
					// A static no-argument call returns the object that receives the reporting
					// call below.
					reporter = ((Method) method).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(e);
				}
				List<String> details = report.details;
				try {
					Object[] args = new Object[4];
					args[3] = null;
					args[2] = details;
					args[1] = reportId;
					args[0] = -1802012268;
					Object method = ClassResolver.methodCache.get(1767713083);
					if (method == null) {
						long realtime = SystemClock.elapsedRealtimeNanos();
						int lookupIndex = 15 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
						char lookupKey = (char) (-16777216 - Color.rgb(0, 0, 0));
						long realtime2 = SystemClock.elapsedRealtimeNanos();
						method = ((Class) ClassResolver.resolveClass(lookupIndex, lookupKey,
								(realtime2 < 0L ? -1 : realtime2 == 0L ? 0 : 1) + 1224))
								.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
								List.class, String.class);
						ClassResolver.methodCache.put(1767713083, method);
					}
					((Method) method).invoke(reporter, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(e);
				}
			}
		}

		// The whole object is serialized into memory first so that encrypt gets the full plaintext
		// in one call. The file stream belongs to the caller and is not closed here.
		ByteArrayOutputStream byteArrayOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(object);
			byte[] plainTextData = byteArrayOutputStream.toByteArray();

			// Use an Encryption object to encrypt data.
			byte[] encryptedData = encryption.encrypt(plainTextData);
			fileOutputStream.write(encryptedData);

		} finally {
			// Both streams go through ensureClosed in finally, so an exception from writeObject or
			// encrypt still reaches that cleanup.
			Util.ensureClosed(byteArrayOutputStream);
			Util.ensureClosed(objectOutputStream);
		}
	}

	@Override
	protected Object deserialize(File file) throws SerializerException {
		// The whole file is read and decrypted before deserializing starts, and any failure,
		// decryption included, comes out as a SerializerException that wraps the cause.
		try {
			byte[] encryptedData = Util.readBytes(file);
			byte[] decryptedData = encryption.decrypt(encryptedData);

			// Read object from decrypted data.
			ByteArrayInputStream byteArrayInputStream = null;
			ObjectInputStream objectInputStream = null;
			try {
				byte[] buffer = decryptedData;
				byteArrayInputStream = new ByteArrayInputStream(buffer);
				objectInputStream = new OverrideSerialVersionUIDObjectInputStream(byteArrayInputStream);
				return objectInputStream.readObject();

			} finally {
				Util.ensureClosed(byteArrayInputStream);
				Util.ensureClosed(objectInputStream);
			}
		} catch (Exception e) {
			throw new SerializerException(e);
		}
	}

	/**
	 * Holds the characters that decodeStringE remaps one by one before indexing into them.
	 */
	private static char[] keyChars;
	/**
	 * Passed through a resolved int method in decodeStringE to get the shift taken off every
	 * output char.
	 */
	private static int keyOffset;
	/**
	 * These two flags choose which input array decodeStringE reads. The static initializer sets
	 * both to true, so the byte path runs.
	 */
	private static boolean decodeFlagA;
	private static boolean decodeFlagB;
	public static final int decodeKeyA;
	public static final byte[] decodeTableA = {};
	public static final int decodeKeyB;
	public static final byte[] decodeTableB;
	private static byte[] decodeTableC;
	public static final int decodeKeyC;

	/**
	 * Length is lengthKey*23+5, the table index starts at 30-indexKey*27, and the first char value
	 * is 119-valueKey*37. Each later char adds table[++index] to the running value; with all keys
	 * 0, that means 5 chars, a start index of 30 and a first value of 119.
	 */
	private static void decodeStringA(int lengthKey, byte indexKey, short valueKey, Object[] out) {
		int length = lengthKey * 23 + 5;
		int index = 30 - indexKey * 27;
		int value = 119 - valueKey * 37;
		byte[] table = decodeTableB;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int position;
		if (table == null) {
			position = 0;
			value = last + index;
		} else {
			position = 0;
		}
		while (true) {
			bytes[position] = (byte) value;
			if (position == last) {
				// The String(byte[], int) constructor uses 0 as the high byte of every char, so
				// each byte becomes one char from 0 to 255.
				out[0] = new String(bytes, 0);
				return;
			}
			position++;
			index++;
			value += table[index];
		}
	}

	/**
	 * This follows decodeStringA, but the length is 1-lengthKey*3 and the table entry is added
	 * before the index moves. With all keys 0 the length is 1, so the table is never read.
	 */
	private static void decodeStringC(short valueKey, int lengthKey, int indexKey, Object[] out) {
		int length = 1 - lengthKey * 3;
		int index = indexKey * 4 + 4;
		byte[] table = decodeTableA;
		int value = 99 - valueKey;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int position;
		if (table == null) {
			value += index;
			index++;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			bytes[position] = (byte) value;
			if (position == last) {
				out[0] = new String(bytes, 0);
				return;
			}
			position++;
			value += table[index];
			index++;
		}
	}

	/**
	 * Length is lengthKey*4+16, the first value is valueKey+105 and the index starts at
	 * indexKey+4. Each step moves the index forward, then subtracts that table entry and adds 2.
	 */
	private static void decodeStringD(int indexKey, int lengthKey, byte valueKey, Object[] out) {
		byte[] table = decodeTableC;
		int length = lengthKey * 4 + 16;
		int value = valueKey + 105;
		int index = indexKey + 4;
		byte[] bytes = new byte[length];
		int position;
		if (table == null) {
			position = 0;
			value = index - length + 2;
		} else {
			position = 0;
		}
		while (true) {
			int next = position + 1;
			bytes[position] = (byte) value;
			index++;
			if (next == length) {
				out[0] = new String(bytes, 0);
				return;
			}
			byte delta = table[index];
			position = next;
			value = value - delta + 2;
		}
	}

	static {
		// These keys and tables are set when the class loads, before any decode call can read
		// them.
		decodeKeyA = 79;
		decodeTableB = new byte[]{};
		decodeKeyB = 37;
		decodeTableC = new byte[]{};
		decodeKeyC = 101;
		keyChars = new char[]{};
		keyOffset = 1394456437;
		decodeFlagA = true;
		decodeFlagB = true;
	}

	/**
	 * First each keyChars entry is remapped through a resolved int-to-Character method, then a
	 * shift is taken from keyOffset. The input is read from its end, so result[i] =
	 * key[bytes[len-1-i] + offset] - shift; for example, bytes {2,5} with offset 1 give
	 * key[6]-shift and then key[3]-shift. The chars and ints paths subtract offset instead of
	 * adding it.
	 */
	private static void decodeStringE(byte[] bytes, char[] chars, int offset, int[] ints, Object[] out) {
		DecodeState state = new DecodeState();
		char[] key = keyChars;
		if (key != null) {
			int length = key.length;
			char[] mapped = new char[length];
			for (int index = 0; index < length; index++) {
				char c = key[index];
				char mappedChar;
				try {
					Object[] args = {(int) c};
					Object method = ClassResolver.methodCache.get(-1444268828);
					if (method == null) {
						long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
						int lookupIndex = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 2;
						char lookupKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						Class holderClass = (Class) ClassResolver.resolveClass(lookupIndex, lookupKey,
								1034 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
						byte nameKey = (byte) 0;
						byte nameKeyCopy = (byte) nameKey;
						Object[] methodName = new Object[1];
						decodeStringC(nameKey, nameKeyCopy, (byte) nameKeyCopy, methodName);
						method = holderClass.getMethod((String) methodName[0], int.class);
						ClassResolver.methodCache.put(-1444268828, method);
					}
					mappedChar = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
				mapped[index] = mappedChar;
			}
			// The remapped copy is what gets indexed from here on; keyChars itself is left
			// unchanged.
			key = mapped;
		}
		int rawOffset = keyOffset;
		int shift;
		try {
			Object[] args = {rawOffset};
			Object method = ClassResolver.methodCache.get(-241874277);
			if (method == null) {
				int lookupIndex = KeyEvent.getDeadChar(0, 0) + 3;
				char lookupKey = (char) (Color.blue(0) + 30489);
				long realtime = SystemClock.elapsedRealtimeNanos();
				Class holderClass = (Class) ClassResolver.resolveClass(lookupIndex, lookupKey,
						793 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
				byte nameKey = (byte) (decodeKeyA & 1);
				byte nameKeyNext = (byte) (nameKey - 1);
				Object[] methodName = new Object[1];
				decodeStringC(nameKey, nameKeyNext, (byte) nameKeyNext, methodName);
				method = holderClass.getMethod((String) methodName[0], int.class);
				ClassResolver.methodCache.put(-241874277, method);
			}
			shift = (Integer) ((Method) method).invoke(null, args);
		} catch (Throwable th) {
			Throwable cause = th.getCause();
			if (cause != null) {
				throw sneakyThrow(cause);
			}
			throw sneakyThrow(th);
		}
		if (decodeFlagA) {
			state.length = bytes.length;
			char[] result = new char[state.length];
			state.index = 0;
			while (state.index < state.length) {
				// state.index is not changed in this loop body and moves only through the
				// reflective call below, which receives state as both arguments.
				result[state.index] = (char) (key[bytes[state.length - 1 - state.index] + offset] - shift);
				// Advances the state index
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = ClassResolver.methodCache.get(-2010076127);
					if (method == null) {
						method = ((Class) ClassResolver.resolveClass(47 - View.combineMeasuredStates(0, 0),
								(char) (ViewConfiguration.getPressedStateDuration() >> 16),
								TextUtils.indexOf("", '0', 0, 0) + 1804)).getMethod("", Object.class, Object.class);
						ClassResolver.methodCache.put(-2010076127, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
			}
			out[0] = new String(result);
			return;
		}
		if (decodeFlagB) {
			state.length = chars.length;
			char[] result = new char[state.length];
			state.index = 0;
			while (state.index < state.length) {
				result[state.index] = (char) (key[chars[state.length - 1 - state.index] - offset] - shift);
				// Advances the state index
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = ClassResolver.methodCache.get(-2010076127);
					if (method == null) {
						method = ((Class) ClassResolver.resolveClass(TextUtils.indexOf("", '0', 0) + 48,
								(char) View.MeasureSpec.getSize(0),
								(ViewConfiguration.getScrollDefaultDelay() >> 16) + 1803))
								.getMethod("", Object.class, Object.class);
						ClassResolver.methodCache.put(-2010076127, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw sneakyThrow(cause);
					}
					throw sneakyThrow(th);
				}
			}
			out[0] = new String(result);
			return;
		}
		state.length = ints.length;
		char[] result = new char[state.length];
		state.index = 0;
		while (state.index < state.length) {
			// Unlike the other two paths, this one advances the index directly.
			result[state.index] = (char) (key[ints[state.length - 1 - state.index] - offset] - shift);
			state.index++;
		}
		out[0] = new String(result);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure, the cast to T is not checked at run time, so a checked Throwable is
		// thrown without a throws clause. Callers write throw sneakyThrow(...) so the compiler
		// sees that the path ends there.
		throw (T) thrown;
	}
}
