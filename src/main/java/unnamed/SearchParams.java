/*
 * Holds a search request's keyword, sort field, page number and page size. pageSize can be set but
 * not read here, and both ints default to 0.
 */
package unnamed;

/**
 * 搜索参数
 */
public class SearchParams {
	private String keyword;
	private String sortField;
	private int pageNo;
	private int pageSize;
	public String getKeyword() {
		return keyword;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getSortField() {
		return sortField;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setSortField(String sortField) {
		this.sortField = sortField;
	}
	public int getPageNo() {
		return pageNo;
	}
	
}
