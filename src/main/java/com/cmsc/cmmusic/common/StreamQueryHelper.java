/*
 * Queries a stream address for a song at a given code rate. queryStreamUrl builds a request body
 * from the two values, wraps it with CmmusicApi.wrapRequestXml, posts it and parses the reply with
 * a pull parser. Any exception from posting or parsing is printed, and the method then returns
 * null.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;

import com.cmsc.cmmusic.common.model.StreamRsp;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 流地址查询工具类.
 */
public final class StreamQueryHelper {

	/**
	 * 流媒体地址查询接口.
	 * @param  musicId 歌曲ID
	 * @param  codeRate 码率
	 * @return {@link com.cmsc.cmmusic.common.model.StreamRsp}，失败时为 null
	 */
	public static StreamRsp queryStreamUrl(Context context,String musicId,String codeRate) {
		StringBuilder contentBuil = new StringBuilder();
		contentBuil.append("<musicId>").append(musicId).
		append("</musicId>").append("<codeRate>").
		append(codeRate).append("</codeRate>");

		//获取RequestXml
		String xml = CmmusicApi.wrapRequestXml(contentBuil.toString());
		
		StreamRsp streamRsp = null;
		try {
			// Parsing exceptions propagate to the catch below, so a malformed reply also yields
			// null.
			InputStream responseStream = HttpRequestHelper.postString(context,"http://203.0.113.10:90/wapServer/1.0/stream/query", xml);
			streamRsp = parseStreamResponse(responseStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return streamRsp;
	}
	
	private static StreamRsp parseStreamResponse(final InputStream inStream) throws IOException, XmlPullParserException{
		// A null stream yields null rather than an empty response object.
		if(inStream == null){
			return null;
		}
		StreamRsp streamRsp = new StreamRsp();
		
		try{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(inStream, "UTF-8");
			int event = parser.getEventType();
			// Takes resCode, resMsg and streamUrl by tag name, ignoring case and nesting depth. A
			// repeated tag overwrites the earlier value, and other tags are skipped.
			while (XmlPullParser.END_DOCUMENT != event) {
				String nodeName = parser.getName();
				switch (event) {
					case XmlPullParser.START_TAG:
						
						if (nodeName.equalsIgnoreCase("resCode")) {
							streamRsp.setResCode(parser.nextText());
						} else if (nodeName.equalsIgnoreCase("resMsg")) {
							streamRsp.setResMsg(parser.nextText());
						} else if (nodeName.equalsIgnoreCase("streamUrl")) {
							streamRsp.setStreamUrl(parser.nextText());
						}
						
						break;
					default:
						break;
				}
				event = parser.next();
			}
		
		}finally{
			// Closes the stream even when parsing throws; errors on close are ignored.
			if(inStream != null){
				try{
					inStream.close();
				}catch(IOException e){
					
				}
			}
		
		}
		
		// Fields missing from the reply stay unset on the returned object.
		return streamRsp;
	}
}
