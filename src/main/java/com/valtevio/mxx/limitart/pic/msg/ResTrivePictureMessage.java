/*
 * Response message that holds one download URL and is identified by the numeric code 105100 rather
 * than a path. Its only field is written to and read from the map under the same "downloadUrl"
 * key.
 */
package com.valtevio.mxx.limitart.pic.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResTrivePictureMessage extends UrlMessageImpl<Integer> {

	private String downloadUrl;
	
	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	
	@Override
	public QueryMethod getMethod() {
		// Returns null instead of a QueryMethod, as every Integer-addressed response in this
		// document does.
		return null;
    }  
	
	@Override
    public Integer getUrl() {
        return 105100;  
    }  
  
    @Override  
    public void readMessage(ConstraintMap buf) {  
    	downloadUrl = buf.getString2("downloadUrl");
    }  
  
    @Override  
    public void writeMessage(ConstraintMap buf) throws Exception {
    	buf.putString("downloadUrl", downloadUrl);
    }

}
