package com.brisarel.invoking.message;

/**
 * Marks an interface whose getters each name one event, see InvokingMessage.
 */
public interface IEventsDefine {
}
