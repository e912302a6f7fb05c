/*
 * An empty Serializable type with a fixed serialVersionUID and no fields.
 */
package com.lanrerex.doctor;

import java.io.Serializable;

class PlaceholderSerializable implements Serializable {
	private static final long serialVersionUID = 5319848377214664216L;
}
