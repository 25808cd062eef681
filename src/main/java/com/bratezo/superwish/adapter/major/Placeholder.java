/*
 * Empty package-private class with no fields or methods.
 */
package com.bratezo.superwish.adapter.major;

class Placeholder {

}
