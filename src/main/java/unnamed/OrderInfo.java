/*
 * Summarises one order with numeric order state, pay type, delivery type and refund state, plus
 * order id, receiver name and phone, creation time as a long, address, remark and tracking number.
 * deliveryType has a setter but no getter here. refundState is set to 0 explicitly and the other
 * ints also default to 0.
 */
package unnamed;

public class OrderInfo {
	private int orderState;
	private int payType;
	private int deliveryType;
	private String orderId;
	private String receiverName;
	private String receiverPhone;
	/**
	 * Stored as a long rather than as text; this class fixes no unit for it.
	 */
	private long createTime;
	private String address;
	private String remark;
	private String expressNo;
	private int refundState = 0;
	public int getOrderState() {
		return orderState;
	}
	/**
	 * The parameter is named status but it writes orderState, which getOrderState returns.
	 */
	public void setOrderState(int status) {
		this.orderState = status;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setDeliveryType(int deliveryType) {
		this.deliveryType = deliveryType;
	}
	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}
	public String getReceiverName() {
		return receiverName;
	}
	public void setRefundState(int refundState) {
		this.refundState = refundState;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getReceiverPhone() {
		return receiverPhone;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}
	public String getAddress() {
		return address;
	}
	public String getRemark() {
		return remark;
	}
	public String getExpressNo() {
		return expressNo;
	}
	public int getRefundState() {
		return refundState;
	}
}
