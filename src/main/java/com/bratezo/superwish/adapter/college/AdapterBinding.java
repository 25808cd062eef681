package com.bratezo.superwish.adapter.college;

/**
 * Plain holder for a label, a FilterValueAdapter and a position.
 */
public class AdapterBinding {
    public String label;
    public FilterValueAdapter adapter;
    public int position;
}
