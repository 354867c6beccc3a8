/*
 * Holds the list-level facts of one reservation, all as strings, in protected fields.
 * ReservationDetail reads these fields directly in its own toString. Values such as the party size
 * are kept as text, so no parsing or range check happens here.
 */
package unnamed;

public class ReservationSummary {
	/**
	 * 预约状态
	 */
	protected String state;

	/**
	 * 预约编号
	 */
	protected String reserveId;

	/**
	 * 预约日期
	 */
	protected String reserveDate;

	/**
	 * 预约时间
	 */
	protected String reserveTime;

	/**
	 * 周几
	 */
	protected String weekday;

	/**
	 * 预约的人数
	 */
	protected String personCount;

	/**
	 * 商家的名字
	 */
	protected String shopName;

	/**
	 * 商家的地址
	 */
	protected String address;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getReserveId() {
		return reserveId;
	}

	public void setReserveId(String reserveId) {
		this.reserveId = reserveId;
	}

	public String getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(String reserveDate) {
		this.reserveDate = reserveDate;
	}

	public String getReserveTime() {
		return reserveTime;
	}

	public void setReserveTime(String reserveTime) {
		this.reserveTime = reserveTime;
	}

	public String getWeekday() {
		return weekday;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public String getPersonCount() {
		return personCount;
	}

	/**
	 * Stored as text, with no check that it holds a number.
	 */
	public void setPersonCount(String personCount) {
		this.personCount = personCount;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public String toString() {
		// Prints only this class's fields. ReservationDetail overrides it to print its own fields
		// between these.
		return "ReservationListItem [state=" + state + ", reserveId=" + reserveId + ", reserveDate=" + reserveDate
				+ ", reserveTime=" + reserveTime + ", weekday=" + weekday + ", personCount=" + personCount
				+ ", shopName=" + shopName + ", address=" + address + "]";
	}

}
