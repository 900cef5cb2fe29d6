/*
 * Interface with an id, a step type that links onward, and two transform kinds.
 */
package o;

public interface Transformer {

  int id();

  abstract class Step {

    public abstract int flags();
    public abstract Transformer next();

  }

  enum Transform {
    USE_SURFACE_TEXTURE_TRANSFORM,
    APPLY_CROP_ROTATE_AND_MIRRORING
  }
}
