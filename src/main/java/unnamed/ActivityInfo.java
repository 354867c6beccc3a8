/*
 * Holds one activity's display data as plain strings plus a numeric update time, filled and read
 * through accessors with no logic of their own; updateTime can be set but this class offers no
 * getter for it.
 */
package unnamed;

public class ActivityInfo {
	private String picUrl;
	private String title;
	private String description;
	/**
	 * Price and stock are kept as text exactly as supplied; nothing here parses or checks them as
	 * numbers.
	 */
	private String price;
	private String stock;
	private String date;
	private long updateTime;
	public String getPicUrl() {
		return picUrl;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getStock() {
		return stock;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	
}
