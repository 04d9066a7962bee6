/*
 * Declares a final class with no members in the style model package.
 */
package com.solvenor.photoediter.ui.deep.model;

public final class EmptyModelHolder {
}
