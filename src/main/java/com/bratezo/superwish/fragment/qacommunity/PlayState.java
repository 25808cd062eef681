/*
 * Enumerates playback states, from Init through Ready, Playing, PlayPause and PlayFinish.
 */
package com.bratezo.superwish.fragment.qacommunity;

public enum PlayState {
	Init,
	Ready,
	Playing,
	PlayPause,
	PlayFinish;
}
