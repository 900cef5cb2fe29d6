/*
 * Routes every call either to a primary decoder or to a fallback decoder. canHandle, getSize and
 * decode share one rule: use the primary when it is set and the handle reports itself special,
 * otherwise use the fallback. getOption answers two keys from stored values, forwards PRIMARY to
 * the fallback, and lets any other option resolve against this decoder.
 */
package o;

final class FallbackDecoder implements Decoder {

	private ExtraValue extraValue;
	private ConditionalDecoder primary;
	private DefaultValue defaultValue;
	private Decoder fallback;

	FallbackDecoder(ConditionalDecoder conditionaldecoder, Decoder decoder, DefaultValue defaultvalue, ExtraValue extravalue) {
		this.primary = conditionaldecoder;
		this.fallback = decoder;
		this.defaultValue = defaultvalue;
		this.extraValue = extravalue;
	}

	@Override
	public boolean canHandle(Handle handle) {
		// Because && binds tighter than ?:, a null primary always sends the call to the fallback.
		// The primary must also be a ResourceDecoder, or the cast throws ClassCastException.
		return primary != null && handle.isSpecial() ? ((ResourceDecoder) primary).canHandle(handle) : fallback.canHandle(handle);
	}

	@Override
	public long getSize(Handle handle) {
		return primary != null && handle.isSpecial() ? ((ResourceDecoder) primary).getSize(handle) : fallback.getSize(handle);
	}

	@Override
	public DecodedValue decode(Handle handle) {
		return primary != null && handle.isSpecial() ? ((ResourceDecoder) primary).decode(handle) : fallback.decode(handle);
	}

	@Override
	public Object getOption(Option option) {
		Object s;

		if (option == DefaultKey.INSTANCE) {
			s = defaultValue;
		} else if (option == ExtraKey.INSTANCE) {
			s = extraValue;
		} else if (option == Attribute.PRIMARY) {
			s = fallback.getOption(option);
		} else {
			// Any other option decides its own value from this decoder.
			s = option.resolve(this);
		}

		return s;
	}
}
