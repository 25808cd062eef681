package com.bratezo.superwish.view.widget.pieview;

import android.graphics.Path;
import android.view.View;

/**
 * One slice of the pie: its view, id, value (count), colour, label and the geometry the layout
 * gives it. While pressed or selected it is drawn with its active path, out to the pressed radius.
 */
public class PieItem {
    private final View view;
    private final int id;
    private int count;
    private int weight;
    private int group;
    private int color;
    private String label;
    private int startAngle;
    private int sweepAngle;
    private int innerRadius;
    private int outerRadius;
    private Path path;
    private Path activePath;
    private boolean pressed;
    private boolean selected;

    public PieItem(View view, int id) {
        this.view = view;
        this.id = id;
    }

    public View getView() {
        return view;
    }

    public int getId() {
        return id;
    }

    /** The value that sizes the slice. */
    public int getValue() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The label and its leader line take the slice's colour. */
    public int getLabelColor() {
        return color;
    }

    public void setGeometry(int start, int sweep, int inner, int outer, Path path, int pressedOuter, Path activePath) {
        this.startAngle = start;
        this.sweepAngle = sweep;
        this.innerRadius = inner;
        this.outerRadius = outer;
        this.path = path;
        this.activePath = activePath;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    public int getInnerRadius() {
        return innerRadius;
    }

    public int getOuterRadius() {
        return outerRadius;
    }

    public Path getPath() {
        return (pressed || selected) && activePath != null ? activePath : path;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
