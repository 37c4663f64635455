/*
 * A plain mutable pair with public fields and matching accessors; TipKXPopupView uses it with
 * String content and String data, and nothing checks for null.
 */
package com.ixtaza.xpopup.entity;

/**
 * What a popup shows: its content, and data M handed back when the popup is used.
 */
public class XPopupEntity<T, M> {

    public T content;

    public M data;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public M getData() {
        return data;
    }

    public void setData(M data) {
        this.data = data;
    }
}
