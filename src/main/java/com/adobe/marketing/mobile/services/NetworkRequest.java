/*
 * Holds the URL, body bytes, header map, two int settings and a RequestKind for one network
 * request, and returns the header map through read(). Before returning the map, read() loads a
 * shared state array from a static field of a class resolved through ClassLookup, together with a
 * stored timestamp. When the timestamp is unset or expired, it rebuilds that state by reflection
 * from an application Context and a code computed for this request, then stores the new state and
 * the current time. It then compares the first ints of the state's two int arrays; when they
 * differ, it hands a ChangeRecord to ChangeReporter and forwards the record's values to a
 * reflectively obtained receiver. Most reflected names come from the private decoders over the
 * static tables and key chars, resolved members are cached in ClassLookup.memberCache under fixed
 * int keys, and any throwable leaves unchecked through sneakyThrow.
 */
package com.adobe.marketing.mobile.services;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import support.ChangeRecord;
import support.ChangeReporter;
import support.ClassLookup;
import support.DecodeState;
import support.RequestKind;

/**
 * Contains the information necessary to describe a network request.
 */
public class NetworkRequest {
	/**
	 * Byte table read by decodeMethodName, where each entry is added to a running value to produce
	 * the next byte.
	 */
	public static final byte[] methodNameTable = {};
	public static final int methodNameTableTag;
	/**
	 * Byte table read by decodeMemberName; read() also takes some entries directly and passes them
	 * as that decoder's arguments.
	 */
	public static final byte[] memberNameTable;
	public static final int memberNameTableTag;
	/**
	 * Byte table read by decodeReflectionName; read() derives its decoder arguments from entry 5.
	 */
	private static byte[] reflectionNameTable;
	public static final int reflectionNameTableTag;
	/**
	 * keyPartOne and keyPartThree are mixed into the round sums in loadCallbackFrame, while
	 * keyPartTwo and keyPartFour are passed to the round method as its last argument.
	 */
	private static char keyPartFour;
	private static char keyPartOne;
	private static char keyPartThree;
	private static char keyPartTwo;

	static {
		// Static finals that have no initializer must be assigned exactly once, so they are set
		// here at class load, before any decoder can read the tables or keys.
		methodNameTableTag = 18;
		memberNameTable = new byte[]{};
		memberNameTableTag = 182;
		reflectionNameTable = new byte[]{};
		reflectionNameTableTag = 243;
		keyPartFour = '\ua2be';
		keyPartOne = '\ucc1a';
		keyPartThree = '\u337b';
		keyPartTwo = '\ue895';
	}

	public final String url;

	/**
	 * Holds the constructor's requestMethod argument.
	 */
	public final int writeValue;

	/**
	 * Holds the constructor's connectTimeout argument.
	 */
	public final int iconValue;

	/**
	 * Stored as given; the constructor keeps the caller's array reference.
	 */
	public final byte[] readBytes;

	/**
	 * The map returned by {@link #read()}.
	 */
	private final Map<String, String> mapValues;

	/**
	 * Holds the RequestKind passed to the constructor as callback.
	 */
	public final RequestKind osVersion;

	/**
	 * Stores each argument as passed, with no null or range checks.
	 */
	public NetworkRequest(
			final String url,
			final RequestKind callback,
			final byte[] readBytes,
			final Map<String, String> headers,
			final int connectTimeout,
			final int requestMethod
	) {
		this.osVersion = callback;
		this.readBytes = readBytes;
		this.url = url;
		this.mapValues = headers;
		this.iconValue = connectTimeout;
		this.writeValue = requestMethod;
	}

	/**
	 * Returns {@link #mapValues}, first refreshing the cached state when it is missing or expired
	 * and reporting a change when the two stored values differ.
	 *
	 * @return the {@code Map} held by this network request
	 */
	public final Map<String, String> read() {
		// Catches every throwable, including checked ones raised by reflection, and rethrows it
		// through sneakyThrow, so read() declares no exceptions.
		try {
			Object[] state;
			// Breaking out of useCached falls through to the rebuild path below it, while breaking
			// out of resolve skips that path because state is already loaded.
			resolve: {
				useCached: {
					try {
						// Color.alpha(0) is 0, so the first argument is 28.
						Class holderClass = (Class) ClassLookup.resolveClass(28 - Color.alpha(0),
								(char) (59452 - (KeyEvent.getMaxKeyCode() >> 16)),
								(ViewConfiguration.getDoubleTapTimeout() >> 16) + 210);
						byte first = (byte) memberNameTable[19];
						byte second = (byte) memberNameTable[13];
						Object[] fieldName = new Object[1];
						decodeMemberName(first, second, (byte) (second & 0x25), fieldName);
						long timestamp = holderClass.getField((String) fieldName[0]).getLong(null);
						// A stored value of -1 means no state has been saved yet, so the state
						// must be rebuilt.
						if (timestamp == -1L) {
							break useCached;
						}
						int classNameLength = 22 - KeyEvent.normalizeMetaState(0);
						char[] encodedClassName = {};
						Object[] className = new Object[1];
						loadCallbackFrame(classNameLength, encodedClassName, className);
						Class<?> timeSourceClass = Class.forName((String) className[0]);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						// A positive scroll friction adds 1, which makes the length 15.
						int methodNameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
						char[] encodedMethodName = {};
						Object[] methodName = new Object[1];
						loadCallbackFrame(methodNameLength, encodedMethodName, methodName);
						// The cached state expires 1978 time units after it was stored
						if (timestamp + 1978L < ((Long) timeSourceClass.getDeclaredMethod((String) methodName[0])
								.invoke(null)).longValue()) {
							// Example: a stored value of 1000 with a current value of 2979 gives
							// 2978 < 2979, so the state is rebuilt, while a current value of 2978
							// keeps the cached state.
							break useCached;
						}
					} catch (Exception e) {
						// Any reflection failure in the expiry check becomes a RuntimeException
						// without its cause.
						throw new RuntimeException();
					}
					Class holderClass = (Class) ClassLookup.resolveClass(28 - (android.os.Process.myPid() >> 22),
							(char) (59452 - Drawable.resolveOpacity(0, 0)),
							(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 210);
					byte[] table = memberNameTable;
					byte first = (byte) -table[51];
					byte second = (byte) table[19];
					Object[] fieldName = new Object[1];
					decodeMemberName(first, (byte) (first + 2), second, fieldName);
					// Decoded with the same arguments as the store on the rebuild path, so this
					// reads the state that the last rebuild wrote.
					state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
					break resolve;
				}
				// Rebuild path: it first obtains a Context through a static no-argument method
				// resolved by name.
				float scrollFriction = ViewConfiguration.getScrollFriction();
				int classNameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 25;
				char[] encodedClassName = {};
				Object[] className = new Object[1];
				loadCallbackFrame(classNameLength, encodedClassName, className);
				Class<?> contextSource = Class.forName((String) className[0]);
				int methodNameLength = 17 - android.os.Process.getGidForName("");
				char[] encodedMethodName = {};
				Object[] methodName = new Object[1];
				loadCallbackFrame(methodNameLength, encodedMethodName, methodName);
				Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
				if (context != null) {
					context = context.getApplicationContext();
				}
				// Without a Context, the header map is returned unchanged: no state is stored and
				// no change is reported.
				if (context == null) {
					return mapValues;
				}
				int requestCode;
				try {
					// The request itself is passed as the only Object argument, and the static
					// method's Integer result becomes the code used to build the state.
					Object[] args = {this};
					byte first = (byte) (reflectionNameTable[5] - 1);
					byte second = (byte) reflectionNameTable[5];
					Object[] ownerName = new Object[1];
					decodeReflectionName(first, second, (byte) (second - 1), ownerName);
					Class<?> ownerClass = Class.forName((String) ownerName[0]);
					byte third = (byte) (reflectionNameTable[5] - 1);
					byte fourth = (byte) reflectionNameTable[5];
					Object[] codeMethodName = new Object[1];
					decodeReflectionName(third, (byte) third, fourth, codeMethodName);
					requestCode = (Integer) ownerClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, args);
				} catch (Throwable e) {
					// Invoke wraps any exception thrown inside the called method, so its cause is
					// rethrown to surface the original; a reflection error with no cause is
					// rethrown as is. The same pattern follows every reflective call below.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Object seed;
				try {
					// The same constant is passed later as the first argument to the receiver
					// method, and the constructor is resolved once and then reused from the cache.
					Object[] args = {632023247};
					Object constructor = ClassLookup.memberCache.get(500838670);
					if (constructor == null) {
						constructor = ((Class) ClassLookup.resolveClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
								+ 18, (char) View.MeasureSpec.getMode(0), 192 - TextUtils.getOffsetBefore("", 0)))
								.getDeclaredConstructor(int.class);
						ClassLookup.memberCache.put(500838670, constructor);
					}
					seed = ((Constructor) constructor).newInstance(args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					// The static method takes the Context, the request code, 0 and the constructed
					// seed, in that order, and returns the new state array.
					Object[] args = new Object[4];
					args[3] = seed;
					args[2] = 0;
					args[1] = requestCode;
					args[0] = context;
					Object method = ClassLookup.memberCache.get(-1662757040);
					if (method == null) {
						Class holderClass = (Class) ClassLookup.resolveClass((ViewConfiguration.getTouchSlop() >> 8)
								+ 28, (char) (Color.argb(0, 0, 0, 0) + 59452),
								(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 210);
						byte first = (byte) -memberNameTable[22];
						byte second = (byte) -memberNameTable[51];
						Object[] name = new Object[1];
						decodeMemberName((byte) 25, first, second, name);
						method = holderClass.getMethod((String) name[0], Context.class, int.class, int.class,
								(Class) ClassLookup.resolveClass(Drawable.resolveOpacity(0, 0) + 49,
								(char) (47687 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
								385 - (ViewConfiguration.getTouchSlop() >> 8)));
						ClassLookup.memberCache.put(-1662757040, method);
					}
					state = (Object[]) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Class holderClass = (Class) ClassLookup.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 28,
						(char) ((android.os.Process.myTid() >> 22) + 59452), View.MeasureSpec.getSize(0) + 210);
				byte[] table = memberNameTable;
				byte first = (byte) -table[51];
				byte second = (byte) table[19];
				Object[] stateFieldName = new Object[1];
				// Uses the same decode arguments as the cached path, so both paths read and write
				// one field.
				decodeMemberName(first, (byte) (first + 2), second, stateFieldName);
				holderClass.getField((String) stateFieldName[0]).set(null, state);
				long now;
				try {
					int clockClassLength = Drawable.resolveOpacity(0, 0) + 22;
					char[] encodedClockClass = {};
					Object[] clockClassName = new Object[1];
					loadCallbackFrame(clockClassLength, encodedClockClass, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					int clockMethodLength = 14 - ImageFormat.getBitsPerPixel(0);
					char[] encodedClockMethod = {};
					Object[] clockMethodName = new Object[1];
					loadCallbackFrame(clockMethodLength, encodedClockMethod, clockMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long boxedNow = now;
				Class timeHolder = (Class) ClassLookup.resolveClass(View.getDefaultSize(0, 0) + 28,
						(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 59452),
						210 - TextUtils.getOffsetAfter("", 0));
				byte[] timeTable = memberNameTable;
				byte timeFirst = (byte) timeTable[19];
				byte timeSecond = (byte) timeTable[13];
				Object[] timeFieldName = new Object[1];
				// Uses the same decode arguments as the expiry check, so the next call compares
				// against this freshly stored time.
				decodeMemberName(timeFirst, timeSecond, (byte) (timeSecond & 0x25), timeFieldName);
				timeHolder.getField((String) timeFieldName[0]).set(null, boxedNow);
			}
			// The state must hold int arrays at indexes 0 and 1, each with at least one element,
			// and only their first entries are compared.
			int current = ((int[]) state[1])[0];
			int previous = ((int[]) state[0])[0];
			if (previous != current) {
				ChangeRecord record = new ChangeRecord(previous, current, 2);
				ChangeReporter.report(record);
				// Moves the upper 32 bits of packedValue into the low 32 and sets bit 33; for
				// example, a packedValue of 0x0000000500000007 yields 0x200000005.
				long packed = record.packedValue() >> 32 & 0xffffffffL | 0x200000000L;
				Object receiver;
				try {
					Object method = ClassLookup.memberCache.get(132409889);
					if (method == null) {
						method = ((Class) ClassLookup.resolveClass((ViewConfiguration.getTapTimeout() >> 16) + 17,
								(char) TextUtils.getOffsetBefore("", 0), TextUtils.lastIndexOf("", '0', 0, 0) + 1240))
								.getMethod("IconCompatParcelizer", null);
						ClassLookup.memberCache.put(132409889, method);
					}
					// The receiver comes from a static no-argument method and is then used as the
					// target of the next call.
					receiver = ((Method) method).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				List<String> values = record.values;
				try {
					// Arguments are the same constant used for the seed, the packed long, the
					// record's values and a null String.
					Object[] args = new Object[4];
					args[3] = null;
					args[2] = values;
					args[1] = packed;
					args[0] = 632023247;
					Object method = ClassLookup.memberCache.get(1767713083);
					if (method == null) {
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						method = ((Class) ClassLookup.resolveClass(13
								- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
								(char) TextUtils.getOffsetBefore("", 0),
								1224 - (byte) KeyEvent.getModifierMetaStateMask()))
								.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
								List.class, String.class);
						ClassLookup.memberCache.put(1767713083, method);
					}
					((Method) method).invoke(receiver, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The field itself is returned rather than a copy, so callers share the map that was
			// passed to the constructor.
			return mapValues;
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw statement only satisfies the compiler.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Decodes a string from pairs of enciphered chars; each pair goes through 16 rounds whose steps
	 * are resolved by reflection.
	 */
	private static void loadCallbackFrame(int length, char[] encoded, Object[] result) {
		try {
			DecodeState state = new DecodeState();
			// The input is consumed two chars at a time, so the output has the same size; the
			// final string keeps only the first length chars, so length must not exceed
			// encoded.length.
			char[] decoded = new char[encoded.length];
			state.position = 0;
			char[] pair = new char[2];
			while (state.position < encoded.length) {
				pair[0] = encoded[state.position];
				pair[1] = encoded[state.position + 1];
				// The sum starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping
				// as int arithmetic.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char high = pair[1];
					// Because + binds tighter than ^, this is (pair[0] + sum) XOR ((pair[0] << 4)
					// + the low 16 bits of keyPartOne XOR the long constant).
					int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (keyPartOne ^ 0xfe5ade8a366e18a9L);
					int shifted = pair[0] >>> 5;
					char roundKey = keyPartTwo;
					char updated;
					try {
						Object[] args = new Object[4];
						args[3] = (int) roundKey;
						args[2] = shifted;
						args[1] = mixed;
						args[0] = (int) high;
						// Both halves of a round share this cache key, so whichever half runs
						// first resolves the four-int method and stores it for all later rounds.
						Object method = ClassLookup.memberCache.get(1552467300);
						if (method == null) {
							int classLength = 3 - TextUtils.getTrimmedLength("");
							char classKey = (char) (android.os.Process.myPid() >> 22);
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class roundClass = (Class) ClassLookup.resolveClass(classLength, classKey,
									963 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
							byte zero = (byte) 0;
							byte zeroCopy = (byte) zero;
							Object[] methodName = new Object[1];
							decodeMethodName(zero, zeroCopy, (byte) zeroCopy, methodName);
							method = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
							ClassLookup.memberCache.put(1552467300, method);
						}
						updated = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// The second half of the round uses this updated pair[1], so the two halves
					// must run in this order.
					pair[1] = updated;
					char low = pair[0];
					int mixedSecond = pair[1] + sum
							^ (pair[1] << 4) + (char) (int) (keyPartThree ^ 0xfe5ade8a366e18a9L);
					int shiftedSecond = pair[1] >>> 5;
					char roundKeySecond = keyPartFour;
					char updatedSecond;
					try {
						Object[] args = new Object[4];
						args[3] = (int) roundKeySecond;
						args[2] = shiftedSecond;
						args[1] = mixedSecond;
						args[0] = (int) low;
						Object method = ClassLookup.memberCache.get(1552467300);
						if (method == null) {
							Class roundClass = (Class) ClassLookup.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
									+ 3, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
									Color.blue(0) + 963);
							byte zero = (byte) 0;
							byte zeroCopy = (byte) zero;
							Object[] methodName = new Object[1];
							decodeMethodName(zero, zeroCopy, (byte) zeroCopy, methodName);
							method = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
							ClassLookup.memberCache.put(1552467300, method);
						}
						updatedSecond = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					pair[0] = updatedSecond;
					sum -= 40503;
				}
				// The decoded pair goes back into the same two positions it was read from.
				decoded[state.position] = pair[0];
				decoded[state.position + 1] = pair[1];
				try {
					// This method never advances state.position itself, so the loop depends on
					// this call, which receives the state as both arguments, to move it forward.
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = ClassLookup.memberCache.get(-892241947);
					if (method == null) {
						int classLength = 17 - TextUtils.lastIndexOf("", '0', 0, 0);
						char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7110);
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						method = ((Class) ClassLookup.resolveClass(classLength, classKey,
								65 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
								.getMethod("", Object.class, Object.class);
						ClassLookup.memberCache.put(-892241947, method);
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
			result[0] = new String(decoded, 0, length);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Decodes a name from {@link #memberNameTable}.
	 */
	private static void decodeMemberName(int lengthOffset, short start, int valueOffset, Object[] result) {
		// Example: read() passes 25 as lengthOffset in one call, which gives a 20-byte name.
		int length = 45 - lengthOffset;
		int index = start + 4;
		byte[] table = memberNameTable;
		// The first byte is 114 minus valueOffset; each later byte is the previous one minus the
		// table entry minus 15.
		int value = 114 - valueOffset;
		byte[] bytes = new byte[length];
		int count;
		if (table == null) {
			count = 0;
			value = index + -length - 15;
		} else {
			count = 0;
		}
		while (true) {
			int next = count + 1;
			bytes[count] = (byte) value;
			// The index is incremented before the table read, so the first entry used is at start
			// + 5.
			index++;
			if (next == length) {
				// The two-argument byte constructor with a high byte of 0 maps each byte straight
				// to a char from 0 to 255.
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = table[index];
			count = next;
			value = value + -delta - 15;
		}
	}

	/**
	 * Decodes a name from {@link #methodNameTable}.
	 */
	private static void decodeMethodName(short start, byte valueOffset, short lengthOffset, Object[] result) {
		byte[] table = methodNameTable;
		// Each later byte adds the next table entry to the running value, starting at index start
		// * 4 + 4.
		int value = 121 - valueOffset * 2;
		int index = start * 4 + 4;
		// With lengthOffset 0 the length is 1, so the loop returns after the first byte without
		// reading the table.
		int length = 1 - lengthOffset * 3;
		byte[] bytes = new byte[length];
		int last = length - 1;
		int count;
		if (table == null) {
			value += last;
			index++;
			count = 0;
		} else {
			count = 0;
		}
		while (true) {
			bytes[count] = (byte) value;
			if (count == last) {
				result[0] = new String(bytes, 0);
				return;
			}
			count++;
			value += table[index];
			index++;
		}
	}

	/**
	 * Decodes a name from {@link #reflectionNameTable}.
	 */
	private static void decodeReflectionName(int lengthOffset, short start, short valueOffset, Object[] result) {
		// The table is read from start * 15 + 4, and the name is 3 * lengthOffset + 16 bytes long.
		int index = start * 15 + 4;
		int length = lengthOffset * 3 + 16;
		byte[] table = reflectionNameTable;
		int value = 106 - valueOffset;
		byte[] bytes = new byte[length];
		int count = -1;
		int last = length - 1;
		if (table == null) {
			value = index - value + 2;
			index++;
		}
		while (true) {
			count++;
			bytes[count] = (byte) value;
			if (count == last) {
				result[0] = new String(bytes, 0);
				return;
			}
			// Each next byte is the previous one minus the table entry plus 2.
			value = value - table[index] + 2;
			index++;
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
		// callers infer T as RuntimeException and need no throws clause.
		throw (T) thrown;
	}
}
