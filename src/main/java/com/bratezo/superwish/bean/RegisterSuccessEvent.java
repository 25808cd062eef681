/*
 * Marker event with no fields; its type alone signals a successful registration.
 */
package com.bratezo.superwish.bean;

public class RegisterSuccessEvent extends BaseEvent {

}
