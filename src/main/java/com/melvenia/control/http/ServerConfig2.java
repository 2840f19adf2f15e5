/*
 * Maps a server index to a host string and builds base URLs from it. All four host fields read the
 * same commhelper.server system property with the same default. They therefore share one value
 * unless reassigned, since they are public and not final.
 */
package com.melvenia.control.http;

public class ServerConfig2 {

	public static String primaryServer = System.getProperty("commhelper.server", "127.0.0.1:8094");
	public static String fallbackServer = System.getProperty("commhelper.server", "127.0.0.1:8094");
	public static String secondaryServer = System.getProperty("commhelper.server", "127.0.0.1:8094");
	public static String wapServer = System.getProperty("commhelper.server", "127.0.0.1:8094");
	
	public static final String APP_ID = "0000000000";
	
	public static String getHost(int serverIndex){
		String host = "";
		// 1 is wap, 2 is secondary, 3 is fallback, 4 is primary, and any other index uses
		// fallback.
		switch(serverIndex){
			case 1:
				host = wapServer;
				break;
			case 2:
				host = secondaryServer;
				break;
			case 3:
				host = fallbackServer;
				break;
			case 4:
				host = primaryServer;
				break;
			default:
				host = fallbackServer;
				break;
		}
		return host;
	}
	public static final String getBaseUrl(int serverIndex){

		return "http://" + getHost(serverIndex) + "/shanshow_web/";
	}
}
