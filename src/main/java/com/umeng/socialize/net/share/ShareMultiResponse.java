/*
 * Response for share requests that hands the JSON object to BaseResponse and adds public fields
 * the constructor leaves unset; toString prints them with the inherited message and status code.
 */
package com.umeng.socialize.net.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.base.BaseResponse;

import java.util.Map;

import org.json.JSONObject;

/**
 * 多平台分享响应
 * 
 */
public class ShareMultiResponse extends BaseResponse {

	public ShareMultiResponse(Integer stCode, JSONObject o) {
		super(o);
	}


	public Map<SHARE_MEDIA, Integer> infoMap;
	public String weiboId;

	public SHARE_MEDIA platform;

	@Override
	public String toString() {
		return "ShareMultiResponse [mInfoMap=" + infoMap + ", mWeiboId=" + weiboId + ", mMsg=" + mMsg
				+ ", mStCode=" + mStCode + "]";
	}

}
