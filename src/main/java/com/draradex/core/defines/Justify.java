/*
 * Which side text is aligned to: left or right.
 */
package com.draradex.core.defines;

public enum Justify {
	LEFT, RIGHT
}
