/*
 * Callback for an expression picker: reports clearing and each picked emotion name.
 */
package com.bratezo.superwish.view.widget;

public interface ExpressionListener {
    void onCleared();
    void onExpressionPicked(String emotionName);
}
