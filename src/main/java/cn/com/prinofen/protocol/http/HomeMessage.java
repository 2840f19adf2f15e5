/*
 * Holds greetings keyed by text, a list of other greetings, and adverts, as filled by
 * HomeParser.parseMessage. Its three collections are final and start empty, and the setters copy
 * into them.
 */
package cn.com.prinofen.protocol.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMessage implements Serializable{
	private static final long serialVersionUID = 1L;

	private final Map<String,String> greetings=new HashMap<String,String>();
	
	private final List<String> greetingOthers=new ArrayList<String>();
	
	private final List<Advert> adverts=new ArrayList<Advert>();
	
	public Map<String, String> getGreetings() {
		return greetings;
	}

	/**
	 * Copies entries with putAll instead of keeping the argument, so HomeParser can clear its own
	 * map afterwards; a null argument throws NullPointerException.
	 */
	public void setGreetings(Map<String, String> greetings) {
		this.greetings.putAll(greetings);
	}

	public List<String> getGreetingOthers() {
		return greetingOthers;
	}

	public void setGreetingOthers(List<String> greetingOthers) {
		this.greetingOthers.addAll(greetingOthers);
	}

	public List<Advert> getAdverts() {
		return adverts;
	}

	public void setAdverts(List<Advert> adverts) {
		this.adverts.addAll(adverts);
	}

	/**
	 * Advert is an inner class, so each Advert needs an enclosing HomeMessage, which
	 * newAdvertInstanct supplies; serializing an Advert also serializes that HomeMessage.
	 */
	public class Advert implements Serializable{
		private static final long serialVersionUID = 1L;
		public String type;
		public String content;
		public String url;
		public String desc;
	}
	public Advert newAdvertInstanct(){
		return new Advert();
	}
	public boolean isEmpty() {
		return (adverts == null || adverts.isEmpty())
				&& (greetings == null || greetings.isEmpty())
				&& (greetingOthers == null || greetingOthers.isEmpty());
	}
}
