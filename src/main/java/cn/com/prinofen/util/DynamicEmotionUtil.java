/*
 * Builds and queries a shared, static map of animated emoticons. loadDynamicEmotion reads
 * emoticons.xml from a private directory whose name comes from the user setting
 * DYNAMIC_EMOTION_PATH (default "Emotions"). For each Face element it maps the patterns attribute
 * to the absolute path of the name attribute inside that directory. isDynamicEmotion answers in
 * one of two ways. A string carrying an ID="..."> marker is checked against the fixed EMOTIONS
 * list. Any other string is looked up as a key in the map, which is loaded lazily the first time
 * it is found empty.
 */
package cn.com.prinofen.util;

import android.text.TextUtils;
import android.util.Xml;

import cn.com.prinofen.LogF;
import cn.com.prinofen.store.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class DynamicEmotionUtil {

	/**
	 * Filled only by loadDynamicEmotion, with patterns as the key and a full file path as the
	 * value. The same instance is returned to callers, so a later reload changes what they already
	 * hold.
	 */
	public static final HashMap<String, String> dynamicMap = new HashMap<String, String>();
	private static final String NODE_FACE = "Face";
	private static final String ATTRIBUTE_NAME = "name";
	private static final String ATTRIBUTE_PATTERNS = "patterns";

	/**
	 * isDynamicEmotion checks whether an extracted ID occurs as a substring of any entry here; a
	 * match makes it return false.
	 */
	public static final String[] EMOTIONS = { "pc6eb4f02fa042b4c46d16ae64dfd4a4f4.gif", "pcb0f1bc9f790792b79231e6f20523ff37.gif",
		"pcd6305c62c149b8295bba54e4695c9e1e.gif", "pc66868d75f2f49282729b4ab5eeac4724.gif", "pc2be2797778549403a43d782635532e03.gif",
		"pcf80ee425c4817663fe3caf5da3316645.gif", "pc0734845e6bd0760ea258109b28e11ff0.gif", "pc346eb6bc9bc9d6435414704be2971d25.gif",
		"pc324519d40558f11fd84e156fcc872aaa.gif", "pc54461531d7f27586684c730a01b4e9fc.gif", "pcc4cd701183c2292161041633314cdec8.gif",
		"pc8edd9d587a766476b0ce64bc85850005.gif", "pc24961959463fcf6fe986ad3fa6ee64d6.gif", "pc7d69de5f23b12d759beeff429eda33e4.gif",
		"pc48316730ce76f87aefcaba2ed2be76b5.gif", "pc62f98bcae37e392d25c5b0c8e02d25d4.gif", "pcb95a8223230121ba8a9e4d228ff90e82.gif",
		"pca317cc27f689efbb5b4662746ccc8b7a.gif", "pc417bcfb15d3885351f9c1924f717e0af.gif", "pc53b98b7f762d75ce6fbe7572bcb3233c.gif",
		"pcd0bb1228f9ef675c72a123bcb296fdba.gif", "pc27b7533adc66b0b1d6092866104c22ef.gif", "pc4ba4059d8d34cba2cf0072b688b8d38d.gif",
		"pc825a177252f7e13b95bd53aa34db35f2.gif", "pc940386687a7c99949a5c65a05661e91e.gif", "pca1bd670bff003c01fdf343440641b226.gif",
		"pcc0a1976bedc19bae336d13f9b67e9ff9.gif", "pc9a43359ce8cfb06ea416740fc6678d89.gif", "pce07e869da3f210f0f2b89179ade230fe.gif",
		"pcd4fc82d630b7b0bdee1d3f59ddbbfde2.gif", "pc2267ab5a5e2be0a80c8c15223f049c69.gif", "pc6e351339fd769d923b13600e537f21d4.gif",
		"pcbdf36ee1d1741e619f6a580741fe6517.gif", "pcd672de00be80f7a68a6427c90f442017.gif", "pca1e6079bd8a6d350c5cc5dafa9b7a0ea.gif",
		"pcf5bea5b82ecd481780bea0bb1c268362.gif", "pcd38a6f3a3e6a340f8168490f6dacdcd6.gif", "pc97548776ca035306b6894f9736f0c0bb.gif",
		"pc5f5b6a825a30c5e483f5bf4bfc4d81e7.gif", "pcfe3999e7707212c325875395b8c88088.gif", "pc0e78048fecbc350e457093b75f8dc897.gif",
		"pc4611ef384d63a0e996ecb372773df05a.gif", "pc9bfe77ada27cf9eeba4a324e877f66a5.gif", "pc8161faf17eb3e65d788b077eaf4cdb3e.gif",
		"pc24f5085b0e6741f22e7853750b2673c8.gif", "pccfd815339bfa87665715b1595760a510.gif", "pcb219e79e1deff2ef0faabc86ee2fca83.gif",
		"pc76e6e97860eaa102bd5fcba1dfd3efe5.gif", "pcc3ce05519d56b14b941c6068c8c8226f.gif", "pc36272005f6b496588308b0125c91785e.gif",
		"pc42ce1e7c08cf0c06308b0ed5dcfb0556.gif", "pcb45703df91a40513cfbeb8e73aca3fa6.gif", "pc5fca74881fc473cefc318e6c07d9d5c7.gif",
		"pc52f18e1989f9ba1cc647051e7b8317df.gif", "pc3a714dd6fe774098db168107b612a9a3.gif", "pc3724d880a658c9ffec090518118cb20f.gif",
		"pc640defa21cd005568b404934490be307.gif", "pc34ff00e926282e7c61f8360e1ac78be0.gif", "pc58eb4c0583734b6789c36240ebf8cd7c.gif",
		"pcbfb2d8e19c0aba7153a7a9835738df7a.gif", "pcb481ad3090d02c8869fe6c25a9bcbf0d.gif", "pcfb5cb1b9ff581b5d89de55bec92b8f25.gif",
		"pc2d82592b1f636ed8d5ba1de711cb9ba0.gif", "pc44920b7fedb8a3d956e063de66ce1e86.gif", "pcff7e807f1e701133e470f630c81df009.gif",
		"pc8ce6c6c0eec8aa6540ee1bdcb8497f19.gif", "pc3169c6289efb56a5064532cce78db820.gif", "pcd34c16e358276bd2f7617a9ef0ba5182.gif",
		"pc340fcc695f6ea2b835c001eed739bbb6.gif", "pc50c21263d186ab6b9e269df444067344.gif", "pc71b977e10bbbcdc00359ae92aba0223f.gif",
		"pc0b3d6e7b307039d7ff3de3b151362189.gif", "pc6d629fb69c432c85c0706c8e40eec4c8.gif", "pce122d3a84fbe9fd078cd9f4a112a8cce.gif",
		"pc3e5832776e4fd74bb5bbfd17478acba6.gif", "pc9f6ea1d9588c6c950e96b4c4f64ab36c.gif" };

	/**
	 * Never throws for a missing directory, a missing file or a parse error. In each of those
	 * cases it returns the map as it stands at that point.
	 */
	public static Map<String, String> loadDynamicEmotion() {
		InputStream inputStream = null;
		// Because the map is cleared first, a failed reload leaves it empty or only partly filled,
		// not holding its earlier contents.
		dynamicMap.clear();
		try {
			String dynamicEmotionName = Config.User.getString("DYNAMIC_EMOTION_PATH", "Emotions");
			File file = Config.getPrivateDir(dynamicEmotionName, true);
			// If the directory is absent, the result is the empty map.
			if (!file.exists()) {
				return dynamicMap;
			}
			file = new File(file, "/emoticons.xml");
			if (!file.exists()) {
				return dynamicMap;
			} else {
				inputStream = new FileInputStream(file);
			}
			// The parser walks events until END_DOCUMENT. Only start tags named Face are used, and
			// every other event is skipped.
			XmlPullParser pullParser = Xml.newPullParser();
			pullParser.setInput(inputStream, "UTF-8");
			int pullPaserEventType = pullParser.getEventType();
			while (pullPaserEventType != XmlPullParser.END_DOCUMENT) {
				switch (pullPaserEventType) {
				case XmlPullParser.START_TAG:
					if (!TextUtils.isEmpty(pullParser.getName()) && pullParser.getName().equals(NODE_FACE)) {
						// Both values are null when the attribute is absent. HashMap accepts a
						// null key, and appending a null name adds the text "null" to the path.
						String patterns = pullParser.getAttributeValue(null, ATTRIBUTE_PATTERNS);
						String name = pullParser.getAttributeValue(null, ATTRIBUTE_NAME);
						StringBuilder path = new StringBuilder();
						// The directory is resolved again here because file now points at the XML
						// file. For example, name "a.gif" gives the directory's absolute path,
						// then a separator, then "a.gif".
						path.append(Config.getPrivateDir(Config.User.getString("DYNAMIC_EMOTION_PATH",
								"Emotions"), true).getAbsolutePath()).append(File.separatorChar).append(name);
						// If two Face elements share the same patterns, the later one overwrites
						// the earlier.
						dynamicMap.put(patterns, path.toString());
					}
					break;
				}
				pullPaserEventType = pullParser.next();
			}
		} catch (Exception e) {
			// Entries parsed before the error stay in the map.
			LogF.d("EmotionParserV5", "exception in method loadDynamicEmotion:" + e.getMessage());
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return dynamicMap;
	}

	/**
	 * 检查是不是动画表情
	 */
	public static boolean isDynamicEmotion(String path) {
		// 再对本地表情进行解析了
		if (path.indexOf("ID=\"") != -1 && path.indexOf("\">", path.indexOf("ID=\"") + 4) != -1) {
			// +4 skips the four characters of ID=" and the ID ends at the first "> after it. For example,
			// ID="AB12"> gives "ab12". An empty ID is contained in every name, so it yields false.
			String temp = path.substring(path.indexOf("ID=\"") + 4, path.indexOf("\">", path.indexOf("ID=\"") + 4)).toLowerCase();
			// The lowercased ID only has to occur somewhere inside an entry, so a partial ID also
			// counts as a listed emoticon.
			for (String emotionPath : EMOTIONS) {
				if (emotionPath.contains(temp)) {
					return false;
				}
			}
			// An ID that matches no listed entry is treated as animated.
			return true;
		} else {
			// 判断xml里面的表情
			if (dynamicMap.size() <= 0) {
				loadDynamicEmotion();
			}
			if (dynamicMap.size() > 0) {
				// The whole string must equal a patterns value exactly, including case.
				return dynamicMap.containsKey(path);
			}
		}
		return false;
	}
}
