/*
 * Declares the state of a drawable layer. It has getters and setters for numeric properties such
 * as elevation, offset, radius and rating, setters for a matrix and an outline, clipping and
 * activity flags, a four-edge bounds test, drawing onto a canvas, and loading content through a
 * block that receives a paint target.
 */
package o;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LayoutStateController {
    void drawOn(Canvas canvas);

    int getCount();

    float getElevation();

    int getMargin();

    float getOffset();

    int getPosition();

    /**
     * The getter returns an int, while setRadius takes a float.
     */
    int getRadius();

    int getRating();

    int getSize();

    boolean hasBounds(int left, int top, int right, int bottom);

    boolean isActive();

    boolean isClipped();

    boolean isReady();

    /**
     * The block is a Kotlin function that takes the paint target and returns Unit.
     */
    void load(CanvasSource source, ClipOutline clip, Function1<? super PaintTarget, Unit> block);

    void reset();

    void setActive(float value);

    void setAnchor(int value);

    void setAnchor(boolean enabled);

    void setCallback(LayerCallback callback);

    void setClipped(boolean enabled);

    void setCount(float value);

    void setElevation(float value);

    void setFlags(int value);

    void setGravity(int value);

    /**
     * This is the only setter that returns a boolean result.
     */
    boolean setLocked(boolean enabled);

    void setMargin(float value);

    void setMatrix(Matrix matrix);

    void setOffset(float value);

    void setOutline(Outline outline);

    void setPivot(float value);

    void setPosition(float value);

    void setRadius(float value);

    void setRating(float value);

    void setScale(float value);

    void setSize(float value);

    void setTranslation(float value);

    void setTranslation(int value);
}
