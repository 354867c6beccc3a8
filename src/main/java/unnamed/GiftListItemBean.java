/*
 * Holds one entry of a gift list: id, title, icon URL, points value, description and an integer
 * gift type. The accessors only store and return fields, and toString lists them all.
 */
package unnamed;

/**
 * 礼品列表项
 * 
 * 
 */
public class GiftListItemBean {
	private String id;
	private String title;// 标题
	private String imageUrl; // 图标
	/**
	 * The points value is kept as text, so callers that compare or sum it must parse it
	 * themselves.
	 */
	private String integralCount;// 积分价值
	private String content;// 礼品描述
	/**
	 * Stays 0, the int default, until setGiftType is called.
	 */
	private int giftType;// 礼品类型

	public String getId() {
		return id;
	}

	public void setGiftType(int giftType) {
		this.giftType = giftType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIntegralCount() {
		return integralCount;
	}

	public void setIntegralCount(String integralCount) {
		this.integralCount = integralCount;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getGiftType() {
		return giftType;
	}

	public GiftListItemBean() {
		super();
	}

	@Override
	public String toString() {
		return "GiftListItemBean [id=" + id + ", title=" + title
				+ ", imageUrl=" + imageUrl + ", integralCount=" + integralCount
				+ ", content=" + content + ", giftType=" + giftType + "]";
	}

}
