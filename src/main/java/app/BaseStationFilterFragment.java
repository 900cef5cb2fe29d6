/*
 * Shows station filter options as a RecyclerView list built from string and icon array resources,
 * and hands filter taps, apply and reset to the presenter, which drives the two buttons back
 * through the view methods. Every click first runs a runtime check that keeps a result array and a
 * timestamp in static fields of reflectively loaded classes. When no stamp is stored or the stored
 * one is too old, the result is recomputed by a reflective call and both fields are written back.
 * A result whose two int values differ is recorded and sent to a reflectively obtained reporter.
 * The class, method and field names used in that reflection come from the private static decoders,
 * which read the tables set in the static block.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import guard.ClassProvider;
import guard.DecoderState;
import guard.IntegrityMonitor;
import guard.IntegrityReport;

public class BaseStationFilterFragment extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment implements StationFilterView, FilterActionListener, View.OnClickListener {

	/**
	 * Puts the list under the "filters" argument key and returns a StationFilterFragment, not an
	 * instance of this class; nothing in this class reads that key.
	 */
	public static StationFilterFragment newInstance(ArrayList<String> filters) {
		Bundle arguments = new Bundle();
		arguments.putStringArrayList("filters", filters);
		StationFilterFragment fragment = new StationFilterFragment();
		fragment.setArguments(arguments);

		return fragment;
	}

	// Decodes a pair-substitution encoded string into out[0].
	private static void valueOf(char[] input, int length, byte shift, Object[] out) {
		try {
			DecoderState state = new DecoderState();
			char[] alphabet = cipherAlphabet;
			Integer charMethodKey = 294234101;
			if (alphabet != null) {
				int alphabetLength = alphabet.length;
				char[] decodedAlphabet = new char[alphabetLength];
				for (int i = 0; i < alphabetLength; i++) {
					char encoded = alphabet[i];
					char decoded;
					try {
						Object[] args = {(int) encoded};
						Object method = ClassProvider.methodCache.get(charMethodKey);
						if (method == null) {
							method = ((Class) ClassProvider.loadClass(15 - TextUtils.indexOf("", '0', 0),
									(char) (45781 - Color.green(0)),
									1073 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
							ClassProvider.methodCache.put(charMethodKey, method);
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						// A reflective invoke wraps the target's exception, so the cause is
						// rethrown when present; callers then see the real failure rather than the
						// reflection wrapper.
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					decodedAlphabet[i] = decoded;
				}
				alphabet = decodedAlphabet;
			}
			// This lookup uses the same cache key as the alphabet loop above, so whichever runs
			// first stores the method and the other reuses it.
			char widthKey = gridWidthKey;
			char width;
			try {
				Object[] args = {(int) widthKey};
				Object method = ClassProvider.methodCache.get(charMethodKey);
				if (method == null) {
					method = ((Class) ClassProvider.loadClass(16 - Color.argb(0, 0, 0, 0),
							(char) (45780 - TextUtils.lastIndexOf("", '0', 0)),
							1073 - (android.os.Process.myTid() >> 22))).getMethod("", int.class);
					ClassProvider.methodCache.put(charMethodKey, method);
				}
				width = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			char[] result = new char[length];
			int pairedLength;
			// A pair needs two characters, so an odd tail is only shifted; for length 5,
			// pairedLength is 4 and result[4] is input[4] minus shift.
			if (length % 2 != 0) {
				pairedLength = length - 1;
				result[pairedLength] = (char) (input[pairedLength] - shift);
			} else {
				pairedLength = length;
			}
			if (pairedLength > 1) {
				state.position = 0;
				while (state.position < pairedLength) {
					state.firstChar = input[state.position];
					state.secondChar = input[state.position + 1];
					// Two equal characters have no distinct grid cells to swap, so each is only
					// shifted down.
					if (state.firstChar == state.secondChar) {
						result[state.position] = (char) (state.firstChar - shift);
						result[state.position + 1] = (char) (state.secondChar - shift);
					} else {
						int column;
						try {
							Object[] args = new Object[13];
							args[12] = state;
							args[11] = (int) width;
							args[10] = state;
							args[9] = state;
							args[8] = (int) width;
							args[7] = state;
							args[6] = state;
							args[5] = (int) width;
							args[4] = state;
							args[3] = state;
							args[2] = (int) width;
							args[1] = state;
							args[0] = state;
							// This method sets only position and the two characters of state; the
							// row and column fields read below are whatever state holds after this
							// call.
							Object method = ClassProvider.methodCache.get(-12577236);
							if (method == null) {
								Class locatorClass = (Class) ClassProvider.loadClass(27
										- MotionEvent.axisFromString(""), (char) (59452 - Color.alpha(0)),
										MotionEvent.axisFromString("") + 211);
								byte seed = (byte) 0;
								byte offset = (byte) (seed - 1);
								Object[] methodName = new Object[1];
								// With lengthKey 0 the decoder builds a one-character name and
								// returns before it reads its table.
								decodeWithFallbackTable(seed, offset, (byte) (offset + 1), methodName);
								method = locatorClass.getMethod((String) methodName[0], Object.class, Object.class, int.class,
										Object.class, Object.class, int.class, Object.class, Object.class, int.class,
										Object.class, Object.class, int.class, Object.class);
								ClassProvider.methodCache.put(-12577236, method);
							}
							column = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// When the cell lies in the second character's column, the first index
						// comes from a second reflective call and the second index is row times
						// width plus column.
						if (column == state.secondColumn) {
							int firstIndex;
							try {
								Object[] args = new Object[11];
								args[10] = state;
								args[9] = (int) width;
								args[8] = state;
								args[7] = (int) width;
								args[6] = (int) width;
								args[5] = state;
								args[4] = state;
								args[3] = (int) width;
								args[2] = (int) width;
								args[1] = state;
								args[0] = state;
								Object method = ClassProvider.methodCache.get(28742567);
								if (method == null) {
									method = ((Class) ClassProvider.loadClass(ExpandableListView.getPackedPositionType(0L)
											+ 24, (char) TextUtils.getCapsMode("", 0, 0),
											TextUtils.indexOf("", "", 0, 0) + 9))
											.getMethod("", Object.class, Object.class, int.class, int.class,
											Object.class, Object.class, int.class, int.class, Object.class, int.class,
											Object.class);
									ClassProvider.methodCache.put(28742567, method);
								}
								firstIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							int secondIndex = state.secondRow * width + state.secondColumn;
							result[state.position] = alphabet[firstIndex];
							result[state.position + 1] = alphabet[secondIndex];
						} else if (state.firstRow == state.secondRow) {
							// In the same row, each column moves one step left and wraps; with
							// width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
							state.firstColumn = (state.firstColumn + width - 1) % width;
							state.secondColumn = (state.secondColumn + width - 1) % width;
							int firstIndex = state.firstRow * width + state.firstColumn;
							int secondIndex = state.secondRow * width + state.secondColumn;
							result[state.position] = alphabet[firstIndex];
							result[state.position + 1] = alphabet[secondIndex];
						} else {
							// Otherwise the two characters take each other's columns and keep
							// their own rows, the corners of their rectangle.
							int firstIndex = state.firstRow * width + state.secondColumn;
							int secondIndex = state.secondRow * width + state.firstColumn;
							result[state.position] = alphabet[firstIndex];
							result[state.position + 1] = alphabet[secondIndex];
						}
					}
					state.position += 2;
				}
			}
			for (int i = 0; i < length; i++) {
				// The XOR runs over the full length, so the odd tail character is changed as well.
				result[i] ^= 0x359a;
			}
			out[0] = new String(result);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The title, subtitle, drawable, icon and description arrays are refilled each time
	 * setupRecyclerView builds the list.
	 */
	protected FilterAdapter adapter;
	private Button resetButton;
	private String[] subtitles;
	private CustomLoadingButton applyButton;
	public FilterCallback callback;
	private Drawable[] drawables;
	protected TypedArray icons;
	RecyclerView recyclerView;
	private String[] titles;
	protected String[] descriptions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The views must be assigned before setupRecyclerView, which uses recyclerView, and before
		// the presenter changes either button.
		View view = inflater.inflate(R.layout.fragment_station_filter, container, false);
		applyButton = (CustomLoadingButton) view.findViewById(R.id.apply_button);
		resetButton = (Button) view.findViewById(R.id.reset_button);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

		applyButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);

		setupRecyclerView();
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The screen name is set when the fragment attaches, before any view exists.
		setScreenName("station_filter_screen");
	}

	@Override
	public void onResume() {
		// Runs on every resume, so saved selections are loaded first and the buttons are updated
		// after them; the cast requires basePresenter to be a StationFilterPresenter.
		super.onResume();
		((StationFilterPresenter) basePresenter).loadSelectedFilters();
		((StationFilterPresenter) basePresenter).updateButtonStates();
	}

	/**
	 * The item order is: hook items, then the facilities section, then the fuel products section;
	 * each section adds its header only when its code array is not empty.
	 */
	protected void setupRecyclerView() {
		FilterItemClickListener itemClickListener = new FilterItemClickListener();
		ArrayList<FilterListItem> items = new ArrayList<>();
		Resources resources = requireActivity().getResources();
		addExtraItems(items, resources);
		addIconItems(items, resources);
		// The product codes become item labels and the product names become subtitles.
		addStringAndIconItems(items, resources, R.array.station_product_codes, R.array.station_product_names, R.array.station_product_icons);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new FilterAdapter(items, itemClickListener, this);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Titles, subtitles and icons are matched by index, so the subtitle and icon arrays must be at
	 * least as long as the titles array.
	 */
	protected void addStringAndIconItems(List<FilterListItem> items, Resources resources,
										 int stringResourceTitles, int stringResourceSubtitles, int iconResourceId) {

		titles = resources.getStringArray(stringResourceTitles);
		// With no titles the method returns before reading the other arrays, so no header is added
		// and no TypedArray is obtained.
		if (titles.length == 0) {
			return;
		}

		subtitles = resources.getStringArray(stringResourceSubtitles);
		TypedArray icons1 = resources.obtainTypedArray(iconResourceId);

		// The array is sized by the icon count but filled only up to the title count, so extra
		// icons leave null slots.
		drawables = new Drawable[icons1.length()];

		items.add(new FilterHeaderItem(getString(R.string.station_filter_fuels_header)));

		for (int i = 0; i < titles.length; i++) {
			drawables[i] = icons1.getDrawable(i);
			items.add(new FilterOptionItem(drawables[i], subtitles[i], titles[i]));
		}

		// Each drawable is read before the TypedArray is recycled; reading after the recycle is
		// not allowed.
		icons1.recycle();
	}

	/**
	 * Empty hook; subclasses can add items that appear above the facilities section.
	 */
	protected void addExtraItems(List<FilterListItem> itemList, Resources resources) {
	}

	/**
	 * The loop is bounded by the icon count, so the name and code arrays must be at least that
	 * long; each code becomes an item label.
	 */
	protected void addIconItems(List<FilterListItem> itemList, Resources resources) {
		String[] labels = resources.getStringArray(R.array.station_facility_codes);
		if (labels.length == 0) {
			return;
		}

		descriptions = resources.getStringArray(R.array.station_facility_names);
		icons = resources.obtainTypedArray(R.array.station_facility_icons);

		Drawable[] drawables1 = new Drawable[icons.length()];

		itemList.add(new FilterHeaderItem(getString(R.string.station_filter_facilities_header)));

		for (int i = 0; i < drawables1.length; i++) {
			drawables1[i] = icons.getDrawable(i);
			itemList.add(new FilterOptionItem(drawables1[i], descriptions[i], labels[i]));
		}

		// After this recycle the icons field still points at the recycled array, so it must not be
		// read again.
		icons.recycle();
	}

	@Override
	public final void setupAppBar() {
		// Creates the shared provider the first time it is needed, then sets the title, back icon
		// and gradient background.
		if (AppBarProvider.instance == null) {
			AppBarProvider.instance = new AppBarProvider();
		}
		AppBarProvider.instance.appBar.get()
			.setup(getString(R.string.station_filter_title), R.drawable.ic_back, R.drawable.gradient_background);
	}

	@Override
	public final void onFilterClicked(String label) {
		((StationFilterPresenter) basePresenter).onFilterSelected(label);
	}

	@Override
	public final void setApplyEnabled(boolean enable) {
		applyButton.setEnabled(enable);
	}

	@Override
	public final void setResetEnabled(boolean enable) {
		resetButton.setEnabled(enable);
	}

	@Override
	public final void closeFilters() {
		// The callback is told before the back stack is popped; a null callback throws here and
		// the fragment stays on screen.
		FilterCallback currentCallback = callback;
		currentCallback.onFiltersApplied();
		requireActivity().getSupportFragmentManager().popBackStack();
	}

	//android.view.View.OnClickListener
	@Override
	public void onClick(View v) {
		// Outside the check, the labels work as follows: breaking refreshResult recomputes the
		// result, breaking resultReady keeps the cached one, and breaking integrityCheck skips the
		// check while the click is still handled.
		try {
			// Runtime integrity check; the result is cached and refreshed when missing or stale.
			integrityCheck: {
				Object[] checkResult;
				resultReady: {
					refreshResult: {
						try {
							int classKey = 3 - TextUtils.indexOf("", "");
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							Class cacheClass = (Class) ClassProvider.loadClass(classKey,
									(char) (degrees > 0.0 ? 1
									: degrees == 0.0 ? 0 : -1), 85 - TextUtils.lastIndexOf("", '0'));
							byte offsetKey = (byte) -cipherTable[14];
							byte lengthKey = (byte) cipherTable[14];
							Object[] fieldName = new Object[1];
							decodeWithCipherTable(offsetKey, lengthKey, (byte) lengthKey, fieldName);
							// A stored stamp of -1 means no result has been saved yet, so it
							// forces a refresh.
							long storedStamp = cacheClass.getField((String) fieldName[0]).getLong(null);
							if (storedStamp == -1L) {
								break refreshResult;
							}
							char[] encodedStampClass = {};
							int stampClassLength = 22 - (ViewConfiguration.getTouchSlop() >> 8);
							long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							byte stampClassShift = (byte) (27
									- (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
							Object[] stampClassName = new Object[1];
							valueOf(encodedStampClass, stampClassLength, stampClassShift, stampClassName);
							Class<?> stampClass = Class.forName((String) stampClassName[0]);
							char[] encodedStampMethod = {};
							int stampMethodLength = 15 - ExpandableListView.getPackedPositionGroup(0L);
							byte stampMethodShift = (byte) (80 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
							Object[] stampMethodName = new Object[1];
							valueOf(encodedStampMethod, stampMethodLength, stampMethodShift, stampMethodName);
							// The result is refreshed once the current value passes the stored
							// stamp plus 2029; stored 1000 refreshes at 3030 but not at 3029.
							if (storedStamp + 2029L < ((Long) stampClass.getDeclaredMethod((String) stampMethodName[0]).invoke(null)).longValue()) {
								break refreshResult;
							}
						} catch (Exception e) {
							// Any reflection failure becomes a bare RuntimeException, which drops
							// the original cause.
							throw new RuntimeException();
						}
						long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						Class cacheClass = (Class) ClassProvider.loadClass((actionKeyTimeout < 0L ? -1
								: actionKeyTimeout == 0L ? 0 : 1) + 2,
								(char) (TextUtils.lastIndexOf("", '0', 0) + 1), Color.blue(0) + 86);
						byte lengthKey = (byte) (cipherTable[14] - 1);
						Object[] fieldName = new Object[1];
						decodeWithCipherTable((byte) 26, lengthKey, (byte) lengthKey, fieldName);
						// The stamp is still fresh, so the cached result array is read from the
						// same field that a refresh writes.
						checkResult = (Object[]) cacheClass.getField((String) fieldName[0]).get(null);
						break resultReady;
					}
					char[] encodedContextClass = {};
					int contextClassLength = 26 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
					byte contextClassShift = (byte) (32 - View.MeasureSpec.makeMeasureSpec(0, 0));
					Object[] contextClassName = new Object[1];
					valueOf(encodedContextClass, contextClassLength, contextClassShift, contextClassName);
					Class<?> contextClass = Class.forName((String) contextClassName[0]);
					char[] encodedContextMethod = {};
					int contextMethodLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18;
					byte contextMethodShift = (byte) (38 - TextUtils.lastIndexOf("", '0', 0, 0));
					Object[] contextMethodName = new Object[1];
					valueOf(encodedContextMethod, contextMethodLength, contextMethodShift, contextMethodName);
					// A Context comes from a static no-arg method and is narrowed to the
					// application context; when none is found, the check is skipped.
					Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
					if (context != null) {
						context = context.getApplicationContext();
					}
					if (context == null) {
						break integrityCheck;
					}
					int instanceKey;
					try {
						Object[] instanceArgs = {this};
						byte offsetKey = (byte) -hiddenBytes[5];
						byte seed = (byte) -hiddenBytes[5];
						Object[] keyClassName = new Object[1];
						decodeStringB(offsetKey, (byte) (offsetKey - 1), seed, keyClassName);
						Class<?> keyClass = Class.forName((String) keyClassName[0]);
						byte methodOffsetKey = (byte) (hiddenBytes[5] + 1);
						byte methodLengthKey = (byte) methodOffsetKey;
						Object[] keyMethodName = new Object[1];
						decodeStringB(methodOffsetKey, methodLengthKey, (byte) methodLengthKey, keyMethodName);
						// A key is derived from this fragment through a static method that takes
						// one Object argument.
						instanceKey = (Integer) keyClass.getMethod((String) keyMethodName[0], Object.class).invoke(null, instanceArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					char[] encodedCheckName = {};
					int checkNameLength = 64 - (ViewConfiguration.getTouchSlop() >> 8);
					byte checkNameShift = (byte) (TextUtils.indexOf("", "", 0) + 55);
					Object[] decodedCheckName = new Object[1];
					valueOf(encodedCheckName, checkNameLength, checkNameShift, decodedCheckName);
					String checkName = (String) decodedCheckName[0];
					try {
						Object[] checkArgs = new Object[4];
						// The arguments are context, decoded name, instance key and 1, in the
						// order of the parameter types looked up below, which are cached under
						// 1584013068.
						checkArgs[3] = 1;
						checkArgs[2] = instanceKey;
						checkArgs[1] = checkName;
						checkArgs[0] = context;
						Object checkMethod = ClassProvider.methodCache.get(1584013068);
						if (checkMethod == null) {
							float maxVolume = AudioTrack.getMaxVolume();
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class checkClass = (Class) ClassProvider.loadClass(4
									- (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
									(char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
									(ViewConfiguration.getLongPressTimeout() >> 16) + 86);
							byte offsetKey = (byte) -cipherTable[14];
							byte lengthKey = (byte) cipherTable[14];
							Object[] methodName = new Object[1];
							decodeWithCipherTable(offsetKey, lengthKey, (byte) lengthKey, methodName);
							checkMethod = checkClass.getMethod((String) methodName[0], Context.class, String.class, int.class, int.class);
							ClassProvider.methodCache.put(1584013068, checkMethod);
						}
						checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					int refreshedActual = ((int[]) checkResult[1])[0];
					int refreshedExpected = ((int[]) checkResult[0])[0];
					Class resultHolder = (Class) ClassProvider.loadClass(3 - Color.blue(0),
							(char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 86);
					byte resultLengthKey = (byte) (cipherTable[14] - 1);
					Object[] resultField = new Object[1];
					decodeWithCipherTable((byte) 26, resultLengthKey, (byte) resultLengthKey, resultField);
					// The new result is stored in the field read on the fresh path, and the stamp
					// below goes into the field read at the start, using the same decoder
					// arguments.
					resultHolder.getField((String) resultField[0]).set(null, checkResult);
					long currentStamp;
					try {
						char[] encodedStampClass = {};
						int stampClassLength = TextUtils.indexOf("", '0', 0, 0) + 23;
						byte stampClassShift = (byte) (26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
						Object[] stampClassName = new Object[1];
						valueOf(encodedStampClass, stampClassLength, stampClassShift, stampClassName);
						Class<?> stampClass = Class.forName((String) stampClassName[0]);
						char[] encodedStampMethod = {};
						int stampMethodLength = KeyEvent.keyCodeFromString("") + 15;
						byte stampMethodShift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 80);
						Object[] stampMethodName = new Object[1];
						valueOf(encodedStampMethod, stampMethodLength, stampMethodShift, stampMethodName);
						currentStamp = ((Long) stampClass.getDeclaredMethod((String) stampMethodName[0]).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}
					Long stamp = currentStamp;
					int stampHolderKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3;
					long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					Class stampHolder = (Class) ClassProvider.loadClass(stampHolderKey,
							(char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
							86 - View.combineMeasuredStates(0, 0));
					byte[] table = cipherTable;
					byte stampOffsetKey = (byte) -table[14];
					byte stampLengthKey = (byte) table[14];
					Object[] stampField = new Object[1];
					decodeWithCipherTable(stampOffsetKey, stampLengthKey, (byte) stampLengthKey, stampField);
					stampHolder.getField((String) stampField[0]).set(null, stamp);
				}
				// Index 0 holds the expected value and index 1 the actual value, each as the first
				// element of an int array.
				int actual = ((int[]) checkResult[1])[0];
				int expected = ((int[]) checkResult[0])[0];
				if (expected != actual) {
					// On a mismatch, the report is built and recorded before the reporter is
					// fetched.
					IntegrityReport report = new IntegrityReport(expected, actual, 64);
					IntegrityMonitor.record(report);
					// The shift binds before the mask and the OR, so the high 32 bits of the code
					// move down and bit 35 is set; a code of 0x500000000 << 0 with 5 in its high
					// half gives 0x800000005.
					long reportCode = report.getCode() >> 32 & 0xffffffffL | 0x800000000L;
					Object reporter;
					try {
						Object instanceMethod = ClassProvider.methodCache.get(132409889);
						if (instanceMethod == null) {
							float complexValue = TypedValue.complexToFloat(0);
							instanceMethod = ((Class) ClassProvider.loadClass(17
									- (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
									(char) (ViewConfiguration.getLongPressTimeout() >> 16),
									(ViewConfiguration.getKeyRepeatDelay() >> 16) + 1239))
									.getMethod("IconCompatParcelizer", null);
							ClassProvider.methodCache.put(132409889, instanceMethod);
						}
						// The reporter instance comes from a cached static no-arg method under key
						// 132409889; the report method below is invoked on it.
						reporter = ((Method) instanceMethod).invoke(null, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					List<String> details = report.details;
					try {
						Object[] reportArgs = new Object[4];
						reportArgs[3] = null;
						reportArgs[2] = details;
						reportArgs[1] = reportCode;
						// The arguments are a fixed id, the derived code, the report details and a
						// null String, in the order of the parameter types looked up below.
						reportArgs[0] = 1962748167;
						Object reportMethod = ClassProvider.methodCache.get(1767713083);
						if (reportMethod == null) {
							reportMethod = ((Class) ClassProvider.loadClass(Color.blue(0) + 14,
									(char) (ViewConfiguration.getFadingEdgeLength() >> 16), Color.red(0) + 1225))
									.getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
									List.class, String.class);
							ClassProvider.methodCache.put(1767713083, reportMethod);
						}
						((Method) reportMethod).invoke(reporter, reportArgs);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
				}
			}
			// The apply button is disabled and made unclickable before applying, so repeated taps
			// cannot start a second apply while this one runs.
			if (v.getId() == R.id.apply_button) {
				applyButton.setEnabled(false);
				applyButton.setClickable(false);
				((StationFilterPresenter) basePresenter).applyFilters();
			}
			if (v.getId() == R.id.reset_button) {
				((StationFilterPresenter) basePresenter).resetFilters();
			}
		} catch (Throwable thrown) {
			// Failures from the check or the presenter propagate unchecked through sneakyThrow.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void onFiltersReset() {
		// Every row is redrawn so that the cleared selections show, and reset stays off until a
		// filter is chosen again.
		adapter.notifyDataSetChanged();
		resetButton.setEnabled(false);
	}

	// com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
	@Override
	public BasePresenter getPresenter() {
		// Each call builds a new presenter bound to this view and the current activity, so it must
		// not be called before the fragment is attached.
		return new StationFilterPresenterImpl(this, requireActivity());
	}

	// Tables used by the string decoders below.
	public static final byte[] fallbackCipherTable = {};
	public static final int cipherBlockLength;
	public static final byte[] cipherTable;
	public static final int cipherOffset;
	private static byte[] hiddenBytes;
	public static final int seedValue;
	private static char[] cipherAlphabet;
	private static char gridWidthKey;

	static {
		// cipherTable and hiddenBytes are read by the decoders below, and cipherAlphabet and
		// gridWidthKey by valueOf.
		cipherBlockLength = 52;
		cipherTable = new byte[]{};
		cipherOffset = 9;
		hiddenBytes = new byte[]{};
		seedValue = 67;
		cipherAlphabet = new char[]{};
		gridWidthKey = '\u5463';
	}

	/**
	 * Builds lengthKey * 23 + 5 bytes: the first is 119 - seed * 37 truncated to a byte, and each
	 * next one subtracts the next table entry from the one before it. The table is read from
	 * offset + 5 upward, and String(byte[], 0) turns each byte into a char whose high byte is
	 * zero. With lengthKey 1 the result has 28 chars.
	 */
	private static void decodeWithCipherTable(int offset, byte lengthKey, short seed, Object[] out) {
		byte[] table = cipherTable;
		int value = 119 - seed * 37;
		int length = lengthKey * 23 + 5;
		int position = offset + 4;
		byte[] result = new byte[length];
		int index = -1;
		int last = length - 1;
		if (table == null) {
			index = -1;
			value = -last + value;
		}
		while (true) {
			index++;
			result[index] = (byte) value;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			position++;
			value = -table[position] + value;
		}
	}

	/**
	 * Same scheme as above: the length is lengthKey * 2 + 1, the first value is seed * 3 + 102,
	 * and the table is read from offset + 5.
	 */
	private static void decodeWithFallbackTable(byte seed, int offset, short lengthKey, Object[] out) {
		int value = seed * 3 + 102;
		byte[] table = fallbackCipherTable;
		int length = lengthKey * 2 + 1;
		int position = offset + 4;
		byte[] result = new byte[length];
		int last = length - 1;
		int index;
		if (table == null) {
			value = -value + last;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			result[index] = (byte) value;
			int next = index + 1;
			if (index == last) {
				out[0] = new String(result, 0);
				return;
			}
			position++;
			value = -table[position] + value;
			index = next;
		}
	}

	/**
	 * Builds lengthKey * 3 + 16 bytes: the first is seed + 105, and each next one adds the current
	 * table entry plus 2. The table is read from offsetKey * 15 + 4 upward, and the result is
	 * returned once the last byte is written.
	 */
	private static void decodeStringB(byte offsetKey, short lengthKey, int seed, Object[] out) {
		byte[] table = hiddenBytes;
		int position = offsetKey * 15 + 4;
		int value = seed + 105;
		int length = lengthKey * 3 + 16;
		byte[] result = new byte[length];
		decode: {
			int step;
			int index;
			if (table == null) {
				step = position;
				index = 0;
			} else {
				int first = 0;
				index = first + 1;
				result[first] = (byte) value;
				if (index == length) {
					break decode;
				}
				step = table[position];
			}
			while (true) {
				position++;
				value = value + step + 2;
				int current = index;
				index = current + 1;
				result[current] = (byte) value;
				if (index == length) {
					break;
				}
				step = table[position];
			}
		}
		out[0] = new String(result, 0);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so a checked throwable passes through undeclared; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...), and the
		// method never returns.
		throw (T) thrown;
	}
}
