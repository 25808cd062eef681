/*
 * Empty package-private class declaring no members.
 */
package com.bratezo.superwish.adapter.qacommunity;

class UnusedPlaceholder {
}
