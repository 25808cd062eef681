package com.bratezo.superwish.adapter.college;

/**
 * Plain holder for a label, a TypeSelectAdapter2 and a position.
 */
public class AdapterBinding {
    public String label;
    public TypeSelectAdapter2 adapter;
    public int position;
}
