/*
 * Keyframe animation producing integer values. A value callback may supply the value; otherwise it
 * interpolates linearly between a keyframe's start and end integers. getCurrentValue applies the
 * same logic to the current keyframe and its interpolated progress.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return getIntValue(keyframe, keyframeProgress);
  }

  public int getCurrentValue() {
    return getIntValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both endpoints must be present before any callback or interpolation runs.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    if (valueCallback != null) {
      Integer value =
          valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
              keyframe.startValue, keyframe.endValue, keyframeProgress,
              getLinearCurrentKeyframeProgress(), getProgress());
      // A null result from the callback falls back to linear interpolation instead of being
      // returned.
      if (value != null) {
        return value;
      }
    }

    // For example, start 10, end 20 at progress 0.5 gives 15.
    return MiscUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(),
        keyframeProgress);
  }
}
