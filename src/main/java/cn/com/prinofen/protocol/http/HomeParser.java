/*
 * Reads XML with the Android pull parser into weather data, a HomeMessage, and a list of images
 * matched to a screen size. Input comes from a stream set with setIps, or from a file given to the
 * constructor or to setParseFile; all three parse methods share the ips field. When only a file is
 * set, parseWeather and parseMessage open it into ips, then close and null it, so each call
 * reopens the file. A stream supplied with setIps is left open by those two methods but closed by
 * parseImage. Each method returns null when neither input is usable or parsing fails.
 */
package cn.com.prinofen.protocol.http;

import android.util.Xml;

import cn.com.prinofen.store.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class HomeParser {

	private InputStream ips;
	private File file;

	public void setIps(InputStream ips) {
		this.ips = ips;
	}

	public void setParseFile(File file) {
		this.file = file;
	}

	public HomeParser(File file) {
		this.file = file;
	}

	public HomeParser() {

	}

	public WeatherInfo parseWeather() {
		WeatherInfo weatherinfo = new WeatherInfo();
		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		// Needs an existing file or a set stream; a set stream is read in preference to the file.
		if ((file != null && file.exists()) || ips != null) {
			boolean fromFile = ips == null;
			try {
				if (ips == null) {
					ips = new FileInputStream(file);
				}
				parser.setInput(ips, "UTF-8"); // 设置输入流 并指明编码方式
				int eventType = parser.getEventType();
				WeatherInfo.Weather weather = null;
				Map<String, WeatherInfo.Weather> weatherMap=new HashMap<String,WeatherInfo.Weather>();
				weather = weatherinfo.getWeather();
				weatherinfo.setWeatherMap(weatherMap);
				while (eventType != XmlPullParser.END_DOCUMENT) {
					String name = parser.getName();
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if ("city".equals(name)) {
							weatherinfo.setCity(parser.nextText());
						} else if ("time".equals(name)) {
							weatherinfo.setTime(parser.nextText());
						} else if ("weather".equals(name)) {
							weather = weatherinfo.getWeather();
						} else if ("date".equals(name)) {
							weather.date=parser.nextText();
						} else if ("code".equals(name)) {
							weather.code = parser.nextText();
						} else if ("description".equals(name)) {
							weather.desc = parser.nextText();
						} else if ("temperature".equals(name)) {
							String temp = parser.nextText();
							// Removes the first ℃ only when the sign occurs at least twice, so
							// "20℃~25℃" becomes "20~25℃"; text with one ℃ or none is kept
							// unchanged.
							if (temp != null
									&& temp.indexOf("℃") != temp
											.lastIndexOf("℃")) {
								temp = temp.replaceFirst("℃", "");
							}
							weather.temperature = temp;
						} else if ("wind-direction".equals(name)) {
							weather.windDesc = parser.nextText();
						} else if ("wind-power".equals(name)) {
							weather.windPower = parser.nextText();
						}
						break;
					case XmlPullParser.END_TAG:
						if ("weather".equals(name)) {
							// A day without a date is not stored, and a repeated date keeps its
							// first entry.
							if (weather.date != null) {
								if (!weatherMap.containsKey(weather.date)) {
									weatherMap.put(weather.date, weather);
									weather = null;
								}
							}
						}
						break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
				weatherinfo = null;
			} finally {
				// Closes only a stream this method opened itself, and clears ips so the next call
				// reopens the file.
				if (fromFile && ips != null) {
					try {
						ips.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					ips = null;
				}
			}

		} else {
			weatherinfo = null;
		}
		return weatherinfo;
	}
	
	public HomeMessage parseMessage(){
		HomeMessage message=null;
		Map<String,String> greetings = null;
		java.util.List<String> greetingOthers = null;
		java.util.List<HomeMessage.Advert> adverts =null;
		HomeMessage.Advert advert =null;
		boolean fromFile = ips == null;
		if ((file != null && file.exists()) || ips != null) {
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			try {
				if (ips == null) {
				    ips = new FileInputStream(file);
				}
				parser.setInput(ips, "UTF-8"); // 设置输入流 并指明编码方式
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					String name = parser.getName();
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						message=new HomeMessage();
						break;
					case XmlPullParser.START_TAG:
						if ("message".equals(name)) {
							// The version is saved through Config.User as soon as the tag is read,
							// so it persists even if the parse later fails.
							Config.User.putString("GREETING_VERSION", parser.getAttributeValue(null,"version"));
						}
						if ("greetings".equals(name)) {
							greetings=new HashMap<String,String>();
						}
						// A content tag goes to whichever container is open: greetings (keyed by
						// the tag's first attribute), greetings_others, or an advert. Only one may
						// be open, because nextText leaves the parser on the end tag and a second
						// call throws, making the result null.
						if ("content".equals(name)) {
							if (greetings != null) {
								greetings.put(parser.getAttributeValue(0), parser.nextText());
							}
						}
						if ("greetings_others".equals(name)) {
							greetingOthers=new ArrayList<String>();
						}
						if ("content".equals(name)) {
							if (greetingOthers != null) {
								greetingOthers.add(parser.nextText());
							}
						}
						if ("adverts".equals(name)) {
							adverts=new ArrayList<HomeMessage.Advert>();
						}
						// The type is the first attribute, so an advert without attributes throws
						// and fails the parse.
						if ("advert".equals(name)) {
							advert=message.newAdvertInstanct();
							advert.type=parser.getAttributeValue(0);
						}
						if ("content".equals(name)) {
							if (advert != null) {
								advert.content=parser.nextText();
							}
						}
						if ("url".equals(name)) {
							if (advert != null) {
								advert.url=parser.nextText();
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("advert".equals(name)) {
							// An advert must sit inside adverts; otherwise the list is null here
							// and the parse fails.
							adverts.add(advert);
							advert=null;
						}
						
						
						if ("greetings".equals(name)) {
							// setGreetings copies the entries, so clearing the local map right
							// after does not empty the message.
							message.setGreetings(greetings);
							greetings.clear();
							greetings=null;
						}
						if ("greetings_others".equals(name)) {
							message.setGreetingOthers(greetingOthers);
							greetingOthers.clear();
							greetingOthers=null;
						}
						if ("adverts".equals(name)) {
							message.setAdverts(adverts);
							adverts.clear();
							adverts=null;
						}
						break;
					}
					eventType=parser.next();
				}
			}catch(Exception e){
				e.printStackTrace();
				message = null;
			}finally{
				if(fromFile && ips!=null){
					try {
						ips.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					ips = null;
				}
			}
		}else{
			message=null;
		}
		return message;
	}
	/**
	 * 逐行解析文件 返回值为一个HomeImage集合
	 * @param screen 屏幕分辨率
	 * @param curVersion 当前分辨率的版本号，与文件中的版本号相同（且不为"0"）时直接返回
	 */
	public List<HomeImage> parseImage(String[] screen,String curVersion){
		List<HomeImage> images=null;
		if ((file != null && file.exists()) || ips != null) {
			XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
			try {
				if (ips == null) {
				    ips = new FileInputStream(file);
				}
				parser.setInput(ips, "UTF-8"); // 设置输入流 并指明编码方式
				int eventType = parser.getEventType();
				String resolutionVersion=null;
				HomeImage image=null;
				//1逐行遍历文档内容
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						String name = parser.getName();
						//2.逐行的处理内容，当读取到resolutions节点时，创建集合对象
						if ("resolutions".equals(name)) {
							// The first attribute of resolutions is the version. When it equals
							// curVersion and is not "0", the method returns null, because images
							// is created only after this check. A resolutions tag without
							// attributes throws, which also gives null.
							resolutionVersion=parser.getAttributeValue(0);
							//如果存在相同的版本号，则直接返回
							if(resolutionVersion.equals(curVersion)&&!"0".equals(resolutionVersion)){									
							    ips.close();
            			        return images;
            			    }
							images=new ArrayList<HomeImage>();
						} 
						//3.然后逐行处理内容，每当读取到time节点,创建一个HomeImage实例
						else if ("time".equals(name)) {
							// The first three attributes are taken by position as start, end and
							// weight; an earlier image whose resolution never matched is dropped
							// here.
							image=new HomeImage();
							String start=parser.getAttributeValue(0);
							String end=parser.getAttributeValue(1);
							String weight=parser.getAttributeValue(2);
							image.setStart(start);
							image.setEnd(end);
							image.setWeight(weight);
						}
						//4.再逐行处理内容，当读取到resolution节点时,检查当前屏幕的分辨率与读取到的分辨率是否匹配（宽高可以互换）
						else if ("resolution".equals(name)) {
							if (image != null) {
								String res=parser.getAttributeValue(0);
								// Accepts "W*H" in either orientation. With screen {"720","1280"},
								// both "720*1280" and "1280*720" match, while "720x1280" and
								// "720*1280*2" do not. screen needs at least two entries.
								if (res!=null&&res.indexOf("*")!=-1) {
									String[] resolution = res.split("\\*");
									if (resolution != null && resolution.length == 2) {
										String width=screen[0];
										String height=screen[1];
										if (width.equals(resolution[0])&&height.equals(resolution[1])||
											width.equals(resolution[1])&&height.equals(resolution[0])	) {
											image.setResolution(parser.getAttributeValue(0));
											image.setVersion(resolutionVersion);													
										}                                           
									}
								}
							}
						}
						//设置name
						if (image != null) {
							// Child values are kept only after the resolution has matched and
							// before its end tag, where the image is handed over and reset.
							if (image.getResolution() != null) {
								if ("name".equals(name)) {
									image.setImgName(parser.nextText());
								} 
								//再次接下来处理版本号
								else if ("version".equals(name)) {
									image.setImgVersion(parser.nextText());
								} 
								//设置lbs
								else if ("lbs".equals(name)) {
									image.setLbs(parser.nextText());
								} 
								//设置content
								else if ("content".equals(name)) {
									image.setContent(parser.nextText());
								}
							}
						}
						break;
						//检查标签的结果节点，节点名称
					case XmlPullParser.END_TAG:
						if (image != null && images != null) {
							if ("resolution".equals(parser.getName())) {
								// Only the first matching resolution under a time is added, since
								// image is null afterwards. A non-matching resolution keeps image,
								// so a later sibling can still match. Nothing is added before a
								// resolutions tag creates the list.
								if (image.getResolution() != null) {
									images.add(image);
									image=null;
								}
							}
						}
						break;
					}
					//下一个元素
					eventType = parser.next();
				}
				if(ips!=null){
					try {
						ips.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				images = null;
				if(ips!=null){
					try {
						ips.close();
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
			}
		}
		return images;
	}
	public class GreetInfo{
		public Map<String, String> greetingsMap;
		public List<String> greetOthers;
	}
}
