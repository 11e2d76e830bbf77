package com.jalvotra.insurance.widget.index;

/**
 * An entry of an indexed list: the field it is indexed by, and that field's pinyin.
 */
public interface IndexData {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
