/*
 * Declares a one-method callback that takes any object and returns a boolean.
 */
package com.teldenia.util;

public interface Callback {
  boolean run(Object param);
}
