package com.valtevio.mxx.limitart.define;

/**
 * 监视事件接口
 */
public interface IWatchCallback<T extends CacheObj> {
    /**
     * 事件触发
     *
     * @param cacheObj 缓存对象
     */
    void onNotified(T cacheObj);
}
