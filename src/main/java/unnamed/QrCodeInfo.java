/*
 * Holds a title, image url and image date for one picture. No method here sets imgDate, so
 * toString shows it as null.
 */
package unnamed;

public class QrCodeInfo {

	/**
	 * 图片标题
	 */
	private String title;

	/**
	 * 图片的url
	 */
	private String imgUrl;

	/**
	 * 图形日期
	 */
	private String imgDate;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@Override
	public String toString() {
		return "QRcodeBean [title=" + title + ", imgUrl=" + imgUrl + ", imgDate=" + imgDate + "]";
	}

}
