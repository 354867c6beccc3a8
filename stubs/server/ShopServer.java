// Stand-in for the shop's back-end: a small working HTTP server for the app (JDK only).
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves the shop API at http://127.0.0.1:&lt;port&gt;/api/&lt;name&gt; (GET or POST, parameters from the
 * query string and a form body), placeholder PNGs for every *.png path (/img/..., /img/woo/...,
 * /api/...), plain HTML for *.html / *.htm paths, /woo/... and /download.
 * Start: {@code java -cp target/classes server.ShopServer [port]} (default 8866, or -Dshop.port=...),
 * or in-process {@code ShopServer s = ShopServer.start(8866); ... s.stop();}.
 */
public class ShopServer {

	public static final int DEFAULT_PORT = 8866;
	static final Charset UTF8 = Charset.forName("UTF-8");
	static final Charset LATIN1 = Charset.forName("ISO-8859-1");

	private final HttpServer http;
	private final ShopApi api;
	private final boolean verbose;

	private ShopServer(int port, boolean verbose) throws IOException {
		this.verbose = verbose;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		try {
			this.api = new ShopApi(ShopData.load("http://127.0.0.1:" + http.getAddress().getPort()));
		} catch (IOException e) {
			http.stop(0);
			throw e;
		}
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				serve(ex);
			}
		});
	}

	/** Starts a server with fresh state from shop-data.txt on 127.0.0.1:port (0 = any free port). */
	public static ShopServer start(int port) throws IOException {
		ShopServer s = new ShopServer(port, Boolean.getBoolean("shop.verbose"));
		s.http.start();
		return s;
	}

	public static ShopServer start() throws IOException {
		return start(Integer.getInteger("shop.port", DEFAULT_PORT));
	}

	public void stop() {
		http.stop(0);
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** The last verification code issued for a phone number, e-mail address or uid (null if none). */
	public String lastCode(String phoneOrUid) {
		return api.lastCode(phoneOrUid);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", DEFAULT_PORT);
		ShopServer s = new ShopServer(port, true);
		s.http.start();
		System.out.println("[shop] stand-in shop server on http://127.0.0.1:" + s.getPort() + "/api/ (demo user demo@example.com / 123456)");
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			Map<String, String> params = new HashMap<String, String>();
			parseForm(ex.getRequestURI().getRawQuery(), params);
			byte[] body = readAll(ex.getRequestBody());
			if (body.length > 0) {
				parseForm(new String(body, LATIN1), params);
			}
			if (verbose) {
				System.out.println("[shop] " + ex.getRequestMethod() + " " + path + " " + params);
			}
			String lower = path.toLowerCase();
			if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
				send(ex, 200, "image/png", png(path, 240, 240));
			} else if (lower.endsWith(".html") || lower.endsWith(".htm") || path.startsWith("/woo")) {
				String name = path.substring(path.lastIndexOf('/') + 1);
				send(ex, 200, "text/html; charset=UTF-8", api.page(name.length() == 0 ? "woo" : decode(name)).getBytes(UTF8));
			} else if (path.startsWith("/geocoder")) {
				send(ex, 200, "application/json; charset=UTF-8", Json.write(api.geocode(params.get("location"))).getBytes(UTF8));
			} else if (path.startsWith("/download")) {
				send(ex, 200, "text/html; charset=UTF-8", api.downloadPage(params.get("shopid")).getBytes(UTF8));
			} else if (path.startsWith("/api/")) {
				String name = decode(path.substring(5));
				Object reply = api.handle(name, params);
				if (reply == null) {
					send(ex, 404, "application/json; charset=UTF-8",
							Json.write(Json.obj("code", 404, "message", "没有这个接口：" + name, "data", Json.arr())).getBytes(UTF8));
				} else {
					String json = Json.write(reply);
					if (verbose) {
						System.out.println("[shop]   -> " + (json.length() > 400 ? json.substring(0, 400) + "..." : json));
					}
					send(ex, 200, "application/json; charset=UTF-8", json.getBytes(UTF8));
				}
			} else {
				send(ex, 404, "text/plain; charset=UTF-8", "not found".getBytes(UTF8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "application/json; charset=UTF-8",
					Json.write(Json.obj("code", 500, "message", "服务器错误：" + e, "data", Json.arr())).getBytes(UTF8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** Adds the pairs of a=b&c=d to the map; later values win. */
	static void parseForm(String raw, Map<String, String> into) {
		if (raw == null || raw.length() == 0) {
			return;
		}
		for (String pair : raw.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(decode(k), decode(v.replace('+', ' ')));
		}
	}

	/**
	 * Lenient percent-decoding to UTF-8. Raw (unencoded) non-ASCII arrives either as Latin-1 chars
	 * of its UTF-8 bytes or as real chars; a stray % is kept as it is.
	 */
	static String decode(String s) {
		boolean latin = true;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) > 0xff) {
				latin = false;
				break;
			}
		}
		byte[] in = s.getBytes(latin ? LATIN1 : UTF8);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < in.length; i++) {
			if (in[i] == '%' && i + 2 < in.length && hex(in[i + 1]) >= 0 && hex(in[i + 2]) >= 0) {
				out.write(hex(in[i + 1]) * 16 + hex(in[i + 2]));
				i += 2;
			} else {
				out.write(in[i]);
			}
		}
		return new String(out.toByteArray(), UTF8);
	}

	private static int hex(byte b) {
		return Character.digit((char) b, 16);
	}

	/** A solid-colour PNG whose colour is derived from the path. */
	static byte[] png(String path, int w, int h) throws IOException {
		int hash = path.hashCode();
		byte r = (byte) (80 + ((hash >> 16) & 0x7f)), g = (byte) (80 + ((hash >> 8) & 0x7f)), b = (byte) (80 + (hash & 0x7f));
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(9));
		byte[] row = new byte[1 + 3 * w];
		for (int x = 0; x < w; x++) {
			row[1 + 3 * x] = r;
			row[2 + 3 * x] = g;
			row[3 + 3 * x] = b;
		}
		for (int y = 0; y < h; y++) {
			z.write(row);
		}
		z.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		int32(ihdr, w);
		int32(ihdr, h);
		ihdr.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(out, "IHDR", ihdr.toByteArray());
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		int32(out, data.length);
		byte[] t = type.getBytes(LATIN1);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		int32(out, (int) crc.getValue());
	}

	private static void int32(ByteArrayOutputStream out, int v) {
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}
}
