package com.valtevio.mxx.limitart.define;

/**
 * 图片对象接口
 */
public interface ImageObj {
    /**
     * 获取图片名
     *
     * @return 图片名
     */
    String getImageName();
}
