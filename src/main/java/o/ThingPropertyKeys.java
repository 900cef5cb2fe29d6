/*
 * Immutable value holding an encoding, listener, descriptor, property list, flag and format
 * arguments, with a name produced at construction by applying the arguments to the descriptor's
 * nameFormat. withFlag is the only method that yields a new instance; the spec and page variants
 * only null-check their argument and return this. getPage builds a fresh ThingPage on each call
 * rather than storing one.
 */
package o;

import java.util.Arrays;
import java.util.List;

public final class ThingPropertyKeys extends ThingBase {

	private final
	List<ThingProperty> properties;

	private final
	boolean flag;

	private final
	String[] args;

	private final
	ThingEncoding encoding;

	private final
	ThingListener listener;

	public final
	ThingDescriptor score;

	public final
	String name;


	public ThingPropertyKeys(ThingEncoding encoding, ThingListener repo, ThingDescriptor descriptor, String[] args) {
		// Convenience form with an empty property list and the flag set to false.
		this(encoding, repo, descriptor, (List) ThingDefaults.EMPTY_LIST, false, args);
	}

	@Override
	public final ThingAction actionWithSpec(ThingSpec access) {
		ThingChecks.checkNotNull(access, "");
		return this;
	}

	@Override
	public final ThingEncoding getEncoding() {
		return this.encoding;
	}

	@Override
	public final ThingListener getListener() {
		return this.listener;
	}

	@Override
	public final ThingAction actionWithPage(ThingPage policy) {
		ThingChecks.checkNotNull(policy, "");
		return (ThingAction) (ThingBase) this;
	}

	@Override
	public final ThingAffiliation affiliationWithSpec(ThingSpec access) {
		ThingChecks.checkNotNull(access, "");
		return this;
	}

	@Override
	public final ThingAction actionWithFlag(boolean flag) {
		return (ThingAction) withFlag(flag);
	}

	@Override
	public final List<ThingProperty> getProperties() {
		return this.properties;
	}

	@Override
	public final boolean isFlagged() {
		return this.flag;
	}

	@Override
	public final ThingPage getPage() {
		ThingPage.Holder holder = ThingPage.INSTANCE;
		return ThingPage.create();
	}

	@Override
	public final ThingBase withPage(ThingPage policy) {
		ThingChecks.checkNotNull(policy, "");
		return this;
	}

	@Override
	public final ThingBase withFlag(boolean flag) {
		ThingEncoding encoding = this.encoding;
		ThingListener listener = this.listener;
		ThingDescriptor score = this.score;
		List<ThingProperty> properties = this.properties;
		String[] args = this.args;
		// The argument array is copied so the new instance does not share it with this one; the
		// property list and other references are shared, and the constructor recomputes the name.
		Object[] argsCopy = Arrays.copyOf(args, args.length);
		return (ThingBase)(new ThingPropertyKeys(encoding, listener, score, properties, flag, (String[])argsCopy));
	}

	public ThingPropertyKeys(ThingEncoding encoding, ThingListener repo, ThingDescriptor schema, List<? extends ThingProperty> properties, boolean pristine, String... messageArgs) {
		ThingChecks.checkNotNull(encoding, "");
		ThingChecks.checkNotNull(repo, "");
		ThingChecks.checkNotNull(schema, "");
		ThingChecks.checkNotNull(properties, "");
		ThingChecks.checkNotNull(messageArgs, "");
		this.encoding = encoding;
		this.listener = repo;
		this.score = schema;
		// The list is stored as passed, with no copy.
		this.properties = (List<ThingProperty>) properties;
		this.flag = pristine;
		this.args = messageArgs;
		ExpiryFormatter formatter = ExpiryFormatter.INSTANCE;
		String format = schema.nameFormat;
		// String.format ignores extra arguments but throws when the format has more specifiers
		// than arguments; for example, nameFormat "%s-%s" with args {"a", "b"} yields "a-b".
		Object[] formatArgs = Arrays.copyOf(messageArgs, messageArgs.length);
		String formatted = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
		ThingChecks.checkFormat(formatted, "");
		this.name = formatted;
	}
}
