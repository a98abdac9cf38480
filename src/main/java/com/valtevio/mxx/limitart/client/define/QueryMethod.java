package com.valtevio.mxx.limitart.client.define;

/**
 * 查询方式
 */
public enum QueryMethod {
    /** 表单提交 **/
    POST,
    /** URL get **/
    GET
}
