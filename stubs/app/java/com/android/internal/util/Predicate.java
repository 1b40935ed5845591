// Stand-in for the hidden Android interface com.android.internal.util.Predicate, which Fresco 1.5.0 links against and
// android-all 35 no longer has; written from Fresco's calls.
package com.android.internal.util;

/**
 * Tells whether a value is accepted.
 */
public interface Predicate<T> {

    boolean apply(T t);
}
