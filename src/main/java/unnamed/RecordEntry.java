/*
 * Stores the identifying, location and timing fields of one record as a plain bean. Each numeric
 * field starts at 0 and each string field at null.
 */
package unnamed;

public class RecordEntry {
	private int code;

	private String name;

	private String source;

	private String extra;

	private int level;

	private String path;
	
	private int count;

	/**
	 * Kept as a long with no conversion in this class, so whoever calls setTimestamp fixes its
	 * unit.
	 */
	private long timestamp;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getName() {
		return name;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getSource() {
		return source;
	}

	public String getExtra() {
		return extra;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
