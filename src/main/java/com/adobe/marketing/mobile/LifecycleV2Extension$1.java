/*
 * Handles the Boolean result of a launch callback. Before acting on it, it runs an integrity check
 * comparing two ints from a values array; the array comes from static fields of a reflectively
 * loaded class, or is fetched again through reflective calls when its stored timestamp is unset or
 * stale. Any mismatch is reported through IntegrityReport and IntegrityHandler. When the Boolean
 * is true, it first sends a close for a previous session that was left without a pause, unless
 * this launch is an install. It then stores the new start timestamp, builds and dispatches an
 * application.launch map, and records the current app version. The private static helpers turn
 * keys or seeds plus byte and char tables into the class, method and field names that the
 * reflective calls use.
 */
package com.adobe.marketing.mobile;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import guard.DecryptState;
import guard.HiddenClasses;
import guard.IntegrityHandler;
import guard.IntegrityReport;

class LifecycleV2Extension$1 implements AdobeCallback {
	public static final byte[] $$g = {};
	public static final int $$h;
	public static final byte[] $$d;
	public static final int $$e;
	public static final byte[] $$a;
	public static final int $$b;
	/**
	 * Byte table read by MediaBrowserCompat$CustomActionResultReceiver to build class, method and
	 * type names; it is static, so every instance shares it.
	 */
	private static byte[] MediaBrowserCompat$MediaItem$1;
	public static final int read;
	/**
	 * Mixed into every char that read() produces, after being combined with a second constant.
	 */
	private static long write;

	/**
	 * Extension whose data store cache, metrics builder and dispatcher this callback uses.
	 */
	private LifecycleV2Extension IconCompatParcelizer;
	/**
	 * Treated as the install flag: when true, the previous-session close check is skipped and the
	 * launch is marked as an install.
	 */
	private boolean MediaBrowserCompat$CustomActionResultReceiver;
	/**
	 * Event whose MediaBrowserCompat$SearchResultReceiver supplies the start timestamp, and whose
	 * MediaBrowserCompat$CustomActionResultReceiver is queried for additional context data.
	 */
	private Event RemoteActionCompatParcelizer;

	static {
		$$h = 130;
		$$d = new byte[]{};
		$$e = 65;
		$$a = new byte[]{};
		$$b = 231;
		MediaBrowserCompat$MediaItem$1 = new byte[]{};
		read = 115;
		write = -2398133795104148543L;
	}

	LifecycleV2Extension$1(LifecycleV2Extension tmpHolder, boolean bool, Event evet) {
		IconCompatParcelizer = tmpHolder;
		MediaBrowserCompat$CustomActionResultReceiver = bool;
		RemoteActionCompatParcelizer = evet;
	}

	@Override
	public void call(Object value) {
		// Every Throwable reaches the outer catch and is rethrown unchanged through rethrow$,
		// including checked ones surfaced by reflective calls.
		try {
			Boolean accepted = (Boolean) value;
			String empty;
			// Breaking out of check skips the comparison; this happens only when no application
			// Context is available on the refresh path.
			check: {
				Object[] values;
				compare: {
					// The cached values are reused unless their stored timestamp is unset or stale.
					refresh: {
						try {
							// These platform calls return fixed values (zero here), so this load
							// resolves to the same class as the other loads of the cache class in
							// this method.
							float complexToFloat = TypedValue.complexToFloat(0);
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							Class cacheClass = (Class) HiddenClasses.load(16
									- (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
									(char) (39491
									- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
									156 - KeyEvent.getDeadChar(0, 0));
							// $$c builds the name of the static long field that holds the time the
							// values were cached; the same seeds are used when that time is
							// written back.
							byte seed = (byte) $$a[19];
							byte seedCopy = (byte) seed;
							Object[] fieldName = new Object[1];
							$$c(seed, seedCopy, (byte) (seedCopy | 0x2b), fieldName);
							long cachedAt = cacheClass.getField((String) fieldName[0]).getLong(null);
							empty = "";
							// -1 means nothing has been cached yet, so the values are fetched
							// fresh.
							if (cachedAt == -1L) {
								break refresh;
							}
							int timeClassKey = TextUtils.lastIndexOf("", '0', 0) + 46022;
							char[] timeClassChars = {};
							Object[] timeClassName = new Object[1];
							read(timeClassKey, timeClassChars, timeClassName);
							Class<?> timeClass = Class.forName((String) timeClassName[0]);
							int timeMethodKey = 33532 - (byte) KeyEvent.getModifierMetaStateMask();
							char[] timeMethodChars = {};
							Object[] timeMethodName = new Object[1];
							read(timeMethodKey, timeMethodChars, timeMethodName);
							// The cache goes stale once more than 1868 clock units have passed:
							// stored 10000 and now 11869 gives 11868 < 11869, so the values are
							// refetched; with now at 11868 the cached array is still used.
							if (cachedAt + 1868L < ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue()) {
								break refresh;
							}
						} catch (Exception e) {
							// Any failure while reading the timestamp or the clock is replaced by
							// a RuntimeException that has no cause.
							throw new RuntimeException();
						}
						Class cacheClass = (Class) HiddenClasses.load(16 - TextUtils.indexOf("", ""),
								(char) (Color.argb(0, 0, 0, 0) + 39491),
								(ViewConfiguration.getJumpTapTimeout() >> 16) + 156);
						// Seeds from $$a[13] with a negated position build the name of the static
						// field that holds the cached values array.
						byte seed = (byte) $$a[13];
						byte seedCopy = (byte) seed;
						Object[] fieldName = new Object[1];
						$$c(seed, seedCopy, (byte) -seedCopy, fieldName);
						values = (Object[]) cacheClass.getField((String) fieldName[0]).get(null);
						break compare;
					}
					// Refresh path: obtains a Context from a reflectively named static method and
					// narrows it to the application context.
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					int appClassKey = 61120 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
					char[] appClassChars = {};
					Object[] appClassName = new Object[1];
					read(appClassKey, appClassChars, appClassName);
					Class<?> appClass = Class.forName((String) appClassName[0]);
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					int appMethodKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22858;
					char[] appMethodChars = {};
					Object[] appMethodName = new Object[1];
					read(appMethodKey, appMethodChars, appMethodName);
					Context context = (Context) appClass.getMethod((String) appMethodName[0]).invoke(null, (Object[]) null);
					if (context != null) {
						context = context.getApplicationContext();
					}
					// Without a Context the values can't be fetched, so the comparison is skipped
					// and only the lifecycle handling runs.
					if (context == null) {
						break check;
					}
					int token;
					// The token comes from a static method that receives this callback instance;
					// its int result is passed on to the fetch call.
					try {
						Object[] tokenArgs = {this};
						byte seed = (byte) MediaBrowserCompat$MediaItem$1[25];
						byte seedCopy = (byte) seed;
						Object[] className = new Object[1];
						MediaBrowserCompat$CustomActionResultReceiver(seed, seedCopy, (byte) seedCopy, className);
						Class<?> lookupClass = Class.forName((String) className[0]);
						byte methodSeed = (byte) MediaBrowserCompat$MediaItem$1[9];
						byte methodLength = (byte) MediaBrowserCompat$MediaItem$1[25];
						byte methodPosition = (byte) -MediaBrowserCompat$MediaItem$1[31];
						Object[] methodName = new Object[1];
						MediaBrowserCompat$CustomActionResultReceiver(methodSeed, methodLength, methodPosition, methodName);
						token = (Integer) lookupClass.getMethod((String) methodName[0], Object.class).invoke(null, tokenArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					try {
						// The arguments are the application context, the token and 0; the first
						// parameter type is itself loaded by name.
						Object[] fetchArgs = new Object[3];
						fetchArgs[2] = 0;
						fetchArgs[1] = token;
						fetchArgs[0] = context;
						byte seed = (byte) -$$d[31];
						byte length = (byte) (seed - 1);
						Object[] className = new Object[1];
						$$f(seed, length, (byte) length, className);
						Class<?> fetchClass = Class.forName((String) className[0]);
						byte methodSeed = (byte) ($$d[31] + 1);
						byte methodLength = (byte) -$$d[31];
						Object[] methodName = new Object[1];
						$$f(methodSeed, methodLength, (byte) methodLength, methodName);
						String fetchMethod = (String) methodName[0];
						Class[] parameterTypes = new Class[3];
						byte typeSeed = (byte) -MediaBrowserCompat$MediaItem$1[32];
						byte typeLength = (byte) MediaBrowserCompat$MediaItem$1[9];
						Object[] typeName = new Object[1];
						MediaBrowserCompat$CustomActionResultReceiver(typeSeed, typeLength, (byte) (typeLength | 0x24), typeName);
						parameterTypes[0] = Class.forName((String) typeName[0]);
						parameterTypes[1] = int.class;
						parameterTypes[2] = int.class;
						values = (Object[]) fetchClass.getMethod(fetchMethod, parameterTypes).invoke(null, fetchArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// The fresh values are stored before the current time. If reading the clock
					// then fails, the values are already replaced while the timestamp keeps its
					// old value.
					Class cacheClass = (Class) HiddenClasses.load(15 - MotionEvent.axisFromString(""),
							(char) (39491 - (ViewConfiguration.getTapTimeout() >> 16)),
							(KeyEvent.getMaxKeyCode() >> 16) + 156);
					byte seed = (byte) $$a[13];
					byte seedCopy = (byte) seed;
					Object[] fieldName = new Object[1];
					$$c(seed, seedCopy, (byte) -seedCopy, fieldName);
					cacheClass.getField((String) fieldName[0]).set(null, values);
					long now;
					try {
						// These keys reduce to the same class and method keys the staleness check
						// uses, so the stored time and the later comparison come from the same
						// clock.
						int timeClassKey = MotionEvent.axisFromString("") + 46022;
						char[] timeClassChars = {};
						Object[] timeClassName = new Object[1];
						read(timeClassKey, timeClassChars, timeClassName);
						Class<?> timeClass = Class.forName((String) timeClassName[0]);
						int timeMethodKey = ExpandableListView.getPackedPositionChild(0L) + 33534;
						char[] timeMethodChars = {};
						Object[] timeMethodName = new Object[1];
						read(timeMethodKey, timeMethodChars, timeMethodName);
						now = ((Long) timeClass.getDeclaredMethod((String) timeMethodName[0]).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}
					Long refreshedAt = now;
					Class timeCacheClass = (Class) HiddenClasses.load(16
							- (ViewConfiguration.getLongPressTimeout() >> 16),
							(char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39491),
							156 - ExpandableListView.getPackedPositionType(0L));
					byte timeSeed = (byte) $$a[19];
					byte timeSeedCopy = (byte) timeSeed;
					Object[] timeFieldName = new Object[1];
					$$c(timeSeed, timeSeedCopy, (byte) (timeSeedCopy | 0x2b), timeFieldName);
					timeCacheClass.getField((String) timeFieldName[0]).set(null, refreshedAt);
				}
				// A mismatch between the two values is reported.
				int expected = ((int[]) values[1])[0];
				// Only element 0 of each int array is compared, and values must hold at least two
				// int arrays.
				int actual = ((int[]) values[0])[0];
				if (actual != expected) {
					// Two entries are derived from the values array by static methods that are
					// looked up once and kept in HiddenClasses.methodCache under fixed int keys.
					List entries = new ArrayList<>();
					Object firstEntry;
					try {
						Object[] entryArgs = {values};
						Object cached = HiddenClasses.methodCache.get(1538439081);
						if (cached == null) {
							long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
							cached = ((Class) HiddenClasses.load((packedPositionForGroup < 0L ? -1
									: packedPositionForGroup == 0L ? 0 : 1) + 17,
									(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 59012),
									1195 - TextUtils.getOffsetAfter("", 0)))
									.getMethod("RemoteActionCompatParcelizer", Object[].class);
							HiddenClasses.methodCache.put(1538439081, cached);
						}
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
						Object cached = HiddenClasses.methodCache.get(-1074869579);
						if (cached == null) {
							int classKey = 17 - TextUtils.getOffsetBefore("", 0);
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							cached = ((Class) HiddenClasses.load(classKey,
									(char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 59011),
									View.resolveSize(0, 0) + 1195)).getMethod("write", Object[].class);
							HiddenClasses.methodCache.put(-1074869579, cached);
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
					// The report carries the actual and expected ints, the fixed argument 8 and
					// the two entries; IntegrityHandler.handle receives it before the code is
					// derived from it.
					IntegrityReport report = new IntegrityReport(actual, expected, 8, entries);
					IntegrityHandler.handle(report);
					// Shifts bind tighter than & and |, so the upper 32 bits of getCode() are kept
					// and bit 34 is set: 0x0000000500000007 becomes 0x400000005.
					long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
					Object reporter;
					try {
						// The reporter instance comes from a no-argument static method. The report
						// call then receives a fixed int, the derived code, the report details and
						// a null String.
						Object cached = HiddenClasses.methodCache.get(132409889);
						if (cached == null) {
							int classKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
							char classChar = (char) View.combineMeasuredStates(0, 0);
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							cached = ((Class) HiddenClasses.load(classKey, classChar,
									(currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1238))
									.getMethod("IconCompatParcelizer", null);
							HiddenClasses.methodCache.put(132409889, cached);
						}
						reporter = ((Method) cached).invoke(null, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					List<String> reportDetails = report.details;
					try {
						Object[] reportArgs = new Object[4];
						reportArgs[3] = null;
						reportArgs[2] = reportDetails;
						reportArgs[1] = code;
						reportArgs[0] = -338134579;
						Object cached = HiddenClasses.methodCache.get(1767713083);
						if (cached == null) {
							cached = ((Class) HiddenClasses.load(14
									- (ViewConfiguration.getKeyRepeatDelay() >> 16),
									(char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
									Color.argb(0, 0, 0, 0) + 1225))
									.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
									List.class, String.class);
							HiddenClasses.methodCache.put(1767713083, cached);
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
			}
			// Lifecycle handling runs only when the callback result is true; the integrity check
			// above runs in either case.
			if (accepted) {
				// On a non-install launch, a stored start with no later pause means the previous
				// session ended without a pause, so a close is sent before the launch.
				if (!MediaBrowserCompat$CustomActionResultReceiver) {
					LocalStorageService.DataStore dataStore = IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver.write;
					long previousStart = dataStore != null ? dataStore.getLong("v2AppStartTimestampMillis", 0L) : 0L;
					LocalStorageService.DataStore pauseStore = IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver.write;
					if (LifecycleV2Extension.access$3700(previousStart,
							pauseStore != null ? pauseStore.getLong("v2AppPauseTimestampMillis", 0L) : 0L)) {
						LifecycleV2MetricsBuilder builder = LifecycleV2Extension.MediaBrowserCompat$CustomActionResultReceiver(IconCompatParcelizer);
						LocalStorageService.DataStore startStore = IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver.write;
						// The close uses the stored start, the cache's
						// RemoteActionCompatParcelizer value and an end one second before this
						// launch: event timestamp 20000 gives 19000. The last argument is true
						// here, while the pause callback passes false.
						Map<String, Object> appCloseData = builder.MediaBrowserCompat$CustomActionResultReceiver(startStore != null
								? startStore.getLong("v2AppStartTimestampMillis", 0L) : 0L,
								IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer,
								RemoteActionCompatParcelizer.MediaBrowserCompat$SearchResultReceiver - 1000L, true);
						IconCompatParcelizer.RemoteActionCompatParcelizer.read(appCloseData);
					}
				}
				// The new start is stored before the launch data is built, so a later pause or
				// close check compares against this launch.
				long startTimestamp = RemoteActionCompatParcelizer.MediaBrowserCompat$SearchResultReceiver;
				LocalStorageService.DataStore dataStore = IconCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver.write;
				if (dataStore != null) {
					dataStore.setLong("v2AppStartTimestampMillis", startTimestamp);
				}
				LifecycleV2MetricsBuilder builder = LifecycleV2Extension.MediaBrowserCompat$CustomActionResultReceiver(IconCompatParcelizer);
				boolean isInstall = MediaBrowserCompat$CustomActionResultReceiver;
				// The upgrade flag is computed before access$3600 overwrites the stored version at
				// the end, so an upgrade is reported on one launch only.
				boolean isUpgrade = LifecycleV2Extension.access$3500(IconCompatParcelizer);
				XDMLifecycleMobileDetails details = new XDMLifecycleMobileDetails();
				XDMLifecycleApplication application = new XDMLifecycleApplication();
				application.read = true;
				// Install takes precedence, so an install launch never also sets the upgrade flag.
				if (isInstall) {
					application.RemoteActionCompatParcelizer = true;
				} else if (isUpgrade) {
					application.MediaBrowserCompat$MediaItem$1 = true;
				}
				SystemInfoService service = builder.IconCompatParcelizer;
				// Without a SystemInfoService only a log call is made, and the application fields
				// that come from the service stay unset.
				if (service == null) {
					Log.IconCompatParcelizer();
				} else {
					application.MediaBrowserCompat$MediaItem = service.IconCompatParcelizer();
					application.MediaBrowserCompat$CustomActionResultReceiver = builder.IconCompatParcelizer.RemoteActionCompatParcelizer();
					SystemInfoService versionService = builder.IconCompatParcelizer;
					String version;
					if (versionService == null) {
						version = null;
					} else {
						String appVersion = versionService.getApplicationVersion();
						String versionCode = builder.IconCompatParcelizer.MediaBrowserCompat$ItemReceiver();
						version = String.format("", !StringUtils.isNullOrEmpty(appVersion) ? String.format("", appVersion) : "",
								!StringUtils.isNullOrEmpty(versionCode) ? String.format("", versionCode) : empty);
					}
					application.MediaBrowserCompat$SearchResultReceiver = version;
				}
				details.IconCompatParcelizer = application;
				// Device details are built once and cached in builder.write for later launches;
				// with no service nothing is cached, so the next launch tries again.
				XDMLifecycleDevice device = builder.write;
				if (device == null) {
					if (builder.IconCompatParcelizer == null) {
						Log.IconCompatParcelizer();
						device = null;
					} else {
						builder.write = new XDMLifecycleDevice();
						SystemInfoService.DisplayInformation information = builder.IconCompatParcelizer.MediaMetadataCompat();
						if (information != null) {
							builder.write.MediaBrowserCompat$CustomActionResultReceiver = information.MediaBrowserCompat$CustomActionResultReceiver();
							builder.write.read = information.write();
						}
						builder.write.MediaBrowserCompat$MediaItem = LifecycleV2DataConverter.IconCompatParcelizer(builder.IconCompatParcelizer.RatingCompat());
						builder.write.write = builder.IconCompatParcelizer.MediaDescriptionCompat$1();
						builder.write.RemoteActionCompatParcelizer = builder.IconCompatParcelizer.MediaBrowserCompat$SearchResultReceiver();
						builder.write.IconCompatParcelizer = builder.IconCompatParcelizer.MediaDescriptionCompat();
						device = builder.write;
					}
				}
				details.read = device;
				// Environment details are likewise built once and cached in
				// builder.RemoteActionCompatParcelizer.
				XDMLifecycleEnvironment environment = builder.RemoteActionCompatParcelizer;
				if (environment == null) {
					if (builder.IconCompatParcelizer == null) {
						Log.IconCompatParcelizer();
						environment = null;
					} else {
						builder.RemoteActionCompatParcelizer = new XDMLifecycleEnvironment();
						builder.RemoteActionCompatParcelizer.IconCompatParcelizer = builder.IconCompatParcelizer.RatingCompat$1();
						builder.RemoteActionCompatParcelizer.write = LifecycleV2DataConverter.read(builder.IconCompatParcelizer.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver());
						builder.RemoteActionCompatParcelizer.read = builder.IconCompatParcelizer.MediaSessionCompat$ResultReceiverWrapper$1();
						builder.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer = builder.IconCompatParcelizer.MediaSessionCompat$QueueItem$1();
						builder.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver = LifecycleUtil.IconCompatParcelizer(builder.IconCompatParcelizer.write());
						environment = builder.RemoteActionCompatParcelizer;
					}
				}
				details.MediaBrowserCompat$CustomActionResultReceiver = environment;
				details.write = "application.launch";
				// The launch timestamp is the event timestamp that was just stored as the start.
				details.RemoteActionCompatParcelizer = new Date(startTimestamp);
				Map<String, Object> launchData = details.MediaBrowserCompat$CustomActionResultReceiver();
				// Additional context data is read from the event under additionalcontextdata, with
				// null as the default.
				Map<String, String> additionalContextData = RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver.write("additionalcontextdata",
						(Map) null);
				IconCompatParcelizer.RemoteActionCompatParcelizer.write(launchData, additionalContextData);
				// The current app version is recorded after the launch is dispatched; the next
				// launch's upgrade check compares against it.
				LifecycleV2Extension.access$3600(IconCompatParcelizer);
			}
		} catch (Throwable thrown) {
			// rethrow$ always throws, so this throw is never reached, but it satisfies the
			// compiler.
			throw rethrow$(thrown);
		}
	}

	// Decodes the characters of encoded into a string stored in out[0].
	private static void read(int key, char[] encoded, Object[] out) {
		try {
			// state carries the key and the loop index, and both the step method and the advance
			// method receive it.
			DecryptState state = new DecryptState();
			state.key = key;
			int length = encoded.length;
			long[] decoded = new long[length];
			state.index = 0;
			// Nothing else in the loop changes state.index, so the loop depends on the advance
			// call to move it forward.
			while (state.index < encoded.length) {
				int position = state.index;
				char current = encoded[state.index];
				long mixed;
				try {
					Object[] stepArgs = new Object[3];
					stepArgs[2] = state;
					stepArgs[1] = state;
					stepArgs[0] = (int) current;
					// The step method is looked up only on the first miss and then reused from
					// HiddenClasses.methodCache for every later char.
					Object cached = HiddenClasses.methodCache.get(1508085522);
					if (cached == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						cached = ((Class) HiddenClasses.load((elapsedRealtime < 0L ? -1
								: elapsedRealtime == 0L ? 0 : 1) + 23,
								(char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
								View.combineMeasuredStates(0, 0) + 1280))
								.getMethod("", int.class, Object.class, Object.class);
						HiddenClasses.methodCache.put(1508085522, cached);
					}
					mixed = (Long) ((Method) cached).invoke(null, stepArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Each step result is XORed with the same mask, built from write and a second
				// constant, at every position.
				decoded[position] = mixed ^ (write ^ 0x95def1fda989040eL);
				try {
					Object[] advanceArgs = new Object[2];
					advanceArgs[1] = state;
					advanceArgs[0] = state;
					Object cached = HiddenClasses.methodCache.get(15420553);
					if (cached == null) {
						Class stateClass = (Class) HiddenClasses.load(TextUtils.indexOf("", '0') + 57,
								(char) (63040 - Color.green(0)), (android.os.Process.myPid() >> 22) + 678);
						byte seed = (byte) 0;
						byte seedCopy = (byte) seed;
						Object[] methodName = new Object[1];
						$$i(seed, seedCopy, (byte) seedCopy, methodName);
						cached = stateClass.getMethod((String) methodName[0], Object.class, Object.class);
						HiddenClasses.methodCache.put(15420553, cached);
					}
					((Method) cached).invoke(null, advanceArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// The second pass narrows each long to a char, keeping only its low 16 bits.
			char[] chars = new char[length];
			state.index = 0;
			while (state.index < encoded.length) {
				chars[state.index] = (char) (int) decoded[state.index];
				try {
					Object[] advanceArgs = new Object[2];
					advanceArgs[1] = state;
					advanceArgs[0] = state;
					Object cached = HiddenClasses.methodCache.get(15420553);
					if (cached == null) {
						Class stateClass = (Class) HiddenClasses.load((ViewConfiguration.getLongPressTimeout()
								>> 16) + 56, (char) (63040 - (ViewConfiguration.getTouchSlop() >> 8)),
								Color.argb(0, 0, 0, 0) + 678);
						byte seed = (byte) 0;
						byte seedCopy = (byte) seed;
						Object[] methodName = new Object[1];
						$$i(seed, seedCopy, (byte) seedCopy, methodName);
						cached = stateClass.getMethod((String) methodName[0], Object.class, Object.class);
						HiddenClasses.methodCache.put(15420553, cached);
					}
					((Method) cached).invoke(null, advanceArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// An empty input produces an empty string without any reflective call.
			out[0] = new String(chars);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Builds a string from the bytes of $$a into out[0].
	private static void $$c(int valueSeed, int lengthSeed, byte positionSeed, Object[] out) {
		// Length grows by 17 per lengthSeed step: lengthSeed 0 gives 28 bytes and 1 gives 45.
		int length = lengthSeed * 17 + 28;
		byte[] data = $$a;
		int value = 82 - valueSeed * 5;
		// position is incremented before each read, so the first table byte used is
		// data[positionSeed + 5].
		int position = positionSeed + 4;
		byte[] result = new byte[length];
		int index;
		if (data == null) {
			value = position + value - 15;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			int next = index + 1;
			position++;
			// The first byte is 82 - 5 * valueSeed; each following byte adds the next data byte
			// minus 15.
			result[index] = (byte) value;
			if (next == length) {
				// new String(bytes, 0) uses 0 as the high byte, so each byte becomes a char from 0
				// to 255.
				out[0] = new String(result, 0);
				return;
			}
			value = value + data[position] - 15;
			index = next;
		}
	}

	// Builds a string from the bytes of $$d into out[0].
	private static void $$f(byte lengthSeed, int valueSeed, byte positionSeed, Object[] out) {
		byte[] data = $$d;
		// The value starts at 111 + 3 * valueSeed, and each following byte subtracts the next
		// table byte plus 9.
		int value = valueSeed * 3 + 111;
		// Reads start at data[7 - 3 * positionSeed] and move forward by one per output byte.
		int position = 7 - positionSeed * 3;
		// lengthSeed 1 gives 45 bytes.
		int length = lengthSeed * 41 + 4;
		byte[] result = new byte[length];
		int index;
		if (data == null) {
			int nextPosition = position;
			nextPosition++;
			value = value + -position - 9;
			position = nextPosition;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			int next = index + 1;
			result[index] = (byte) value;
			if (next == length) {
				out[0] = new String(result, 0);
				return;
			}
			byte current = data[position];
			position++;
			value = value + -current - 9;
			index = next;
		}
	}

	// Builds a string from the bytes of $$g into out[0].
	private static void $$i(short valueSeed, byte positionSeed, short lengthSeed, Object[] out) {
		int length = lengthSeed * 4 + 1;
		// The first byte is 106 - 2 * valueSeed; each following byte subtracts data[position],
		// starting at data[2 * positionSeed + 4]. lengthSeed 2 gives 9 bytes.
		int value = 106 - valueSeed * 2;
		byte[] data = $$g;
		int position = positionSeed * 2 + 4;
		byte[] result = new byte[length];
		int last = length - 1;
		int index;
		if (data == null) {
			value = position + -last;
			position++;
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
			byte current = data[position];
			position++;
			value += -current;
		}
	}

	// Builds a string from the bytes of MediaBrowserCompat$MediaItem$1 into out[0].
	private static void MediaBrowserCompat$CustomActionResultReceiver(int valueSeed, int lengthSeed, int positionSeed, Object[] out) {
		byte[] data = MediaBrowserCompat$MediaItem$1;
		// The first byte is 106 - valueSeed; each following byte subtracts the next table byte
		// plus 4, so lengthSeed 1 gives 23 bytes.
		int value = 106 - valueSeed;
		int length = lengthSeed * 7 + 16;
		// position is incremented before each read, so the first table byte used is data[41 -
		// positionSeed].
		int position = 40 - positionSeed;
		byte[] result = new byte[length];
		int last = length - 1;
		int index;
		if (data == null) {
			value = last - value - 4;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			position++;
			result[index] = (byte) value;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			byte current = data[position];
			index++;
			value = value - current - 4;
		}
	}

	/**
	 * The unchecked cast to a type variable lets any Throwable, checked or not, leave a method
	 * without a throws clause; the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
