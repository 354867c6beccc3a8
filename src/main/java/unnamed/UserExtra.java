/*
 * Holds a member's summary counts and card details, such as open orders, claimed coupons, points,
 * reservations and card level, alongside the new and old card numbers. It has no logic beyond its
 * accessors and toString.
 */
package unnamed;

public class UserExtra {
	/**
	 * 未完成订单数
	 */
	private int notCompleteOrder;

	/**
	 * 领取优惠券数量
	 */
	private int exchangeGift;

	/**
	 * 当前积分
	 */
	private int currentIntegral;

	/**
	 * 预约数量
	 */
	private int reserveCount;

	/**
	 * 会员卡级别
	 */
	private int cardLevel;

	/**
	 * 会员卡换后的卡号
	 */
	private String cardNumber;

	/**
	 * 旧会员卡号
	 */
	private String oldCardNumber;

	/**
	 * 总积分
	 */
	private int totalIntegral;

	public int getNotCompleteOrder() {
		return notCompleteOrder;
	}

	public void setNotCompleteOrder(int notCompleteOrder) {
		this.notCompleteOrder = notCompleteOrder;
	}

	/**
	 * Holds the number after a card change, while setOldCardNumber keeps the earlier one. Both are
	 * strings, so any leading zeros are kept.
	 */
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public int getExchangeGift() {
		return exchangeGift;
	}

	public void setExchangeGift(int exchangeGift) {
		this.exchangeGift = exchangeGift;
	}

	public void setOldCardNumber(String oldCardNumber) {
		this.oldCardNumber = oldCardNumber;
	}

	public int getCurrentIntegral() {
		return currentIntegral;
	}

	/**
	 * Current and total points are separate fields, and this class never derives one from the
	 * other.
	 */
	public void setCurrentIntegral(int currentIntegral) {
		this.currentIntegral = currentIntegral;
	}

	public int getReserveCount() {
		return reserveCount;
	}

	public void setReserveCount(int reserveCount) {
		this.reserveCount = reserveCount;
	}

	public int getCardLevel() {
		return cardLevel;
	}

	public void setCardLevel(int cardLevel) {
		this.cardLevel = cardLevel;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getOldCardNumber() {
		return oldCardNumber;
	}

	public int getTotalIntegral() {
		return totalIntegral;
	}

	@Override
	public String toString() {
		// Fields after reserveCount are joined with a comma and no space, and oldCardNumber is
		// labelled oldcardNumber, so code reading this text must expect those exact labels.
		return "UserExtra [notCompleteOrder=" + notCompleteOrder + ", exchangeGift=" + exchangeGift
				+ ", currentIntegral=" + currentIntegral + ", reserveCount=" + reserveCount + ",cardNumber="
				+ cardNumber + ",oldcardNumber=" + oldCardNumber + ",cardLevel=" + cardLevel + "]";
	}

}
