/*
 * An empty package-private class with no fields or methods.
 */
package com.bratezo.superwish.util;

class Placeholder {
}
