package com.lanrerex;

import com.lanrerex.photopick.base.DoctorApp;
import com.yuntongxun.ecsdk.ECDevice;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The tests' Application (robolectric.properties): the app's DoctorApp, with the app's static singletons cleared
 * before each test and the IM client stopped after it. Robolectric gives each test a new Application but keeps the
 * app's statics, so otherwise a test would meet the previous test's saved login, screens and IM worker.
 */
public class TestDoctorApp extends DoctorApp implements TestLifecycleApplication {

	@Override
	public void beforeTest(Method method) {
		TestSupport.clearStatics();
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		ECDevice.unInitial();
	}
}
