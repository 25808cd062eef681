/*
 * One choice in a post's vote, with its id, text and checked flag.
 */
package com.bratezo.superwish.model.contact;

public class PostOption {
    public int option_id;
    public String option_content;
    public boolean isChecked;
}
