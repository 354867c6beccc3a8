/*
 * Holds the detail view of one order, plus three static lookups that turn numeric codes into
 * Chinese display labels. The instance side stores status, order number, times, shop, images,
 * title, receiver, pay and delivery types, phone, address, courier, tracking number and remark
 * through plain accessors. The static methods take the code as an argument and read no field, so a
 * caller can pass, for example, getPayType() into getPayTypeName.
 */
package unnamed;

public class OrderDetailBean {
	private int status; // 状态
	private String orderNo; // 订单编号
	private String createTime; // 创建时间
	private String payTime; // 支付时间
	private String shopName; // 商家名称
	/**
	 * The array is held by reference; setImageUrls and getImageUrls share the caller's array
	 * without copying it.
	 */
	private String[] imageUrls; // 商品图片
	private String title; // 商品名称
	private String receiverName; // 收货人名字
	private int payType; // 支付方式
	private String phone; // 订单联系电话
	private String address; // 收货人地址
	private String expressCompany; // 快递公司名字
	/**
	 * Explicitly 0, which getDeliveryTypeName maps to 商家配送, so an order whose delivery type was
	 * never set shows that label.
	 */
	private int deliveryType = 0; // 发货类型
	private String expressNo; // 物流信息
	private String remark; // 备注

	/**
	 * Starts from the 到店支付 label, so any code outside 1 to 4, including 0 or a negative value,
	 * falls back to it; code 3 also maps to it explicitly. Example: 2 gives 支付宝网页支付 and 9 gives
	 * 到店支付.
	 */
	public static String getPayTypeName(int payType) {
		String payTypeName = "到店支付";
		if (payType == 1) {
			payTypeName = "支付宝客户端支付";
		} else if (payType == 2) {
			payTypeName = "支付宝网页支付";
		} else if (payType == 3) {
			payTypeName = "到店支付";
		} else if (payType == 4) {
			payTypeName = "货到付款";
		}
		return payTypeName;
	}

	/**
	 * Codes -1 and 1 through 6 each get a label, with -1 meaning 全部. Any other value, including 0,
	 * returns an empty string, so callers can test isEmpty() to detect an unmapped state.
	 */
	public static String getOrderStateName(int orderState) {
		String orderStateName = "";
		if (orderState == -1) {
			orderStateName = "全部";
		} else if (orderState == 1) {
			orderStateName = "未支付";
		} else if (orderState == 2) {
			orderStateName = "待消费";
		} else if (orderState == 3) {
			orderStateName = "已消费";
		} else if (orderState == 4) {
			orderStateName = "待退款";
		} else if (orderState == 5) {
			orderStateName = "已退款";
		} else if (orderState == 6) {
			orderStateName = "已取消";
		}
		return orderStateName;
	}

	/**
	 * Only 0 and 1 are mapped; every other value hits the default branch and returns an empty
	 * string.
	 */
	public static String getDeliveryTypeName(int deliveryType) {
		String deliveryTypeName = "";
		switch (deliveryType) {
		case 0:
			deliveryTypeName = "商家配送";
			break;
		case 1:
			deliveryTypeName = "到店消费";
			break;
		default:
			break;
		}
		return deliveryTypeName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImageUrls(String[] imageUrls) {
		this.imageUrls = imageUrls;
	}

	public int getPayType() {
		return payType;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getShopName() {
		return shopName;
	}

	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String[] getImageUrls() {
		return imageUrls;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public int getStatus() {
		return status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public int getDeliveryType() {
		return deliveryType;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public String getRemark() {
		return remark;
	}
}
