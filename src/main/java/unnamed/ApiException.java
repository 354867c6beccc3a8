/*
 * Exception whose detail message is the StringTable text stored under the given key.
 */
package unnamed;

public class ApiException extends Exception {

    private String key;
    private String message;


    public ApiException(String key) {
        super(StringTable.lookup(key));
        this.key = key;
        this.message = StringTable.lookup(key);
    }
}
