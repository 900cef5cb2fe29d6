/*
 * Holds shared FloatTransform instances: two linear transforms built once and exposed through
 * getters, plus the identity transform.
 */
package o;

public final class FloatTransforms {

	private static final FloatTransform SCALE_A = new LinearFloatTransform(0.4F, 0.2F);
	private static final FloatTransform SCALE_B = new LinearFloatTransform(0.0F, 0.2F);
	private static final FloatTransform IDENTITY;

	public static FloatTransform getScaleA() {
		return SCALE_A;
	}

	public static FloatTransform getScaleB() {
		return SCALE_B;
	}

	public static FloatTransform getIdentity() {
		return IDENTITY;
	}

	static {
		FloatTransform floattransform = new LinearFloatTransform(0.4F, 1.0F);

		// IDENTITY reuses the singleton that returns each input unchanged.
		IDENTITY = (FloatTransform) IdentityFloatTransform.INSTANCE;
	}
}
