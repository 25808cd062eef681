/*
 * Callback handed the CustomListView instance through its single onBind method.
 */
package com.bratezo.superwish.view.widget;

public interface ListBindCallback {
    public void onBind(CustomListView customList);
}
