/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package com.bratezo.superwish.adapter.photoalbum;

class EmptyMarker {

	EmptyMarker() {}
	
}
