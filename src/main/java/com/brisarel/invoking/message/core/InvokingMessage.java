package com.brisarel.invoking.message.core;

import com.brisarel.invoking.message.IEventsDefine;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out an IEventsDefine interface whose getters return LiveEventBus observables: each getter
 * is one event, keyed by the interface and the getter's name.
 */
public class InvokingMessage {

    public static final InvokingMessage instance = new InvokingMessage();

    public final Map<Class<?>, Object> events = new HashMap<>();

    public static InvokingMessage getInstance() {
        return instance;
    }

    public synchronized <T extends IEventsDefine> T get(Class<T> define) {
        Object proxy = events.get(define);
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(define.getClassLoader(), new Class<?>[]{define},
                    (target, method, args) -> method.getDeclaringClass() == Object.class
                            ? method.invoke(this, args)
                            : LiveEventBus.get(define.getName() + "." + method.getName()));
            events.put(define, proxy);
        }
        return define.cast(proxy);
    }
}
