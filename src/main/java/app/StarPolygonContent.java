/*
 * Builds and caches an Android Path for a star or a regular polygon whose point count, position,
 * rotation, radii and roundness come from keyframed animations. The constructor turns a
 * StarPolygonShape into those animations, adds them to the provider's animations list and
 * registers this object as a listener on each one; inner radius and inner roundness animations
 * exist only for the STAR type. getPath rebuilds the path only while pathValid is false and then
 * applies the simultaneous trim paths that setContents collected. onValueChanged clears pathValid
 * and invalidates the drawable, after a reflective step that loads or rebuilds a stored state
 * array, compares two int values in it and reports them through CheckReporter when they differ.
 * The private static helpers turn the byte and char tables into the class, method and field names
 * used by those reflective lookups.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// Path content that draws an animated star or polygon.
public final class StarPolygonContent implements ShapeNode, ValueAnimation.Listener, KeyPathTarget {
   /**
    * METHOD_NAME_BYTES is read by decodeMethodName; REFLECTION_NAME_BYTES, FIELD_NAME_BYTES and
    * lookupNameBytes are read the same way by decodeReflectionName, decodeFieldName and
    * decodeLookupName, and onValueChanged also indexes them to build those helpers' arguments.
    */
   public static final byte[] METHOD_NAME_BYTES = {};
   public static final int METHOD_NAME_CODE;
   public static final byte[] REFLECTION_NAME_BYTES;
   public static final int REFLECTION_NAME_CODE;
   public static final byte[] FIELD_NAME_BYTES;
   public static final int FIELD_NAME_CODE;
   private static byte[] lookupNameBytes;
   public static final int LOOKUP_NAME_CODE;
   /**
    * Neither the table nor the width is used as stored: decipher first passes every table entry
    * and the width through a reflectively loaded int-to-Character method.
    */
   private static char[] encodedCipherTable;
   private static char encodedCipherWidth;
   /**
    * One Path instance is reset and refilled on every rebuild, and getPath always hands out this
    * same object.
    */
   private final Path path = new Path();
   /**
    * When set, getPath produces an empty path and marks it valid without applying trims.
    */
   private final boolean hidden;
   /**
    * Only the STAR branch reads this flag; it negates the angle step so vertices are placed in the
    * opposite direction.
    */
   private final boolean reversed;
   private final String name;
   private final StarPolygonShape.Type type;
   private final ValueAnimation<?, Float> pointsAnimation;
   private final ValueAnimation<?, PointF> positionAnimation;
   /**
    * Filled by setContents and applied to the finished path at the end of every rebuild.
    */
   private final TrimPathGroup trimPathGroup = new TrimPathGroup();
   private final ValueAnimation<?, Float> rotationAnimation;
   /**
    * Starts false, so the first getPath call builds the path; getPath sets it, onValueChanged
    * clears it.
    */
   private boolean pathValid;
   private final ValueAnimation<?, Float> outerRadiusAnimation;
   private final ValueAnimation<?, Float> outerRoundnessAnimation;
   /**
    * This and innerRoundnessAnimation stay null for POLYGON shapes, so code outside the STAR
    * branch null-checks them.
    */
   private final ValueAnimation<?, Float> innerRadiusAnimation;
   private final ValueAnimation<?, Float> innerRoundnessAnimation;
   /**
    * Invalidated after each animation change, so the owner redraws and calls getPath again.
    */
   private final AnimatedDrawable drawable;

   static {
      METHOD_NAME_CODE = 180;
      REFLECTION_NAME_BYTES = new byte[]{};
      REFLECTION_NAME_CODE = 226;
      FIELD_NAME_BYTES = new byte[]{};
      FIELD_NAME_CODE = 24;
      lookupNameBytes = new byte[]{};
      LOOKUP_NAME_CODE = 167;
      encodedCipherTable = new char[]{};
      // The decoded form of this width is both the row length of the cipher table and the modulus
      // for column wrapping in decipher.
      encodedCipherWidth = '\u5460';
   }

   /**
    * The first parameter receives the drawable to invalidate and the second the provider whose
    * animations list receives every animation made here; position is built by
    * shape.position.createAnimation, so its concrete type is decided by that object.
    */
   public StarPolygonContent(AnimatedDrawable onValueChanged, InteractionDataProvider read_result, StarPolygonShape shape) {
      this.drawable = onValueChanged;
      this.name = shape.name;
      this.type = shape.type;
      this.hidden = shape.hidden;
      this.reversed = shape.reversed;
      this.pointsAnimation = new FloatAnimation(shape.points.keyframes);
      this.positionAnimation = shape.position.createAnimation();
      this.rotationAnimation = new FloatAnimation(shape.rotation.keyframes);
      this.outerRadiusAnimation = new FloatAnimation(shape.outerRadius.keyframes);
      this.outerRoundnessAnimation = new FloatAnimation(shape.outerRoundness.keyframes);
      // Inner radius and inner roundness are created only for stars; polygons keep them null, and
      // addValueCallback then ignores callbacks for those two properties.
      if (this.type == StarPolygonShape.Type.STAR) {
         this.innerRadiusAnimation = new FloatAnimation(shape.innerRadius.keyframes);
         this.innerRoundnessAnimation = new FloatAnimation(shape.innerRoundness.keyframes);
      } else {
         this.innerRadiusAnimation = null;
         this.innerRoundnessAnimation = null;
      }

      // Each animation is added to the provider's list; for STAR shapes the two inner animations
      // follow the five shared ones.
      read_result.animations.add(this.pointsAnimation);
      read_result.animations.add(this.positionAnimation);
      read_result.animations.add(this.rotationAnimation);
      read_result.animations.add(this.outerRadiusAnimation);
      read_result.animations.add(this.outerRoundnessAnimation);
      if (this.type == StarPolygonShape.Type.STAR) {
         ValueAnimation<?, Float> innerRadius = this.innerRadiusAnimation;
         if (innerRadius != null) {
            read_result.animations.add(innerRadius);
         }

         ValueAnimation<?, Float> innerRoundness = this.innerRoundnessAnimation;
         if (innerRoundness != null) {
            read_result.animations.add(innerRoundness);
         }
      }

      // Registering this object means any value change in any of these animations calls
      // onValueChanged, which marks the cached path stale.
      this.pointsAnimation.listeners.add(this);
      this.positionAnimation.listeners.add(this);
      this.rotationAnimation.listeners.add(this);
      this.outerRadiusAnimation.listeners.add(this);
      this.outerRoundnessAnimation.listeners.add(this);
      // No null check is needed here because the constructor created both inner animations
      // whenever the type is STAR.
      if (this.type == StarPolygonShape.Type.STAR) {
         this.innerRadiusAnimation.listeners.add(this);
         this.innerRoundnessAnimation.listeners.add(this);
      }

   }

   @Override
   public final Path getPath() {
      // While no animation has changed since the last build, the same Path is returned without
      // recomputation.
      if (this.pathValid) {
         return this.path;
      }
      this.path.reset();
      // A hidden shape yields the reset, empty path; it is marked valid so later calls return it
      // immediately.
      if (this.hidden) {
         this.pathValid = true;
         return this.path;
      }
      double defaultRotation = 0.0;
      switch (this.type) {
         case STAR: {
            float points = this.pointsAnimation.getValue().floatValue();
            ValueAnimation<?, Float> rotation = this.rotationAnimation;
            // Rotation is in degrees; subtracting 90 puts the first vertex straight up: at
            // rotation 0 the angle is -π/2, so cos is 0 and sin is -1, giving (0, -r) in Android's
            // y-down coordinates.
            double currentAngle = Math.toRadians((rotation != null
                  ? rotation.getValue().floatValue() : defaultRotation) - 90.0);
            double numPoints = points;
            // 2π divided by the point count: 5 points give about 1.2566 rad between outer
            // vertices, so each outer-to-inner step is about 0.6283 rad.
            float anglePerPoint = (float) (6.283185307179586 / numPoints);
            if (this.reversed) {
               anglePerPoint = -anglePerPoint;
            }
            float halfAnglePerPoint = anglePerPoint / 2.0F;
            // Fractional part of the point count, taken by truncation: 5.3 gives 0.3 and 5.0 gives
            // 0; partialSign records only whether this part is positive, zero or negative.
            float partialPointAmount = points - (int) points;
            int partialSign = partialPointAmount > 0.0F ? 1 : partialPointAmount == 0.0F ? 0 : -1;
            if (partialSign != 0) {
               // With a fractional count the start is pushed forward by (1 - fraction) of a half
               // step: for 5.3 points the half step is about 0.5928 rad and the shift is 0.7 ×
               // 0.5928 ≈ 0.415 rad.
               currentAngle += (double) ((1.0F - partialPointAmount) * halfAnglePerPoint);
            }
            float outerRadius = this.outerRadiusAnimation.getValue().floatValue();
            float innerRadius = this.innerRadiusAnimation.getValue().floatValue();
            ValueAnimation<?, Float> innerRoundnessSource = this.innerRoundnessAnimation;
            float innerRoundness;
            if (innerRoundnessSource != null) {
               // Roundness values are percentages turned into fractions, so 50 becomes 0.5.
               innerRoundness = innerRoundnessSource.getValue().floatValue() / 100.0F;
            } else {
               innerRoundness = 0.0F;
            }
            ValueAnimation<?, Float> outerRoundnessSource = this.outerRoundnessAnimation;
            float outerRoundness;
            if (outerRoundnessSource != null) {
               outerRoundness = outerRoundnessSource.getValue().floatValue() / 100.0F;
            } else {
               outerRoundness = 0.0F;
            }
            float partialPointRadius;
            double angle;
            float y;
            float x;
            if (partialSign != 0) {
               // The partial point's radius lies between inner and outer by the fraction: outer
               // 100, inner 40 and fraction 0.3 give 60 × 0.3 + 40 = 58; the path starts there and
               // the first step is shortened to step × fraction / 2.
               partialPointRadius = (outerRadius - innerRadius) * partialPointAmount + innerRadius;
               double radius = partialPointRadius;
               x = (float) (radius * Math.cos(currentAngle));
               y = (float) (radius * Math.sin(currentAngle));
               this.path.moveTo(x, y);
               angle = currentAngle + anglePerPoint * partialPointAmount / 2.0F;
            } else {
               // With a whole point count the path starts on the outer radius and the next vertex
               // lies one half step further on.
               double radius = outerRadius;
               x = (float) (Math.cos(currentAngle) * radius);
               y = (float) (radius * Math.sin(currentAngle));
               this.path.moveTo(x, y);
               angle = currentAngle + halfAnglePerPoint;
               // Zero here tells the loop below that there is no partial point; the loop tests
               // this radius, not partialSign.
               partialPointRadius = 0.0F;
            }
            // Two vertices per point, rounded up: 5.3 points give ceil(5.3) × 2 = 12 vertices, 5
            // points give 10.
            double segmentCount = Math.ceil(numPoints) * 2.0;
            int segment = 0;
            // The start vertex is outer (or partial), so the first vertex drawn is inner; XOR with
            // 1 flips this flag after every vertex.
            int useOuter = 0;
            while (true) {
               double segmentIndex = segment;
               if (!(segmentIndex < segmentCount)) {
                  break;
               }
               float radius = useOuter != 0 ? outerRadius : innerRadius;
               float angleStep;
               // When the last point is partial, the step after the second-to-last vertex is
               // shortened to step × fraction / 2, matching the shortened first step so the
               // partial point sits centred on the starting angle.
               if (partialPointRadius != 0.0F && segmentIndex == segmentCount - 2.0) {
                  angleStep = anglePerPoint * partialPointAmount / 2.0F;
               } else {
                  angleStep = halfAnglePerPoint;
               }
               // The final vertex of a partial star returns to the partial radius, the same radius
               // used for the start point.
               if (partialPointRadius != 0.0F && segmentIndex == segmentCount - 1.0) {
                  radius = partialPointRadius;
               }
               double radiusValue = radius;
               float nextX = (float) (radiusValue * Math.cos(angle));
               float nextY = (float) (radiusValue * Math.sin(angle));
               // With both roundness values zero every segment is a straight line; otherwise each
               // becomes a cubic curve.
               if (innerRoundness == 0.0F && outerRoundness == 0.0F) {
                  this.path.lineTo(nextX, nextY);
               } else {
                  // Subtracting π/2 from a vertex's polar angle gives the direction at right
                  // angles to its radius; the control points are pushed along these directions.
                  double previousTangent = (float) (Math.atan2(y, x) - 1.5707963267948966);
                  float previousDx = (float) Math.cos(previousTangent);
                  float previousDy = (float) Math.sin(previousTangent);
                  double nextTangent = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966);
                  float nextDx = (float) Math.cos(nextTangent);
                  float nextDy = (float) Math.sin(nextTangent);
                  // The control length for the point being left uses that point's radius and
                  // roundness: when the target is outer the previous vertex was inner, hence the
                  // swapped choices here and below.
                  float previousControlLength = (useOuter != 0 ? innerRadius : outerRadius)
                        * (useOuter != 0 ? innerRoundness : outerRoundness) * 0.47829F;
                  float previousControlX = previousDx * previousControlLength;
                  float previousControlY = previousControlLength * previousDy;
                  float nextControlLength = (useOuter != 0 ? outerRadius : innerRadius)
                        * (useOuter != 0 ? outerRoundness : innerRoundness) * 0.47829F;
                  float nextControlX = nextDx * nextControlLength;
                  float nextControlY = nextControlLength * nextDy;
                  // For a partial star, the first curve's outgoing handle and the last curve's
                  // incoming handle are scaled by the fraction, so the small point's rounding
                  // shrinks with it.
                  if (partialSign != 0) {
                     if (segment == 0) {
                        previousControlX *= partialPointAmount;
                        previousControlY *= partialPointAmount;
                     } else if (segmentIndex == segmentCount - 1.0) {
                        nextControlX *= partialPointAmount;
                        nextControlY *= partialPointAmount;
                     }
                  }
                  // The handle at the previous vertex is subtracted and the handle at the next
                  // vertex is added, so both run against the direction of travel at their vertex.
                  this.path.cubicTo(x - previousControlX, y - previousControlY, nextX + nextControlX,
                        nextY + nextControlY, nextX, nextY);
               }
               angle += (double) angleStep;
               useOuter ^= 1;
               segment++;
               x = nextX;
               y = nextY;
            }
            // Vertices are computed around the origin; the whole path is then shifted to the
            // animated position.
            PointF position = this.positionAnimation.getValue();
            this.path.offset(position.x, position.y);
            this.path.close();
            break;
         }
         case POLYGON: {
            // Polygons only use whole vertices: 5.7 is floored to 5; the reversed flag and the
            // inner values play no part here.
            int points = (int) Math.floor(this.pointsAnimation.getValue().floatValue());
            ValueAnimation<?, Float> rotation = this.rotationAnimation;
            double currentAngle = Math.toRadians((rotation != null
                  ? rotation.getValue().floatValue() : defaultRotation) - 90.0);
            double numPoints = points;
            float roundness = this.outerRoundnessAnimation.getValue().floatValue() / 100.0F;
            float radius = this.outerRadiusAnimation.getValue().floatValue();
            double radiusValue = radius;
            float x = (float) (Math.cos(currentAngle) * radiusValue);
            float y = (float) (Math.sin(currentAngle) * radiusValue);
            this.path.moveTo(x, y);
            // Angle between vertices: 6 points give 2π / 6 ≈ 1.047 rad; the loop starts one step
            // past the first vertex.
            double anglePerPoint = (float) (6.283185307179586 / numPoints);
            double angle = currentAngle + anglePerPoint;
            // Ceil of a whole number leaves it unchanged, so the loop draws exactly as many edges
            // as points and the last one ends back at the starting vertex.
            double pointCount = Math.ceil(numPoints);
            int point = 0;
            while (point < pointCount) {
               float nextX = (float) (Math.cos(angle) * radiusValue);
               float nextY = (float) (radiusValue * Math.sin(angle));
               // Zero roundness draws straight edges; otherwise each edge is a cubic curve with
               // handles along the tangents at both ends.
               if (roundness != 0.0F) {
                  double previousTangent = (float) (Math.atan2(y, x) - 1.5707963267948966);
                  float previousDx = (float) Math.cos(previousTangent);
                  float previousDy = (float) Math.sin(previousTangent);
                  double nextTangent = (float) (Math.atan2(nextY, nextX) - 1.5707963267948966);
                  float nextDx = (float) Math.cos(nextTangent);
                  float nextDy = (float) Math.sin(nextTangent);
                  // Handle length grows with both radius and roundness: radius 100 at roundness
                  // 0.5 gives 100 × 0.5 × 0.25 = 12.5.
                  float controlLength = radius * roundness * 0.25F;
                  this.path.cubicTo(x - previousDx * controlLength, y - previousDy * controlLength,
                        nextX + nextDx * controlLength, nextY + controlLength * nextDy, nextX, nextY);
               } else {
                  this.path.lineTo(nextX, nextY);
               }
               angle += anglePerPoint;
               point++;
               x = nextX;
               y = nextY;
            }
            PointF position = this.positionAnimation.getValue();
            this.path.offset(position.x, position.y);
            this.path.close();
            break;
         }
         // A type matched by neither case leaves the path empty, though it is still closed,
         // trimmed and marked valid below.
         default:
            break;
      }
      this.path.close();
      // Trims are applied to the finished, offset path, and only then is the cache marked valid so
      // they are not applied twice.
      this.trimPathGroup.apply(this.path);
      this.pathValid = true;
      return this.path;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void resolvePropertyPath(PropertyPath propertyPath, int depth, List<PropertyPath> results, PropertyPath currentPath) {
      // Matching is delegated to CriteriaInteractionDataProvider.resolvePath, with this object
      // passed as the content being matched.
      CriteriaInteractionDataProvider.resolvePath(propertyPath, depth, results, currentPath, this);
   }

   @Override
   public final void setContents(List<RenderContent> contentsBefore, List<RenderContent> contentsAfter) {
      // Only path items whose trim type is SIMULTANEOUSLY join the trim group; each call appends,
      // so items passed again are added again.
      for (int i = 0; i < contentsBefore.size(); ++i) {
         RenderContent content = contentsBefore.get(i);
         if (content instanceof PathItem) {
            PathItem pathItem = (PathItem) content;
            if (pathItem.trimType == TrimPathShape.Type.SIMULTANEOUSLY) {
               this.trimPathGroup.items.add(pathItem);
               // Listening to the trim item means a change in its trim values reaches
               // onValueChanged and forces the path to be rebuilt.
               pathItem.listeners.add(this);
            }
         }
      }

   }

   @Override
   public final <T> void addValueCallback(T property, ValueCallback<T> jsonParser) {
      // Keys are compared by identity, so property must be the exact PropertyKeys object; the
      // unchecked cast assumes the callback's type matches that property.
      if (property == PropertyKeys.POINTS) {
         this.pointsAnimation.setValueCallback((ValueCallback<Float>) jsonParser);
      } else if (property == PropertyKeys.ROTATION) {
         this.rotationAnimation.setValueCallback((ValueCallback<Float>) jsonParser);
      } else if (property == PropertyKeys.POSITION) {
         this.positionAnimation.setValueCallback((ValueCallback<PointF>) jsonParser);
      } else {
         // For a polygon the inner animations are null, so INNER_RADIUS and INNER_ROUNDNESS fall
         // through the remaining checks without a match and the callback is dropped; unknown keys
         // are dropped the same way.
         if (property == PropertyKeys.INNER_RADIUS) {
            ValueAnimation<?, Float> innerRadius = this.innerRadiusAnimation;
            if (innerRadius != null) {
               innerRadius.setValueCallback((ValueCallback<Float>) jsonParser);
               return;
            }
         }

         if (property == PropertyKeys.OUTER_RADIUS) {
            this.outerRadiusAnimation.setValueCallback((ValueCallback<Float>) jsonParser);
            return;
         } else if (property == PropertyKeys.INNER_ROUNDNESS) {
            ValueAnimation<?, Float> innerRoundness = this.innerRoundnessAnimation;
            if (innerRoundness != null) {
               innerRoundness.setValueCallback((ValueCallback<Float>) jsonParser);
               return;
            }
         }

         if (property == PropertyKeys.OUTER_ROUNDNESS) {
            this.outerRoundnessAnimation.setValueCallback((ValueCallback<Float>) jsonParser);
         }

      }
   }

   @Override
   public final void onValueChanged() {
      try {
         Object[] state;
         loaded: {
            stale: {
               // The stored state is rebuilt when no time was recorded or the record has expired.
               try {
                  // The class to read comes from RuntimeClasses.loadClass; its three numeric
                  // arguments are assembled from platform calls and constants.
                  Class holderClass = (Class) RuntimeClasses.loadClass(View.combineMeasuredStates(0, 0) + 16,
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 39491),
                        android.os.Process.getGidForName("") + 157);
                  // These three FIELD_NAME_BYTES expressions are repeated exactly when the time is
                  // written back below, so reading and writing use the same decoded field name.
                  byte timeFieldIndex = (byte) FIELD_NAME_BYTES[19];
                  byte timeFieldValue = (byte) -FIELD_NAME_BYTES[13];
                  byte timeFieldLength = (byte) FIELD_NAME_BYTES[19];
                  Object[] timeFieldName = new Object[1];
                  decodeFieldName(timeFieldIndex, timeFieldValue, timeFieldLength, timeFieldName);
                  // The field is static, so null is passed as the instance; -1 marks that no time
                  // has been stored.
                  long timestamp = holderClass.getField((String) timeFieldName[0]).getLong(null);
                  if (timestamp == -1L) {
                     break stale;
                  }
                  char[] clockClassChars = {};
                  int clockClassLength = 22 - TextUtils.getOffsetBefore("", 0);
                  byte clockClassShift = (byte) (45 - KeyEvent.normalizeMetaState(0));
                  Object[] clockClassName = new Object[1];
                  decipher(clockClassChars, clockClassLength, clockClassShift, clockClassName);
                  Class<?> clockClass = Class.forName((String) clockClassName[0]);
                  char[] clockMethodChars = {};
                  int clockMethodLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15;
                  byte clockMethodShift = (byte) (Color.blue(0) + 72);
                  Object[] clockMethodName = new Object[1];
                  decipher(clockMethodChars, clockMethodLength, clockMethodShift, clockMethodName);
                  // The current clock value comes from a no-argument static method whose class and
                  // method names come from decipher; the branch is taken when the stored time plus
                  // 1928 is below that value.
                  if (timestamp + 1928L < ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue()) {
                     break stale;
                  }
               } catch (Exception e) {
                  throw new RuntimeException();
               }
               float scrollFriction = ViewConfiguration.getScrollFriction();
               long threadTime = SystemClock.currentThreadTimeMillis();
               // On the fresh-record path the state array is read from a static field of the
               // loaded class and the rebuild below is skipped.
               Class holderClass = (Class) RuntimeClasses.loadClass(17
                     - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                     (char) (39492
                     - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                     (ViewConfiguration.getKeyRepeatDelay() >> 16) + 156);
               byte[] fieldBytes = FIELD_NAME_BYTES;
               // These three expressions are the same ones used when the state is stored after a
               // rebuild, so both places decode the same field name.
               byte stateFieldIndex = (byte) -fieldBytes[13];
               byte stateFieldValue = (byte) fieldBytes[19];
               byte stateFieldLength = (byte) -fieldBytes[13];
               Object[] stateFieldName = new Object[1];
               decodeFieldName(stateFieldIndex, stateFieldValue, stateFieldLength, stateFieldName);
               state = (Object[]) holderClass.getField((String) stateFieldName[0]).get(null);
               break loaded;
            }
            char[] contextClassChars = {};
            int contextClassLength = TextUtils.getTrimmedLength("") + 26;
            byte contextClassShift = (byte) (30 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] contextClassName = new Object[1];
            decipher(contextClassChars, contextClassLength, contextClassShift, contextClassName);
            Class<?> contextClass = Class.forName((String) contextClassName[0]);
            char[] contextMethodChars = {};
            int contextMethodLength = 18 - (ViewConfiguration.getPressedStateDuration() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte contextMethodShift = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 42);
            Object[] contextMethodName = new Object[1];
            decipher(contextMethodChars, contextMethodLength, contextMethodShift, contextMethodName);
            // The context comes from a static no-argument method on a class named by decipher; the
            // application context is taken from it when it is not null.
            Context context = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, (Object[]) null);
            if (context != null) {
               context = context.getApplicationContext();
            }
            // Without a context no state is built and nothing is stored; the path is still
            // invalidated before returning, so drawing goes on.
            if (context == null) {
               this.pathValid = false;
               this.drawable.invalidateSelf();
               return;
            }
            int instanceCode;
            try {
               // A static method taking one Object is called with this object, and its Integer
               // result becomes the second argument of the state builder below.
               Object[] codeArgs = {this};
               byte codeClassIndex = (byte) (LOOKUP_NAME_CODE & 0x7d);
               byte codeClassValue = (byte) -lookupNameBytes[32];
               byte codeClassLength = (byte) lookupNameBytes[25];
               Object[] codeClassName = new Object[1];
               decodeLookupName(codeClassIndex, codeClassValue, codeClassLength, codeClassName);
               Class<?> codeClass = Class.forName((String) codeClassName[0]);
               byte codeMethodIndex = (byte) -lookupNameBytes[35];
               byte codeMethodValue = (byte) (lookupNameBytes[30] + 1);
               byte codeMethodLength = (byte) lookupNameBytes[25];
               Object[] codeMethodName = new Object[1];
               decodeLookupName(codeMethodIndex, codeMethodValue, codeMethodLength, codeMethodName);
               instanceCode = (Integer) codeClass.getMethod((String) codeMethodName[0], Object.class).invoke(null, codeArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            try {
               // Arguments are filled in reverse order but line up with the parameter types built
               // below: the context, instanceCode, then 0.
               Object[] stateArgs = new Object[3];
               stateArgs[2] = 0;
               stateArgs[1] = instanceCode;
               stateArgs[0] = context;
               byte stateClassIndex = (byte) REFLECTION_NAME_BYTES[108];
               byte stateClassLength = (byte) (stateClassIndex - 1);
               Object[] stateClassName = new Object[1];
               decodeReflectionName(stateClassIndex, stateClassLength, (byte) stateClassLength, stateClassName);
               Class<?> stateClass = Class.forName((String) stateClassName[0]);
               byte stateMethodIndex = (byte) (REFLECTION_NAME_BYTES[108] - 1);
               byte stateMethodLength = (byte) REFLECTION_NAME_BYTES[108];
               Object[] stateMethodName = new Object[1];
               decodeReflectionName(stateMethodIndex, stateMethodLength, (byte) stateMethodLength, stateMethodName);
               String stateMethod = (String) stateMethodName[0];
               Class[] parameterTypes = new Class[3];
               byte contextTypeIndex = (byte) lookupNameBytes[25];
               byte contextTypeLength = (byte) lookupNameBytes[9];
               Object[] contextTypeName = new Object[1];
               decodeLookupName(contextTypeIndex, (byte) contextTypeIndex, contextTypeLength, contextTypeName);
               // The first parameter type is a class named by decodeLookupName; the two int
               // parameters take instanceCode and the constant 0.
               parameterTypes[0] = Class.forName((String) contextTypeName[0]);
               parameterTypes[1] = int.class;
               parameterTypes[2] = int.class;
               state = (Object[]) stateClass.getMethod(stateMethod, parameterTypes).invoke(null, stateArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            double quartSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class stateHolder = (Class) RuntimeClasses.loadClass((quartSeconds > 0.0 ? 1
                  : quartSeconds == 0.0 ? 0 : -1) + 16,
                  (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39491), 156 - Color.alpha(0));
            byte[] fieldBytes = FIELD_NAME_BYTES;
            byte stateFieldIndex = (byte) -fieldBytes[13];
            byte stateFieldValue = (byte) fieldBytes[19];
            byte stateFieldLength = (byte) -fieldBytes[13];
            Object[] stateFieldName = new Object[1];
            decodeFieldName(stateFieldIndex, stateFieldValue, stateFieldLength, stateFieldName);
            // Storing the rebuilt state and then the current time lets later calls read the stored
            // state on the fresh-record path instead of rebuilding it.
            stateHolder.getField((String) stateFieldName[0]).set(null, state);
            long clockValue;
            try {
               char[] clockClassChars = {};
               int clockClassLength = TextUtils.getOffsetAfter("", 0) + 22;
               byte clockClassShift = (byte) (Color.argb(0, 0, 0, 0) + 45);
               Object[] clockClassName = new Object[1];
               decipher(clockClassChars, clockClassLength, clockClassShift, clockClassName);
               Class<?> clockClass = Class.forName((String) clockClassName[0]);
               char[] clockMethodChars = {};
               int clockMethodLength = -16777201 - Color.rgb(0, 0, 0);
               byte clockMethodShift = (byte) (View.resolveSizeAndState(0, 0, 0) + 72);
               Object[] clockMethodName = new Object[1];
               decipher(clockMethodChars, clockMethodLength, clockMethodShift, clockMethodName);
               clockValue = ((Long) clockClass.getDeclaredMethod((String) clockMethodName[0]).invoke(null)).longValue();
            } catch (Exception e) {
               throw new RuntimeException();
            }
            // Boxed because Field.set takes an Object; the long field is stored through it.
            Long timestamp = clockValue;
            Class timeHolder = (Class) RuntimeClasses.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                  >> 16) + 16, (char) (Color.rgb(0, 0, 0) + 16816707),
                  155 - (byte) KeyEvent.getModifierMetaStateMask());
            byte[] timeBytes = FIELD_NAME_BYTES;
            byte timeFieldIndex = (byte) timeBytes[19];
            byte timeFieldValue = (byte) -timeBytes[13];
            byte timeFieldLength = (byte) timeBytes[19];
            Object[] timeFieldName = new Object[1];
            decodeFieldName(timeFieldIndex, timeFieldValue, timeFieldLength, timeFieldName);
            timeHolder.getField((String) timeFieldName[0]).set(null, timestamp);
         }
         // A mismatch between the two stored values is reported.
         int expected = ((int[]) state[1])[0];
         int actual = ((int[]) state[0])[0];
         if (actual != expected) {
            // On a mismatch the whole state array is passed to two static methods, and their
            // results become the parts list of the CheckResult.
            List parts = new ArrayList<>();
            Object firstPart;
            try {
               Object[] partArgs = {state};
               // Methods are looked up once and cached in RuntimeClasses.methodCache under a fixed
               // int key; later calls use the cached Method without loading the class again.
               Object cached = RuntimeClasses.methodCache.get(1538439081);
               if (cached == null) {
                  cached = ((Class) RuntimeClasses.loadClass((ViewConfiguration.getKeyRepeatDelay() >> 16)
                        + 17, (char) (59011 - MotionEvent.axisFromString("")),
                        1195 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                        .getMethod("RemoteActionCompatParcelizer", Object[].class);
                  RuntimeClasses.methodCache.put(1538439081, cached);
               }
               firstPart = ((Method) cached).invoke(null, partArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            parts.add(firstPart);
            Object secondPart;
            try {
               Object[] partArgs = {state};
               Object cached = RuntimeClasses.methodCache.get(-1074869579);
               if (cached == null) {
                  cached = ((Class) RuntimeClasses.loadClass(17
                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (59012 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        1195 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                        .getMethod("write", Object[].class);
                  RuntimeClasses.methodCache.put(-1074869579, cached);
               }
               secondPart = ((Method) cached).invoke(null, partArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            parts.add(secondPart);
            CheckResult result = new CheckResult(actual, expected, 8, parts);
            CheckReporter.report(result);
            // The upper 32 bits of the result code are moved down, masked and combined with bit
            // 34: a code of 0x0000000500000000 gives 5 | 0x400000000 = 0x400000005.
            long code = result.getCode() >> 32 & 0xffffffffL | 0x400000000L;
            Object reporter;
            try {
               Object cached = RuntimeClasses.methodCache.get(132409889);
               if (cached == null) {
                  int classLength = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  cached = ((Class) RuntimeClasses.loadClass(classLength,
                        (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 1239))
                        .getMethod("IconCompatParcelizer", null);
                  RuntimeClasses.methodCache.put(132409889, cached);
               }
               // The reporter comes from a static no-argument method; the four-argument method
               // below is then called on that instance with a fixed int, the code, the result's
               // messages and null.
               reporter = ((Method) cached).invoke(null, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            List<String> messages = result.messages;
            try {
               Object[] reportArgs = new Object[4];
               reportArgs[3] = null;
               reportArgs[2] = messages;
               reportArgs[1] = code;
               reportArgs[0] = 717428441;
               Object cached = RuntimeClasses.methodCache.get(1767713083);
               if (cached == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  int classLength = 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                  char classKey = (char) Color.green(0);
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  cached = ((Class) RuntimeClasses.loadClass(classLength, classKey,
                        1226 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)))
                        .getMethod("MediaBrowserCompat$CustomActionResultReceiver", int.class, long.class,
                        List.class, String.class);
                  RuntimeClasses.methodCache.put(1767713083, cached);
               }
               ((Method) cached).invoke(reporter, reportArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
         }
         // Whether or not the values matched, the cached path is dropped and the drawable asked to
         // redraw.
         this.pathValid = false;
         this.drawable.invalidateSelf();
      } catch (Throwable undeclared) {
         // Every throwable, checked ones included, leaves the method unchanged through rethrow,
         // although onValueChanged declares no exceptions.
         throw rethrow(undeclared);
      }
   }

   // Character pairs are mapped through a square table; an unpaired last character is only shifted.
   private static void decipher(char[] input, int length, byte shift, Object[] out) {
      try {
         CipherState cipher = new CipherState();
         // Each table entry is decoded through a static int-to-Character method; the key 294234101
         // is shared with the width decoding below, so whichever call runs first caches the Method
         // both use.
         char[] table = encodedCipherTable;
         Integer decodeKey = 294234101;
         // The table is decoded only when it is not null; a null table is used as it stands.
         if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
               char encoded = table[i];
               char decoded;
               try {
                  Object[] decodeArgs = {(int) encoded};
                  Object cached = RuntimeClasses.methodCache.get(decodeKey);
                  if (cached == null) {
                     cached = ((Class) RuntimeClasses.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                           + 17, (char) (ExpandableListView.getPackedPositionGroup(0L) + 45781),
                           1073 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", int.class);
                     RuntimeClasses.methodCache.put(decodeKey, cached);
                  }
                  decoded = (Character) ((Method) cached).invoke(null, decodeArgs);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               decodedTable[i] = decoded;
            }
            table = decodedTable;
         }
         char encodedWidth = encodedCipherWidth;
         char width;
         try {
            Object[] decodeArgs = {(int) encodedWidth};
            Object cached = RuntimeClasses.methodCache.get(decodeKey);
            if (cached == null) {
               cached = ((Class) RuntimeClasses.loadClass(Drawable.resolveOpacity(0, 0) + 16,
                     (char) (45781 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                     1073 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
               RuntimeClasses.methodCache.put(decodeKey, cached);
            }
            width = (Character) ((Method) cached).invoke(null, decodeArgs);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         char[] result = new char[length];
         int pairedLength;
         // An odd length leaves the last character outside the pairs: length 5 pairs indices 0–1
         // and 2–3, and index 4 only has the shift subtracted.
         if (length % 2 != 0) {
            pairedLength = length - 1;
            result[pairedLength] = (char) (input[pairedLength] - shift);
         } else {
            pairedLength = length;
         }
         if (pairedLength > 1) {
            cipher.index = 0;
            while (cipher.index < pairedLength) {
               cipher.first = input[cipher.index];
               cipher.second = input[cipher.index + 1];
               // Two equal characters are not looked up in the table; each one only has the shift
               // subtracted.
               if (cipher.first == cipher.second) {
                  result[cipher.index] = (char) (cipher.first - shift);
                  result[cipher.index + 1] = (char) (cipher.second - shift);
               } else {
                  // The cipher object, passed several times, and the width go to a cached static
                  // method; its Integer result, compared with cipher.secondColumn, picks one of
                  // the three mapping rules below.
                  int positionCheck;
                  try {
                     Object[] positionArgs = new Object[13];
                     positionArgs[12] = cipher;
                     positionArgs[11] = (int) width;
                     positionArgs[10] = cipher;
                     positionArgs[9] = cipher;
                     positionArgs[8] = (int) width;
                     positionArgs[7] = cipher;
                     positionArgs[6] = cipher;
                     positionArgs[5] = (int) width;
                     positionArgs[4] = cipher;
                     positionArgs[3] = cipher;
                     positionArgs[2] = (int) width;
                     positionArgs[1] = cipher;
                     positionArgs[0] = cipher;
                     Object cached = RuntimeClasses.methodCache.get(-12577236);
                     if (cached == null) {
                        int classLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 28;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class positionClass = (Class) RuntimeClasses.loadClass(classLength,
                              (char) (59453
                              - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                              210 - TextUtils.getOffsetAfter("", 0));
                        byte nameLength = (byte) 0;
                        byte nameIndex = (byte) nameLength;
                        Object[] methodName = new Object[1];
                        decodeMethodName(nameLength, nameIndex, (byte) nameIndex, methodName);
                        cached = positionClass.getMethod((String) methodName[0], Object.class, Object.class, int.class, Object.class,
                              Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                              Object.class, int.class, Object.class);
                        RuntimeClasses.methodCache.put(-12577236, cached);
                     }
                     positionCheck = (Integer) ((Method) cached).invoke(null, positionArgs);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  if (positionCheck == cipher.secondColumn) {
                     // In this case the first output position comes from another cached static
                     // method, while the second is computed directly as row × width + column.
                     int firstPosition;
                     try {
                        Object[] positionArgs = new Object[11];
                        positionArgs[10] = cipher;
                        positionArgs[9] = (int) width;
                        positionArgs[8] = cipher;
                        positionArgs[7] = (int) width;
                        positionArgs[6] = (int) width;
                        positionArgs[5] = cipher;
                        positionArgs[4] = cipher;
                        positionArgs[3] = (int) width;
                        positionArgs[2] = (int) width;
                        positionArgs[1] = cipher;
                        positionArgs[0] = cipher;
                        Object cached = RuntimeClasses.methodCache.get(28742567);
                        if (cached == null) {
                           cached = ((Class) RuntimeClasses.loadClass(24 - Color.blue(0),
                                 (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                 (ViewConfiguration.getFadingEdgeLength() >> 16) + 9))
                                 .getMethod("", Object.class, Object.class, int.class, int.class,
                                 Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                 Object.class);
                           RuntimeClasses.methodCache.put(28742567, cached);
                        }
                        firstPosition = (Integer) ((Method) cached).invoke(null, positionArgs);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     int secondPosition = cipher.secondRow * width + cipher.secondColumn;
                     result[cipher.index] = table[firstPosition];
                     result[cipher.index + 1] = table[secondPosition];
                  } else if (cipher.firstRow == cipher.secondRow) {
                     // Both columns move one place left with wraparound; adding width - 1 instead
                     // of subtracting 1 keeps the value non-negative: with width 5, column 0
                     // becomes (0 + 4) % 5 = 4.
                     cipher.firstColumn = (cipher.firstColumn + width - 1) % width;
                     cipher.secondColumn = (cipher.secondColumn + width - 1) % width;
                     int firstPosition = cipher.firstRow * width + cipher.firstColumn;
                     int secondPosition = cipher.secondRow * width + cipher.secondColumn;
                     result[cipher.index] = table[firstPosition];
                     result[cipher.index + 1] = table[secondPosition];
                  } else {
                     // Rows differ, so each character takes the other's column in its own row:
                     // with width 5, (row 1, col 0) and (row 3, col 2) map to positions 1 × 5 + 2
                     // = 7 and 3 × 5 + 0 = 15.
                     int firstPosition = cipher.firstRow * width + cipher.secondColumn;
                     int secondPosition = cipher.secondRow * width + cipher.firstColumn;
                     result[cipher.index] = table[firstPosition];
                     result[cipher.index + 1] = table[secondPosition];
                  }
               }
               cipher.index += 2;
            }
         }
         for (int i = 0; i < length; i++) {
            // After the table mapping every output character, the shifted ones included, is XORed
            // with 0x359a before the string is built.
            result[i] ^= 0x359a;
         }
         out[0] = new String(result);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Each output byte is a running value stepped down by the next table byte.
   private static void decodeFieldName(short index, short value, int length, Object[] out) {
      // The arguments set the start, size and first byte: index 1, length 1 and value 2 give start
      // position 3, a 45-byte result and a first byte of 2 × 5 + 77 = 87.
      int position = 47 - index * 44;
      int size = length * 17 + 28;
      byte[] source = FIELD_NAME_BYTES;
      int current = value * 5 + 77;
      byte[] bytes = new byte[size];
      int last = size - 1;
      int written;
      if (source == null) {
         written = 0;
         current = current + -position - 15;
      } else {
         written = 0;
      }
      while (true) {
         bytes[written] = (byte) current;
         int next = written + 1;
         // The position moves forward before it is read, so the first table byte used is the one
         // after the start position; a step of 2 turns 87 into 87 - 2 - 15 = 70.
         position++;
         if (written == last) {
            // The String(byte[], int) constructor with hibyte 0 maps each byte to a char from its
            // low eight bits, with no charset decoding.
            out[0] = new String(bytes, 0);
            return;
         }
         byte step = source[position];
         written = next;
         current = current + -step - 15;
      }
   }

   private static void decodeReflectionName(int index, short length, short value, Object[] out) {
      byte[] source = REFLECTION_NAME_BYTES;
      // Size, start and first byte: length 1, index 1 and value 1 give 28 bytes, start position 31
      // and a first byte of 99 - 17 = 82.
      int size = 86 - length * 58;
      int position = index * 27 + 4;
      int current = 99 - value * 17;
      byte[] bytes = new byte[size];
      int running = size - 1;
      done: {
         int step;
         int written;
         int end;
         if (source == null) {
            step = current;
            written = 0;
            end = running;
         } else {
            written = 0;
            bytes[written] = (byte) current;
            if (written == running) {
               break done;
            }
            written++;
            // Unlike decodeFieldName, the first step is read at the start position itself; each
            // later byte is the previous one minus the step minus 5, so 82 with a step of 3 gives
            // 74.
            step = source[position];
            end = running;
            running = current;
         }
         while (true) {
            position++;
            running = running + -step - 5;
            bytes[written] = (byte) running;
            if (written == end) {
               break;
            }
            written++;
            step = source[position];
         }
      }
      out[0] = new String(bytes, 0);
   }

   private static void decodeMethodName(short length, int index, int value, Object[] out) {
      byte[] source = METHOD_NAME_BYTES;
      // Each new byte is the previous one plus the next table byte: length 1, index 1 and value 1
      // give 4 bytes, start position 0 and a first byte of 106.
      int current = value * 4 + 102;
      int size = length * 3 + 1;
      int position = 3 - index * 3;
      byte[] bytes = new byte[size];
      int last = size - 1;
      int written;
      if (source == null) {
         written = 0;
         current = last + current;
      } else {
         written = 0;
      }
      while (true) {
         // The position moves forward before it is read, so the first table byte added is the one
         // after the start position.
         position++;
         bytes[written] = (byte) current;
         if (written == last) {
            out[0] = new String(bytes, 0);
            return;
         }
         written++;
         current = source[position] + current;
      }
   }

   private static void decodeLookupName(short index, byte value, short length, Object[] out) {
      // Size, start and first byte: length 1, index 3 and value 3 give 23 bytes, start position 7
      // and a first byte of 100.
      int size = length * 7 + 16;
      int position = index + 4;
      byte[] source = lookupNameBytes;
      int current = value + 97;
      byte[] bytes = new byte[size];
      int last = size - 1;
      int written;
      if (source == null) {
         position++;
         current = last - current - 4;
         written = 0;
      } else {
         written = 0;
      }
      while (true) {
         bytes[written] = (byte) current;
         int next = written + 1;
         if (written == last) {
            out[0] = new String(bytes, 0);
            return;
         }
         // The table byte is read before the position moves forward, so the step starts at the
         // start position itself: 100 with a step of 2 gives 100 - 2 - 4 = 94.
         byte step = source[position];
         position++;
         current = current - step - 4;
         written = next;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At each call site T is inferred as RuntimeException, so no throws clause is needed; the
      // cast is erased at run time and the original throwable propagates as it is. The method
      // never returns; its return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
