/*
 * Carries one banner entry as strings: a code, a title with subtitle, an image URL and a link. The
 * code is write-only here, because setCode stores it but no getter returns it.
 */
package unnamed;

public class BannerItem {
	private String code;
	private String title; // 商品名称
	private String subtitle; // 商品sub
	private String imageUrl; // 商品图片
	private String link; // 链接

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
