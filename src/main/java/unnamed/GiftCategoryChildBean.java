/*
 * Holds a second-level gift category with id and name accessors. It is Serializable, and
 * class2ImageUrl has no accessor here, so it stays null and shows only in toString.
 */
package unnamed;

import java.io.Serializable;

/**
 * 礼品的第二级分类
 * 
 * 
 */
public class GiftCategoryChildBean implements Serializable {
	private String class2Id;
	private String class2Name;
	private String class2ImageUrl;

	public String getClass2Id() {
		return class2Id;
	}

	public void setClass2Id(String class2Id) {
		this.class2Id = class2Id;
	}

	public String getClass2Name() {
		return class2Name;
	}

	public void setClass2Name(String class2Name) {
		this.class2Name = class2Name;
	}

	public GiftCategoryChildBean() {
		super();
	}

	@Override
	public String toString() {
		return "GiftCategotyChildBean [class2id=" + class2Id + ", class2Name="
				+ class2Name + ", class2ImageUrl=" + class2ImageUrl + "]";
	}

}
