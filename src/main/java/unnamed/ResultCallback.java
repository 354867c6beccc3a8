/*
 * ResultHandler calls onResult with what, obj, arg2 and arg1, in that order.
 */
package unnamed;

public interface ResultCallback {
	public void onResult(Object... objects);
}
