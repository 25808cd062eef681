/*
 * Pairs a display name with the value that FilterValueAdapter matches, selects by and joins. Items
 * are compared by identity, since equals is not overridden.
 */
package com.bratezo.superwish.adapter.college;

public class TypeSelectItem {
    public String name;
    public String value;

    public TypeSelectItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
