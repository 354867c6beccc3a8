/*
 * Holds one row of a gift-order list: order and gift ids, name, count, points cost, delivery
 * method, recipient, address, remark, order date, store id, state, redemption code, image path and
 * gift type. Every field except giftType is a string passed through untouched. giftId, address and
 * branchId have setters but no getters, and receivePersonName has neither, so it stays null and
 * only shows up in toString.
 */
package unnamed;

/**
 * order的列表bean
 * 
 * 
 */
public class GiftOrderListItem {
	private String orderId;// 订单Id
	private String giftId;// 礼品Id
	private String giftName;// 商品名称
	/**
	 * Count and points are both strings, and nothing here checks that they are numeric or ties one
	 * to the other; a count of "2" with points "300" is stored exactly as given.
	 */
	private String giftCount;// 商品数量
	private String integralCount;// 积分数量
	private String typeOfSend;// 礼品的Send类型
	private String receivePersonName;// 收货人姓名
	private String address;// 收货地址
	private String remark;// 留言
	private String orderDate;// 下单日期
	private String branchId;// 专卖店Id
	/**
	 * Free text, because this class defines no set of allowed state values.
	 */
	private String state;// 状态
	private String exchangeCode;// 兑换码
	private String imageUrl;// 图片路径
	/**
	 * Stays 0 until setGiftType is called.
	 */
	private int giftType;// 礼品类型

	public String getOrderId() {
		return orderId;
	}

	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getGiftCount() {
		return giftCount;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getIntegralCount() {
		return integralCount;
	}

	public void setGiftCount(String giftCount) {
		this.giftCount = giftCount;
	}

	public String getTypeOfSend() {
		return typeOfSend;
	}

	public void setIntegralCount(String integralCount) {
		this.integralCount = integralCount;
	}

	public String getRemark() {
		return remark;
	}

	public void setTypeOfSend(String typeOfSend) {
		this.typeOfSend = typeOfSend;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getState() {
		return state;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public int getGiftType() {
		return giftType;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public GiftOrderListItem() {
		super();
	}

	@Override
	public String toString() {
		// Prints every field, including the ones with no getter, so it is the only place those
		// values can be read back here.
		return "GiftOrderListItem [orderID=" + orderId + ", giftID=" + giftId
				+ ", giftName=" + giftName + ", giftCount=" + giftCount
				+ ", integralCount=" + integralCount + ", typeOfSend="
				+ typeOfSend + ", receivePersonName=" + receivePersonName
				+ ", address=" + address + ", remark=" + remark
				+ ", orderDate=" + orderDate + ", branchID=" + branchId
				+ ", state=" + state + ", exchangeCode=" + exchangeCode
				+ ", imageUrl=" + imageUrl + ", giftType=" + giftType + "]";
	}

}
