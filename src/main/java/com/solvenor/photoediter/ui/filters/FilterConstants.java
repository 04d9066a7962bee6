/*
 * An empty final class that declares no constants or members.
 */
package com.solvenor.photoediter.ui.filters;

public final class FilterConstants {
}
