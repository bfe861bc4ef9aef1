// Stand-in for the platform interface that Fresco 0.10.0 uses and that newer Android releases (the test host's) no longer have.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
