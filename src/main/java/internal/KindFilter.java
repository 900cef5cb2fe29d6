/*
 * Describes a set of kinds as a bit mask plus a list of exclusions whose bits are cleared from the
 * mask when a filter is built. The static initializer hands one bit to each of six kinds by
 * shifting a counter, derives the combined masks and the public filter constants from them, then
 * scans the class by reflection to record names for the filter constants and for the single-bit
 * int constants. toString uses those two name lists, so the scan has to run after every constant
 * it reads is assigned. Equality and hashing use the mask and the exclusion list together.
 */
package internal;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class KindFilter {
	/**
	 * Shift counter: it starts at 1, so the first kind gets bit 1, and each shift below hands the
	 * next bit to the next kind (2, 4, 8, 16, 32).
	 */
	private static int nextMaskValue = 1;
	private static final int FIRST_KIND_MASK = 1;
	private static final int SECOND_KIND_MASK;
	private static final int THIRD_KIND_MASK;
	private static final int FOURTH_KIND_MASK;
	private static final int FIFTH_KIND_MASK;
	private static final int SIXTH_KIND_MASK;

	private static final int ALL_KINDS_MASK;
	private static final int FIRST_THREE_KINDS_MASK;
	public static final KindFilter FIFTH_AND_SIXTH_KINDS;
	private static final List<Companion.MaskName> namedFilters;
	public static final KindFilter SIXTH_KIND;
	public static final KindFilter FIRST_THREE_KINDS;
	public static final KindFilter FIFTH_KIND;
	public static final KindFilter ALL;
	public static final Companion Companion = new Companion((byte) 0);
	private static final List<Companion.MaskName> namedMasks;
	/**
	 * kindMask already has the exclusions' bits removed; exclusions is the list the filter was
	 * built with.
	 */
	public final List<KindExclusion> exclusions;
	public final int kindMask;

	static {
		try {
			nextMaskValue <<= 1;
			SECOND_KIND_MASK = nextMaskValue;
			nextMaskValue <<= 1;
			THIRD_KIND_MASK = nextMaskValue;
			nextMaskValue <<= 1;
			FOURTH_KIND_MASK = nextMaskValue;
			nextMaskValue <<= 1;
			FIFTH_KIND_MASK = nextMaskValue;
			nextMaskValue <<= 1;
			SIXTH_KIND_MASK = nextMaskValue;
			nextMaskValue <<= 1;
			// After six kinds the counter is 64, so 64 - 1 = 63 sets exactly the six kind bits.
			ALL_KINDS_MASK = nextMaskValue - 1;
			nextMaskValue <<= 1;
			// Kinds one to three: 1 | 2 | 4 = 7.
			int i = 1 | SECOND_KIND_MASK | THIRD_KIND_MASK;
			FIRST_THREE_KINDS_MASK = i;
			ALL = new KindFilter(ALL_KINDS_MASK);
			// Kinds five and six: 16 | 32 = 48.
			FIFTH_AND_SIXTH_KINDS = new KindFilter(FIFTH_KIND_MASK | SIXTH_KIND_MASK);
			new KindFilter(1);
			new KindFilter(SECOND_KIND_MASK);
			new KindFilter(THIRD_KIND_MASK);
			FIRST_THREE_KINDS = new KindFilter(FIRST_THREE_KINDS_MASK);
			new KindFilter(FOURTH_KIND_MASK);
			FIFTH_KIND = new KindFilter(FIFTH_KIND_MASK);
			SIXTH_KIND = new KindFilter(SIXTH_KIND_MASK);
			new KindFilter(SECOND_KIND_MASK | FIFTH_KIND_MASK | SIXTH_KIND_MASK);
			// Names of the public filter constants, used by toString()
			java.lang.reflect.Field[] declaredFields = KindFilter.class.getFields();
			Object[] arr = declaredFields;
			Collection collection = new ArrayList();
			int length = arr.length;
			int index = 0;
			while (index < length) {
				Object obj = arr[index];
				// getFields returns only public fields, so only public static filter constants can
				// get a name; the Companion field passes this check but is dropped below because
				// its value is not a KindFilter.
				if (Modifier.isStatic(((java.lang.reflect.Field) obj).getModifiers())) {
					collection.add(obj);
				}
				index++;
			}
			Iterable<java.lang.reflect.Field> iterable = (List) collection;
			Collection filterNames = new ArrayList();
			for (java.lang.reflect.Field field : iterable) {
				// Reads the static value; a constant not yet assigned would read as null and get
				// no name.
				Object value = field.get(null);
				KindFilter filter = value instanceof KindFilter ? (KindFilter) value : null;
				Companion.MaskName maskName = filter != null ? new Companion.MaskName(filter.kindMask, field.getName()) : null;
				if (maskName != null) {
					filterNames.add(maskName);
				}
			}
			namedFilters = (List) filterNames;
			// Names of the single-bit int constants, used by toString()
			java.lang.reflect.Field[] publicFields = KindFilter.class.getDeclaredFields();
			Object[] fieldArray = publicFields;
			Collection staticFields = new ArrayList();
			int fieldCount = fieldArray.length;
			int fieldIndex = 0;
			while (fieldIndex < fieldCount) {
				Object candidate = fieldArray[fieldIndex];
				// Requiring final as well keeps the mutable shift counter out.
				if (Modifier.isStatic(((java.lang.reflect.Field) candidate).getModifiers()) && Modifier.isFinal(((java.lang.reflect.Field) candidate).getModifiers())) {
					staticFields.add(candidate);
				}
				fieldIndex++;
			}
			Iterable<java.lang.reflect.Field> staticFieldList = (List) staticFields;
			Collection intFields = new ArrayList();
			for (Object element : staticFieldList) {
				java.lang.reflect.Field field = (java.lang.reflect.Field) element;
				if (RuntimeChecks.areEqual(field.getType(), Integer.TYPE)) {
					intFields.add(element);
				}
			}
			Iterable<java.lang.reflect.Field> intFieldList = (List) intFields;
			Collection maskNames = new ArrayList();
			for (java.lang.reflect.Field field : intFieldList) {
				Object fieldValue = field.get((Object) null);
				boolean isSingleBit = true;
				// v & -v keeps only the lowest set bit, so this holds only for single-bit values:
				// 7 & -7 = 1, so the masks 7 and 63 are left out while the six kind masks stay.
				if (((Integer) fieldValue).intValue() != (((Integer) fieldValue).intValue() & (-((Integer) fieldValue).intValue()))) {
					isSingleBit = false;
				}
				Companion.MaskName maskName = isSingleBit ? new Companion.MaskName(((Integer) fieldValue).intValue(), field.getName()) : null;
				if (maskName != null) {
					maskNames.add(maskName);
				}
			}
			namedMasks = (List) maskNames;
		} catch (Throwable thrown) {
			// Any failure ends class initialization; the JVM reports a non-Error throwable as
			// ExceptionInInitializerError.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * No exclusions, so the mask is kept as given.
	 */
	private KindFilter(int mask) {
		this(mask, (List) EmptyItems.INSTANCE);
	}

	public KindFilter(int mask, List<? extends KindExclusion> list) {
		exclusions = (List) list;
		for (KindExclusion c : list) {
			// Example: mask 63 with one exclusion of mask 16 gives 63 & ~16 = 47.
			mask &= ~c.excludedMask();
		}
		kindMask = mask;
	}

	public static final int firstKindMask() {
		return FIRST_KIND_MASK;
	}

	public static final int secondKindMask() {
		return SECOND_KIND_MASK;
	}

	public static final int thirdKindMask() {
		return THIRD_KIND_MASK;
	}

	public static final int fourthKindMask() {
		return FOURTH_KIND_MASK;
	}

	public static final int fifthKindMask() {
		return FIFTH_KIND_MASK;
	}

	public static final int sixthKindMask() {
		return SIXTH_KIND_MASK;
	}

	public static final int firstThreeKindsMask() {
		return FIRST_THREE_KINDS_MASK;
	}

	public static final int allKindsMask() {
		return ALL_KINDS_MASK;
	}

	@Override
	public final String toString() {
		Object obj;
		Iterator iterator = namedFilters.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				obj = null;
				break;
			}
			obj = iterator.next();
			// An exact match with a named filter wins: a mask of 48 prints FIFTH_AND_SIXTH_KINDS.
			if (((Companion.MaskName) obj).mask == kindMask) {
				break;
			}
		}
		Companion.MaskName match = (Companion.MaskName) obj;
		String str = null;
		if (match != null) {
			str = match.name;
		}
		// Otherwise lists each single-bit name whose bit is set, joined by " | "; mask 3 yields
		// FIRST_KIND_MASK and SECOND_KIND_MASK, in the order reflection returned the fields, and
		// mask 0 yields no names.
		if (str == null) {
			Iterable maskNames = namedMasks;
			Collection names = new ArrayList();
			for (Object element : maskNames) {
				Companion.MaskName entry = (Companion.MaskName) element;
				String name = (entry.mask & kindMask) == 0 ? null : entry.name;
				if (name != null) {
					names.add(name);
				}
			}
			str = TextJoin.joinToString((Iterable) (List) names, (CharSequence) " | ", null, null, 0, null, null, 62);
		}
		return "DescriptorKindFilter(" + str + ", " + exclusions + ')';
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		Class cls = getClass();
		// Needs the exact same class, then equal exclusion lists and equal masks; a null argument
		// fails the class check.
		return RuntimeChecks.areEqual(cls, obj != null ? obj.getClass() : null) && RuntimeChecks.areEqual(this.exclusions, ((KindFilter) obj).exclusions) && this.kindMask == ((KindFilter) obj).kindMask;
	}

	@Override
	public final int hashCode() {
		// Uses the same two values as equals, so equal filters hash alike.
		return (this.exclusions.hashCode() * 31) + this.kindMask;
	}

	// Lets the static initializer rethrow checked reflection exceptions unchanged
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(byte b) {
			this();
		}

		/**
		 * Pairs a mask with the name of the field it was read from, for toString.
		 */
		static final class MaskName {

			final int mask;
			final String name;

			public MaskName(int mask, String str) {
				this.mask = mask;
				this.name = str;
			}
		}
	}
}
