/*
 * Holds a full product detail: integer id, name, current and original price, description, two raw
 * picture lists, update time, an integer update type and two flags that decide whether each price
 * is shown. The two lists are independent fields, and nothing here keeps them the same length or
 * in matching order. Callers that pair element i of pics with element i of picSdPaths must keep
 * that alignment themselves.
 */
package unnamed;

import java.util.List;

public class ProductDetailBean {
	private int productId; // 商品ID
	private String productName; // 商品名称
	private String price; // 商品价格
	private String orgPrice; // 商品原始价格
	private String content; // 商品内容描述
	/**
	 * Both lists are stored and returned by reference without copying.
	 */
	private List pics; // 商品图片路径
	private List picSdPaths; // 商品图片本地路径
	private String updateTime; // 商品更新时间
	/**
	 * An int code with no labels defined in this class; it defaults to 0.
	 */
	private int updateType; // 更新的类型
	/**
	 * Both display flags default to false, so a fresh bean hides both prices until the setters
	 * turn them on.
	 */
	private boolean showPrice; // 是否显示价格
	private boolean showOriginPrice; // 是否显示原始价格

	public int getProductId() {
		return productId;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPics(List pics) {
		this.pics = pics;
	}

	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
	}

	public String getProductName() {
		return productName;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPicSdPaths(List picSdpaths) {
		this.picSdPaths = picSdpaths;
	}

	public void setShowOriginPrice(boolean showOriginPrice) {
		this.showOriginPrice = showOriginPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setOrgPrice(String orgPrice) {
		this.orgPrice = orgPrice;
	}

	public List getPics() {
		return pics;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getOrgPrice() {
		return orgPrice;
	}

	public List getPicSdPaths() {
		return picSdPaths;
	}

	public int getUpdateType() {
		return updateType;
	}

	public boolean isShowPrice() {
		return showPrice;
	}

	public boolean isShowOriginPrice() {
		return showOriginPrice;
	}

	public ProductDetailBean() {
		super();
	}

	@Override
	public String toString() {
		// Lists are printed through their own toString, and unset strings print as "null".
		return "ProductDetailBean [productId=" + productId + ", productName="
				+ productName + ", price=" + price + ", orgPrice=" + orgPrice
				+ ", content=" + content + ", pics=" + pics
				+ ", picSdPaths=" + picSdPaths + ", updateTime=" + updateTime
				+ ", updateType=" + updateType + ", showPrice=" + showPrice
				+ ", showOriginPrice=" + showOriginPrice + "]";
	}

}
