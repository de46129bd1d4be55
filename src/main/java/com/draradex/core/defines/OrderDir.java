package com.draradex.core.defines;

public enum OrderDir {
	ASC, DESC
}
