/*
 * Sends one request to a port with nothing listening and checks that the failure reaches onError
 * with the app's network message. outcome is written by whichever callback runs and polled until
 * it is set.
 */
package com.lanrerex.kkzxysb.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.TestSupport;
import com.lanrerex.kkzxysb.model.ConsultPriceDetail;
import com.lanrerex.kkzxysb.model.ResponseEntity;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request through HttpClient (xUtils HttpUtils stand-in) that reaches no server; the answered paths, data and
 * refusals, go through the stand-in server in every other test.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
	private Object outcome;

	@Test
	public void unreachableServerReachesOnErrorWithTheNetworkMessage() throws Exception {
		int port;
		// Binding port 0 lets the OS pick a free port, and closing the socket at once leaves
		// nothing listening on it, so the connection is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		HttpClient.getWithParams("http://127.0.0.1:" + port + "/DoctorApi.aspx", DoctorApi.getConsultFee("D1"),
				new ApiResponseCallback<List<ConsultPriceDetail>>("GetTWZXFee", new TypeToken<List<ConsultPriceDetail>>() {}.getType()) {
					@Override
					public void onEntityReceived(ResponseEntity<List<ConsultPriceDetail>> entity) {
						outcome = entity.data;
					}

					@Override
					public void onError(String errorMsg) {
						outcome = errorMsg;
					}
				});
		TestSupport.waitFor("the answer", () -> outcome != null);
		assertEquals("当前网络不给力，请检查网络设置", outcome);
	}
}
