/*
 * Builds a small XML request whose CrsVote root holds the given text in a Vote element, with an
 * XML declaration prepended.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.io.xml.DomDriver;

@XStreamAlias("CrsVote")
public class CrsVote {
	
	public static String xmlns = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
	
	public CrsVote(String vote)
	{
		setVote(vote);
	}
	
	@XStreamAlias("Vote")
	public String vote;
	
	/**
	 * A new XStream is built on each call, and the vote text is stored without trimming or
	 * encoding.
	 */
	public static String getCrsVote(String vote)
	{
		CrsVote crsVote = new CrsVote(vote);
		
		XStream xs = new XStream(new DomDriver());
		
		xs.autodetectAnnotations(true);
		
		return xmlns + xs.toXML(crsVote);
		
	}
	
	
	
	public String getVote() {
		return vote;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}
	
	
	/**
	 * Prints the request built for "oppose", as a quick check of the output format.
	 */
	public static void main(String [] args)
	{
		System.out.println(CrsVote.getCrsVote("oppose"));
	}

	
}
