/*
 * Holds the text, grouping and link fields of one article as a plain mutable bean with no logic
 * beyond its accessors.
 */
package unnamed;

public class ArticleInfo {
    private String title = null;
    private String content = null;
    private String category = null;
    private String tag = null;
    private String source = null;
    private String link = null;
    private String thumb = null;
    /**
     * Starts at -1, while every other field starts as null. setSortOrder stores its argument with
     * no range check.
     */
    private int sortOrder = -1;
    private String summary = null;

    public String getTitle() {
        return title;
    }

    public void setSortOrder(int order) {
        this.sortOrder = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * link and thumb can be set, but this class offers no getter for either.
     */
    public void setLink(String link) {
        this.link = link;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
