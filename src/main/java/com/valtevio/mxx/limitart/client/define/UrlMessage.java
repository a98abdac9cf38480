/*
 * Base for request messages, where T is the URL's type: String when sending and Integer for
 * factory-registered messages. Subclasses give the query method and read and write their fields
 * through ConstraintMap params.
 */
package com.valtevio.mxx.limitart.client.define;

import android.support.v4.util.ArrayMap;

import com.valtevio.mxx.limitart.collection.ConstraintMap;

/** URL消息 **/
public abstract class UrlMessage<T> {
    /**
     * Holds upload files keyed by name; putFile with an existing name replaces its content, and
     * getFiles returns this same live map.
     */
    private ArrayMap<String, byte[]> files = new ArrayMap<String, byte[]>();

    public ArrayMap<String, byte[]> getFiles() {
        return files;
    }
    
    public void putFile(String name, byte[] content){
    	files.put(name, content);
    }
    
    public abstract T getUrl();

    public abstract QueryMethod getMethod();

    public abstract void readMessage(ConstraintMap params);

    public abstract void writeMessage(ConstraintMap params) throws Exception;
}
