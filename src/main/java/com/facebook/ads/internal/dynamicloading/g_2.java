/*
 * Builds a dynamic proxy for the requested interface, sending every call on it to the shared
 * handler in field b, and returns it cast to that interface.
 */
package com.facebook.ads.internal.dynamicloading;

import proxy.ProxyInvocationHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class g_2 {
    public Method a;

    public final ProxyInvocationHandler b = new ProxyInvocationHandler(this, 1);

    public final Object a(Class<?> interfaceClass) {
        Object proxy = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{interfaceClass}, b);
        return interfaceClass.cast(proxy);
    }

}
