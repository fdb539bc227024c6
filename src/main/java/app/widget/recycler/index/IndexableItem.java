package app.widget.recycler.index;

/** An entry of an indexed list: the text it is indexed by, and its pinyin once indexed. */
public interface IndexableItem {
    String getIndexField();

    void setIndexField(String indexField);

    void setPinyin(String pinyin);
}
