// Stand-in for the JChat demo's EmoticonClickListener.
package jiguang.chat.utils.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelete);
}
