/*
 * Base for list iterators that reject changes: add and set always throw
 * UnsupportedOperationException, and remove is inherited from Guava's UnmodifiableIterator, which
 * also throws.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import com.google.errorprone.annotations.DoNotCall;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E>
    implements ListIterator<E> {
  /** Constructor for use by subclasses. */
  protected UnmodifiableListIterator() {}

  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  @Override
  public final void add(E e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotCall("Always throws UnsupportedOperationException")
  @Override
  public final void set(E e) {
    throw new UnsupportedOperationException();
  }
}
