/*
 * Declares an empty package-private class without fields or methods.
 */
package com.bratezo.superwish.adapter.major;

class MajorPlaceholder {
}
