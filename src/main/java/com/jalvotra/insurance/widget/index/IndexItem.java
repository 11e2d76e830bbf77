package com.jalvotra.insurance.widget.index;

/**
 * One row of the indexed list: an index title row, a data row, or a header/footer row. Rows are
 * told apart by identity (equals is not overridden), so removeAll drops exactly the rows given.
 */
public class IndexItem<T> {
    //索引标题行
    static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    //数据行
    static final int TYPE_CONTENT = Integer.MAX_VALUE;

    private final int itemType;
    //索引字母，如 "A"、"#"
    private final String key;
    //标题文字；数据行与标题行相同，header/footer 可为 null
    private final String headerData;
    //被索引的字段（名字）
    private final String name;
    private final T data;
    //在调用方列表中的原始位置
    private final int groupPosition;
    //1: header, 2: footer
    private final int priority;

    IndexItem(int itemType, String key, String headerData, String name, T data, int groupPosition, int priority) {
        this.itemType = itemType;
        this.key = key;
        this.headerData = headerData;
        this.name = name;
        this.data = data;
        this.groupPosition = groupPosition;
        this.priority = priority;
    }

    public int getItemType() {
        return itemType;
    }

    public String getKey() {
        return key;
    }

    public String getHeaderData() {
        return headerData;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public int getPriority() {
        return priority;
    }
}
