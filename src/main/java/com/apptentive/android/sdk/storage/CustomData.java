/*
 * A String-to-Serializable HashMap whose remove runs a consistency check before deleting, while
 * put, putAll, clear and removeEntry delegate straight to HashMap. remove gets a pair of int
 * arrays. It reads them from a static field on a class resolved through ReflectionCache while a
 * stored timestamp is still fresh. Otherwise it calls a loader with the application context and a
 * code computed for this map, then writes the arrays and the current clock reading back into
 * static fields. When the first ints of the two arrays differ, it builds and records an
 * IntegrityReport and hands its details to a reporter object, then removes the key. Every class,
 * method and field name used along this path is built at run time by the decode methods from the
 * static tables.
 */
package com.apptentive.android.sdk.storage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import internal.CipherState;
import internal.IntegrityReport;
import internal.IntegrityReporter;
import internal.ReflectionCache;

/**
 * Null keys and values behave as in HashMap; only remove adds work before delegating.
 */
public class CustomData extends HashMap<String, Serializable> implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Each byte table is walked by its matching decode method, which adds a per-step delta from
	 * the table to a running value; the SEED and MASK constants sit beside them and TYPE_NAME_MASK
	 * feeds one seed in remove.
	 */
	public static final byte[] INVOKE_NAME_BYTES = {};
	public static final int INVOKE_NAME_SEED = 253;
	public static final byte[] LOOKUP_NAME_BYTES = {};
	public static final int LOOKUP_NAME_SEED = 95;
	public static final byte[] FIELD_NAME_BYTES = {};
	public static final int FIELD_NAME_SEED = 29;
	/**
	 * Unlike the other tables these two are private and not final; decodeTypeName reads
	 * TYPE_NAME_BYTES and decodeString reads CIPHER_ALPHABET.
	 */
	private static byte[] TYPE_NAME_BYTES = {};
	public static final int TYPE_NAME_MASK = 24;
	private static char[] CIPHER_ALPHABET = {};
	/**
	 * Passed through a reflected int-to-char method in decodeString, and the result is used as the
	 * row width of the substitution grid.
	 */
	private static char CIPHER_KEY = '\u5460';

	public Serializable put(String key, Serializable value) {
		return super.put(key, value);
	}

	@Override
	public void putAll(Map<? extends String, ? extends Serializable> map) {
		super.putAll(map);
	}

	/**
	 * The key is removed only after the check below completes; any exception thrown along the way
	 * leaves the map unchanged.
	 */
	@Override
	public Serializable remove(Object key) {
		try {
			Object[] values;
			// The labels steer control. "break refresh" jumps to the reload code after the inner
			// block, and "break resolved" skips the reload and goes straight to the comparison.
			resolved:
			{
				refresh:
				{
					// Cached values are reused unless the stored timestamp is unset or out of date
					try {
						Class holder = (Class) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0) + 17,
								(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39491),
								(android.os.Process.myTid() >> 22) + 156);
						byte nameSeed = (byte) FIELD_NAME_BYTES[19];
						byte lengthSeed = (byte) nameSeed;
						Object[] timestampField = new Object[1];
						decodeFieldName(nameSeed, lengthSeed, (byte) lengthSeed, timestampField);
						long timestamp = holder.getField((String) timestampField[0]).getLong(null);
						// A stored value of -1 is treated as "no timestamp", so control drops to
						// the reload path.
						if (timestamp == -1L) {
							break refresh;
						}
						char[] clockClassData = {};
						int clockClassLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22;
						byte clockClassOffset = (byte) (74 - TextUtils.getCapsMode("", 0, 0));
						Object[] clockClassName = new Object[1];
						decodeString(clockClassData, clockClassLength, clockClassOffset, clockClassName);
						Class<?> clockClass = Class.forName((String) clockClassName[0]);
						char[] clockMethodData = {};
						int clockMethodLength = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
						byte clockMethodOffset = (byte) (Color.red(0) + 60);
						Object[] clockMethodName = new Object[1];
						decodeString(clockMethodData, clockMethodLength, clockMethodOffset, clockMethodName);
						// Stale when the stored value plus 1970 is below the clock reading. For
						// example, a stored 1000 against a clock of 3000 gives 2970 < 3000, so the
						// values are reloaded.
						if (timestamp + 1970L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0])
								.invoke(null)).longValue()) {
							break refresh;
						}
					} catch (Exception e) {
						// Any reflective failure here becomes a RuntimeException with no message
						// or cause.
						throw new RuntimeException();
					}
					int holderLength = 15 - (byte) KeyEvent.getModifierMetaStateMask();
					float complexToFloat = TypedValue.complexToFloat(0);
					Class holder = (Class) ReflectionCache.resolveClass(holderLength,
							(char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 39491),
							(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 156);
					byte nameSeed = (byte) FIELD_NAME_BYTES[13];
					byte lengthSeed = (byte) nameSeed;
					Object[] valuesField = new Object[1];
					decodeFieldName(nameSeed, lengthSeed, (byte) lengthSeed, valuesField);
					// Reuse path: the arrays come from the same static field that the reload path
					// writes further down.
					values = (Object[]) holder.getField((String) valuesField[0]).get(null);
					break resolved;
				}
				// Reload path: a Context is obtained from a static no-argument method whose class
				// and method names are decoded here.
				char[] contextClassData = {};
				int contextClassLength = View.combineMeasuredStates(0, 0) + 26;
				byte contextClassOffset = (byte) (View.MeasureSpec.getSize(0) + 117);
				Object[] contextClassName = new Object[1];
				decodeString(contextClassData, contextClassLength, contextClassOffset, contextClassName);
				Class<?> contextClass = Class.forName((String) contextClassName[0]);
				char[] contextMethodData = {};
				int contextMethodLength = TextUtils.lastIndexOf("", '0') + 19;
				byte contextMethodOffset = (byte) (TextUtils.getCapsMode("", 0, 0) + 108);
				Object[] contextMethodName = new Object[1];
				decodeString(contextMethodData, contextMethodLength, contextMethodOffset, contextMethodName);
				Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
				if (context != null) {
					context = context.getApplicationContext();
				}
				// With no context available the check is skipped and the key is removed directly.
				if (context == null) {
					return removeEntry(key);
				}
				int code;
				// Computes an int code by passing this map to a static method taking Object; the
				// code becomes the loader's second argument.
				try {
					Object[] codeArgs = {this};
					byte classValueSeed = (byte) -TYPE_NAME_BYTES[32];
					byte classLengthSeed = (byte) TYPE_NAME_BYTES[9];
					Object[] codeClassName = new Object[1];
					decodeTypeName(classValueSeed, 37, classLengthSeed, codeClassName);
					Class<?> codeClass = Class.forName((String) codeClassName[0]);
					// 24 & 0x2e keeps only bit 3, so the seed is 8.
					byte methodValueSeed = (byte) (TYPE_NAME_MASK & 0x2e);
					byte methodSourceSeed = (byte) -TYPE_NAME_BYTES[35];
					byte methodLengthSeed = (byte) TYPE_NAME_BYTES[9];
					Object[] codeMethodName = new Object[1];
					decodeTypeName(methodValueSeed, methodSourceSeed, methodLengthSeed, codeMethodName);
					code = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
				} catch (Throwable e) {
					// Unwrapping the cause lets an exception thrown inside the reflected method
					// propagate as itself rather than as InvocationTargetException; a throwable
					// with no cause is rethrown unchanged.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					// The arguments line up with the parameter types built below: context, code,
					// then 0 for the second int.
					Object[] loadArgs = new Object[3];
					loadArgs[2] = 0;
					loadArgs[1] = code;
					loadArgs[0] = context;
					byte loaderLengthSeed = (byte) LOOKUP_NAME_BYTES[26];
					byte loaderSourceSeed = (byte) LOOKUP_NAME_BYTES[48];
					byte loaderValueSeed = (byte) LOOKUP_NAME_BYTES[26];
					Object[] loaderClassName = new Object[1];
					decodeLookupName(loaderLengthSeed, loaderSourceSeed, loaderValueSeed, loaderClassName);
					Class<?> loaderClass = Class.forName((String) loaderClassName[0]);
					byte methodLengthSeed = (byte) LOOKUP_NAME_BYTES[48];
					byte methodSourceSeed = (byte) LOOKUP_NAME_BYTES[26];
					byte methodValueSeed = (byte) LOOKUP_NAME_BYTES[48];
					Object[] loaderMethodName = new Object[1];
					decodeLookupName(methodLengthSeed, methodSourceSeed, methodValueSeed, loaderMethodName);
					String methodName = (String) loaderMethodName[0];
					Class[] parameterTypes = new Class[3];
					byte typeValueSeed = (byte) TYPE_NAME_BYTES[25];
					byte typeSeed = (byte) typeValueSeed;
					Object[] parameterTypeName = new Object[1];
					decodeTypeName(typeValueSeed, typeSeed, (byte) typeSeed, parameterTypeName);
					// The first parameter type is resolved by name at run time; the other two are
					// plain int.
					parameterTypes[0] = Class.forName((String) parameterTypeName[0]);
					parameterTypes[1] = int.class;
					parameterTypes[2] = int.class;
					// The loader must return an Object[] whose first two slots hold int arrays,
					// because the comparison casts both.
					values = (Object[]) loaderClass.getMethod(methodName, parameterTypes).invoke(null, loadArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Class valuesHolder = (Class) ReflectionCache.resolveClass(16
						- (ViewConfiguration.getWindowTouchSlop() >> 8),
						(char) (39490 - TextUtils.lastIndexOf("", '0', 0, 0)), View.combineMeasuredStates(0, 0) + 156);
				byte valuesNameSeed = (byte) FIELD_NAME_BYTES[13];
				byte valuesLengthSeed = (byte) valuesNameSeed;
				Object[] valuesField = new Object[1];
				decodeFieldName(valuesNameSeed, valuesLengthSeed, (byte) valuesLengthSeed, valuesField);
				// Writing the arrays to the static field lets later calls take the reuse path
				// until the timestamp goes stale.
				valuesHolder.getField((String) valuesField[0]).set(null, values);
				long now;
				try {
					char[] clockClassData = {};
					int clockClassLength = 21 - TextUtils.indexOf("", '0', 0, 0);
					byte clockClassOffset = (byte) (74 - (android.os.Process.myPid() >> 22));
					Object[] clockClassName = new Object[1];
					decodeString(clockClassData, clockClassLength, clockClassOffset, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					char[] clockMethodData = {};
					float minVolume = AudioTrack.getMinVolume();
					int clockMethodLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 15;
					byte clockMethodOffset = (byte) (60 - TextUtils.getCapsMode("", 0, 0));
					Object[] clockMethodName = new Object[1];
					decodeString(clockMethodData, clockMethodLength, clockMethodOffset, clockMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				// The boxed Long is unwrapped by Field.set when the target field is a primitive
				// long.
				Long timestamp = now;
				Class timestampHolder = (Class) ReflectionCache.resolveClass(15 - TextUtils.indexOf("", '0'),
						(char) (39490 - TextUtils.lastIndexOf("", '0', 0, 0)), (android.os.Process.myTid() >> 22) + 156);
				byte timestampNameSeed = (byte) FIELD_NAME_BYTES[19];
				byte timestampLengthSeed = (byte) timestampNameSeed;
				Object[] timestampField = new Object[1];
				decodeFieldName(timestampNameSeed, timestampLengthSeed, (byte) timestampLengthSeed, timestampField);
				timestampHolder.getField((String) timestampField[0]).set(null, timestamp);
			}
			// Only element 0 of each array is compared; each must be a non-empty int[] or the cast
			// and index throw.
			int second = ((int[]) values[1])[0];
			int first = ((int[]) values[0])[0];
			// A mismatch between both values is reported before the entry is removed
			if (first != second) {
				List entries = new ArrayList<>();
				Object firstEntry;
				try {
					Object[] entryArgs = {values};
					// Method lookups are memoised in ReflectionCache.methodCache under fixed
					// integer keys. Class resolution and getMethod therefore run only on the first
					// call for each key.
					Object cached = ReflectionCache.methodCache.get(1538439081);
					if (cached == null) {
						int classLength = TextUtils.indexOf("", '0', 0) + 18;
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						cached = ((Class) ReflectionCache.resolveClass(classLength,
								(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 59011),
								1195 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
								.getMethod("RemoteActionCompatParcelizer", Object[].class);
						ReflectionCache.methodCache.put(1538439081, cached);
					}
					// Both report entries are produced by passing the whole values array to two
					// different static methods, in this order.
					firstEntry = ((Method) cached).invoke(null, entryArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				entries.add(firstEntry);
				Object secondEntry;
				try {
					Object[] entryArgs = {values};
					Object cached = ReflectionCache.methodCache.get(-1074869579);
					if (cached == null) {
						float minVolume = AudioTrack.getMinVolume();
						cached = ((Class) ReflectionCache.resolveClass((minVolume > 0.0F ? 1
								: minVolume == 0.0F ? 0 : -1) + 17, (char) (59011 - TextUtils.indexOf("", '0')),
								1195 - (ViewConfiguration.getLongPressTimeout() >> 16)))
								.getMethod("write", Object[].class);
						ReflectionCache.methodCache.put(-1074869579, cached);
					}
					secondEntry = ((Method) cached).invoke(null, entryArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				entries.add(secondEntry);
				// The report receives both compared ints, the constant 8 and the two entries, and
				// is recorded before being sent.
				IntegrityReport report = new IntegrityReport(first, second, 8, entries);
				IntegrityReporter.record(report);
				// Shift binds before the mask, which binds before the OR. The upper 32 bits of the
				// code become an unsigned low word, and bit 34 is set. For example, a code of
				// 0x500000000 gives 5, then 0x400000005; sign bits of a negative code are dropped
				// by the mask.
				long flags = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
				Object reporter;
				try {
					Object cached = ReflectionCache.methodCache.get(132409889);
					if (cached == null) {
						cached = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getTouchSlop() >> 8) + 17,
								(char) (ViewConfiguration.getFadingEdgeLength() >> 16),
								View.MeasureSpec.makeMeasureSpec(0, 0) + 1239)).getMethod("IconCompatParcelizer", null);
						ReflectionCache.methodCache.put(132409889, cached);
					}
					// A null argument array invokes the static method with no arguments; its
					// result is the instance the report is sent to.
					reporter = ((Method) cached).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				List<String> details = report.details;
				try {
					// The argument order must match the looked-up signature (int, long, List,
					// String). The String slot is null and the int is fixed.
					Object[] reportArgs = new Object[4];
					reportArgs[3] = null;
					reportArgs[2] = details;
					reportArgs[1] = flags;
					reportArgs[0] = 565142109;
					Object cached = ReflectionCache.methodCache.get(1767713083);
					if (cached == null) {
						cached = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
								>> 24) + 14, (char) Color.blue(0), Color.argb(0, 0, 0, 0) + 1225))
								.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
								List.class, String.class);
						ReflectionCache.methodCache.put(1767713083, cached);
					}
					((Method) cached).invoke(reporter, reportArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Reached whether or not a mismatch was reported, provided nothing earlier threw.
			return removeEntry(key);
		} catch (Throwable undeclared) {
			// rethrow never returns; writing "throw" here only satisfies the compiler's flow
			// analysis.
			throw rethrow(undeclared);
		}
	}

	/**
	 * Plain HashMap removal with no check. remove calls it once its checks are done, and callers
	 * can call it directly to bypass them.
	 */
	public Serializable removeEntry(Object key) {
		return (Serializable) super.remove(key);
	}

	@Override
	public void clear() {
		super.clear();
	}

	// Pairwise substitution over the decoded alphabet, followed by an XOR of every character
	private static void decodeString(char[] encoded, int length, byte offset, Object[] out) {
		try {
			// The same CipherState is passed to the reflected helpers. Its row and column fields
			// are read here but assigned only in the same-row branch.
			CipherState state = new CipherState();
			char[] alphabet = CIPHER_ALPHABET;
			// One cache key is shared by both char conversions, so the method found for the
			// alphabet loop is reused for the key.
			Integer cacheKey = 294234101;
			// A null alphabet is left null; it is only indexed in the branches for differing
			// pairs.
			if (alphabet != null) {
				int alphabetLength = alphabet.length;
				char[] decodedAlphabet = new char[alphabetLength];
				// Each alphabet character is passed as an int to a reflected static method, and
				// the returned Character replaces it in a new array.
				for (int index = 0; index < alphabetLength; index++) {
					char c = alphabet[index];
					char charValue;
					try {
						Object[] charArgs = {(int) c};
						Object cached = ReflectionCache.methodCache.get(cacheKey);
						if (cached == null) {
							cached = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0) + 16,
									(char) (android.os.Process.getGidForName("") + 45782),
									1073 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class);
							ReflectionCache.methodCache.put(cacheKey, cached);
						}
						charValue = (Character) ((Method) cached).invoke(null, charArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					decodedAlphabet[index] = charValue;
				}
				alphabet = decodedAlphabet;
			}
			char key = CIPHER_KEY;
			char keyValue;
			try {
				Object[] charArgs = {(int) key};
				Object cached = ReflectionCache.methodCache.get(cacheKey);
				if (cached == null) {
					cached = ((Class) ReflectionCache.resolveClass(16 - TextUtils.getTrimmedLength(""),
							(char) (TextUtils.indexOf("", '0', 0) + 45782), 1121 - AndroidCharacter.getMirror('0')))
							.getMethod("", int.class);
					ReflectionCache.methodCache.put(cacheKey, cached);
				}
				keyValue = (Character) ((Method) cached).invoke(null, charArgs);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			char[] result = new char[length];
			int pairLength;
			// An odd length leaves one trailing character outside the pairs, which only has the
			// offset subtracted. For example, length 5 gives pairLength 4 and result[4] =
			// encoded[4] - offset.
			if (length % 2 != 0) {
				pairLength = length - 1;
				result[pairLength] = (char) (encoded[pairLength] - offset);
			} else {
				pairLength = length;
			}
			// Pairs are consumed two characters at a time, so state.index is always even inside
			// the loop.
			if (pairLength > 1) {
				state.index = 0;
				while (state.index < pairLength) {
					state.first = encoded[state.index];
					state.second = encoded[state.index + 1];
					// An identical pair bypasses the grid: both characters just have the offset
					// subtracted.
					if (state.first == state.second) {
						result[state.index] = (char) (state.first - offset);
						result[state.index + 1] = (char) (state.second - offset);
					} else {
						int column;
						try {
							Object[] columnArgs = new Object[13];
							columnArgs[12] = state;
							columnArgs[11] = (int) keyValue;
							columnArgs[10] = state;
							columnArgs[9] = state;
							columnArgs[8] = (int) keyValue;
							columnArgs[7] = state;
							columnArgs[6] = state;
							columnArgs[5] = (int) keyValue;
							columnArgs[4] = state;
							columnArgs[3] = state;
							columnArgs[2] = (int) keyValue;
							columnArgs[1] = state;
							columnArgs[0] = state;
							Object cached = ReflectionCache.methodCache.get(-12577236);
							if (cached == null) {
								int classLength = 28 - Color.alpha(0);
								char classKey = (char) (59452 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								Class helperClass = (Class) ReflectionCache.resolveClass(classLength, classKey,
										(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 209);
								byte sourceSeed = (byte) 0;
								byte valueSeed = (byte) sourceSeed;
								Object[] helperMethodName = new Object[1];
								decodeInvokeName(sourceSeed, valueSeed, (byte) valueSeed, helperMethodName);
								cached = helperClass.getMethod((String) helperMethodName[0], Object.class, Object.class,
										int.class, Object.class, Object.class, int.class, Object.class, Object.class,
										int.class, Object.class, Object.class, int.class, Object.class);
								ReflectionCache.methodCache.put(-12577236, cached);
							}
							// The helper's column decides which of the three grid rules applies to
							// this pair.
							column = (Integer) ((Method) cached).invoke(null, columnArgs);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// Same column as the second character: the first index comes from a second
						// helper, and the second index is computed directly as row times width
						// plus column.
						if (column == state.secondColumn) {
							int firstIndex;
							try {
								Object[] indexArgs = new Object[11];
								indexArgs[10] = state;
								indexArgs[9] = (int) keyValue;
								indexArgs[8] = state;
								indexArgs[7] = (int) keyValue;
								indexArgs[6] = (int) keyValue;
								indexArgs[5] = state;
								indexArgs[4] = state;
								indexArgs[3] = (int) keyValue;
								indexArgs[2] = (int) keyValue;
								indexArgs[1] = state;
								indexArgs[0] = state;
								Object cached = ReflectionCache.methodCache.get(28742567);
								if (cached == null) {
									int classLength = 23 - TextUtils.lastIndexOf("", '0', 0, 0);
									char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
									long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
									cached = ((Class) ReflectionCache.resolveClass(classLength, classKey,
											10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
											.getMethod("", Object.class, Object.class, int.class, int.class,
											Object.class, Object.class, int.class, int.class, Object.class, int.class,
											Object.class);
									ReflectionCache.methodCache.put(28742567, cached);
								}
								firstIndex = (Integer) ((Method) cached).invoke(null, indexArgs);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// With width 5, row 2 and column 3, the index is 2*5+3 = 13.
							int secondIndex = state.secondRow * keyValue
									+ state.secondColumn;
							result[state.index] = alphabet[firstIndex];
							result[state.index + 1] = alphabet[secondIndex];
						} else if (state.firstRow == state.secondRow) {
							// Adding width minus one before the modulo shifts each column left by
							// one with wrap-around. With width 5, column 0 becomes 4 and column 3
							// becomes 2.
							state.firstColumn = (state.firstColumn + keyValue - 1)
									% keyValue;
							state.secondColumn = (state.secondColumn
									+ keyValue - 1) % keyValue;
							int firstIndex = state.firstRow * keyValue + state.firstColumn;
							int secondIndex = state.secondRow * keyValue
									+ state.secondColumn;
							result[state.index] = alphabet[firstIndex];
							result[state.index + 1] = alphabet[secondIndex];
						} else {
							// Different rows and columns: each character takes the other's column.
							// With width 5, (1,2) and (3,4) give indexes 1*5+4 = 9 and 3*5+2 = 17.
							int firstIndex = state.firstRow * keyValue + state.secondColumn;
							int secondIndex = state.secondRow * keyValue
									+ state.firstColumn;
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
			// Results go back through out[0] rather than a return value, a pattern all the decode
			// methods share.
			out[0] = new String(result);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Decodes a name from FIELD_NAME_BYTES
	private static void decodeFieldName(byte sourceSeed, short lengthSeed, short valueSeed, Object[] out) {
		// All seeds at 0 give a start value of 82, a first table position of 47 and a length of
		// 28; length must be at least 1 or the first write fails.
		int value = 82 - valueSeed * 5;
		int source = 47 - sourceSeed * 44;
		int length = lengthSeed * 17 + 28;
		byte[] data = FIELD_NAME_BYTES;
		byte[] result = new byte[length];
		int last = length - 1;
		int index;
		if (data == null) {
			value = last + source - 15;
			index = 0;
		} else {
			index = 0;
		}
		// Each step stores the low byte of the running value. source is advanced before each table
		// read, so the first delta comes from position source+1; a delta of 20 takes 82 to 87.
		while (true) {
			source++;
			result[index] = (byte) value;
			int next = index + 1;
			if (index == last) {
				// The deprecated hibyte constructor with 0 maps each byte b to the char b & 0xff.
				out[0] = new String(result, 0);
				return;
			}
			value = value + data[source] - 15;
			index = next;
		}
	}

	// Decodes a name from LOOKUP_NAME_BYTES
	private static void decodeLookupName(int lengthSeed, int sourceSeed, byte valueSeed, Object[] out) {
		// All seeds at 0 give a start value of 114, a length of 4 and a first read at position 7.
		int value = 114 - valueSeed * 3;
		int length = lengthSeed * 67 + 4;
		byte[] data = LOOKUP_NAME_BYTES;
		int source = 7 - sourceSeed * 3;
		byte[] result = new byte[length];
		int index = -1;
		int last = length - 1;
		if (data == null) {
			int nextSource = source;
			nextSource++;
			value = source + value - 15;
			source = nextSource;
		}
		// Unlike decodeFieldName, the table byte is read before source advances, and index starts
		// at -1 so the pre-increment writes slot 0 first.
		while (true) {
			index++;
			result[index] = (byte) value;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			byte delta = data[source];
			source++;
			value = value + delta - 15;
		}
	}

	// Decodes a name from INVOKE_NAME_BYTES
	private static void decodeInvokeName(short sourceSeed, int valueSeed, short lengthSeed, Object[] out) {
		// With all seeds at 0, as decodeString calls it, the length is 1, so only the start value
		// is written and the table is never read.
		int source = 3 - sourceSeed * 4;
		int value = valueSeed * 3 + 102;
		int length = lengthSeed * 2 + 1;
		byte[] data = INVOKE_NAME_BYTES;
		byte[] result = new byte[length];
		int index = -1;
		int last = length - 1;
		if (data == null) {
			value = source + last;
			index = -1;
		}
		while (true) {
			index++;
			result[index] = (byte) value;
			source++;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			// No bias is subtracted here: each table byte is added to the running value as-is.
			value = data[source] + value;
		}
	}

	// Decodes a name from TYPE_NAME_BYTES
	private static void decodeTypeName(short valueSeed, int sourceSeed, int lengthSeed, Object[] out) {
		// Each lengthSeed step shortens the result by 7 from 23; a seed of 4 or more makes the
		// length negative and array creation throws.
		int length = 23 - lengthSeed * 7;
		byte[] data = TYPE_NAME_BYTES;
		int value = valueSeed + 97;
		int source = sourceSeed + 4;
		byte[] result = new byte[length];
		int last = length - 1;
		int index;
		if (data == null) {
			source++;
			value = value + -last - 4;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			result[index] = (byte) value;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			index++;
			byte delta = data[source];
			source++;
			// The delta is subtracted together with a bias of 4, the mirror of the additive
			// decoders. A delta of 3 takes 100 to 93.
			value = value + -delta - 4;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site and the cast is erased, so any
		// checked exception passes through unchanged without being declared.
		throw (T) thrown;
	}
}
