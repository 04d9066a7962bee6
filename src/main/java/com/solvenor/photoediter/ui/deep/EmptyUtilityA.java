/*
 * Declares a final class with no members in the deep-style package.
 */
package com.solvenor.photoediter.ui.deep;

public final class EmptyUtilityA {
}
