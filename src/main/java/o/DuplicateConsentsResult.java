/*
 * Plain result holder for DuplicateResult. Package code fills the fields directly and the getters
 * return them unchanged; userConsents and codes have no getter here.
 */
package o;

final class DuplicateConsentsResult implements DuplicateResult {
	ConsentsList consents;
	UserConsent[] userConsents;
	int[] codes;
	ErrorList errors;
	boolean duplicate;

	@Override
	public final ConsentsList getConsents() {
		return this.consents;
	}

	@Override
	public final boolean isDuplicate() {
		return this.duplicate;
	}

	@Override
	public final ErrorList getErrors() {
		return this.errors;
	}
}
