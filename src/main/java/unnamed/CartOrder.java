package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The shopping cart handed to checkout (intent extra "cart2diinner"): the goods parameter sent to
 * createOrder ("id-count,id-count"), the selected ShopCartProducts and the total price text.
 */
public class CartOrder implements Serializable {

	private String goodsParam;
	private List<ShopCartProduct> products;
	private String totalPrice;

	public CartOrder(String goodsParam, List<ShopCartProduct> products, String totalPrice) {
		this.goodsParam = goodsParam;
		this.products = products;
		this.totalPrice = totalPrice;
	}

	public String getGoodsParam() {
		return goodsParam;
	}

	/** The same list as getProducts. */
	public List<ShopCartProduct> getItems() {
		return products;
	}

	public List<ShopCartProduct> getProducts() {
		return products;
	}

	/** The same text as getTotalPriceText. */
	public String getTotalPrice() {
		return totalPrice;
	}

	public String getTotalPriceText() {
		return totalPrice;
	}
}
