/*
 * Wraps one text into an XML request whose root is CaiyinContent and whose text element holds the
 * Base64 form of the processed text.
 */
package com.melvenia.control.bean;

import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.encry.Base64Code;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.io.xml.DomDriver;

@XStreamAlias("CaiyinContent")
public class CaiyinContent {
	public static String xmlns = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
	
	@XStreamAlias("text")
	public String content;
	
	
	public CaiyinContent (String content)
	{
		// Non-empty text is trimmed first; null and empty text skip trimming and go straight to
		// Setting.getSpecialString.
		if (content != null && !content.equals(""))
			content = content.trim();
		
		setContent(Base64Code.encodedBase64(Setting.getSpecialString(content)));
	}
	
	
	public static String getRelevanceRequest(String content)
	{
		CaiyinContent caiyinContent = new CaiyinContent(content);
		
		XStream xs = new XStream(new DomDriver());
		
		xs.autodetectAnnotations(true);
		
		// XStream output carries no XML declaration, so one is prepended; a new XStream is built
		// on each call.
		return xmlns + xs.toXML(caiyinContent);
	}
	
	public static void main(String[] args)
	{
		System.out.println(CaiyinContent.getRelevanceRequest("aaaaaaa"));
	}
	
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
