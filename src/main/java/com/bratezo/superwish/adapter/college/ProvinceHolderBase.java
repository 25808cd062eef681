/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bratezo.superwish.adapter.college;

class ProvinceHolderBase {
}
