/*
 * A stand-in for the ads and traces server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the library's requests, making each answer from the request. It keeps and prints every
 * request it got. Run alone with: java stubs/AdServer.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
	/** Every request line (path and query) got, in order. */
	public static final List<String> requests = new CopyOnWriteArrayList<String>();
	/** The fetch interval in ms that /config gives, and the auto start period in seconds that /settings gives. */
	public static long interval = 3600000L;
	public static long autoStart = 60;
	private static HttpServer server;

	/** Starts the server once, on a free port, and gives its base URL. */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = start(0);
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	static HttpServer start(int port) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", exchange -> {
			String line = exchange.getRequestURI().toString();
			requests.add(line);
			System.out.println("AdServer got " + line);
			String body = answer(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery());
			byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		http.start();
		return http;
	}

	static String answer(String path, String query) {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		switch (path) {
		case "/offers":
			StringBuilder offers = new StringBuilder("[");
			for (int i = 0; i < Integer.parseInt(q.get("count")); i++) {
				String pkg = "com.offer.t" + q.get("type") + ".n" + i;
				offers.append(i > 0 ? "," : "").append("{\"package\":\"").append(pkg).append("\",\"title\":\"Offer ")
						.append(i).append(" of type ").append(q.get("type")).append("\",\"url\":\"market://details?id=")
						.append(pkg).append("\"}");
			}
			return offers.append("]").toString();
		case "/event":
			return "{}";
		case "/settings":
			return "{\"auto_start\":" + autoStart + "}";
		case "/config":
			return "{\"offer\":" + interval + ",\"config\":" + interval + ",\"dialog\":" + interval + "}";
		case "/dialog":
			return "[{\"title\":\"Dialog for " + q.get("key") + "\",\"url\":\"http://127.0.0.1/dialog\"}]";
		case "/offer":
			return "[{\"package\":\"com.offer." + q.get("key") + "\",\"title\":\"Offer for " + q.get("key") + "\"}]";
		default:
			return null;
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}
}
