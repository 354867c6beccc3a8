package unnamed;

/**
 * Slot type of ApplicationManager.callbackHolder.
 */
public class CallbackHolder {
}
