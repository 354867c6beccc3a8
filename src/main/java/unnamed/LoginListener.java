/*
 * Callback that receives the login outcome; LoginResponseHandler calls onResult once per response.
 */
package unnamed;

public interface LoginListener{
	void onResult(boolean isLoggedIn);
}
