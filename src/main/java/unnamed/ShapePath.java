/*
 * Subclasses Lottie's ShapePath, passing the constructor arguments to the superclass and also
 * keeping its own copies in final fields. Its getters and toString read those copies. toContent
 * turns this model into a ShapeContent for the given drawable and layer, passing this object as
 * the shape source.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapePath extends com.airbnb.lottie.model.content.ShapePath {
    private final String name;
    private final int index;
    private final AnimatableShapeValue shapePath;
    private final boolean hidden;

    public ShapePath(String name, int index, AnimatableShapeValue shapePath, boolean hidden) {
        super(name, index, shapePath, hidden);
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }
    public boolean isHidden() {
        return hidden;
    }

    public AnimatableShapeValue getShapePath() {
        return shapePath;
    }

    @Override
    public String toString() {
        //noinspection StringBuilderReplaceableByString
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }

    /**
     * A new ShapeContent is created on every call; nothing is cached.
     */
    @Override
    public Content toContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
        return new com.airbnb.lottie.animation.content.ShapeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }
}
