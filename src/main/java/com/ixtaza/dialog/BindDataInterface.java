/*
 * Single-method contract for pushing a data object into a dialog or its view.
 */
package com.ixtaza.dialog;

public interface BindDataInterface<T> {

    /**
     * 绑定数据，BaseTypeDialog可通过BindDataInterface绑定数据
     */
    void bindData(T data);

}
