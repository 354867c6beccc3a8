/*
 * Holds one product line inside an order detail: id, name, price, content and count as text, plus
 * an array of image URLs. The accessors store and return the values as given.
 */
package unnamed;

public class OrderDetailItemBean {
	private String productId;// 商品Id
	private String productName;// 商品Name
	private String productPrice;// 商品Price
	private String productContent;// 商品Content
	private String productCount;// 商品数量
	/**
	 * The array is shared with the caller, not copied, so changes made through either reference
	 * are visible to both.
	 */
	private String[] imageUrls;// 图片Url的数组

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setImageUrls(String[] imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getProductContent() {
		return productContent;
	}

	public void setProductContent(String productContent) {
		this.productContent = productContent;
	}

	public String getProductCount() {
		return productCount;
	}

	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}

	public String[] getImageUrls() {
		return imageUrls;
	}

	public OrderDetailItemBean() {
		super();
	}

	@Override
	public String toString() {
		// Dereferences imageUrls, so it throws NullPointerException unless setImageUrls has first
		// received a non-null array.
		return "OrderDetailItemBean [productId=" + productId
				+ ", productName=" + productName + ", productPrice="
				+ productPrice + ", productContent=" + productContent
				+ ", productCount=" + productCount + ", imageUrl="
				+ imageUrls.toString() + "]";
	}

}
