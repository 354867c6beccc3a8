package unnamed;

import java.util.HashMap;

/**
 * Error key to message table behind StringTable (ApiException messages).
 */
public class StringMap extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
}
