// Stand-in for the JChat demo's TipItem: one entry of a TipView menu.
package jiguang.chat.view;

public class TipItem {
    private final String title;

    public TipItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
