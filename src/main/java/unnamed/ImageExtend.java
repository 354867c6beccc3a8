/*
 * Records an image URL, a local file path and a long update time, each with a getter and setter.
 * toString prints all three.
 */
package unnamed;

public class ImageExtend {
	private long updateTime;
	private String url;
	private String sdcardPath;
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl() {
		return url;
	}
	public void setSdcardPath(String sdcardPath) {
		this.sdcardPath = sdcardPath;
	}
	public String getSdcardPath() {
		return sdcardPath;
	}
	@Override
	public String toString() {
		return "ImageExtend [updateTime=" + updateTime + ", url=" + url
				+ ", sdcardPath=" + sdcardPath + "]";
	}
}
