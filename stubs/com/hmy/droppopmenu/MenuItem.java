// Stand-in for DropPopMenu (com.hmy.droppopmenu), not served: MenuItem, an id and a title.
package com.hmy.droppopmenu;

public class MenuItem {
    private final int itemId;
    final String itemTitle;

    public MenuItem(int itemId, String itemTitle) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }

    public int getItemId() {
        return itemId;
    }
}
