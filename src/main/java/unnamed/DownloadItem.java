/*
 * Holds what is known about one downloaded article as a plain bean, with a selection flag that
 * starts as false and no logic beyond its accessors.
 */
package unnamed;

public class DownloadItem {
	/**
	 * 文章标题
	 */
	private String title;

	private int count;

	/**
	 * 文章地址
	 */
	private String url;

	/**
	 * 下载到本地路径
	 */
	private String path;

	/**
	 * 下载日期
	 */
	private long timestamp;

	/**
	 * 描述
	 */
	private String content;

	/**
	 * 是否选择
	 */
	private boolean checked = false;

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Stored as a long with no unit conversion, so the caller decides what the number counts.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getPath() {
		return path;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
