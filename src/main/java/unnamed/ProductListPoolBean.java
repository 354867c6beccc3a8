/*
 * Holds one product in a pooled list: string id, name, price, picture URL, content and update
 * time, plus a show-price flag. content has no accessor and updateTime only a setter, so content
 * stays null and both show up only in toString.
 */
package unnamed;

public class ProductListPoolBean {
	private String id; // 商品ID
	private String name; // 商品标题
	private String price; // 商品价格
	private String picUrl; // 商品图片
	/**
	 * Defaults to false, so isShowPrice() returns false until set.
	 */
	private boolean showPrice; // 是否显示价格
	private String content; // 商品内容
	private String updateTime; // 商品更新时间

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public boolean isShowPrice() {
		return showPrice;
	}

	@Override
	public String toString() {
		return "ProductListPoolBean [id=" + id + ", name=" + name + ", price="
				+ price + ", picUrl=" + picUrl + ", showPrice=" + showPrice
				+ ", content=" + content + ", updateTime=" + updateTime + "]";
	}

}
