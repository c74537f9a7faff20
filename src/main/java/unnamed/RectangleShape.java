/*
 * Subclass of the Lottie RectangleShape model. It passes its arguments to the superclass and also
 * keeps its own copies, which its getters return. toContent turns the model into a
 * RectangleContent drawn for the given drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape extends com.airbnb.lottie.model.content.RectangleShape {

  private final String name;
  private final AnimatableValue<PointF, PointF> position;
  private final AnimatableValue<PointF, PointF> size;
  private final AnimatableFloatValue cornerRadius;
  private final boolean reversed;

  public RectangleShape(
      String name,
      AnimatableValue<PointF, PointF> position,
      AnimatableValue<PointF, PointF> size,
      AnimatableFloatValue cornerRadius,
      boolean reversed) {
    super(name, position, size, cornerRadius, reversed);
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.reversed = reversed;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public String getName() {
    return name;
  }

  /**
   * Only position and size are shown; name, corner radius and reversed are left out.
   */
  @Override public String toString() {
    return "RectangleShape{" +
        "position=" + position +
        ", size=" + size +
        '}';
  }

  public AnimatableValue<PointF, PointF> getSize() {
    return size;
  }

  @Override
  public Content toContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
    // Passes this shape, so the content reads position, size and corner radius through the getters
    // here.
    return new com.airbnb.lottie.animation.content.RectangleContent(drawable, layer, this);
  }

  public AnimatableFloatValue getCornerRadius() {
    return cornerRadius;
  }

  public boolean isReversed() {
    return reversed;
  }
}
