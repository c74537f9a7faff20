/*
 * Builds a Hamcrest matcher that succeeds only when every matcher in a group succeeds. The static
 * allOf overloads gather two, three or any number of matchers into one Iterable and wrap it in
 * this class. Matching walks that Iterable in order and stops at the first matcher that fails, and
 * the description joins all the matchers with "and".
 */
package unnamed;

import org.hamcrest.Description;
import org.hamcrest.DiagnosingMatcher;
import org.hamcrest.Matcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllOfMatcher<T> extends DiagnosingMatcher<T> {
    private final Iterable<Matcher<? super T>> matchers;

    public AllOfMatcher(Iterable<Matcher<? super T>> matchers) {
        this.matchers = matchers;
    }

    /**
     * Returns a matcher that matches only when every given matcher matches.
     */
    public static <T> Matcher<T> allOf(final Iterable<Matcher<? super T>> matchers) {
        // The Iterable is stored as given, so each match and describe call walks it again.
        return new AllOfMatcher<T>(matchers);
    }

    public static <T> Matcher<T> allOf(final Matcher<? super T> first, final Matcher<? super T> second, final Matcher<? super T> third) {
        List<Matcher<? super T>> matchers = new ArrayList<Matcher<? super T>>(3);
        matchers.add(first);
        matchers.add(second);
        matchers.add(third);
        return allOf(matchers);
    }

    public static <T> Matcher<T> allOf(final Matcher<? super T> ... matchers) {
        // Arrays.asList gives a fixed-size list view over the varargs array.
        return AllOfMatcher.<T>allOf(Arrays.asList(matchers));
    }

    public static <T> Matcher<T> allOf(final Matcher<? super T> first, final Matcher<? super T> second) {
        List<Matcher<? super T>> matchers = new ArrayList<Matcher<? super T>>(2);
        matchers.add(first);
        matchers.add(second);
        return allOf(matchers);
    }

    @Override
    public void describeTo(Description description) {
        // For example, matchers a and b render as "(a and b)", and an empty group renders as "()".
        description.appendList("(", " and ", ")", matchers);
    }

    @Override
    public boolean matches(Object o, Description mismatchDescription) {
        // An empty group never fails, so it matches everything.
        for (Matcher<? super T> matcher : matchers) {
            if (!matcher.matches(o)) {
                // The failing matcher's own description comes first, then its mismatch text, so
                // the message reads like "a was b".
                mismatchDescription.appendDescriptionOf(matcher).appendText(" ");
                matcher.describeMismatch(o, mismatchDescription);
                return false;
            }
        }
        return true;
    }
}
