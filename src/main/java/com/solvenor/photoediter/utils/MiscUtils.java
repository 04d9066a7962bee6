/*
 * Declares an empty final class with no members to call.
 */
package com.solvenor.photoediter.utils;

public final class MiscUtils {
}
