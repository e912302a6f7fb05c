/*
 * Names two tab kinds, Function and Face, which carry no extra data.
 */
package com.lanrerex.photopick.widgets;

public enum EmojiTabType
{
	Function,Face
}
