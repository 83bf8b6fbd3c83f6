// Stand-in for the JChat demo's ImageEvent: the chat input's apps grid asks for a picture
// (flag 1 gallery, 2 camera).
package jiguang.chat.utils.event;

public class ImageEvent {
    private final int flag;

    public ImageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
