// Stands in for SuperTextView's com.allen.library.shape.ShapeTextView (lygttpod/SuperTextView), which no
// registry serves: a plain TextView whose background is styled through getShapeBuilder().
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.allen.library.helper.ShapeBuilder;

public class ShapeTextView extends TextView {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
