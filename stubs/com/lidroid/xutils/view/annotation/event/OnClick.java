// Stand-in for xUtils 2.x @OnClick (com.lidroid.xutils): the view ids whose clicks ViewUtils.inject
// sends to the annotated method (taking the clicked View).
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
	int[] value();
}
