/*
 * Holds a Serializable record of one share action: name, description, a long time, and optional
 * picture URL, icon URL and local path. The three optional strings start as null explicitly. time
 * and name have setters only and no getters here.
 */
package unnamed;

import java.io.Serializable;

public class ShareRecord implements Serializable {
	private String name;
	private String description;
	private long time;
	private String picUrl = null;
	private String iconUrl = null;
	private String localPath = null;

	public String getDescription() {
		return description;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
}
