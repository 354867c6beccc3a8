/*
 * Describes one product line in a shopping cart, with the price, scan marker and update time held
 * as strings and the quantity as an int, plus selection and online flags. It implements
 * Serializable, so its fields are written as they stand when the object is serialized. No
 * serialVersionUID is declared, so the runtime computes one from the class shape.
 */
package unnamed;

import java.io.Serializable;

public class ShopCartProduct implements Serializable {

	/**
	 * 产品id
	 */
	private int productId;

	/**
	 * 产品标题
	 */
	private String title;

	/**
	 * 产品价格
	 */
	private String price;

	/**
	 * 产品数量
	 */
	private int count;

	/**
	 * 产品的内容
	 */
	private String content;

	/**
	 * 图片的本地路径
	 */
	private String picPath;

	/**
	 * 是否已经扫过
	 */
	private String hasScan;

	/**
	 * 更新时间
	 */
	private String updateTime;

	/**
	 * 是否选中
	 */
	private boolean selected;

	/**
	 * 是否在线
	 */
	private boolean online;

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * The price is kept as text, so any arithmetic on it needs the caller to parse it first.
	 */
	public void setPrice(String price) {
		this.price = price;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public String getPrice() {
		return price;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCount() {
		return count;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getContent() {
		return content;
	}

	public void setHasScan(String hasScan) {
		this.hasScan = hasScan;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public String toString() {
		// Some labels differ from the field names: picPath prints as picSDCardPath, selected as
		// isSelected and online as isOnline.
		return "ShopCartProductBean [productid=" + productId + ", title=" + title + ", price=" + price + ", count="
				+ count + ", content=" + content + ", picSDCardPath=" + picPath + ", hasscan=" + hasScan
				+ ", updateTime=" + updateTime + ", isSelected=" + selected + ", isOnline=" + online + "]";
	}

}
