package com.adobe.marketing.mobile;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

import runtime.CheckReport;
import runtime.CheckReports;
import runtime.Counter;
import runtime.ReflectionCache;

/**
 * Android implementation of {@code LocalStorageService}.
 */

class AndroidLocalStorageService implements LocalStorageService {
	public static final byte[] $$d = {};
	public static final int $$e = 34;
	public static final byte[] $$a = {};
	public static final int $$b = 88;
	private static char[] IconCompatParcelizer = {};

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final LocalStorageService.DataStore MediaBrowserCompat$CustomActionResultReceiver(String s) {
		try {
			Object[] results;
			boolean cached = false;
			// the stored check result is reused while its timestamp is recent enough
			try {
				int length = View.combineMeasuredStates(0, 0) + 34;
				char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 10499);
				long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				Class<?> holderClass = (Class<?>) ReflectionCache.loadClass(length, key,
						(actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 118);
				byte low = $$a[19];
				byte high = $$a[31];
				Object[] fieldName = new Object[1];
				$$c(low, (byte) (low | 0x2f), high, fieldName);
				long timestamp = holderClass.getField((String) fieldName[0]).getLong(null);
				if (timestamp != -1L) {
					Object[] clockClassName = new Object[1];
					RemoteActionCompatParcelizer(new int[]{}, new byte[]{}, true, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					Object[] clockMethodName = new Object[1];
					RemoteActionCompatParcelizer(new int[]{}, new byte[]{}, true, clockMethodName);
					long now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null))
							.longValue();
					cached = timestamp + 2003L >= now;
				}
			} catch (Exception e) {
				throw new RuntimeException();
			}
			if (cached) {
				Class<?> holderClass = (Class<?>) ReflectionCache.loadClass(34 - KeyEvent.getDeadChar(0, 0),
						(char) (TextUtils.indexOf("", "", 0, 0) + 10499), 119 - View.resolveSizeAndState(0, 0, 0));
				byte low = $$a[19];
				Object[] fieldName = new Object[1];
				$$c((byte) 25, low, low, fieldName);
				results = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
			} else {
				Object[] contextClassName = new Object[1];
				RemoteActionCompatParcelizer(new int[]{}, new byte[]{}, false, contextClassName);
				Class<?> contextClass = Class.forName((String) contextClassName[0]);
				Object[] contextMethodName = new Object[1];
				RemoteActionCompatParcelizer(new int[]{}, new byte[]{}, false, contextMethodName);
				Context context = (Context) contextClass.getMethod((String) contextMethodName[0])
						.invoke(null, (Object[]) null);
				if (context != null) {
					context = context.getApplicationContext();
				}
				if (context == null) {
					return AndroidDataStore.MediaBrowserCompat$CustomActionResultReceiver(s);
				}
				int length = s.length();
				try {
					Object[] arguments = new Object[2];
					arguments[1] = length;
					arguments[0] = context;
					Object checkMethod = ReflectionCache.methods.get(-1701167787);
					if (checkMethod == null) {
						long cpuTime = android.os.Process.getElapsedCpuTime();
						int nameLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 33;
						char key = (char) (KeyEvent.getDeadChar(0, 0) + 10499);
						long laterCpuTime = android.os.Process.getElapsedCpuTime();
						Class<?> checkClass = (Class<?>) ReflectionCache.loadClass(nameLength, key,
								120 - (laterCpuTime < 0L ? -1 : laterCpuTime == 0L ? 0 : 1));
						byte first = $$a[51];
						byte second = (byte) ($$a[31] - 1);
						byte third = $$a[51];
						Object[] methodName = new Object[1];
						$$c(first, second, third, methodName);
						checkMethod = checkClass.getMethod((String) methodName[0], Context.class, int.class);
						ReflectionCache.methods.put(-1701167787, checkMethod);
					}
					results = (Object[]) ((Method) checkMethod).invoke(null, arguments);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				Class<?> resultHolder = (Class<?>) ReflectionCache.loadClass(35
						- (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
						(char) (10499 - View.resolveSize(0, 0)), TextUtils.lastIndexOf("", '0', 0) + 120);
				byte low = $$a[19];
				Object[] resultField = new Object[1];
				$$c((byte) 25, low, low, resultField);
				resultHolder.getField((String) resultField[0]).set(null, results);
				long now;
				try {
					Object[] clockClassName = new Object[1];
					RemoteActionCompatParcelizer(new int[]{}, new byte[]{}, true, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					Object[] clockMethodName = new Object[1];
					RemoteActionCompatParcelizer(new int[]{}, new byte[]{}, true, clockMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long timestamp = now;
				int timestampLength = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
				float minVolume = AudioTrack.getMinVolume();
				Class<?> timestampHolder = (Class<?>) ReflectionCache.loadClass(timestampLength,
						(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10499),
						119 - TextUtils.indexOf("", ""));
				byte[] keyBytes = $$a;
				byte timestampLow = keyBytes[19];
				byte timestampHigh = keyBytes[31];
				Object[] timestampField = new Object[1];
				$$c(timestampLow, (byte) (timestampLow | 0x2f), timestampHigh, timestampField);
				timestampHolder.getField((String) timestampField[0]).set(null, timestamp);
			}
			int secondValue = ((int[]) results[1])[0];
			int firstValue = ((int[]) results[0])[0];
			// the two check values differ, so a report is sent
			if (firstValue != secondValue) {
				CheckReport report = new CheckReport(firstValue, secondValue, 4);
				CheckReports.populate(report);
				long code = report.getCode() >> 32 & 0xffffffffL | 0x500000000L;
				Object reporter;
				try {
					Object reporterGetter = ReflectionCache.methods.get(132409889);
					if (reporterGetter == null) {
						int nameLength = TextUtils.lastIndexOf("", '0') + 18;
						float minVolume = AudioTrack.getMinVolume();
						reporterGetter = ((Class<?>) ReflectionCache.loadClass(nameLength,
								(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								(ViewConfiguration.getFadingEdgeLength() >> 16) + 1239))
								.getMethod("IconCompatParcelizer", (Class<?>[]) null);
						ReflectionCache.methods.put(132409889, reporterGetter);
					}
					reporter = ((Method) reporterGetter).invoke(null, (Object[]) null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				List<String> entries = report.entries;
				try {
					Object[] arguments = new Object[4];
					arguments[3] = null;
					arguments[2] = entries;
					arguments[1] = code;
					arguments[0] = 382577458;
					Object reportMethod = ReflectionCache.methods.get(1767713083);
					if (reportMethod == null) {
						reportMethod = ((Class<?>) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16)
								+ 14, (char) Color.argb(0, 0, 0, 0),
								1225 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
								.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
										List.class, String.class);
						ReflectionCache.methods.put(1767713083, reportMethod);
					}
					((Method) reportMethod).invoke(reporter, arguments);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			return AndroidDataStore.MediaBrowserCompat$CustomActionResultReceiver(s);
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	private static void RemoteActionCompatParcelizer(int[] keys, byte[] flags, boolean reverse, Object[] result) {
		try {
			Counter counter = new Counter();
			int offset = keys[0];
			int length = keys[1];
			int shift = keys[2];
			int rotation = keys[3];
			char[] table = IconCompatParcelizer;
			if (table != null) {
				int tableLength = table.length;
				char[] decodedTable = new char[tableLength];
				for (int i = 0; i < tableLength; i++) {
					char c = table[i];
					char decoded;
					try {
						Object[] arguments = {(int) c};
						Object charMethod = ReflectionCache.methods.get(1197973508);
						if (charMethod == null) {
							Class<?> charClass = (Class<?>) ReflectionCache.loadClass(12
									- (ViewConfiguration.getScrollBarSize() >> 8), (char) KeyEvent.getDeadChar(0, 0),
									(ViewConfiguration.getScrollBarSize() >> 8) + 951);
							byte zero = (byte) 0;
							Object[] methodName = new Object[1];
							$$f(zero, zero, zero, methodName);
							charMethod = charClass.getMethod((String) methodName[0], int.class);
							ReflectionCache.methods.put(1197973508, charMethod);
						}
						decoded = (Character) ((Method) charMethod).invoke(null, arguments);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					decodedTable[i] = decoded;
				}
				table = decodedTable;
			}
			char[] chars = new char[length];
			System.arraycopy(table, offset, chars, 0, length);
			if (flags != null) {
				char[] mixed = new char[length];
				counter.index = 0;
				char previous = '\0';
				while (counter.index < length) {
					if (flags[counter.index] == 1) {
						int position = counter.index;
						char current = chars[counter.index];
						char decoded;
						try {
							Object[] arguments = new Object[2];
							arguments[1] = (int) previous;
							arguments[0] = (int) current;
							Object mixMethod = ReflectionCache.methods.get(133023594);
							if (mixMethod == null) {
								mixMethod = ((Class<?>) ReflectionCache.loadClass(Color.blue(0) + 16,
										(char) (View.getDefaultSize(0, 0) + 45781), View.getDefaultSize(0, 0) + 1073))
										.getMethod("", int.class, int.class);
								ReflectionCache.methods.put(133023594, mixMethod);
							}
							decoded = (Character) ((Method) mixMethod).invoke(null, arguments);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						mixed[position] = decoded;
					} else {
						int position = counter.index;
						char current = chars[counter.index];
						char decoded;
						try {
							Object[] arguments = new Object[2];
							arguments[1] = (int) previous;
							arguments[0] = (int) current;
							Object mixMethod = ReflectionCache.methods.get(575741816);
							if (mixMethod == null) {
								mixMethod = ((Class<?>) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
										>> 16) + 23, (char) (android.os.Process.myPid() >> 22),
										1158 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class, int.class);
								ReflectionCache.methods.put(575741816, mixMethod);
							}
							decoded = (Character) ((Method) mixMethod).invoke(null, arguments);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						mixed[position] = decoded;
					}
					previous = mixed[counter.index];
					// the counter is advanced by the reflected method
					try {
						Object[] arguments = new Object[2];
						arguments[1] = counter;
						arguments[0] = counter;
						Object advanceMethod = ReflectionCache.methods.get(1857640729);
						if (advanceMethod == null) {
							int nameLength = 16 - View.resolveSize(0, 0);
							char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
							float scrollFriction = ViewConfiguration.getScrollFriction();
							advanceMethod = ((Class<?>) ReflectionCache.loadClass(nameLength, key,
									1104 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methods.put(1857640729, advanceMethod);
						}
						((Method) advanceMethod).invoke(null, arguments);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
				chars = mixed;
			}
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int split = length - rotation;
				System.arraycopy(copy, 0, chars, split, rotation);
				System.arraycopy(copy, rotation, chars, 0, split);
			}
			if (reverse) {
				char[] reversed = new char[length];
				for (counter.index = 0; counter.index < length; counter.index++) {
					reversed[counter.index] = chars[length - counter.index - 1];
				}
				chars = reversed;
			}
			if (shift > 0) {
				for (counter.index = 0; counter.index < length; counter.index++) {
					chars[counter.index] = (char) (chars[counter.index] - keys[2]);
				}
			}
			result[0] = new String(chars);
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
	}

	private static void $$c(short lengthKey, int indexKey, short valueKey, Object[] result) {
		int index = 51 - indexKey;
		int value = valueKey + 73;
		int length = 45 - lengthKey;
		byte[] data = $$a;
		byte[] bytes = new byte[length];
		int position = 0;
		int current;
		int delta;
		if (data == null) {
			current = length;
			delta = value;
		} else {
			bytes[position++] = (byte) value;
			if (position == length) {
				result[0] = new String(bytes, 0);
				return;
			}
			current = value;
			delta = data[index];
		}
		while (true) {
			index++;
			current = current + delta - 15;
			bytes[position++] = (byte) current;
			if (position == length) {
				break;
			}
			delta = data[index];
		}
		result[0] = new String(bytes, 0);
	}

	private static void $$f(int lengthKey, int indexKey, byte valueKey, Object[] result) {
		int index = 3 - indexKey * 2;
		byte[] data = $$d;
		int length = 1 - lengthKey * 3;
		int value = valueKey * 3 + 66;
		byte[] bytes = new byte[length];
		int position = 0;
		if (data == null) {
			value = length + value;
		}
		while (true) {
			index++;
			int next = position + 1;
			bytes[position] = (byte) value;
			if (next == length) {
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = data[index];
			position = next;
			value = delta + value;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
