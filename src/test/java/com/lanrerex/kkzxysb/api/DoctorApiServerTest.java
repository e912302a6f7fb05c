/*
 * Calls the local DoctorApiServer through the app's request builders and callbacks and checks the
 * answers. call wraps one request in an ApiResponseCallback, stores either the data or the error
 * message in a one-slot array, and waits until that slot is filled. Requests built as
 * RequestParams go to ApiUrls.apiUrl. Others, such as submitWithdrawal, are plain GET URLs.
 */
package com.lanrerex.kkzxysb.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.common.ApiUrls;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.model.ZXXXList;
import com.lanrerex.kkzxysb.model.ZXXXLists;

import doctorapi.DoctorApiServer;

import java.lang.reflect.Type;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-in server through the app's DoctorApi, HttpClient and ApiResponseCallback (the logins with a
 * right and a wrong password go this way from the login screen in StartAndLoginTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorApiServerTest {
	private DoctorApiServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		TestSupport.stop(server);
	}

	/** The answer's data, or the error message as a String. */
	private static <T> Object call(com.lidroid.xutils.http.RequestParams params, String url, String key, Type type) {
		// Null means no answer yet; neither callback writes null, so waiting on it cannot stop
		// early or hang on a success without data.
		final Object[] outcome = new Object[1];
		ApiResponseCallback<T> callback = new ApiResponseCallback<T>(key, type) {
			@Override
			public void onEntityReceived(ResponseEntity<T> entity) {
				// A success with no data maps to "", so tests can tell it from an error message.
				outcome[0] = entity.data == null ? "" : entity.data;
			}

			@Override
			public void onError(String errorMsg) {
				outcome[0] = errorMsg;
			}

			/** As the app's callbacks keyed "ResultList" read it: the first object itself. */
			@Override
			protected String extractField(org.json.JSONArray list, String method) throws org.json.JSONException {
				return "ResultList".equals(method) ? list.getJSONObject(0).toString() : super.extractField(list, method);
			}
		};
		if (params != null)
			HttpClient.getWithParams(ApiUrls.apiUrl, params, callback);
		else
			HttpClient.get(url, callback);
		// key is also the label passed to waitFor.
		TestSupport.waitFor(key, () -> outcome[0] != null);
		return outcome[0];
	}

	@Test
	public void aReplyIsSavedAndReadBack() {
		// The reply's own answer is ignored; reading the detail back is what proves the server
		// stored it.
		call(DoctorApi.replyConsult(TestSupport.DOCTOR_ID, "Z3002", "多喝温水"), null, "ZXXXList",
				new TypeToken<List<ZXXXList>>() {}.getType());
		ZXXXLists detail = (ZXXXLists) call(DoctorApi.getConsultDetailByNo(TestSupport.DOCTOR_ID, "Z3002", 1, 20), null,
				"ResultList", ZXXXLists.class);
		List<ZXXXList> messages = detail.getZXXXList();
		// The new reply must be the last message returned, so the test reads the final element.
		assertEquals("多喝温水", messages.get(messages.size() - 1).getHFWT());
	}

	@Test
	public void aWithdrawalAboveTheBalanceIsRefused() {
		// 560.01 goes one cent over the balance and is refused; 560 itself is accepted below, so
		// the limit is inclusive.
		Object refused = call(null, DoctorApi.submitWithdrawal(TestSupport.DOCTOR_ID, 560.01, "中国工商银行", "6222020200001234567"),
				"SubmitTXSQ", String.class);
		assertEquals("提现金额超过可提现余额", refused);
		Object paid = call(null, DoctorApi.submitWithdrawal(TestSupport.DOCTOR_ID, 560, "中国工商银行", "6222020200001234567"),
				"SubmitTXSQ", String.class);
		// An accepted withdrawal carries no data, which call turns into the empty string.
		assertEquals("", paid);
	}
}
