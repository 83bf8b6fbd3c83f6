// Stand-in for the JChat demo's EmoticonEntity: one emoticon (its text, and an icon uri for
// picture emoticons).
package jiguang.chat.utils.keyboard.data;

public class EmoticonEntity {
    private final String iconUri;
    private final String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
