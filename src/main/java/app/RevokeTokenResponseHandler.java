/*
 * Handles a revoke-token response by first running a reflective value check and then logging any
 * non-zero status. It gets an Object[] of values from a static field of a reflectively loaded
 * class when a cached timestamp in another static field shows the entry is still fresh. Otherwise
 * it calls a reflectively resolved loader with the application context and a code derived from the
 * ApiManager, then writes the values and a new timestamp back to those fields. When values[0] and
 * values[1] hold different ints, a MismatchReport is built and sent through a reflectively
 * obtained service. Names come from decodeString and ApiManager's decoders, and resolved Methods
 * are memoised in ReflectionCache.methodCache under fixed integer keys.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class RevokeTokenResponseHandler implements ResultConsumer {
	public static final byte[] encodedBytes = {};
	public static final int keySeed;
	private ApiManager builder;
	private Context context;

	public RevokeTokenResponseHandler(ApiManager builder, Context context) {
		this.builder = builder;
		this.context = context;
	}

	@Override
	public final void accept(Object value) {
		try {
			// The response is used only for getStatus at the end, after the check.
			StatusResponse response = (RevokeTokenResponse) value;
			Object[] values = null;
			// This turns false only when no context is available, and then the comparison below is
			// skipped.
			boolean valuesLoaded = true;
			boolean hasCachedTime;
			long expiresAt = 0L;
			long now = 0L;
			// The values are cached together with the time they were read
			try {
				Class<?> holderClass = (Class<?>) ReflectionCache.loadClass(15 - (ViewConfiguration.getEdgeSlop() >> 16),
						(char) (android.os.Process.getGidForName("") + 1),
						603 - (ViewConfiguration.getFadingEdgeLength() >> 16));
				byte timeKey = (byte) (encodedBytes[6] + 1);
				Object[] timeFieldName = new Object[1];
				decodeString(timeKey, timeKey, (byte) (timeKey | 0x12), timeFieldName);
				long cachedTime = holderClass.getField((String) timeFieldName[0]).getLong(null);
				// A stored time of -1 means nothing is cached. Otherwise, for example, a stored
				// time of 1000 gives expiresAt 3012, and the cached values are reused while the
				// clock reading is at most 3012.
				hasCachedTime = cachedTime != -1L;
				if (hasCachedTime) {
					expiresAt = cachedTime + 2012L;
					Object[] clockClassName = new Object[1];
					ApiManager.decodeText(22 - (ViewConfiguration.getJumpTapTimeout() >> 16), new int[]{}, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					Object[] clockMethodName = new Object[1];
					ApiManager.decodeText(TextUtils.getCapsMode("", 0, 0) + 15, new int[]{}, clockMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
				}
			} catch (Exception e) {
				// Any reflective failure here becomes a bare RuntimeException with no cause
				// attached.
				throw new RuntimeException();
			}

			// When no time is cached, now stays 0 but is never compared, because the first
			// condition fails.
			if (hasCachedTime && expiresAt >= now) {
				Class<?> holderClass = (Class<?>) ReflectionCache.loadClass(15 - (ViewConfiguration.getJumpTapTimeout() >> 16),
						(char) TextUtils.getTrimmedLength(""),
						603 - ExpandableListView.getPackedPositionGroup(0L));
				byte valuesKey = (byte) -encodedBytes[6];
				Object[] valuesFieldName = new Object[1];
				decodeString(valuesKey, valuesKey, encodedBytes[6], valuesFieldName);
				values = (Object[]) holderClass.getField((String) valuesFieldName[0]).get(null);
			} else {
				// The application context is preferred, and a null context leaves valuesLoaded
				// false.
				Context appContext = this.context != null ? this.context.getApplicationContext() : this.context;
				if (appContext == null) {
					valuesLoaded = false;
				} else {
					int builderCode;
					try {
						Object[] codeArgs = {this.builder};
						byte classKey = (byte) ApiManager.keyBytes[25];
						Object[] codeClassName = new Object[1];
						ApiManager.decodeBytes(classKey, classKey, classKey, codeClassName);
						Class<?> codeClass = Class.forName((String) codeClassName[0]);
						byte firstKey = (byte) ApiManager.keyBytes[25];
						byte secondKey = (byte) ApiManager.keyBytes[7];
						byte thirdKey = (byte) ApiManager.keyBytes[31];
						Object[] codeMethodName = new Object[1];
						ApiManager.decodeBytes(firstKey, secondKey, thirdKey, codeMethodName);
						// Static method taking the ApiManager; its Integer result is the second
						// argument to the loader.
						builderCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
					} catch (Throwable e) {
						// Reflection wraps the target's failure, so the underlying cause is
						// rethrown when present; the outer catch passes it on unchecked.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

					try {
						Object[] loadArgs = new Object[2];
						loadArgs[1] = builderCode;
						loadArgs[0] = appContext;
						// Checking the cache first means the class and method are resolved only
						// once for this key.
						Object loadMethod = ReflectionCache.methodCache.get(1426529776);
						if (loadMethod == null) {
							Class<?> loaderClass = (Class<?>) ReflectionCache.loadClass(14 - android.os.Process.getGidForName(""),
									(char) (ViewConfiguration.getTouchSlop() >> 8),
									View.combineMeasuredStates(0, 0) + 603);
							byte methodKey = (byte) -encodedBytes[6];
							Object[] loadMethodName = new Object[1];
							decodeString(methodKey, methodKey, encodedBytes[6], loadMethodName);
							// Static method taking Context and int, as called with a null receiver
							// below.
							loadMethod = loaderClass.getMethod((String) loadMethodName[0], Context.class, int.class);
							ReflectionCache.methodCache.put(1426529776, loadMethod);
						}
						values = (Object[]) ((Method) loadMethod).invoke(null, loadArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

					Class<?> valuesHolder = (Class<?>) ReflectionCache.loadClass(15 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
							(char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
							(ViewConfiguration.getKeyRepeatDelay() >> 16) + 603);
					byte valuesKey = (byte) -encodedBytes[6];
					Object[] valuesFieldName = new Object[1];
					decodeString(valuesKey, valuesKey, encodedBytes[6], valuesFieldName);
					// The values are stored so that later calls within the expiry window skip the
					// loader.
					valuesHolder.getField((String) valuesFieldName[0]).set(null, values);

					long readTime;
					try {
						Object[] clockClassName = new Object[1];
						ApiManager.decodeText(22 - View.getDefaultSize(0, 0), new int[]{}, clockClassName);
						Class<?> clockClass = Class.forName((String) clockClassName[0]);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						int methodKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
						Object[] clockMethodName = new Object[1];
						ApiManager.decodeText(methodKey, new int[]{}, clockMethodName);
						readTime = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}

					// Boxed to Long for Field.set; the time is written after the values, so a
					// failure in between leaves the old timestamp with the new values.
					Long cachedTime = readTime;
					Class<?> timeHolder = (Class<?>) ReflectionCache.loadClass(15 - TextUtils.getTrimmedLength(""),
							(char) KeyEvent.getDeadChar(0, 0), Color.rgb(0, 0, 0) + 16777819);
					byte timeKey = (byte) (encodedBytes[6] + 1);
					Object[] timeFieldName = new Object[1];
					decodeString(timeKey, timeKey, (byte) (timeKey | 0x12), timeFieldName);
					timeHolder.getField((String) timeFieldName[0]).set(null, cachedTime);
				}
			}

			if (valuesLoaded) {
				// values[0] and values[1] are int arrays compared on their first element, and
				// values[2] and values[3] are the two description strings.
				int reference = ((int[]) values[1])[0];
				int current = ((int[]) values[0])[0];
				if (current != reference) {
					// Report the mismatch together with both descriptions
					List<String> details = new ArrayList<>();
					details.add((String) values[2]);
					details.add((String) values[3]);
					MismatchReport report = new MismatchReport(current, reference, 32, details);
					MismatchReporter.report(report);
					// Takes the upper 32 bits of the report code as an unsigned value and ORs in
					// 0x300000000; for example, a code of 0x0000000700000001 gives 0x300000007.
					long reportCode = report.getCode() >> 32 & 0xffffffffL | 0x300000000L;
					Object reportService;
					try {
						Object instanceMethod = ReflectionCache.methodCache.get(132409889);
						if (instanceMethod == null) {
							int classKey = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
							long threadTime = SystemClock.currentThreadTimeMillis();
							instanceMethod = ((Class<?>) ReflectionCache.loadClass(classKey,
									(char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
									ExpandableListView.getPackedPositionType(0L) + 1239))
									.getMethod("IconCompatParcelizer", (Class<?>[]) null);
							ReflectionCache.methodCache.put(132409889, instanceMethod);
						}
						// Static no-argument method whose result serves as the receiver for the
						// send call below.
						reportService = ((Method) instanceMethod).invoke(null, (Object[]) null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}

					List<String> reportMessages = report.messages;
					try {
						Object[] sendArgs = new Object[4];
						sendArgs[3] = null;
						sendArgs[2] = reportMessages;
						sendArgs[1] = reportCode;
						// Arguments match the resolved signature in order: int, long, List, then a
						// null String.
						sendArgs[0] = 967297593;
						Object sendMethod = ReflectionCache.methodCache.get(1767713083);
						if (sendMethod == null) {
							int classKey = KeyEvent.normalizeMetaState(0) + 14;
							float complexValue = TypedValue.complexToFloat(0);
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							sendMethod = ((Class<?>) ReflectionCache.loadClass(classKey,
									(char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
									1225 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)))
									.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
											List.class, String.class);
							ReflectionCache.methodCache.put(1767713083, sendMethod);
						}
						((Method) sendMethod).invoke(reportService, sendArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}

			// A status of 0 returns without logging; any other status is logged as the error code
			// with no HTTP code.
			if (response.getStatus() == 0) {
				return;
			}
			ApiManager.logApiError(this.context, ApiConstants.ApiCall.REVOKE_ACCESS_TOKEN.label,
					String.valueOf(response.getStatus()), (String) null);
		} catch (Throwable e) {
			// sneakyThrow never returns; it rethrows the original throwable, checked or not,
			// without wrapping it.
			throw sneakyThrow(e);
		}
	}

	// Decodes a string from encodedBytes into out[0]
	private static void decodeString(byte length, short seed, byte offset, Object[] out) {
		// The first byte comes from the seed, and each further byte adds the next data byte,
		// starting at offset plus 5, to a running total; for a seed of 1, the first byte is 119 -
		// 46 = 73.
		int value = 119 - seed * 46;
		int index = offset + 4;
		byte[] data = encodedBytes;
		// Output length grows with length; for example, a length of 1 gives 20 bytes.
		int size = length * 15 + 5;
		byte[] result = new byte[size];
		int position = 0;
		if (data == null) {
			value = size + value;
		}

		while(true) {
			result[position] = (byte)value;
			if (++position == size) {
				// The String(byte[], int) constructor with a high byte of 0 maps each char to the
				// byte's low 8 bits.
				out[0] = new String(result, 0);
				return;
			}

			index++;
			value = data[index] + value;
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable propagates as it is, and callers can
		// write throw sneakyThrow(e) to satisfy the compiler.
		throw (T) thrown;
	}

	static {
		keySeed = 228;
	}
}
