/*
 * Holds the full detail record for one gift: id, name, original price, points cost, brand, stock,
 * description, a raw list of picture URLs and a delivery method. Values are stored exactly as set
 * and read back unchanged, and toString joins every field for logging.
 */
package unnamed;

import java.util.List;

/**
 * 礼品详情数据
 * 
 * 
 */
public class GiftDetailBean {
	/**
	 * Only setGiftId writes this field and only toString reads it.
	 */
	private String giftId;// 礼品Id
	private String giftName;// 礼品Name
	/**
	 * Price and points cost are separate strings; neither is derived from the other or converted,
	 * so e.g. "99" and "500" are kept as given.
	 */
	private String giftPrice;// 原价
	private String giftIntegral;// 礼品积分
	private String brand;// 品牌
	private String stock;// 库存
	private String content;// 礼品描述
	/**
	 * The caller's list is stored by reference, and getPicUrls returns that same object, so edits
	 * on either side are shared.
	 */
	private List picUrls;// 图片Urls
	private String typeOfSend;// 发放方式

	public String getGiftName() {
		return giftName;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public void setPicUrls(List picUrls) {
		this.picUrls = picUrls;
	}

	public String getGiftPrice() {
		return giftPrice;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftIntegral() {
		return giftIntegral;
	}

	public void setGiftPrice(String giftPrice) {
		this.giftPrice = giftPrice;
	}

	public String getBrand() {
		return brand;
	}

	public void setGiftIntegral(String giftIntegral) {
		this.giftIntegral = giftIntegral;
	}

	public String getStock() {
		return stock;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getContent() {
		return content;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public List getPicUrls() {
		return picUrls;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTypeOfSend() {
		return typeOfSend;
	}

	public void setTypeOfSend(String typeOfSend) {
		this.typeOfSend = typeOfSend;
	}

	public GiftDetailBean() {
		super();
	}

	@Override
	public String toString() {
		// Concatenation prints any unset field as "null" and renders the list through its own
		// toString.
		return "GiftDetailBean [giftID=" + giftId + ", giftName=" + giftName
				+ ", giftPrice=" + giftPrice + ", giftIntegral=" + giftIntegral
				+ ", brand=" + brand + ", stock=" + stock + ", content="
				+ content + ", picUrls=" + picUrls + ", typeOfSend="
				+ typeOfSend + "]";
	}

}
