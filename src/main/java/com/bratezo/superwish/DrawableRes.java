/*
 * Holds no fields; drawables are referenced through R.drawable directly.
 */
package com.bratezo.superwish;

public final class DrawableRes {
}
