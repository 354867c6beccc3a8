/*
 * Pairs an untyped List of items with a checked flag. The list reference is stored as given, not
 * copied.
 */
package unnamed;

import java.util.List;

public class ProductPoolPageHolder {
    private List items;
    private boolean checked;

    public List getItems() {
        return this.items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
