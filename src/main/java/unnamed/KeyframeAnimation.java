package unnamed;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Base of an animation over keyframes whose start and end values have one type. Lottie's own base
 * (animation.keyframe.KeyframeAnimation) cannot be extended from outside its package, so this one
 * finds the keyframe that holds the current progress over Lottie's public Keyframe members.
 */
public abstract class KeyframeAnimation<T> {
  private final List<Keyframe<T>> keyframes;
  protected float progress = 0f;
  protected LottieValueCallback<T> valueCallback;

  KeyframeAnimation(List<Keyframe<T>> keyframes) {
    this.keyframes = keyframes;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public float getProgress() {
    return progress;
  }

  public void setValueCallback(LottieValueCallback<T> valueCallback) {
    this.valueCallback = valueCallback;
  }

  /**
   * The last keyframe that starts at or before the progress; the first one before any starts.
   */
  protected Keyframe<T> getCurrentKeyframe() {
    for (int i = keyframes.size() - 1; i > 0; i--) {
      Keyframe<T> keyframe = keyframes.get(i);
      if (progress >= keyframe.getStartProgress()) {
        return keyframe;
      }
    }
    return keyframes.get(0);
  }

  /**
   * How far the progress is through the current keyframe, from 0 to 1; 0 for a static keyframe.
   */
  float getLinearCurrentKeyframeProgress() {
    Keyframe<T> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic()) {
      return 0f;
    }
    float span = keyframe.getEndProgress() - keyframe.getStartProgress();
    return span == 0f ? 0f : (progress - keyframe.getStartProgress()) / span;
  }

  /**
   * The linear progress through the current keyframe, passed through its interpolator.
   */
  protected float getInterpolatedCurrentKeyframeProgress() {
    Keyframe<T> keyframe = getCurrentKeyframe();
    if (keyframe.isStatic() || keyframe.interpolator == null) {
      return 0f;
    }
    return keyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
  }

  abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);
}
