package unnamed;

/**
 * Marks the accessor constructors of ResultHandler and TaskWorker; callers pass null.
 */
public final class AccessMarker {
}
