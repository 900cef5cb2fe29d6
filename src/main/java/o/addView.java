/*
 * Builds per-point tangents once in the constructor from the secant slopes of the samples, then
 * evaluates the curve from the stored xs, ys and tangents: the read and IconCompatParcelizer
 * overloads return values for all dimensions in double or float, or for dimension 0 alone, and the
 * other read and RemoteActionCompatParcelizer return dy/dx. Each evaluation clamps or extrapolates
 * outside the sampled range, then scans segments in order for the one holding the position.
 * endSlope is a scratch buffer that every extrapolating vector evaluation overwrites, so
 * concurrent calls on one instance write to the same array.
 */
package o;

/**
 * Monotone cubic Hermite spline over sampled points, optionally extrapolating linearly past the ends.
 */
public final class addView extends getChildMeasureSpec {
   /**
    * One entry per dimension, refilled with the end-point derivative before each extrapolated
    * vector value is computed.
    */
   private double[] endSlope;
   /**
    * Set true in the constructor; when false, positions outside the samples return the nearest end
    * sample unchanged.
    */
   private boolean extrapolate;
   /**
    * The caller's array is kept, not copied; the segment scans assume the positions strictly
    * increase.
    */
   private double[] xs;
   /**
    * ys[i][d] is dimension d of the sample at xs[i]; every row needs values[0].length entries.
    */
   private double[][] ys;
   /**
    * Per-point dy/dx tangents after the monotonicity limit has scaled them.
    */
   private double[][] tangents;

   /**
    * Needs at least two points: with one, slopes[pointCount - 2] indexes -1 and throws
    * ArrayIndexOutOfBoundsException.
    */
   public addView(double[] times, double[][] values) {
      this.extrapolate = true;
      int pointCount = times.length;
      int dimensions = values[0].length;
      this.endSlope = new double[dimensions];
      int segmentCount = pointCount - 1;
      double[][] slopes = new double[segmentCount][dimensions];
      double[][] pointTangents = new double[pointCount][dimensions];

      int column;
      int row;
      for(column = 0; column < dimensions; ++column) {
         for(row = 0; row < segmentCount; ++row) {
            double nextTime = times[row + 1];
            double time = times[row];
            // Secant slope of each segment, e.g. times 0 and 2 with values 1 and 5 give (5 - 1) /
            // 2 = 2.
            slopes[row][column] = (values[row + 1][column] - values[row][column]) / (nextTime - time);
            // The first point takes its segment's slope; interior points average their two
            // neighbouring secants, e.g. slopes 2 and 4 give 3.
            if (row == 0) {
               pointTangents[row][column] = slopes[row][column];
            } else {
               pointTangents[row][column] = (slopes[row - 1][column] + slopes[row][column]) * 0.5D;
            }
         }

         // The last point has no following segment, so it takes the last segment's slope.
         pointTangents[pointCount - 1][column] = slopes[pointCount - 2][column];
      }

      // Limit the tangents so that the curve stays monotonic between points.
      for(row = 0; row < segmentCount; ++row) {
         for(column = 0; column < dimensions; ++column) {
            // A flat segment gets zero tangents at both ends so the curve cannot bulge between two
            // equal values.
            if (slopes[row][column] == 0.0D) {
               pointTangents[row][column] = 0.0D;
               pointTangents[row + 1][column] = 0.0D;
            } else {
               // alpha and beta are the end tangents measured in secants; rows run in order, so a
               // point shared by two segments may be scaled by the first and again by the second.
               double alpha = pointTangents[row][column] / slopes[row][column];
               double beta = pointTangents[row + 1][column] / slopes[row][column];
               double magnitude = Math.hypot(alpha, beta);
               // The pair is rescaled to length 3, e.g. alpha = 12, beta = 0 gives magnitude 12 >
               // 9, factor 3 / 12 = 0.25, and a new start tangent of 3 times the secant.
               if (magnitude > 9.0D) {
                  magnitude = 3.0D / magnitude;
                  pointTangents[row][column] = magnitude * alpha * slopes[row][column];
                  pointTangents[row + 1][column] = magnitude * beta * slopes[row][column];
               }
            }
         }
      }

      this.xs = times;
      this.ys = values;
      this.tangents = pointTangents;
   }

   @Override
   public final void read(double position, double[] output) {
      double[] times = this.xs;
      int pointCount = times.length;
      int dimensions = this.ys[0].length;
      // Outside the range the value continues in a straight line along the end slope, e.g. ys[0] =
      // 1, slope 2 and a position 1 below xs[0] give 1 - 2 = -1.
      if (this.extrapolate) {
         if (position <= times[0]) {
            RemoteActionCompatParcelizer(times[0], this.endSlope);

            for(int i = 0; i < dimensions; ++i) {
               output[i] = this.ys[0][i] + (position - this.xs[0]) * this.endSlope[i];
            }

            return;
         }

         if (position >= times[pointCount - 1]) {
            int last = pointCount - 1;
            RemoteActionCompatParcelizer(times[last], this.endSlope);

            for(int i = 0; i < dimensions; ++i) {
               output[i] = this.ys[last][i] + (position - this.xs[last]) * this.endSlope[i];
            }

            return;
         }
      } else {
         // Without extrapolation, positions outside the range clamp to the end samples.
         if (position <= times[0]) {
            for(int i = 0; i < dimensions; ++i) {
               output[i] = this.ys[0][i];
            }

            return;
         }

         int last = pointCount - 1;
         if (position >= times[last]) {
            for(int i = 0; i < dimensions; ++i) {
               output[i] = this.ys[last][i];
            }

            return;
         }
      }

      // Linear scan; an exact hit on xs[segment] is then overwritten in the same pass by the
      // interpolation, which at t = 0 yields that same sample.
      for(int segment = 0; segment < pointCount - 1; ++segment) {
         if (position == this.xs[segment]) {
            for(int i = 0; i < dimensions; ++i) {
               output[i] = this.ys[segment][i];
            }
         }

         if (position < this.xs[segment + 1]) {
            double h = this.xs[segment + 1] - this.xs[segment];
            // t runs from 0 to 1 across the segment, e.g. xs of 2 and 4 with position 3 give h = 2
            // and t = 0.5.
            double t = (position - this.xs[segment]) / h;

            for(int i = 0; i < dimensions; ++i) {
               output[i] = hermite(h, t, this.ys[segment][i], this.ys[segment + 1][i], this.tangents[segment][i], this.tangents[segment + 1][i]);
            }

            return;
         }
      }
   }

   @Override
   public final void IconCompatParcelizer(double position, float[] output) {
      double[] times = this.xs;
      int pointCount = times.length;
      int dimensions = this.ys[0].length;
      if (this.extrapolate) {
         if (position <= times[0]) {
            RemoteActionCompatParcelizer(times[0], this.endSlope);

            for(int i = 0; i < dimensions; ++i) {
               output[i] = (float)(this.ys[0][i] + (position - this.xs[0]) * this.endSlope[i]);
            }

            return;
         }

         if (position >= times[pointCount - 1]) {
            int last = pointCount - 1;
            RemoteActionCompatParcelizer(times[last], this.endSlope);

            for(int i = 0; i < dimensions; ++i) {
               output[i] = (float)(this.ys[last][i] + (position - this.xs[last]) * this.endSlope[i]);
            }

            return;
         }
      } else {
         if (position <= times[0]) {
            for(int i = 0; i < dimensions; ++i) {
               output[i] = (float)this.ys[0][i];
            }

            return;
         }

         int last = pointCount - 1;
         if (position >= times[last]) {
            for(int i = 0; i < dimensions; ++i) {
               output[i] = (float)this.ys[last][i];
            }

            return;
         }
      }

      for(int segment = 0; segment < pointCount - 1; ++segment) {
         if (position == this.xs[segment]) {
            for(int i = 0; i < dimensions; ++i) {
               output[i] = (float)this.ys[segment][i];
            }
         }

         if (position < this.xs[segment + 1]) {
            double h = this.xs[segment + 1] - this.xs[segment];
            double t = (position - this.xs[segment]) / h;

            for(int i = 0; i < dimensions; ++i) {
               output[i] = (float)hermite(h, t, this.ys[segment][i], this.ys[segment + 1][i], this.tangents[segment][i], this.tangents[segment + 1][i]);
            }

            return;
         }
      }
   }

   @Override
   public final double IconCompatParcelizer(double position) {
      double[] times = this.xs;
      int pointCount = times.length;
      if (this.extrapolate) {
         if (position <= times[0]) {
            return this.ys[0][0] + (position - times[0]) * this.read(times[0], 0);
         }

         int last = pointCount - 1;
         if (position >= times[pointCount - 1]) {
            return this.ys[last][0] + (position - this.xs[last]) * this.read(times[last], 0);
         }
      } else {
         if (position <= times[0]) {
            return this.ys[0][0];
         }

         int last = pointCount - 1;
         if (position >= times[pointCount - 1]) {
            return this.ys[last][0];
         }
      }

      for(int segment = 0; segment < pointCount - 1; ++segment) {
         if (position == this.xs[segment]) {
            return this.ys[segment][0];
         }

         if (position < this.xs[segment + 1]) {
            double h = this.xs[segment + 1] - this.xs[segment];
            double t = (position - this.xs[segment]) / h;
            return hermite(h, t, this.ys[segment][0], this.ys[segment + 1][0], this.tangents[segment][0], this.tangents[segment + 1][0]);
         }
      }

      // Reached only when no branch matched, e.g. a NaN position, for which every comparison is
      // false.
      return 0.0D;
   }

   @Override
   public final void RemoteActionCompatParcelizer(double position, double[] output) {
      double[] times = this.xs;
      int pointCount = times.length;
      int dimensions = this.ys[0].length;
      if (position <= times[0]) {
         position = times[0];
      } else {
         int last = pointCount - 1;
         if (position >= times[last]) {
            position = times[last];
         }
      }

      for(int segment = 0; segment < pointCount - 1; ++segment) {
         // The <= lets a position equal to a segment's right end use t = 1 of that segment, which
         // is how the last sample is reached.
         if (position <= this.xs[segment + 1]) {
            double h = this.xs[segment + 1] - this.xs[segment];
            double t = (position - this.xs[segment]) / h;

            for(int i = 0; i < dimensions; ++i) {
               // hermiteDeriv gives d/dt; dividing by h turns it into d/dposition, e.g. h = 2
               // halves it.
               output[i] = hermiteDeriv(h, t, this.ys[segment][i], this.ys[segment + 1][i], this.tangents[segment][i], this.tangents[segment + 1][i]) / h;
            }

            return;
         }
      }
   }

   /**
    * Derivative of the given dimension of ys, with the position clamped to the sampled range.
    */
   @Override
   public final double read(double position, int dimension) {
      double[] times = this.xs;
      int pointCount = times.length;
      if (position < times[0]) {
         position = times[0];
      } else {
         int last = pointCount - 1;
         if (position >= times[last]) {
            position = times[last];
         }
      }

      for(int segment = 0; segment < pointCount - 1; ++segment) {
         if (position <= this.xs[segment + 1]) {
            double h = this.xs[segment + 1] - this.xs[segment];
            double t = (position - this.xs[segment]) / h;
            return hermiteDeriv(h, t, this.ys[segment][dimension], this.ys[segment + 1][dimension], this.tangents[segment][dimension], this.tangents[segment + 1][dimension]) / h;
         }
      }

      // Reached only when no segment matched, e.g. for a NaN position.
      return 0.0D;
   }

   @Override
   public final double[] RemoteActionCompatParcelizer() {
      // Returns the stored array itself, so writing to it changes later evaluations.
      return this.xs;
   }

   // Cubic Hermite value on a segment of width h at normalized position t.
   private static double hermite(double h, double t, double y0, double y1, double tangent0, double tangent1) {
      double tSquared = t * t;
      double tCubed = tSquared * t;
      double threeTSquared = 3.0D * tSquared;
      double scaledTangent1 = h * tangent1;
      double scaledTangent0 = h * tangent0;
      // Expanded Hermite basis: at t = 0 it reduces to y0 and at t = 1 to y1, since the tangent
      // terms cancel there; tangents are multiplied by h because they are per unit of position
      // rather than of t.
      return -2.0D * tCubed * y1 + threeTSquared * y1 + tCubed * 2.0D * y0 - threeTSquared * y0 + y0 + scaledTangent1 * tCubed + tCubed * scaledTangent0 - scaledTangent1 * tSquared - h * 2.0D * tangent0 * tSquared + scaledTangent0 * t;
   }

   // Derivative of the cubic Hermite segment with respect to t.
   private static double hermiteDeriv(double h, double t, double y0, double y1, double tangent0, double tangent1) {
      double tSquared = t * t;
      double sixT = t * 6.0D;
      double threeH = 3.0D * h;
      // At t = 0 this reduces to h·tangent0 and at t = 1 to h·tangent1, so after callers divide by
      // h the stored tangents come back exactly at the sample points.
      return -6.0D * tSquared * y1 + sixT * y1 + 6.0D * tSquared * y0 - sixT * y0 + threeH * tangent1 * tSquared + threeH * tangent0 * tSquared - 2.0D * h * tangent1 * t - 4.0D * h * tangent0 * t + h * tangent0;
   }
}
