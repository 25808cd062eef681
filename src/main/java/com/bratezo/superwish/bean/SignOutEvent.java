/*
 * Marker event with no fields; receivers can tell it apart only by its class.
 */
package com.bratezo.superwish.bean;

public class SignOutEvent extends BaseEvent {

}
