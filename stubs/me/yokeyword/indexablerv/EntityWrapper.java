// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served: EntityWrapper, one row of an
// IndexableLayout (an index title, an indexed item or a header adapter's item).
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    final String index;
    final String indexTitle;
    final String pinyin;
    final int originalPosition;
    final T data;
    final int itemType;
    final IndexableHeaderAdapter<T> header;

    EntityWrapper(String index, String indexTitle, String pinyin, int originalPosition, T data, int itemType, IndexableHeaderAdapter<T> header) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.pinyin = pinyin;
        this.originalPosition = originalPosition;
        this.data = data;
        this.itemType = itemType;
        this.header = header;
    }
}
