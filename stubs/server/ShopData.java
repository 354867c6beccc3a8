// Stand-in for the shop's back-end: reads the catalogue file shop-data.txt that sits beside it.
package server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Records of shop-data.txt ("kind|key=value|..."), grouped by kind in file order. */
final class ShopData {

	static final String FILE = "shop-data.txt";

	private final Map<String, List<Map<String, String>>> kinds = new HashMap<String, List<Map<String, String>>>();

	/** host replaces every {host} in the file (the server's own http://127.0.0.1:port). */
	ShopData(String text, String host) {
		text = text.replace("{host}", host);
		for (String line : text.split("\r?\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("\\|");
			Map<String, String> rec = new LinkedHashMap<String, String>();
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				if (eq > 0) {
					rec.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).replace("\\n", "\n"));
				}
			}
			List<Map<String, String>> list = kinds.get(parts[0].trim());
			if (list == null) {
				list = new ArrayList<Map<String, String>>();
				kinds.put(parts[0].trim(), list);
			}
			list.add(rec);
		}
	}

	List<Map<String, String>> all(String kind) {
		List<Map<String, String>> list = kinds.get(kind);
		return list == null ? Collections.<Map<String, String>>emptyList() : list;
	}

	/** The first record of a kind, or an empty one. */
	Map<String, String> one(String kind) {
		List<Map<String, String>> list = all(kind);
		return list.isEmpty() ? new HashMap<String, String>() : list.get(0);
	}

	/**
	 * Finds the file: system property shop.data, then stubs/server/ under the working directory or
	 * a parent of it, then beside the compiled classes, then the class path.
	 */
	static ShopData load(String host) throws IOException {
		List<File> candidates = new ArrayList<File>();
		String prop = System.getProperty("shop.data");
		if (prop != null) {
			candidates.add(new File(prop));
		}
		for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
			candidates.add(new File(dir, "stubs/server/" + FILE));
			candidates.add(new File(dir, "server/" + FILE));
			candidates.add(new File(dir, FILE));
		}
		try {
			URL src = ShopData.class.getProtectionDomain().getCodeSource().getLocation();
			for (File dir = new File(src.toURI()); dir != null; dir = dir.getParentFile()) {
				candidates.add(new File(dir, "stubs/server/" + FILE));
			}
		} catch (Exception ignored) {
			// no code source in this class loader; the other places remain
		}
		for (File f : candidates) {
			if (f.isFile()) {
				return new ShopData(new String(java.nio.file.Files.readAllBytes(f.toPath()), Charset.forName("UTF-8")), host);
			}
		}
		InputStream in = ShopData.class.getResourceAsStream(FILE);
		if (in == null) {
			throw new IOException(FILE + " not found (set -Dshop.data=<path>)");
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return new ShopData(new String(out.toByteArray(), Charset.forName("UTF-8")), host);
		} finally {
			in.close();
		}
	}
}
