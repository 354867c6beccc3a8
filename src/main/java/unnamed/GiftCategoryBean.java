/*
 * Holds a first-level gift category: id, name, a raw list of child categories, image URL, update
 * time as text and an integer gift type. It implements Serializable, so Java serialization of an
 * instance also needs every element held in class2List to be serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 礼品的第一级分类
 * 
 * 
 */
public class GiftCategoryBean implements Serializable {
	private String class1Id;// 分类Id
	private String class1Name;// 主分类名称
	/**
	 * Raw List, so its element type is not enforced and callers must cast on read. The setter
	 * keeps the caller's list and the getter returns that same object, so any change shows on both
	 * sides.
	 */
	private List class2List; // 子分类的列表
	/**
	 * No accessor sets or returns this field, so it stays null and only appears in toString.
	 */
	private String class1ImageUrl; // 分类图片链接
	private String updateTime;// 更新时间
	private int giftType;// 礼品类型

	public String getClass1Id() {
		return class1Id;
	}

	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}

	public void setClass1Id(String class1Id) {
		this.class1Id = class1Id;
	}

	public void setClass2List(List class2List) {
		this.class2List = class2List;
	}

	public String getClass1Name() {
		return class1Name;
	}

	public void setClass1Name(String class1Name) {
		this.class1Name = class1Name;
	}

	public List getClass2List() {
		return class2List;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getGiftType() {
		return giftType;
	}

	public GiftCategoryBean() {
		super();
	}

	@Override
	public String toString() {
		return "GiftCategoryBean [class1id=" + class1Id + ", class1Name="
				+ class1Name + ", class2List=" + class2List
				+ ", class1ImageUrl=" + class1ImageUrl + ", updateTime="
				+ updateTime + ", giftType=" + giftType + "]";
	}

}
