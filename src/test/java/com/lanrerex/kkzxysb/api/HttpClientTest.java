package com.lanrerex.kkzxysb.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.lanrerex.kkzxysb.model.ConsultPriceDetail;
import com.lanrerex.kkzxysb.model.ResponseEntity;
import com.lanrerex.kkzxysb.util.AesUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests through HttpClient (xUtils HttpUtils stand-in) to a loopback server answering in the envelope. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
	private HttpServer server;
	private String url;
	private Object outcome;

	/** Answers the doctor "D1" with one price whose FLMC echoes the decrypted YSBH; any other doctor with an error. */
	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/DoctorApi.aspx", exchange -> {
			Uri query = Uri.parse("?" + exchange.getRequestURI().getRawQuery());
			String method = query.getQueryParameter("method");
			String body;
			try {
				String doctor = new JSONObject(AesUtil.decrypt(query.getQueryParameter("ParamList"), method)).getString("YSBH");
				body = doctor.equals("D1")
						? "{\"ReturnSuccess\":0,\"ReturnMsg\":\"\",\"ReturnValue\":\"\",\"ResultList\":[{\"" + method
								+ "\":[{\"FLBH\":\"TW\",\"FLMC\":\"" + doctor + "\",\"ZXFY\":30}]}]}"
						: "{\"ReturnSuccess\":1,\"ReturnMsg\":\"no doctor " + doctor + "\",\"ReturnValue\":\"\",\"ResultList\":[]}";
			} catch (Exception e) {
				body = e.toString();
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/DoctorApi.aspx";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void request(String doctorId) throws InterruptedException {
		HttpClient.getWithParams(url, DoctorApi.getConsultFee(doctorId), new ApiResponseCallback<List<ConsultPriceDetail>>(
				"GetTWZXFee", new TypeToken<List<ConsultPriceDetail>>() {}.getType()) {
			@Override
			public void onEntityReceived(ResponseEntity<List<ConsultPriceDetail>> entity) {
				outcome = entity.data;
			}

			@Override
			public void onError(String errorMsg) {
				outcome = errorMsg;
			}
		});
		for (long end = System.currentTimeMillis() + 10000; outcome == null && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void pricesOfTheDoctorReachOnEntityReceived() throws Exception {
		request("D1");
		List<?> prices = (List<?>) outcome;
		assertEquals(1, prices.size());
		assertEquals("D1", ((ConsultPriceDetail) prices.get(0)).getFLMC());
	}

	@Test
	public void nonZeroReturnSuccessReachesOnErrorWithItsMessage() throws Exception {
		request("D9");
		assertEquals("no doctor D9", outcome);
	}

	@Test
	public void unreachableServerReachesOnErrorWithTheNetworkMessage() throws Exception {
		server.stop(0);
		request("D1");
		assertEquals("当前网络不给力，请检查网络设置", outcome);
	}
}
