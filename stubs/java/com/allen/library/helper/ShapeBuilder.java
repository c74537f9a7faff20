// Stands in for SuperTextView's com.allen.library.helper.ShapeBuilder (lygttpod/SuperTextView),
// which no registry serves: only the members the app calls. It keeps a solid colour, corner radius
// and stroke, and into(view) applies them to the view's background shape.
package com.allen.library.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    private Integer solidColor;
    private Float cornersRadius;
    private Integer strokeColor;
    private int strokeWidth;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    /** Sets the shape as the view's background; a shape drawable already there keeps what is not set. */
    public void into(View view) {
        Drawable background = view.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (solidColor != null) drawable.setColor(solidColor);
        if (cornersRadius != null) drawable.setCornerRadius(cornersRadius);
        if (strokeColor != null) drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
