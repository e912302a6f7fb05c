// DoctorApi stand-in server: replaces the consultation service the app calls (ApiUrls.apiUrl, reportUrl,
// imageUploadUrl, updateUrl) and the server of the IM channel (/im/...: login, send, file upload and download, fetch, and sent for the tests). The JDK's HTTP
// server on a loopback port: reads method and ParamList (GET query, POST form or multipart), decrypts
// ParamList with the app's own AesUtil keyed by the action name, lets DoctorApiStore do the action and
// answers in the app's envelope. Runs alone (main; port from -Ddoctorapi.port, default 18080) or in-process
// (start(0), then the *Url() methods give the addresses to put in ApiUrls).
package doctorapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanrerex.kkzxysb.util.AesUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DoctorApiServer {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private final HttpServer http;
	private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "doctorapi");
		t.setDaemon(true);
		return t;
	});
	private final DoctorApiStore store = DoctorApiStore.seeded();
	private final Map<String, List<JsonObject>> inbox = new HashMap<>();
	private final List<JsonObject> sent = new ArrayList<>();
	private final Map<String, byte[]> imFiles = new HashMap<>();
	private int seq;

	private DoctorApiServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.setExecutor(workers);
		http.start();
	}

	/** Starts a server with a fresh seeded store on the port (0 = any free port). */
	public static DoctorApiServer start(int port) throws IOException {
		return new DoctorApiServer(port);
	}

	public static void main(String[] args) throws Exception {
		DoctorApiServer server = start(Integer.getInteger("doctorapi.port", 18080));
		System.out.println("DoctorApi stand-in server at " + server.baseUrl());
		System.out.println("apiUrl=" + server.apiUrl() + "\nreportUrl=" + server.reportUrl()
				+ "\nimageUploadUrl=" + server.imageUploadUrl() + "\nupdateUrl=" + server.updateUrl());
		Thread.currentThread().join();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public String apiUrl() {
		return baseUrl() + "/DoctorApi.aspx";
	}

	public String reportUrl() {
		return baseUrl() + "/ReportInfo.aspx";
	}

	public String imageUploadUrl() {
		return baseUrl() + "/DownUpload.ashx";
	}

	public String updateUrl() {
		return baseUrl() + "/doctor_app.xml";
	}

	public DoctorApiStore store() {
		return store;
	}

	public void stop() {
		http.stop(0);
		workers.shutdownNow();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> params = new HashMap<>();
			Map<String, byte[]> files = new HashMap<>();
			form(ex.getRequestURI().getRawQuery(), params);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (path.startsWith("/im/")) {
				im(ex, path, params, body);
			} else if (path.equals("/doctor_app.xml")) {
				send(ex, 200, "text/xml; charset=utf-8", updateXml());
			} else if (path.equals(store.update().get("url").getAsString())) {
				// The update's package: an empty zip archive stands in for the APK.
				send(ex, 200, "application/vnd.android.package-archive", Arrays.copyOf(new byte[] {0x50, 0x4b, 5, 6}, 22));
			} else {
				Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
				if (type.startsWith("multipart/") && boundary.find()) {
					multipart(body, boundary.group(1), params, files);
				} else if ("POST".equals(ex.getRequestMethod())) {
					form(new String(body, StandardCharsets.UTF_8), params);
				}
				api(ex, params, files);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
		}
	}

	private void api(HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) throws IOException {
		String method = params.getOrDefault("method", ""), enc = params.get("ParamList");
		JsonObject reply = new JsonObject();
		try {
			JsonObject p = new JsonObject();
			if (method.isEmpty()) {
				throw new DoctorApiStore.Refused("缺少method");
			} else if (enc != null) {
				String json = AesUtil.decrypt(enc, method);
				if (json == null) {
					throw new DoctorApiStore.Refused("参数错误");
				}
				p = JsonParser.parseString(json).getAsJsonObject();
			} else {
				for (Map.Entry<String, String> e : params.entrySet()) {
					p.addProperty(e.getKey(), e.getValue());
				}
			}
			if (method.equals("DownUpload")) {
				send(ex, 200, "image/jpeg", store.image(p));
				return;
			} else if (method.equals("YSViewReport")) {
				send(ex, 200, "text/html; charset=utf-8", store.reportPage(p));
				return;
			}
			DoctorApiStore.Reply r = store.call(method, p, files);
			reply.addProperty("ReturnSuccess", 0);
			reply.addProperty("ReturnMsg", "成功");
			reply.addProperty("ReturnValue", r.value());
			reply.add("ResultList", r.list());
		} catch (RuntimeException e) {
			if (method.matches("DownUpload|YSViewReport")) {
				send(ex, 404, "text/plain; charset=utf-8", String.valueOf(e.getMessage()));
				return;
			}
			reply.addProperty("ReturnSuccess", 1);
			reply.addProperty("ReturnMsg", e instanceof DoctorApiStore.Refused ? e.getMessage() : "参数错误：" + e);
			reply.addProperty("ReturnValue", "");
			reply.add("ResultList", new JsonArray());
		}
		send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
	}

	private String updateXml() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n");
		for (Map.Entry<String, JsonElement> e : store.update().entrySet()) {
			String v = e.getValue().getAsString();
			xml.append("<").append(e.getKey()).append(">").append(v.startsWith("/") ? baseUrl() + v : v)
					.append("</").append(e.getKey()).append(">\n");
		}
		return xml.append("</update>\n").toString();
	}

	/** The IM relay: a message sent by one user waits in its recipient's queue until fetched. */
	private synchronized void im(HttpExchange ex, String path, Map<String, String> params, byte[] body) throws IOException {
		String user = params.getOrDefault("user", "");
		JsonObject reply = new JsonObject();
		reply.addProperty("code", 200);
		if (path.equals("/im/login") && user.isEmpty()) {
			reply.addProperty("code", 520);
			reply.addProperty("msg", "user is empty");
		} else if (path.equals("/im/send")) {
			JsonObject m = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
			String to = DoctorApiStore.s(m, "to");
			if (to.isEmpty()) {
				reply.addProperty("code", 520);
				reply.addProperty("msg", "recipient is empty");
			} else {
				if (DoctorApiStore.s(m, "msgId").isEmpty()) {
					m.addProperty("msgId", "m" + (++seq));
				}
				m.addProperty("time", System.currentTimeMillis());
				inbox.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
				sent.add(m);
				reply.add("msgId", m.get("msgId"));
				reply.add("time", m.get("time"));
			}
		} else if (path.equals("/im/fetch")) {
			send(ex, 200, "application/json; charset=utf-8", GSON.toJson(inbox.getOrDefault(user, new ArrayList<>())));
			inbox.remove(user);
			return;
		} else if (path.equals("/im/sent")) {
			JsonArray list = new JsonArray();
			sent.stream().filter(m -> user.equals(DoctorApiStore.s(m, "from"))).forEach(list::add);
			send(ex, 200, "application/json; charset=utf-8", GSON.toJson(list));
			return;
		} else if (path.equals("/im/file")) {
			String name = (++seq) + "_" + params.getOrDefault("name", "file").replaceAll("[^A-Za-z0-9._-]", "_");
			imFiles.put(name, body);
			reply.addProperty("url", baseUrl() + "/im/file/" + name);
		} else if (path.startsWith("/im/file/")) {
			byte[] file = imFiles.get(path.substring("/im/file/".length()));
			send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
			return;
		} else if (!path.equals("/im/login")) {
			send(ex, 404, "text/plain", "");
			return;
		}
		send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
	}

	private static void form(String text, Map<String, String> into) {
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int eq = pair.indexOf('=');
			if (!pair.isEmpty()) {
				into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delim, 0);
		while (at >= 0 && at + delim.length + 2 <= body.length && body[at + delim.length] != '-') {
			int head = at + delim.length + 2, content = indexOf(body, gap, head), next = content < 0 ? -1 : indexOf(body, delim, content + 4);
			if (next < 0) {
				break;
			}
			String headers = new String(body, head, content - head, StandardCharsets.UTF_8);
			byte[] value = Arrays.copyOfRange(body, content + 4, next - 2);
			Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
			if (name.find() && headers.contains("filename=")) {
				files.put(name.group(1), value);
			} else if (name.find(0)) {
				params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
			}
			at = next;
		}
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer:
		for (int k = from; k <= data.length - part.length; k++) {
			for (int j = 0; j < part.length; j++) {
				if (data[k + j] != part[j]) {
					continue outer;
				}
			}
			return k;
		}
		return -1;
	}

	private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
