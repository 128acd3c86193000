// Replacement for the app's web service, which can't be had here: a small HTTP server on 127.0.0.1
// that answers every task the app posts (index.php?option=com_webservice&task=NAME) from an
// in-memory Store, and serves uploaded files back under /files/NAME.
package com.app.webservice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class FutBolMxServer {

	private final HttpServer server;
	private final String base;
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	private int fileCounter = 0;
	private final Tasks tasks;

	/** One request: its task, its text fields (query and body) and its uploaded files. */
	static class Req {
		String task;
		final Map<String, String> params = new HashMap<String, String>();
		final Map<String, Upload> uploads = new HashMap<String, Upload>();

		String get(String key) {
			String v = params.get(key);
			return v == null ? "" : v;
		}

		int getInt(String key, int def) {
			try {
				return Integer.parseInt(get(key).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	/** One uploaded file part. */
	static class Upload {
		String fileName;
		byte[] data;
	}

	private FutBolMxServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		tasks = new Tasks(this, Store.fromSeed());
		server.createContext("/index.php", this::handleTask);
		server.createContext("/files/", this::handleFile);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public static FutBolMxServer start() {
		return start(0);
	}

	public static FutBolMxServer start(int port) {
		try {
			return new FutBolMxServer(port);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The whole prefix the app reads from the system property futbolmx.host. */
	public String getPrefix() {
		return base + "/index.php?option=com_webservice&task=";
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** Test hook: the state behind the replies. */
	public Store getStore() {
		return tasks.store;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) {
		FutBolMxServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(s.getPrefix());
	}

	/** Keeps an uploaded file in memory and returns the URL it is served back on. */
	synchronized String saveFile(Upload upload) {
		String name = (++fileCounter) + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		files.put(name, upload.data);
		return base + "/files/" + name;
	}

	private void handleFile(HttpExchange ex) {
		try {
			String name = ex.getRequestURI().getPath().substring("/files/".length());
			byte[] data = files.get(name);
			if (data == null) {
				ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
			} else {
				String type = URLConnection.guessContentTypeFromName(name);
				ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
				ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, data.length);
				OutputStream out = ex.getResponseBody();
				out.write(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	private void handleTask(HttpExchange ex) {
		try {
			Req req = new Req();
			parseForm(ex.getRequestURI().getRawQuery(), req.params);
			byte[] body = readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
			} else {
				parseForm(new String(body, StandardCharsets.UTF_8), req.params);
			}
			req.task = req.get("task");
			JSONObject reply = tasks.handle(req);
			byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
			ex.getResponseBody().write(out);
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ex.close();
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static void parseForm(String s, Map<String, String> into) throws Exception {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			into.put(k, v);
		}
	}

	/** Splits a multipart/form-data body into text fields and file uploads. */
	private static void parseMultipart(byte[] body, String boundary, Req req) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2; // CRLF after the boundary
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // CRLF before the boundary
			String name = headerParam(head, "name");
			String fileName = headerParam(head, "filename");
			if (fileName != null) {
				if (data.length > 0) {
					Upload u = new Upload();
					u.fileName = fileName.isEmpty() ? "upload" : fileName;
					u.data = data;
					req.uploads.put(name, u);
				}
			} else if (name != null) {
				req.params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String headerParam(String head, String param) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer: for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
