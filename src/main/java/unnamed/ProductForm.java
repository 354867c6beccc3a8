/*
 * Product form holding title, content, image URL, category, tag, status and remark; only setters
 * are defined here, every text field starts null and status starts at 0.
 */
package unnamed;

public class ProductForm {
	private String title = null;
	private String content = null;
	private String imageUrl = null;
	private String category = null;
	private String tag = null;
	private int status = 0;
	private String remark = null;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
