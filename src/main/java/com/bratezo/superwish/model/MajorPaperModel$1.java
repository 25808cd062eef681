/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bratezo.superwish.model;

class MajorPaperModel$1 {
}
