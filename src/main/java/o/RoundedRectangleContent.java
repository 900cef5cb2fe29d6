/*
 * Builds and caches a rounded-rectangle Path from animated position, size and corner radius. The
 * constructor registers the three animations with the content group and listens to each of them.
 * Any change calls invalidate, which drops the cached path and asks the drawable callback to
 * redraw. processContents picks up sibling path items that run simultaneously, plus a config item
 * whose animation serves as a fallback radius. getPath rebuilds the outline only when the cache is
 * stale.
 */
package o;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public final class RoundedRectangleContent implements ComputeFunction.Listener, Content, ShapeNode
{
    private final DrawableCallback callback;
    /**
     * True while path matches the current animation values; invalidate clears it and getPath sets
     * it again, including for hidden shapes.
     */
    private boolean pathValid;
    private final String name;
    private final boolean hidden;
    private final ComputeFunction<?, PointF> positionAnimation;
    private final ComputeFunction<?, PointF> sizeAnimation;
    private final ComputeFunction<?, Float> cornerRadius;
    private final Path path;
    private final RectF arcBounds;
    private final PathBuilder pathBuilder;
    /**
     * Fallback radius taken from a config sibling; it is read only when the shape's own corner
     * radius is zero.
     */
    private ComputeFunction<Float, Float> cornerRadiusAnimation;
    
    public RoundedRectangleContent(final DrawableCallback callback, final ContentGroup contentGroup, final ShapeParams shapeParams) {
        this.path = new Path();
        this.arcBounds = new RectF();
        this.pathBuilder = new PathBuilder();
        this.cornerRadiusAnimation = null;
        this.name = shapeParams.name;
        this.hidden = shapeParams.hidden;
        this.callback = callback;
        this.positionAnimation = shapeParams.position.createAnimation();
        this.sizeAnimation = shapeParams.size.createAnimation();
        this.cornerRadius = new CornerRadiusContent(shapeParams.cornerRadius.animation);
        contentGroup.contents.add(this.positionAnimation);
        contentGroup.contents.add(this.sizeAnimation);
        contentGroup.contents.add(this.cornerRadius);
        this.positionAnimation.listeners.add(this);
        this.sizeAnimation.listeners.add(this);
        this.cornerRadius.listeners.add(this);
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final void processContents(final List<ContentNode> list, final List<ContentNode> list2) {
        for (int i = 0; i < list.size(); ++i) {
            final ContentNode contentNode = list.get(i);
            // Only path items in simultaneous mode are collected and subscribed to, so their
            // changes also invalidate this shape.
            if (contentNode instanceof PathItem && ((PathItem)contentNode).mode == PathItemSpec.SyncMode.SIMULTANEOUSLY) {
                final PathItem pathItem = (PathItem)contentNode;
                this.pathBuilder.contents.add(pathItem);
                pathItem.listeners.add(this);
            }
            else if (contentNode instanceof PathConfigItem) {
                // If several config items are present, the last one in the list wins.
                this.cornerRadiusAnimation = ((PathConfigItem)contentNode).animation;
            }
        }
    }
    
    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path rather than rebuilding it on each call.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        final PointF value = this.sizeAnimation.getValue();
        // Half extents, because the position is the rectangle's center: a size of (100, 40) gives
        // 50 and 20.
        final float n = value.x / 2.0f;
        final float n2 = value.y / 2.0f;
        final ComputeFunction<?, Float> cornerRadius = this.cornerRadius;
        float radius;
        if (cornerRadius == null) {
            radius = 0.0f;
        }
        else {
            radius = ((CornerRadiusContent)cornerRadius).getRadius();
        }
        float min = radius;
        // A zero radius falls back to the config animation, clamped to the smaller half extent.
        if (radius == 0.0f) {
            min = radius;
            if (this.cornerRadiusAnimation != null) {
                min = Math.min(this.cornerRadiusAnimation.getValue(), Math.min(n, n2));
            }
        }
        final float min2 = Math.min(n, n2);
        float n3;
        // Clamp so arcs on the short sides never overlap: radius 30 on a 100 by 40 rectangle
        // becomes 20, turning the short ends into semicircles.
        if ((n3 = min) > min2) {
            n3 = min2;
        }
        final PointF value2 = this.positionAnimation.getValue();
        // Start on the right edge just below the top corner, then trace down, along the bottom, up
        // the left side and across the top, with one quarter arc per corner.
        this.path.moveTo(value2.x + n, value2.y - n2 + n3);
        this.path.lineTo(value2.x + n, value2.y + n2 - n3);
        if (n3 > 0.0f) {
            this.arcBounds.set(value2.x + n - 2.0f * n3, value2.y + n2 - 2.0f * n3, value2.x + n, value2.y + n2);
            this.path.arcTo(this.arcBounds, 0.0f, 90.0f, false);
        }
        this.path.lineTo(value2.x - n + n3, value2.y + n2);
        if (n3 > 0.0f) {
            this.arcBounds.set(value2.x - n, value2.y + n2 - 2.0f * n3, value2.x - n + 2.0f * n3, value2.y + n2);
            this.path.arcTo(this.arcBounds, 90.0f, 90.0f, false);
        }
        this.path.lineTo(value2.x - n, value2.y - n2 + n3);
        if (n3 > 0.0f) {
            this.arcBounds.set(value2.x - n, value2.y - n2, value2.x - n + 2.0f * n3, value2.y - n2 + 2.0f * n3);
            this.path.arcTo(this.arcBounds, 180.0f, 90.0f, false);
        }
        this.path.lineTo(value2.x + n - n3, value2.y - n2);
        if (n3 > 0.0f) {
            this.arcBounds.set(value2.x + n - 2.0f * n3, value2.y - n2, value2.x + n, value2.y - n2 + 2.0f * n3);
            this.path.arcTo(this.arcBounds, 270.0f, 90.0f, false);
        }
        this.path.close();
        this.pathBuilder.fill(this.path);
        this.pathValid = true;
        return this.path;
    }
    
    @Override
    public final void resolveSiblings(final ContentPath contentPath, final int n, final List<ContentPath> list, final ContentPath contentPath2) {
        ContentUtils.attach(contentPath, n, list, contentPath2, this);
    }
    
    @Override
    public final <T> void addValueCallback(final T t, final ValueCallback<T> valueCallback) {
        // Keys are compared by identity, and any unrecognized key is ignored.
        if (t == PropertyKeys.SIZE) {
            this.sizeAnimation.setValueCallback((ValueCallback<PointF>)valueCallback);
        }
        else if (t == PropertyKeys.POSITION) {
            this.positionAnimation.setValueCallback((ValueCallback<PointF>)valueCallback);
        }
        else if (t == PropertyKeys.CORNER_RADIUS) {
            this.cornerRadius.setValueCallback((ValueCallback<Float>)valueCallback);
        }
    }
    
    @Override
    public final void invalidate() {
        // The flag is cleared before the redraw is requested, so the next getPath rebuilds the
        // path instead of returning the stale one.
        this.pathValid = false;
        this.callback.invalidateSelf();
    }
}
