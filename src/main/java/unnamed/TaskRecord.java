/*
 * Holds one task's name, time span, size, bookkeeping times and status as a plain bean with no
 * validation. End may therefore precede start, and width or height may be negative.
 */
package unnamed;

public class TaskRecord {
	private String name;

	private long startTime;

	private long endTime;

	private int width;

	private int height;

	private long createTime;

	private long updateTime;

	private int status;

	public String getName() {
		return name;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * A bare int whose meaning this class does not define or check.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getHeight() {
		return height;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getStatus() {
		return status;
	}
}
