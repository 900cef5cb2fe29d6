package com.adobe.marketing.mobile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import guard.CheckReport;
import guard.ClassLookup;
import guard.LoopCounter;
import guard.ReportHandler;

/**
 * Base class for modules that are registered with the {@link EventHub}.
 */
abstract class Module {

	public static final byte[] $$g = {};
	public static final int $$h;
	public static final byte[] $$d;
	public static final int $$e;
	public static final byte[] $$a;
	public static final int $$b;
	private static byte[] MediaBrowserCompat$MediaItem;
	public static final int MediaDescriptionCompat$1;
	private static char[] write;
	private static long MediaBrowserCompat$CustomActionResultReceiver;
	private String IconCompatParcelizer;
	ModuleDetails MediaBrowserCompat$SearchResultReceiver;
	private ExecutorService RemoteActionCompatParcelizer;
	private final Object read = new Object();
	final EventHub MediaBrowserCompat$ItemReceiver;
	String MediaDescriptionCompat;

	static {
		$$h = 117;
		$$d = new byte[]{};
		$$e = 178;
		$$a = new byte[]{};
		$$b = 252;
		MediaBrowserCompat$MediaItem = new byte[]{};
		MediaDescriptionCompat$1 = 38;
		write = new char[]{};
		MediaBrowserCompat$CustomActionResultReceiver = 8496090031159840005L;
	}

	protected Module(final String moduleName, final EventHub eventHub) {
		this.MediaBrowserCompat$ItemReceiver = eventHub;
		this.MediaDescriptionCompat = moduleName;
	}

	/**
	 * Creates a dispatcher of type {@code dispatchClass}, using its constructor that takes the {@link EventHub}
	 * and this module's class (or, failing that, this module's superclass).
	 *
	 * @param <T>			type of dispatcher created
	 * @param dispatchClass	the class type of the dispatcher to be created
	 * @return a new dispatcher instance, or null if it could not be created
	 */
	protected final <T extends ModuleEventDispatcher<?>> T read(final Class<T> dispatchClass) {
		T dispatcher = null;
		Class<?> moduleImplementationClazz = getClass();

		Constructor<T> constructor = null;
		try {
			constructor = dispatchClass.getDeclaredConstructor(EventHub.class, moduleImplementationClazz);

		} catch (NoSuchMethodException e) {
			Class<?> moduleClazz = moduleImplementationClazz.getSuperclass();
			try {
				constructor = dispatchClass.getDeclaredConstructor(EventHub.class, moduleClazz);
			} catch (NoSuchMethodException e2) {
				Log.RemoteActionCompatParcelizer();
			}
		}

		if (constructor != null) {
			try {
				constructor.setAccessible(true);
				dispatcher = constructor.newInstance(MediaBrowserCompat$ItemReceiver, this);
			} catch (Exception e) {
				Log.RemoteActionCompatParcelizer();
			}
		}

		return dispatcher;
	}

	/**
	 * Registers a listener of type {@code listenerClass} for events with the given {@code type} and {@code source}.
	 *
	 * @param <T>           type of the event listener
	 * @param type          {@code EventType} for which the listener will be registered
	 * @param source        {@code EventSource} for which the listener will be registered
	 * @param listenerClass the class type of the listener to be created
	 */
	protected final <T extends ModuleEventListener<?>> void IconCompatParcelizer(final EventType type, final EventSource source,
			final Class<T> listenerClass) {
		if (type == null || source == null || listenerClass == null) {
			Log.RemoteActionCompatParcelizer();
			return;
		}

		try {
			MediaBrowserCompat$ItemReceiver.IconCompatParcelizer(type, source, listenerClass, this);
		} catch (final InvalidModuleException e) {
			Log.IconCompatParcelizer();
		}
	}

	/**
	 * Registers the rules specified in the list of {@link Rule}
	 *
	 * @param rules list of rules which shall be registered
	 */
	protected final void RemoteActionCompatParcelizer(final List<Rule> rules) {
		try {
			MediaBrowserCompat$ItemReceiver.MediaBrowserCompat$CustomActionResultReceiver(this, rules);
		} catch (final InvalidModuleException e) {
			Log.IconCompatParcelizer();
		}
	}

	/**
	 * Registers the rules specified in the list of {@link Rule} and reprocesses previous events with them.
	 *
	 * @param rules list of rules which shall be registered
	 * @param reprocessEventsHandler the handler used while reprocessing; notified if registration fails
	 */
	protected final void IconCompatParcelizer(final List<Rule> rules, final ReprocessEventsHandler reprocessEventsHandler) {
		if (reprocessEventsHandler == null) {
			Log.IconCompatParcelizer();
			return;
		}

		if (rules == null) {
			Log.IconCompatParcelizer();
			return;
		}

		try {
			MediaBrowserCompat$ItemReceiver.MediaBrowserCompat$CustomActionResultReceiver(this, rules);
			MediaBrowserCompat$ItemReceiver.MediaBrowserCompat$SearchResultReceiver.submit(MediaBrowserCompat$ItemReceiver.new ReprocessEventsWithRules(reprocessEventsHandler, rules, this));
		} catch (final InvalidModuleException e) {
			Log.IconCompatParcelizer();
			reprocessEventsHandler.MediaBrowserCompat$CustomActionResultReceiver();
		}
	}

	/**
	 * Registers a listener of type {@code listenerClass} for a fixed event type and source.
	 *
	 * @param <T>			 type of the listener
	 * @param listenerClass the class type of the listener to be created
	 */
	protected final <T extends ModuleEventListener<?>> void write(final Class<T> listenerClass) {
		this.IconCompatParcelizer(EventType.MediaMetadataCompat, EventSource.RatingCompat$1, listenerClass);
	}

	/**
	 * Unregisters this {@code Module} from the {@link EventHub}.
	 */
	protected final void MediaBrowserCompat$MediaItem() {
		try {
			MediaBrowserCompat$ItemReceiver.RemoteActionCompatParcelizer(this);
		} catch (final InvalidModuleException e) {
			Log.IconCompatParcelizer();
		}
	}

	/**
	 * Publishes a standard shared state for this module at the given event number.
	 *
	 * @param eventNumber the event number the state belongs to
	 * @param data        the shared state data
	 */
	protected final void write(final int eventNumber, final EventData data) {
		try {
			final String stateName = IconCompatParcelizer();
			if (stateName == null) {
				throw new InvalidModuleException("StateName was null");
			}
			MediaBrowserCompat$ItemReceiver.read(stateName, eventNumber, data, true, false, SharedStateType.STANDARD);
		} catch (final InvalidModuleException e) {
			Log.RemoteActionCompatParcelizer();
		}
	}

	/**
	 * Publishes a standard shared state for this module at the given event number, with the last publish flag set.
	 *
	 * @param eventNumber the event number the state belongs to
	 * @param data        the shared state data
	 */
	protected final void MediaBrowserCompat$CustomActionResultReceiver(final int eventNumber, final EventData data) {
		try {
			final String stateName = IconCompatParcelizer();
			if (stateName == null) {
				throw new InvalidModuleException("StateName was null");
			}
			MediaBrowserCompat$ItemReceiver.read(stateName, eventNumber, data, true, true, SharedStateType.STANDARD);
		} catch (final InvalidModuleException e) {
			Log.RemoteActionCompatParcelizer();
		}
	}

	/**
	 * Publishes a standard shared state for this module at the event hub's current event number.
	 *
	 * @param data The {@link EventData} containing the shared state data
	 */
	protected final void read(final EventData data) {
		try {
			final int eventNumber = MediaBrowserCompat$ItemReceiver.read.get();
			final String stateName = IconCompatParcelizer();
			if (stateName == null) {
				throw new InvalidModuleException("StateName was null");
			}
			MediaBrowserCompat$ItemReceiver.read(stateName, eventNumber, data, true, false, SharedStateType.STANDARD);
		} catch (final InvalidModuleException e) {
			Log.RemoteActionCompatParcelizer();
		}
	}

	/**
	 * Returns the standard shared state of {@code stateOwner} at the provided {@code event}.
	 *
	 * @param stateOwner string representing the owner of the state in question
	 * @param event   {@link Event} to get the shared state at
	 * @return the shared state, or null if it could not be retrieved
	 */
	protected final EventData RemoteActionCompatParcelizer(final String stateOwner, final Event event) {
		EventData sharedState = null;
		try {
			return MediaBrowserCompat$ItemReceiver.IconCompatParcelizer(stateOwner, event, this, SharedStateType.STANDARD);
		} catch (IllegalArgumentException e) {
			Log.RemoteActionCompatParcelizer();
		}

		return sharedState;
	}

	/**
	 * Returns whether {@code stateOwner} has a standard shared state that is ready.
	 *
	 * @param stateOwner string representing the owner of the state in question
	 * @return true if a ready state exists for {@code stateOwner}
	 */
	protected final boolean write(final String stateOwner) {
		boolean stateReady = false;

		try {
			RangedResolver<EventData> resolver;
			if (SharedStateType.STANDARD == SharedStateType.XDM) {
				resolver = MediaBrowserCompat$ItemReceiver.RatingCompat.get(stateOwner);
			} else {
				resolver = MediaBrowserCompat$ItemReceiver.MediaDescriptionCompat.get(stateOwner);
			}

			if (resolver != null && resolver.write()) {
				stateReady = true;
			}
		} catch (IllegalArgumentException e) {
			Log.RemoteActionCompatParcelizer();
		}

		return stateReady;
	}

	/**
	 * Unregisters the standard shared state of this {@code Module}.
	 *
	 * @return Returns true if un-registration was successful.
	 */
	protected final boolean MediaBrowserCompat$SearchResultReceiver() {
		try {
			MediaBrowserCompat$ItemReceiver.RemoteActionCompatParcelizer(this, SharedStateType.STANDARD);
			return true;
		} catch (final InvalidModuleException e) {
			Log.RemoteActionCompatParcelizer();
			return false;
		}
	}

	/**
	 * Publishes an XDM shared state for this module at the given event number, with the last publish flag set.
	 *
	 * @param eventNumber the event number the state belongs to
	 * @param data        the shared state data
	 */
	protected final void read(final int eventNumber, final EventData data) {
		try {
			final String stateName = IconCompatParcelizer();
			if (stateName == null) {
				throw new InvalidModuleException("StateName was null");
			}
			MediaBrowserCompat$ItemReceiver.read(stateName, eventNumber, data, true, true, SharedStateType.XDM);
		} catch (final InvalidModuleException e) {
			Log.RemoteActionCompatParcelizer();
		}
	}

	/**
	 * Publishes an XDM shared state for this module at the event hub's current event number.
	 *
	 * @param data The {@link EventData} containing the shared state data
	 */
	protected final void write(final EventData data) {
		try {
			final int eventNumber = MediaBrowserCompat$ItemReceiver.read.get();
			final String stateName = IconCompatParcelizer();
			if (stateName == null) {
				throw new InvalidModuleException("StateName was null");
			}
			MediaBrowserCompat$ItemReceiver.read(stateName, eventNumber, data, true, false, SharedStateType.XDM);
		} catch (final InvalidModuleException e) {
			Log.RemoteActionCompatParcelizer();
		}
	}

	/**
	 * Returns the XDM shared state of {@code stateOwner} at the provided {@code event}.
	 *
	 * @param stateOwner string representing the owner of the state in question
	 * @param event   {@link Event} to get the shared state at
	 * @return the shared state, or null if it could not be retrieved
	 */
	protected final EventData write(final String stateOwner, final Event event) {
		EventData sharedState = null;
		try {
			return MediaBrowserCompat$ItemReceiver.IconCompatParcelizer(stateOwner, event, this, SharedStateType.XDM);
		} catch (IllegalArgumentException e) {
			Log.RemoteActionCompatParcelizer();
		}

		return sharedState;
	}

	/**
	 * Unregisters the XDM shared state of this {@code Module}.
	 *
	 * @return Returns true if un-registration was successful.
	 */
	protected final boolean MediaBrowserCompat$MediaItem$1() {
		try {
			MediaBrowserCompat$ItemReceiver.RemoteActionCompatParcelizer(this, SharedStateType.XDM);
			return true;
		} catch (final InvalidModuleException e) {
			Log.RemoteActionCompatParcelizer();
			return false;
		}
	}

	/**
	 * Returns the name of this {@code Module}
	 *
	 * @return {@code String} representing the name of this {@code Module}
	 */
	public String IconCompatParcelizer() {
		return MediaDescriptionCompat;
	}

	/**
	 * Returns the secondary name of this {@code Module}
	 *
	 * @return {@code String} representing the secondary name of this {@code Module} else null
	 */
	public String MediaBrowserCompat$CustomActionResultReceiver() {
		return IconCompatParcelizer;
	}

	/**
	 * Sets the name of this {@code Module}
	 *
	 * @param name the new name of this {@code Module}
	 */
	void read(final String name) {
		MediaDescriptionCompat = name;
	}

	/**
	 * Sets the secondary name of this {@code Module}
	 *
	 * @param secondaryName the new secondary name of this {@code Module}
	 */
	void MediaBrowserCompat$CustomActionResultReceiver(final String secondaryName) {
		this.IconCompatParcelizer = secondaryName;
	}

	/**
	 * Returns the single threaded {@code ExecutorService} associated with this {@code Module}, creating it on first use.
	 *
	 * @return the {@code ExecutorService}
	 */
	protected final ExecutorService MediaDescriptionCompat() {
		synchronized (read) {
			if (RemoteActionCompatParcelizer == null) {
				RemoteActionCompatParcelizer = Executors.newSingleThreadExecutor();
			}

			return RemoteActionCompatParcelizer;
		}
	}

	/**
	 * Reflective integrity check: loads or refreshes a cached pair of values and reports when they differ.
	 */
	protected void o_() {
		try {
			Object[] state;
			ready: {
				recompute: {
					try {
						Class holderClass = (Class) ClassLookup.resolveClass(Drawable.resolveOpacity(0, 0) + 16,
								(char) (KeyEvent.normalizeMetaState(0) + 39491),
								(ViewConfiguration.getKeyRepeatDelay() >> 16) + 156);
						byte first = (byte) $$a[19];
						byte second = (byte) -$$a[13];
						Object[] fieldName = new Object[1];
						$$c(first, (byte) first, second, fieldName);
						long lastCheck = holderClass.getField((String) fieldName[0]).getLong(null);
						if (lastCheck == -1L) {
							break recompute;
						}
						int offset = Gravity.getAbsoluteGravity(0, 0);
						long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						char key = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 36847);
						int length = 22 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
						Object[] className = new Object[1];
						MediaBrowserCompat$CustomActionResultReceiver(offset, key, length, className);
						Class<?> clockClass = Class.forName((String) className[0]);
						long nanos = SystemClock.elapsedRealtimeNanos();
						int methodOffset = 23 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
						char methodKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
						int methodLength = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
						Object[] methodName = new Object[1];
						MediaBrowserCompat$CustomActionResultReceiver(methodOffset, methodKey, methodLength, methodName);
						if (lastCheck + 2025L < ((Long) clockClass.getDeclaredMethod((String) methodName[0]).invoke(null)).longValue()) {
							break recompute;
						}
					} catch (Exception e) {
						throw new RuntimeException();
					}
					// Cached state is still fresh
					long nanos = SystemClock.elapsedRealtimeNanos();
					Class holderClass = (Class) ClassLookup.resolveClass(17
							- (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
							(char) (Color.green(0) + 39491), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 156);
					byte[] table = $$a;
					byte first = (byte) -table[13];
					byte second = (byte) table[19];
					Object[] fieldName = new Object[1];
					$$c(first, (byte) first, second, fieldName);
					state = (Object[]) holderClass.getField((String) fieldName[0]).get(null);
					break ready;
				}
				int offset = 37 - ExpandableListView.getPackedPositionType(0L);
				char key = (char) (61358 - TextUtils.getCapsMode("", 0, 0));
				int length = TextUtils.lastIndexOf("", '0', 0, 0) + 27;
				Object[] className = new Object[1];
				MediaBrowserCompat$CustomActionResultReceiver(offset, key, length, className);
				Class<?> contextSource = Class.forName((String) className[0]);
				int methodOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63;
				char methodKey = (char) (26171 - TextUtils.getTrimmedLength(""));
				int methodLength = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				Object[] methodName = new Object[1];
				MediaBrowserCompat$CustomActionResultReceiver(methodOffset, methodKey, methodLength, methodName);
				Context context = (Context) contextSource.getMethod((String) methodName[0]).invoke(null, (Object[]) null);
				if (context != null) {
					context = context.getApplicationContext();
				}
				if (context == null) {
					return;
				}
				int moduleValue;
				try {
					Object[] checkArgs = {this};
					byte classFirst = (byte) MediaBrowserCompat$MediaItem[25];
					byte classSecond = (byte) classFirst;
					Object[] checkClassName = new Object[1];
					read(classFirst, classSecond, (byte) classSecond, checkClassName);
					Class<?> checkClass = Class.forName((String) checkClassName[0]);
					byte nameFirst = (byte) MediaBrowserCompat$MediaItem[7];
					byte nameSecond = (byte) MediaBrowserCompat$MediaItem[31];
					byte nameThird = (byte) MediaBrowserCompat$MediaItem[25];
					Object[] checkMethodName = new Object[1];
					read(nameFirst, nameSecond, nameThird, checkMethodName);
					moduleValue = (Integer) checkClass.getMethod((String) checkMethodName[0], Object.class).invoke(null, checkArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					Object[] collectArgs = new Object[3];
					collectArgs[2] = 0;
					collectArgs[1] = moduleValue;
					collectArgs[0] = context;
					byte classFirst = (byte) $$d[4];
					byte classSecond = (byte) $$d[26];
					Object[] collectClassName = new Object[1];
					$$f(classFirst, classSecond, (byte) classSecond, collectClassName);
					Class<?> collectClass = Class.forName((String) collectClassName[0]);
					byte nameFirst = (byte) -$$d[26];
					byte nameSecond = (byte) $$d[48];
					Object[] collectMethodName = new Object[1];
					$$f(nameFirst, nameSecond, (byte) nameSecond, collectMethodName);
					String collectMethod = (String) collectMethodName[0];
					Class[] parameterTypes = new Class[3];
					byte typeFirst = (byte) MediaBrowserCompat$MediaItem[32];
					byte typeSecond = (byte) (MediaDescriptionCompat$1 - 1);
					byte typeThird = (byte) MediaBrowserCompat$MediaItem[7];
					Object[] typeName = new Object[1];
					read(typeFirst, typeSecond, typeThird, typeName);
					parameterTypes[0] = Class.forName((String) typeName[0]);
					parameterTypes[1] = int.class;
					parameterTypes[2] = int.class;
					state = (Object[]) collectClass.getMethod(collectMethod, parameterTypes).invoke(null, collectArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Class stateHolder = (Class) ClassLookup.resolveClass((ViewConfiguration.getKeyRepeatTimeout() >> 16)
						+ 16, (char) (39491 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
						(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 156);
				byte[] table = $$a;
				byte stateFirst = (byte) -table[13];
				byte stateSecond = (byte) table[19];
				Object[] stateField = new Object[1];
				$$c(stateFirst, (byte) stateFirst, stateSecond, stateField);
				stateHolder.getField((String) stateField[0]).set(null, state);
				long now;
				try {
					int clockOffset = 48 - AndroidCharacter.getMirror('0');
					float minVolume = AudioTrack.getMinVolume();
					char clockKey = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 36848);
					int clockLength = TextUtils.indexOf("", "", 0, 0) + 22;
					Object[] clockClassName = new Object[1];
					MediaBrowserCompat$CustomActionResultReceiver(clockOffset, clockKey, clockLength, clockClassName);
					Class<?> clockClass = Class.forName((String) clockClassName[0]);
					double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					int nowOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 22;
					char nowKey = (char) TextUtils.indexOf("", "");
					int nowLength = 15 - Color.alpha(0);
					Object[] nowMethodName = new Object[1];
					MediaBrowserCompat$CustomActionResultReceiver(nowOffset, nowKey, nowLength, nowMethodName);
					now = ((Long) clockClass.getDeclaredMethod((String) nowMethodName[0]).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long timestamp = now;
				long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				Class timeHolder = (Class) ClassLookup.resolveClass((packedPosition < 0L ? -1
						: packedPosition == 0L ? 0 : 1) + 17,
						(char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 39491),
						156 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
				byte[] timeTable = $$a;
				byte timeFirst = (byte) timeTable[19];
				byte timeSecond = (byte) -timeTable[13];
				Object[] timeField = new Object[1];
				$$c(timeFirst, (byte) timeFirst, timeSecond, timeField);
				timeHolder.getField((String) timeField[0]).set(null, timestamp);
			}
			int expected = ((int[]) state[1])[0];
			int actual = ((int[]) state[0])[0];
			if (actual != expected) {
				List list = new ArrayList<>();
				Object firstEntry;
				try {
					Object[] args = {state};
					Object method = ClassLookup.methodCache.get(1538439081);
					if (method == null) {
						method = ((Class) ClassLookup.resolveClass((android.os.Process.getThreadPriority(0) + 20
								>> 6) + 17, (char) (59012 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
								1194 - TextUtils.indexOf("", '0', 0, 0)))
								.getMethod("RemoteActionCompatParcelizer", Object[].class);
						ClassLookup.methodCache.put(1538439081, method);
					}
					firstEntry = ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				list.add(firstEntry);
				Object secondEntry;
				try {
					Object[] args = {state};
					Object method = ClassLookup.methodCache.get(-1074869579);
					if (method == null) {
						method = ((Class) ClassLookup.resolveClass(17 - View.combineMeasuredStates(0, 0),
								(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 59012),
								(ViewConfiguration.getTouchSlop() >> 8) + 1195)).getMethod("write", Object[].class);
						ClassLookup.methodCache.put(-1074869579, method);
					}
					secondEntry = ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				list.add(secondEntry);
				CheckReport report = new CheckReport(actual, expected, 8, list);
				ReportHandler.handle(report);
				long code = report.getCode() >> 32 & 0xffffffffL | 0x400000000L;
				Object reporter;
				try {
					Object method = ClassLookup.methodCache.get(132409889);
					if (method == null) {
						method = ((Class) ClassLookup.resolveClass(17
								- (ViewConfiguration.getDoubleTapTimeout() >> 16),
								(char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
								(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1239))
								.getMethod("IconCompatParcelizer", null);
						ClassLookup.methodCache.put(132409889, method);
					}
					reporter = ((Method) method).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				List<String> details = report.details;
				try {
					Object[] args = new Object[4];
					args[3] = null;
					args[2] = details;
					args[1] = code;
					args[0] = -484772628;
					Object method = ClassLookup.methodCache.get(1767713083);
					if (method == null) {
						int offset = (ViewConfiguration.getTapTimeout() >> 16) + 14;
						char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
						long elapsedRealtime = SystemClock.elapsedRealtime();
						method = ((Class) ClassLookup.resolveClass(offset, key,
								(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1224))
								.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
								List.class, String.class);
						ClassLookup.methodCache.put(1767713083, method);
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
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Decodes {@code length} characters of the {@code write} table, starting at {@code offset}, into {@code out[0]}.
	 */
	private static void MediaBrowserCompat$CustomActionResultReceiver(int offset, char key, int length, Object[] out) {
		try {
			LoopCounter counter = new LoopCounter();
			long[] values = new long[length];
			counter.index = 0;
			while (counter.index < length) {
				int index = counter.index;
				char encoded = write[offset + counter.index];
				long mixed;
				try {
					Object[] args = {(int) encoded};
					Object method = ClassLookup.methodCache.get(-98222075);
					if (method == null) {
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Class helperClass = (Class) ClassLookup.resolveClass((degrees > 0.0 ? 1
								: degrees == 0.0 ? 0 : -1) + 3,
								(char) (TextUtils.indexOf("", '0') + 4772), TextUtils.indexOf("", '0', 0, 0) + 949);
						byte first = (byte) ($$h & 0xf);
						byte second = (byte) (first - 5);
						Object[] methodName = new Object[1];
						$$i(first, second, (byte) second, methodName);
						method = helperClass.getMethod((String) methodName[0], int.class);
						ClassLookup.methodCache.put(-98222075, method);
					}
					mixed = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				long position = counter.index;
				long seed = MediaBrowserCompat$CustomActionResultReceiver;
				long decoded;
				try {
					Object[] args = new Object[4];
					args[3] = (int) key;
					args[2] = seed;
					args[1] = position;
					args[0] = mixed;
					Object method = ClassLookup.methodCache.get(634225607);
					if (method == null) {
						Class helperClass = (Class) ClassLookup.resolveClass(3
								- (ViewConfiguration.getFadingEdgeLength() >> 16), (char) Color.green(0),
								KeyEvent.normalizeMetaState(0) + 969);
						byte first = (byte) $$g.length;
						byte second = (byte) (first - 4);
						Object[] methodName = new Object[1];
						$$i(first, second, (byte) second, methodName);
						method = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
						ClassLookup.methodCache.put(634225607, method);
					}
					decoded = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				values[index] = decoded;
				try {
					Object[] args = new Object[2];
					args[1] = counter;
					args[0] = counter;
					Object method = ClassLookup.methodCache.get(837005061);
					if (method == null) {
						Class helperClass = (Class) ClassLookup.resolveClass(2 - ImageFormat.getBitsPerPixel(0),
								(char) (4771 - View.resolveSizeAndState(0, 0, 0)),
								(android.os.Process.getThreadPriority(0) + 20 >> 6) + 948);
						byte first = (byte) 0;
						byte second = (byte) first;
						Object[] methodName = new Object[1];
						$$i(first, second, (byte) second, methodName);
						method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
						ClassLookup.methodCache.put(837005061, method);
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
			counter.index = 0;
			while (counter.index < length) {
				chars[counter.index] = (char) (int) values[counter.index];
				try {
					Object[] args = new Object[2];
					args[1] = counter;
					args[0] = counter;
					Object method = ClassLookup.methodCache.get(837005061);
					if (method == null) {
						float minVolume = AudioTrack.getMinVolume();
						Class helperClass = (Class) ClassLookup.resolveClass(3
								- (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
								(char) (4771 - Drawable.resolveOpacity(0, 0)), View.resolveSizeAndState(0, 0, 0) + 948);
						byte first = (byte) 0;
						byte second = (byte) first;
						Object[] methodName = new Object[1];
						$$i(first, second, (byte) second, methodName);
						method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
						ClassLookup.methodCache.put(837005061, method);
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
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Decodes a string from the {@code $$a} table into {@code out[0]}.
	 */
	private static void $$c(int start, byte size, byte initial, Object[] out) {
		int length = size * 17 + 28;
		int index = 47 - start * 44;
		int value = initial * 5 + 77;
		byte[] table = $$a;
		byte[] result = new byte[length];
		int position = -1;
		int last = length - 1;
		if (table == null) {
			value = last + -value - 15;
		}
		while (true) {
			position++;
			result[position] = (byte) value;
			if (position == last) {
				out[0] = new String(result, 0);
				return;
			}
			index++;
			value = value + -table[index] - 15;
		}
	}

	/**
	 * Decodes a string from the {@code $$d} table into {@code out[0]}.
	 */
	private static void $$f(int start, byte initial, int size, Object[] out) {
		int length = size * 67 + 4;
		int index = start + 4;
		int value = 114 - initial * 3;
		byte[] table = $$d;
		byte[] result = new byte[length];
		int position;
		if (table == null) {
			position = 0;
			value = index + value - 15;
		} else {
			position = 0;
		}
		while (true) {
			index++;
			int next = position + 1;
			result[position] = (byte) value;
			if (next == length) {
				out[0] = new String(result, 0);
				return;
			}
			byte delta = table[index];
			position = next;
			value = value + delta - 15;
		}
	}

	/**
	 * Decodes a string from the {@code $$g} table into {@code out[0]}.
	 */
	private static void $$i(short initial, byte start, short size, Object[] out) {
		int length = 1 - size * 4;
		byte[] table = $$g;
		int value = 120 - initial;
		int index = 3 - start * 4;
		byte[] result = new byte[length];
		int last = length - 1;
		int position;
		if (table == null) {
			value = index + -last;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			result[position] = (byte) value;
			if (position == last) {
				out[0] = new String(result, 0);
				return;
			}
			index++;
			position++;
			value += -table[index];
		}
	}

	/**
	 * Decodes a string from the {@code MediaBrowserCompat$MediaItem} table into {@code out[0]}.
	 */
	private static void read(byte initial, int start, int size, Object[] out) {
		int value = 106 - initial;
		int length = size * 7 + 16;
		int index = 41 - start;
		byte[] table = MediaBrowserCompat$MediaItem;
		byte[] result = new byte[length];
		int position;
		if (table == null) {
			index++;
			value = value + length - 4;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			int next = position + 1;
			result[position] = (byte) value;
			if (next == length) {
				out[0] = new String(result, 0);
				return;
			}
			byte delta = table[index];
			index++;
			value = value + delta - 4;
			position = next;
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	interface OneTimeListenerBlock {

		/**
		 * Invoked with the event this block was registered for.
		 *
		 * @param event {@link com.adobe.marketing.mobile.Event Event} to handle
		 */
		void write(final Event event);
	}

}
