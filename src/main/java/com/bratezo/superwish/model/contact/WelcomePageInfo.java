/*
 * Welcome screen data: cover image, coming year, days left and hold time.
 */
package com.bratezo.superwish.model.contact;

public class WelcomePageInfo extends ContractBase {
    public ImageInfo welcome_cover;
    public int coming_year;
    public int days_left;
    public int hold_time;
}
