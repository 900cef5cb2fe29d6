/*
 * Transform that returns every input value unchanged; INSTANCE is the shared copy.
 */
package o;

final class IdentityFloatTransform implements FloatTransform {

	public static final IdentityFloatTransform INSTANCE = new IdentityFloatTransform();

	@Override
	public final float transform(float value) {
		return value;
	}
}
