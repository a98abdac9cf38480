/*
 * Request message that carries one picture URL and is sent by GET to a fixed path. The same
 * "picUrl" key is used for writing and reading, so a write followed by a read returns the same
 * value.
 */
package com.valtevio.mxx.limitart.pic.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqTrivePictureMessage extends UrlMessageImpl<String> {

	private String picUrl;
	
	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	@Override
	public QueryMethod getMethod() {
		return QueryMethod.GET;
    }  
	
	@Override
    public String getUrl() {
        // The String address type means this request is addressed by path, while the response
        // classes here use numeric codes.
        return "/pic/reqtrivepicture";  
    }  
  
    @Override  
    public void readMessage(ConstraintMap buf) {  
    	picUrl = buf.getString2("picUrl");
    }  
  
    @Override  
    public void writeMessage(ConstraintMap buf) throws Exception {
    	buf.putString("picUrl", picUrl);
    }

}
