/*
 * Describes one product line in a cart: product id, name, image URL, subtitle, summary, quantity
 * and update time. Every string field starts as an empty string and quantity starts at 0, so the
 * getters on a fresh instance return "" rather than null until a setter overwrites the value.
 */
package unnamed;

public class CartProduct {
	/**
	 * Long update time with no unit fixed by this class; it stays 0 until setUpdateTime is called.
	 */
	private long updateTime;
	private String productId = "";
	private String productName = "";
	private String imageUrl = "";
	private String subtitle = "";
	private String summary = "";
	private int quantity = 0;

	public String getProductId() {
		return productId;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public long getUpdateTime() {
		return updateTime;
	}
}
