/*
 * A single boolean query telling whether opening came from a notification.
 */
package com.ixtaza.interfaces;

public interface CheckOutSideOpenInterface {

    /**
     * 是否是通知打开
     */
    boolean isOutSideOpen();
}
