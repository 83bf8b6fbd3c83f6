// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served: IndexableEntity, an item indexed
// by the pinyin of one of its fields.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
