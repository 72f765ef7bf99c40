/*
 * Keeps one MultiIpContext per thread in a static ThreadLocal, which is set at the start of a
 * request, read during it and cleared afterwards.
 */
package com.dalritra.pasm.core.network;

/**
 * 存取当前线程的多ip上下文
 */
public class MultiIpContextHolder {

    // 存放当前请求的多网卡对象集合信息
    private static ThreadLocal<MultiIpContext> contextHolder = new ThreadLocal<MultiIpContext>();

    public static void clearContext() {
        contextHolder.set(null);
    }

    /**
     * Returns null when nothing has been set on the calling thread.
     */
    public static MultiIpContext getContext() {
        return contextHolder.get();
    }

    public static void setContext(MultiIpContext context) {
        contextHolder.set(context);
    }
}
