/*
 * Holds a saved menu item: integer product id, title, local picture path, price, content, update
 * time and two flags for online state and price visibility. The fields are plain storage. online
 * and updateTime can be set but not read back here and appear only in toString.
 */
package unnamed;

public class MenuCollectItemBean {
	private int productId; // 商品ID
	private String title; // 标题
	private String picSdcardPath; // 图片路径
	private String price; // 价格
	private String content; // 商品内容
	private String updateTime; // 更新时间
	private boolean online; // 是否上线
	/**
	 * Defaults to false, so isShowPrice() returns false until setShowPrice(true) is called.
	 */
	private boolean showPrice; // 是否显示价格

	public String getTitle() {
		return title;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getProductId() {
		return productId;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getPicSdcardPath() {
		return picSdcardPath;
	}

	public void setPicSdcardPath(String picSdcardPath) {
		this.picSdcardPath = picSdcardPath;
	}

	public boolean isShowPrice() {
		return showPrice;
	}

	public MenuCollectItemBean() {
		super();
	}

	@Override
	public String toString() {
		// The labels pic_sdcard_path and isOnline differ from the field names, so anything reading
		// this output must match these labels.
		return "MenuCollectItemBean [productId=" + productId + ", title="
				+ title + ", pic_sdcard_path=" + picSdcardPath + ", price="
				+ price + ", content=" + content + ", updateTime="
				+ updateTime + ", isOnline=" + online + ", showPrice="
				+ showPrice + "]";
	}

}
