/*
 * Describes one branch store, with public string fields for ids, city, name, address, phone,
 * coordinates and hours that callers assign directly. getMName, getMAddress and getMPhone copy the
 * matching public field into a private mirror before returning it, so toString shows those mirrors
 * only after the getters have run. The coordinate getters turn the stored text into doubles.
 */
package unnamed;

/**
 * 专卖店信息
 * 
 */
public class FilialeInfo {

	public String branchId;// 专卖店ID
	public String cityId;// 市Id
	public String cityName;// 市Name
	public String shopName;// 门店名
	public String shopAddress;// 门店地址
	public String phoneNumber;// 联系号码
	public String shopLat;// 门店纬度
	public String shopLng; // 门店经度
	public String startTime;// 营业开始时间
	public String endTime;// 营业结束时间
	public String businessHours;// 营业时间
	
	private String mName = null;
	private String mAddress = null;
	private String mPhone = null;
	/**
	 * Nothing in this class assigns mTime, so toString always prints it as null.
	 */
	private String mTime = null;
	
	public String getMName(){
		mName = shopName;
		return mName;
	}
	
	public String getMAddress(){
		mAddress = shopAddress;
		return mAddress;
	}
	
	public String getMPhone(){
		mPhone = phoneNumber;
		return mPhone;
	}

	
	public double getShopLatitude(){
		// An empty string yields 0. Other text goes to Double.parseDouble, so "31.2" gives 31.2
		// and non-numeric text throws NumberFormatException. A null field throws
		// NullPointerException at length(), so callers must set shopLat and shopLng first.
		return (shopLat.length()!=0)?Double.parseDouble(shopLat):0;
	}
	
	public double getShopLongitude(){
		return (shopLng.length()!=0)?Double.parseDouble(shopLng):0;
	}
	
	public String getBusinessHours(){
		return businessHours;
	}
	@Override
	public String toString() {
		return "FilialeInfo [branchID=" + branchId + ", cityID=" + cityId
				+ ", cityName=" + cityName + ", shopName=" + shopName
				+ ", shopAddress=" + shopAddress + ", phoneNumber="
				+ phoneNumber + ", shopLat=" + shopLat + ", shopIng=" + shopLng
				+ ", startTime=" + startTime + ", endTime=" + endTime
				+ ", businessHours=" + businessHours + ", mName=" + mName
				+ ", mAdderss=" + mAddress + ", mPhone=" + mPhone + ", mTime="
				+ mTime + "]";
	}
	
	
}
