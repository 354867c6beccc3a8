/*
 * Holds a short product summary: id, name, image URL, subtitle, a raw options list, brand,
 * category, update time and an integer type. The accessors store and return values as given, with
 * the options list shared by reference. updateTime can be set but not read back here.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 商品简介
 * 
 */
public class ProductBrief {
	private String id;
	private String name;
	private String imageUrl;
	private String subtitle;
	private ArrayList options;
	private String brand;
	private String category;
	private long updateTime;
	/**
	 * Starts at 1 rather than Java's default 0, so an unset brief reports type 1; ProductItem, by
	 * contrast, starts at 0.
	 */
	private int type = 1;// 当前商品的类型，默认为1

	public String getId() {
		return id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOptions(ArrayList options) {
		this.options = options;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public ArrayList getOptions() {
		return options;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getBrand() {
		return brand;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public int getType() {
		return type;
	}
}
