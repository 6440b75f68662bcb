/*
 * Animates a view by rotating it in 3D about the X, Y or Z axis from fromDegrees to toDegrees
 * around a pivot. A pivot is either absolute pixels or a fraction of the view's or the parent's
 * size; absolute pivots are resolved at once by resolvePivot, relative ones only in initialize,
 * once sizes are known. Each frame, applyTransformation turns a Camera by the current angle and
 * copies its matrix into the frame's Transformation. initialize must run before the first frame,
 * since it creates the Camera.
 */
package com.fenlavel.stylishdialogs;

import ui.dialog.StyleAttrs;
import ui.dialog.Step;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.gms.internal.ads.hr;

public class RotatingAnimation extends Animation {
    /**
     * 0 rotates about X, 1 about Y, 2 about Z; any other value applies no rotation.
     */
    public final int rotationAxis;
    public final float fromDegrees;
    public final float toDegrees;
    public int pivotXType;
    public int pivotYType;
    public float pivotX;
    public float pivotY;
    public float resolvedPivotX;
    public float resolvedPivotY;
    public Camera camera;

    public RotatingAnimation(int rotationAxis, float fromDegrees, float toDegrees) {
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        this.pivotXType = 0;
        this.pivotYType = 0;
        this.rotationAxis = rotationAxis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.resolvedPivotX = 0.0f;
        this.resolvedPivotY = 0.0f;
    }

    public RotatingAnimation(int rotationAxis, float fromDegrees, float toDegrees, float pivotX, float pivotY) {
        this.rotationAxis = rotationAxis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotXType = 0;
        this.pivotYType = 0;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        resolvePivot();
    }

    public RotatingAnimation(int rotationAxis, float fromDegrees, float toDegrees, int pivotXType, float pivotX,
            int pivotYType, float pivotY) {
        this.rotationAxis = rotationAxis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotXType = pivotXType;
        this.pivotY = pivotY;
        this.pivotYType = pivotYType;
        resolvePivot();
    }

    public RotatingAnimation(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pivotX = 0.0f;
        this.pivotY = 0.0f;
        this.pivotXType = 0;
        this.pivotYType = 0;
        // The indices read below refer to StyleAttrs.attrs: 0 and 1 are the pivots, 2 fromDegrees,
        // 3 the axis, 4 toDegrees.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleAttrs.attrs);
        this.fromDegrees = obtainStyledAttributes.getFloat(2, 0.0f);
        this.toDegrees = obtainStyledAttributes.getFloat(4, 0.0f);
        this.rotationAxis = obtainStyledAttributes.getInt(3, 0);
        Step parsePivotValue = parsePivotValue(obtainStyledAttributes.peekValue(0));
        this.pivotXType = parsePivotValue.index;
        this.pivotX = parsePivotValue.offset;
        Step parsePivotValue2 = parsePivotValue(obtainStyledAttributes.peekValue(1));
        this.pivotYType = parsePivotValue2.index;
        this.pivotY = parsePivotValue2.offset;
        // Every value is already copied into fields, so the TypedArray can be recycled before the
        // pivot is resolved.
        obtainStyledAttributes.recycle();
        resolvePivot();
    }

    /**
     * Step is used as a pair: index receives the pivot type and offset its value; a missing
     * attribute gives an absolute pivot of 0.
     */
    public static Step parsePivotValue(TypedValue typedValue) {
        Step step = new Step();
        if (typedValue == null) {
            step.index = ABSOLUTE;
            step.offset = 0.0f;
        } else {
            int type = typedValue.type;
            if (type == TypedValue.TYPE_FRACTION) {
                int data = typedValue.data;
                // "%p" fractions are relative to the parent, "%" fractions to the view itself
                step.index = (data & 15) == 1 ? RELATIVE_TO_PARENT : RELATIVE_TO_SELF;
                // complexToFloat yields the fraction itself, so "50%" gives 0.5, which initialize
                // later multiplies by a size.
                step.offset = TypedValue.complexToFloat(data);
            } else if (type == TypedValue.TYPE_FLOAT) {
                step.index = ABSOLUTE;
                step.offset = typedValue.getFloat();
            } else if (type < 16 || type > 31) {
                step.index = ABSOLUTE;
                step.offset = 0.0f;
            } else {
                step.index = ABSOLUTE;
                // An integer value is taken as raw pixels, so 40 puts the pivot 40 px from the
                // view's left or top edge.
                step.offset = (float) typedValue.data;
            }
        }
        return step;
    }

    public final void resolvePivot() {
        // Type 0 is ABSOLUTE; relative pivots are left for initialize, which has the sizes they
        // scale.
        if (this.pivotXType == 0) {
            this.resolvedPivotX = this.pivotX;
        }
        if (this.pivotYType == 0) {
            this.resolvedPivotY = this.pivotY;
        }
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        float toDegrees = this.toDegrees;
        float fromDegrees = this.fromDegrees;
        // Current angle, computed by hr.c from the two end angles and interpolatedTime.
        float degrees = hr.c(toDegrees, fromDegrees, interpolatedTime, fromDegrees);
        Matrix matrix = transformation.getMatrix();
        // save and restore keep each frame's rotation out of the camera's state, so angles do not
        // add up across frames.
        this.camera.save();
        int axis = this.rotationAxis;
        if (axis == 0) {
            this.camera.rotateX(degrees);
        } else if (axis == 1) {
            this.camera.rotateY(degrees);
        } else if (axis == 2) {
            this.camera.rotateZ(degrees);
        }
        this.camera.getMatrix(matrix);
        this.camera.restore();
        // Moving the pivot to the origin before the rotation and back after it keeps that point
        // fixed, so a pivot at (100, 50) turns about itself rather than about (0, 0).
        matrix.preTranslate(-this.resolvedPivotX, -this.resolvedPivotY);
        matrix.postTranslate(this.resolvedPivotX, this.resolvedPivotY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.camera = new Camera();
        // resolveSize returns an absolute value unchanged and multiplies a relative one by the
        // view's or the parent's size, so RELATIVE_TO_SELF 0.5 with width 200 gives a pivot x of
        // 100.
        this.resolvedPivotX = resolveSize(this.pivotXType, this.pivotX, width, parentWidth);
        this.resolvedPivotY = resolveSize(this.pivotYType, this.pivotY, height, parentHeight);
    }
}
