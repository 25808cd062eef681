/*
 * Declares no ids; view ids come from R.id.
 */
package com.bratezo.superwish;

public final class IdRes {
}
