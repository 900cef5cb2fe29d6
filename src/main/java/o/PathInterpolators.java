/*
 * Builds animation interpolators from a Path or from two cubic control points. It chooses the
 * platform PathInterpolator at API 21 and above and LegacyPathInterpolator below. The platform
 * constructors sit in Api21Impl, which is reached only behind the version check.
 */
package o;

import android.graphics.Path;
import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class PathInterpolators
{
  // Before API 21 a compatible interpolator is used in place of PathInterpolator.
  public static Interpolator create(Path path)
  {
    if (Build.VERSION.SDK_INT >= 21) {
      return Api21Impl.newPathInterpolator(path);
    }
    return new LegacyPathInterpolator(path);
  }
  
  /**
   * For PathInterpolator, the four floats are the two control points of a cubic curve running from
   * (0,0) to (1,1).
   */
  public static Interpolator createCubic(float controlX1, float controlY1, float controlX2, float controlY2)
  {
    if (Build.VERSION.SDK_INT >= 21) {
      return Api21Impl.newCubicPathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
    return new LegacyPathInterpolator(controlX1, controlY1, controlX2, controlY2);
  }
  
  static class Api21Impl
  {
    static PathInterpolator newPathInterpolator(Path path)
    {
      return new PathInterpolator(path);
    }
    
    static PathInterpolator newCubicPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2)
    {
      return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
  }
}
