/*
 * Extends ReservationSummary with the booker's name and phone, the shop's reply and phone, and the
 * customer's remark, adding only accessors.
 */
package unnamed;

public class ReservationDetail extends ReservationSummary {

	/**
	 * 预约人
	 */
	private String name;

	/**
	 * 预约人电话
	 */
	private String phone;

	/**
	 * 商家回复
	 */
	private String shopReply;

	/**
	 * 顾客留言
	 */
	private String remark;

	/**
	 * 商家电话
	 */
	private String shopPhone;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getShopReply() {
		return shopReply;
	}

	public void setShopReply(String shopReply) {
		this.shopReply = shopReply;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone(String shopPhone) {
		this.shopPhone = shopPhone;
	}

	@Override
	public String toString() {
		// Reads the protected fields of ReservationSummary directly and interleaves them with its
		// own. A new field in either class therefore has to be added here by hand. The label text
		// matches the parent's toString.
		return "ReservationListItem [state=" + state + ", reserveId=" + reserveId + ", reserveDate=" + reserveDate
				+ ", reserveTime=" + reserveTime + ", weekday=" + weekday + ", name=" + name + ", phone=" + phone
				+ ", personCount=" + personCount + ", shopReply=" + shopReply + ", remark=" + remark + ", shopName="
				+ shopName + ", shopPhone=" + shopPhone + ", address=" + address + "]";
	}

}
