// Stand-in for the GSYVideoPlayer library (not served by a registry here): the player's callback
// type; nothing in this app implements it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Declares no methods, unlike the library's interface with its player event callbacks.
 */
public interface VideoAllCallBack {
}
