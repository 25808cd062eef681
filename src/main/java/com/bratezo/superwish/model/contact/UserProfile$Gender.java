package com.bratezo.superwish.model.contact;

/**
 * Ordinals Man=0, Female=1 and Unknown=2 line up with Post.MAN, FEMALE and SEX_UNKOWN.
 */
public enum UserProfile$Gender {
	Man, Female, Unknown
}
