/*
 * Holds the fields of an access-token response as nullable Strings with plain getters and setters,
 * except that setInstanceUrl runs a consistency check before storing its value. The check reads a
 * pair of int arrays and a timestamp from static fields of classes obtained through ClassResolver.
 * It rebuilds the arrays through a reflective method when the timestamp is -1 or stale, then
 * compares their first elements and reports any difference through MismatchEvent, EventDispatcher
 * and a reflectively found reporter. Member names are produced by the decodeString, decodeTableA
 * and decodeTableD helpers, and resolved Method objects are cached in ClassResolver.methodCache
 * under fixed int keys.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

public class AccessTokenResponse {

	/**
	 * Step tables: tableC feeds decodeTableD, and tableA feeds decodeTableA as well as the
	 * fixed-index seed bytes that setInstanceUrl reads.
	 */
	public static final byte[] tableC = {};
	public static final int tableCSeed;
	public static final byte[] tableA;
	public static final int tableASeed;
	/**
	 * decodeString remaps this whole table through a reflective call on every invocation; the
	 * remapped copy is never stored back.
	 */
	private static char[] charTable;
	/**
	 * decodeString turns this seed, through a reflective int-to-Integer method, into the value
	 * subtracted from every decoded character.
	 */
	private static int keySeed;
	/**
	 * Only the static block assigns these two flags, and it sets both true, so decodeString always
	 * takes its byte-array branch.
	 */
	private static boolean useBytes;
	private static boolean useChars;

	/**
	 * Every response field is a String annotated with JsonName and JsonExposed; only
	 * setInstanceUrl does anything beyond a plain assignment.
	 */
	@JsonName(value = "access_token")
	@JsonExposed
	private String accessToken;

	@JsonName(value = "sfdc_community_url")
	@JsonExposed
	private String sfdcCommunityUrl;

	@JsonName(value = "sfdc_community_id")
	@JsonExposed
	private String sfdcCommunityId;

	@JsonName(value = "signature")
	@JsonExposed
	private String signature;

	@JsonName(value = "scope")
	@JsonExposed
	private String scope;

	@JsonName(value = "id_token")
	@JsonExposed
	private String idToken;

	@JsonName(value = "instance_url")
	@JsonExposed
	private String instanceUrl;

	@JsonName(value = "id")
	@JsonExposed
	private String id;

	@JsonName(value = "token_type")
	@JsonExposed
	private String tokenType;

	@JsonName(value = "issued_at")
	@JsonExposed
	private String issuedAt;

	static {
		tableCSeed = 232;
		tableA = new byte[]{};
		tableASeed = 118;
		charTable = new char[]{};
		keySeed = 1394456440;
		useBytes = true;
		useChars = true;
	}

	public String getAccessToken() {
		return this.accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getSfdcCommunityUrl() {
		return this.sfdcCommunityUrl;
	}

	public void setSfdcCommunityUrl(String sfdcCommunityUrl) {
		this.sfdcCommunityUrl = sfdcCommunityUrl;
	}

	public String getSfdcCommunityId() {
		return this.sfdcCommunityId;
	}

	public void setSfdcCommunityId(String sfdcCommunityId) {
		this.sfdcCommunityId = sfdcCommunityId;
	}

	public String getSignature() {
		return this.signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getScope() {
		return this.scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getIdToken() {
		return this.idToken;
	}

	public void setIdToken(String idToken) {
		this.idToken = idToken;
	}

	public String getInstanceUrl() {
		return this.instanceUrl;
	}

	public void setInstanceUrl(String instanceUrl) {
		// Every Throwable from the check, checked or not, leaves through rethrow at the end, so
		// the method needs no throws clause.
		try {
			// Loads two stored values (recomputing them when missing or older than 1969 ms) and reports when they differ.
			Object[] stored;
			lookup: {
				cached: {
					try {
						// These arithmetic expressions only produce the three arguments for
						// ClassResolver.resolveClass; the uptime term subtracts the sign of
						// uptimeMillis from 120.
						int classId = Color.alpha(0) + 34;
						char classKey = (char) (10498 - (byte) KeyEvent.getModifierMetaStateMask());
						long uptimeMillis = SystemClock.uptimeMillis();
						Class stateClass = (Class) ClassResolver.resolveClass(classId, classKey,
								120 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
						byte seed = (byte) tableA[51];
						byte tail = (byte) tableA[31];
						Object[] fieldName = new Object[1];
						// The timestamp field name comes from decodeTableA with (seed, seed | 6,
						// tail) taken from tableA[51] and tableA[31]; the write at 261 must use
						// the same arguments.
						decodeTableA(seed, (byte) (seed | 6), tail, fieldName);
						long lastCheck = stateClass.getField((String) fieldName[0]).getLong(null);
						// A timestamp of -1 marks arrays that were never computed, so control
						// skips straight to the refresh path.
						if (lastCheck == -1L) {
							break cached;
						}
						byte[] clockName = {};
						float maxVolume = AudioTrack.getMaxVolume();
						int clockOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
						Object[] clockClassName = new Object[1];
						decodeString(clockName, null, clockOffset, null, clockClassName);
						Class<?> clockClass = Class.forName((String) clockClassName[0]);
						byte[] nowName = {};
						float maxVolume2 = AudioTrack.getMaxVolume();
						int nowOffset = 128 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
						Object[] nowMethodName = new Object[1];
						decodeString(nowName, null, nowOffset, null, nowMethodName);
						// The clock is a static no-argument method returning a Long; with a stored
						// time of 1000, any clock value above 2969 forces a refresh.
						if (lastCheck + 1969L < ((Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue()) {
							break cached;
						}
					} catch (Exception e) {
						// Any reflective failure while reading the timestamp surfaces as a
						// RuntimeException with no cause attached.
						throw new RuntimeException();
					}
					// Cached path: the resolveClass arguments reduce to 34, 10499 and 119, the
					// same class that the refresh path writes at 234.
					Class cacheClass = (Class) ClassResolver.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 34,
							(char) (AndroidCharacter.getMirror('0') + 10451), 119 - TextUtils.indexOf("", ""));
					byte[] table = tableA;
					byte seed = (byte) table[25];
					byte tail = (byte) table[19];
					Object[] fieldName = new Object[1];
					// The arguments (table[25], table[19], table[19]) match those at 233, so the
					// read and the write use the same field.
					decodeTableA(seed, tail, (byte) tail, fieldName);
					stored = (Object[]) cacheClass.getField((String) fieldName[0]).get(null);
					break lookup;
				}
				byte[] hostName = {};
				int hostOffset = 127 - TextUtils.getOffsetAfter("", 0);
				Object[] hostClassName = new Object[1];
				decodeString(hostName, null, hostOffset, null, hostClassName);
				Class<?> hostClass = Class.forName((String) hostClassName[0]);
				byte[] accessor = {};
				int accessorOffset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
				Object[] accessorName = new Object[1];
				decodeString(accessor, null, accessorOffset, null, accessorName);
				// The Context comes from a static no-argument method on a class whose name is
				// decoded at run time; its application context is used whenever it is non-null.
				Context context = (Context) hostClass.getMethod((String) accessorName[0]).invoke(null, (Object[]) null);
				if (context != null) {
					context = context.getApplicationContext();
				}
				// Without a Context the check cannot run, so the URL is stored directly and
				// nothing is compared or reported.
				if (context == null) {
					this.instanceUrl = instanceUrl;
					return;
				}
				// A null URL is passed to the refresh method as length 0.
				int urlLength = instanceUrl != null ? instanceUrl.length() : 0;
				try {
					Object[] args = new Object[2];
					args[1] = urlLength;
					args[0] = context;
					// The refresh method, taking a Context and an int, is resolved once and then
					// reused from the cache under this key.
					Object method = ClassResolver.methodCache.get(-1701167787);
					if (method == null) {
						int classId = Color.argb(0, 0, 0, 0) + 34;
						float minVolume = AudioTrack.getMinVolume();
						Class checkClass = (Class) ClassResolver.resolveClass(classId,
								(char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10499),
								(android.os.Process.getThreadPriority(0) + 20 >> 6) + 119);
						byte seed = (byte) tableA[19];
						byte tail = (byte) tableA[51];
						Object[] methodName = new Object[1];
						decodeTableA(seed, (byte) (seed + 3), tail, methodName);
						method = checkClass.getMethod((String) methodName[0], Context.class, int.class);
						ClassResolver.methodCache.put(-1701167787, method);
					}
					stored = (Object[]) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					// Reflective calls wrap the callee's exception, so its cause is rethrown when
					// present; otherwise the throwable itself is rethrown.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int classId = View.getDefaultSize(0, 0) + 34;
				float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Class cacheClass = (Class) ClassResolver.resolveClass(classId,
						(char) (10499 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
						119 - (ViewConfiguration.getEdgeSlop() >> 16));
				byte[] table = tableA;
				byte seed = (byte) table[25];
				byte tail = (byte) table[19];
				Object[] fieldName = new Object[1];
				decodeTableA(seed, tail, (byte) tail, fieldName);
				// The fresh arrays are stored before the timestamp is updated at 262.
				cacheClass.getField((String) fieldName[0]).set(null, stored);
				long now;
				try {
					byte[] clockName = {};
					int clockOffset = View.resolveSize(0, 0) + 127;
					Object[] clockClassName = new Object[1];
					decodeString(clockName, null, clockOffset, null, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					byte[] nowName = {};
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int nowOffset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
					Object[] nowMethodName = new Object[1];
					decodeString(nowName, null, nowOffset, null, nowMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				// Boxed to Long because Field.set takes an Object; the cached path reads it back
				// with getLong.
				Long checkedAt = now;
				int timeClassId = 34 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
				float timeFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				Class timeClass = (Class) ClassResolver.resolveClass(timeClassId,
						(char) (10499 - (timeFraction > 0.0F ? 1 : timeFraction == 0.0F ? 0 : -1)),
						119 - View.MeasureSpec.makeMeasureSpec(0, 0));
				byte[] timeTable = tableA;
				byte timeSeed = (byte) timeTable[51];
				byte timeTail = (byte) timeTable[31];
				Object[] timeFieldName = new Object[1];
				decodeTableA(timeSeed, (byte) (timeSeed | 6), timeTail, timeFieldName);
				timeClass.getField((String) timeFieldName[0]).set(null, checkedAt);
			}
			// Each array's element 0 is compared; for example, stored[0] = {7} and stored[1] = {9}
			// give current 7 and reference 9, which triggers a report.
			int reference = ((int[]) stored[1])[0];
			int current = ((int[]) stored[0])[0];
			if (current != reference) {
				MismatchEvent event = new MismatchEvent(current, reference, 4);
				EventDispatcher.dispatch(event);
				// Shifting binds before the masks, so this keeps the upper 32 bits of the event
				// code, unsigned, and ORs in 0x500000000; a code of 0x0000000700000000 yields
				// 0x500000007.
				long code = event.getCode() >> 32 & 0xffffffffL | 0x500000000L;
				Object reporter;
				try {
					// The reporter is the result of a static no-argument method, resolved once and
					// cached under this key.
					Object method = ClassResolver.methodCache.get(132409889);
					if (method == null) {
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						method = ((Class) ClassResolver.resolveClass((degrees > 0.0 ? 1
								: degrees == 0.0 ? 0 : -1) + 17,
								(char) Gravity.getAbsoluteGravity(0, 0), 1238 - TextUtils.lastIndexOf("", '0', 0, 0)))
								.getMethod("IconCompatParcelizer", null);
						ClassResolver.methodCache.put(132409889, method);
					}
					reporter = ((Method) method).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				List<String> details = event.details;
				try {
					Object[] args = new Object[4];
					args[3] = null;
					args[2] = details;
					args[1] = code;
					// The four arguments must match the resolved signature (int, long, List,
					// String) in order; element 3 is passed as null.
					args[0] = -1081191575;
					Object method = ClassResolver.methodCache.get(1767713083);
					if (method == null) {
						method = ((Class) ClassResolver.resolveClass(13 - TextUtils.lastIndexOf("", '0'),
								(char) KeyEvent.keyCodeFromString(""), View.resolveSizeAndState(0, 0, 0) + 1225))
								.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
								List.class, String.class);
						ClassResolver.methodCache.put(1767713083, method);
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
			// Reached on both the cached and the refreshed path; if any earlier step throws, the
			// field keeps its previous value.
			this.instanceUrl = instanceUrl;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTokenType() {
		return this.tokenType;
	}

	public void setTokenType(String tokenType) {
		this.tokenType = tokenType;
	}

	public String getIssuedAt() {
		return this.issuedAt;
	}

	public void setIssuedAt(String issuedAt) {
		this.issuedAt = issuedAt;
	}

	// Decodes the given indices against the character table and stores the string in result[0].
	private static void decodeString(byte[] bytes, char[] chars, int offset, int[] ints, Object[] result) {
		try {
			// The cursor holds index and length for the decoding loops below; in the byte and char
			// branches it is also passed to a reflective helper after each character.
			DecodeCursor cursor = new DecodeCursor();
			char[] table = charTable;
			if (table != null) {
				int length = table.length;
				char[] mappedTable = new char[length];
				// Each table entry passes through a static int-to-Character method that is
				// resolved once under key -1444268828.
				for (int index = 0; index < length; index++) {
					char ch = table[index];
					char mapped;
					try {
						Object[] args = {(int) ch};
						Object method = ClassResolver.methodCache.get(-1444268828);
						if (method == null) {
							Class owner = (Class) ClassResolver.resolveClass(3 - TextUtils.getOffsetBefore("", 0),
									(char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
									(ViewConfiguration.getLongPressTimeout() >> 16) + 1034);
							byte nameSeed = (byte) 0;
							byte nameOffset = (byte) nameSeed;
							Object[] methodName = new Object[1];
							decodeTableD(nameSeed, nameOffset, (byte) nameOffset, methodName);
							method = owner.getMethod((String) methodName[0], int.class);
							ClassResolver.methodCache.put(-1444268828, method);
						}
						mapped = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					mappedTable[index] = mapped;
				}
				table = mappedTable;
			}
			// charValue is computed once per call and subtracted from every output character.
			int seed = keySeed;
			int charValue;
			try {
				Object[] args = {seed};
				Object method = ClassResolver.methodCache.get(-241874277);
				if (method == null) {
					int classId = TextUtils.getCapsMode("", 0, 0) + 3;
					char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30489);
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					Class owner = (Class) ClassResolver.resolveClass(classId, classKey,
							793 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
					byte nameSeed = (byte) 1;
					byte nameOffset = (byte) (nameSeed - 1);
					Object[] methodName = new Object[1];
					decodeTableD(nameSeed, nameOffset, (byte) nameOffset, methodName);
					method = owner.getMethod((String) methodName[0], int.class);
					ClassResolver.methodCache.put(-241874277, method);
				}
				charValue = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			if (useBytes) {
				cursor.length = bytes.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					// Input is read back to front: output i takes table[bytes[length-1-i] +
					// offset] - charValue, so for length 3, output 0 uses bytes[2].
					decoded[cursor.index] = (char) (table[bytes[(cursor.length - 1) - cursor.index] + offset] - charValue);
					try {
						Object[] args = new Object[2];
						args[1] = cursor;
						args[0] = cursor;
						// Nothing else in this loop changes cursor.index, so the loop relies on
						// the call made with this cached Method to advance it; the char branch
						// caches under the same key and reuses whichever Method was stored first.
						Object method = ClassResolver.methodCache.get(-2010076127);
						if (method == null) {
							int classId = Color.green(0) + 47;
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							method = ((Class) ClassResolver.resolveClass(classId,
									(char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
									TextUtils.indexOf("", '0', 0, 0) + 1804)).getMethod("", Object.class, Object.class);
							ClassResolver.methodCache.put(-2010076127, method);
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
				result[0] = new String(decoded);
			} else if (useChars) {
				// Same as the byte branch, except that the offset is subtracted from each char
				// index instead of added.
				cursor.length = chars.length;
				char[] decoded = new char[cursor.length];
				cursor.index = 0;
				while (cursor.index < cursor.length) {
					decoded[cursor.index] = (char) (table[chars[(cursor.length - 1) - cursor.index] - offset] - charValue);
					try {
						Object[] args = new Object[2];
						args[1] = cursor;
						args[0] = cursor;
						Object method = ClassResolver.methodCache.get(-2010076127);
						if (method == null) {
							method = ((Class) ClassResolver.resolveClass(95 - AndroidCharacter.getMirror('0'),
									(char) (ViewConfiguration.getScrollBarSize() >> 8),
									(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1803))
									.getMethod("", Object.class, Object.class);
							ClassResolver.methodCache.put(-2010076127, method);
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
				result[0] = new String(decoded);
			} else {
				// This branch advances the index itself, with next = index + 1, and makes no
				// reflective call.
				int next = 0;
				cursor.length = ints.length;
				char[] decoded = new char[cursor.length];
				while (true) {
					cursor.index = next;
					if (cursor.index >= cursor.length) {
						break;
					}
					decoded[cursor.index] = (char) (table[ints[(cursor.length - 1) - cursor.index] - offset] - charValue);
					next = cursor.index + 1;
				}
				result[0] = new String(decoded);
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Builds a string from tableC starting at the given position and stores it in result[0].
	private static void decodeTableD(byte seed, int count, short position, Object[] result) {
		// The output has 1 - count*4 bytes; the first is 99 - seed, and each later byte adds the
		// next tableC entry, starting at position*3 + 4. With count 0 the output is one byte and
		// the table is never read.
		int index = position * 3 + 4;
		byte[] table = tableC;
		int length = 1 - count * 4;
		int value = 99 - seed;
		byte[] decoded = new byte[length];
		int last = length - 1;
		int written;
		if (table == null) {
			value += index++;
			written = 0;
		} else {
			written = 0;
		}
		while (true) {
			decoded[written] = (byte) value;
			if (written == last) {
				// String(byte[], int) with high byte 0 maps each byte to the char 0 to 255 with
				// the same unsigned value, giving one character per byte.
				result[0] = new String(decoded, 0);
				return;
			}
			written++;
			byte step = table[index];
			index++;
			value = step + value;
		}
	}

	// Builds a string from tableA starting at the given position and stores it in result[0].
	private static void decodeTableA(int count, short position, byte seed, Object[] result) {
		// The output has count + 4 bytes; the first is seed + 73, and the table walk starts at
		// index 51 - position.
		int length = count + 4;
		int value = seed + 73;
		byte[] table = tableA;
		int current = 51 - position;
		byte[] decoded = new byte[length];
		done: {
			int step;
			int written;
			int next;
			if (table == null) {
				step = value;
				written = 0;
				next = current;
			} else {
				int pos = 0;
				written = pos + 1;
				// The first byte is written before the loop, so a length of 1 stops here without
				// reading tableA.
				decoded[pos] = (byte) value;
				if (written == length) {
					break done;
				}
				step = table[current];
				next = current;
				current = value;
			}
			while (true) {
				next++;
				int pos = written;
				// Each later byte is the previous one plus the table entry at the previous index,
				// minus 15; if the previous byte is 80 and its entry is 20, the next is 85.
				current = current + step - 15;
				written = pos + 1;
				decoded[pos] = (byte) current;
				if (written == length) {
					break;
				}
				step = table[next];
			}
		}
		result[0] = new String(decoded, 0);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The type parameter is inferred as RuntimeException at the call sites, and the cast is
		// erased, so the original throwable propagates unchanged; the RuntimeException return type
		// lets callers write throw rethrow(t).
		throw (T) thrown;
	}
}
