/*
 * Names four kinds of tab content: Recruit, Intro, Employment and Comment; no behavior is attached
 * to them.
 */
package com.bratezo.superwish.view.college;

public enum TabContentType {
    Recruit,
    Intro,
    Employment,
    Comment
}
