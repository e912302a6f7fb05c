// Stand-in for xUtils 2.x BitmapLoadFrom (com.lidroid.xutils): where BitmapUtils found a bitmap.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
	MEMORY_CACHE, DISK_CACHE, URI
}
