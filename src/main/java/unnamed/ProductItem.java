/*
 * Holds a product entry: name, a raw picture list, a single picture URL, content, remark, status,
 * a show-price flag, count, update time and type. Status is not returned as stored, because
 * getStatus recomputes it from the picture list on each call. showPrice and content can be set but
 * have no getters here.
 */
package unnamed;

import java.util.ArrayList;

public class ProductItem {
	private String name;
	private ArrayList pics;
	private String picUrl;
	private String content;
	private String remark;
	/**
	 * Only a cache of the last getStatus result; its stored value does not decide what getStatus
	 * returns.
	 */
	private int status;
	private boolean showPrice;
	private int count;
	private long updateTime;
	// 当前商品的类型，默认为0
	private int type = 0;

	public int getCount() {
		return count;
	}

	public void setPics(ArrayList pics) {
		this.pics = pics;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setShowPrice(boolean showPrice) {
		this.showPrice = showPrice;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	// 有图片时为1，否则为0
	public int getStatus() {
		// Overwrites the field on every call: null or empty pics gives 0, and a list of, say, 3
		// entries gives 1. A value passed to setStatus is therefore replaced by the next getStatus
		// call.
		if(pics==null) status=0;
		else{
			if(pics.size()==0) status=0;
			else status=1;
		}
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ArrayList getPics() {
		return pics;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getName() {
		return name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRemark() {
		return remark;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public int getType() {
		return type;
	}

	public ProductItem() {
		super();
	}

}
