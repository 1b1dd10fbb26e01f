/*
 * Stand-in for Easemob's UI kit EaseUI (not served; chat is a service that can't be had here):
 * a provider of custom chat rows. The app only names it as a return type (and returns null).
 */
package com.easemob.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
