package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so a test runner can read it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TimedTest {

  /**
   * Optionally specify a timeout value.
   */
  long timeout() default 0L;

  /**
   * Optionally specify an exception that is expected to be thrown by the test method.
   */
  Class<? extends Throwable> expected() default NoExceptionExpected.class;

  /**
   * Default marker for expected(), meaning no exception is expected. The private constructor keeps
   * it from being created elsewhere.
   */
  public static class NoExceptionExpected extends Throwable {

    private static final long serialVersionUID = 1L;

    private NoExceptionExpected() {}
  }
}
