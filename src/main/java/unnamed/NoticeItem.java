package unnamed;

public class NoticeItem {

	private int status;
	private int type;
	private String title;
	private String url;
	private String summary;
	/**
	 * count stays 0 until setCount is called.
	 */
	private int count = 0;

	public int getStatus() {
		return status;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Stores AppConfig.baseUrl followed by the argument, so callers pass only the part after the
	 * base; a null argument ends in the text "null".
	 */
	public void setUrl(String url) {
		this.url = AppConfig.baseUrl + url;
	}

	public String getTitle() {
		return title;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getCount() {
		return count;
	}

}
