/*
 * Converts single characters to toneless lowercase pinyin through pinyin4j, caching each converted
 * Hanzi so repeat lookups skip the library. Corrected surname readings are held in mapMultitone,
 * which toPinYin does not consult; callers check isMultitoneKey and getMultitoneValue themselves.
 * getSecondMultitone supplies one extra reading, and a reusable StringBuilder is shared through
 * getPinyinBuilder. Once releaseResourse has nulled the fields, the instance can no longer be
 * used.
 */
package com.renverix.commhelper.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 该类的主要功能：将汉字转为拼音
 * 使用时注意：pinyin4j对部分多音字（姓氏）的转换结果不正确，
 * 对这些多音字的处理以mapMultitone中的拼音为准
 */
public class GetPingYin {
	private net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat hanyuPinyin;
	private String strTemp;
	/**
	 * Filled only with Hanzi results from toPinYin. Non-Hanzi characters are lowercased on each
	 * call and never stored.
	 */
	private Map<Character, String> mapPolyphone;// 缓存已转换过的汉字,值为汉语拼音
	
	//以下这个map集合中存储的多音字，是由于pinyin4j的BUG，需要特别对它们进行处理
	private Map<Character, String> mapMultitone=new HashMap<Character, String>(10);
	private StringBuilder strBuilder;
	
    public GetPingYin(){
        hanyuPinyin=new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        mapPolyphone = new HashMap<Character, String>();
        
        //以下初始化的是有BUG的多音字，名字中带有这些字的，其姓氏应该按照下面map集合中指定的拼音解析
		mapMultitone.put('曾', "zeng");
		mapMultitone.put('单', "shan");
		mapMultitone.put('解', "xie");
		mapMultitone.put('薄', "bo");
		mapMultitone.put('谌', "chen");
		mapMultitone.put('翟', "zhai");
		mapMultitone.put('覃', "qin");
		
		
		mapMultitone.put('贾', "jia");
		mapMultitone.put('查', "zha");
		mapMultitone.put('盖', "ge");
		mapMultitone.put('重', "chong");
		mapMultitone.put('区', "ou");
		mapMultitone.put('仇', "qiu");
		mapMultitone.put('秘', "bi");
		mapMultitone.put('冼', "xian");
		mapMultitone.put('解', "xie");
		mapMultitone.put('折', "she");
		mapMultitone.put('单', "shan");
		mapMultitone.put('朴', "piao");
		mapMultitone.put('翟', "zhai");
		mapMultitone.put('查', "zha");
		mapMultitone.put('尉', "yu");
		
        strBuilder = new StringBuilder();
    }

    /**
     * 
     * @param c	需要查询拼音全拼的字符，如果是汉字会调用pinyin4j转换，如不是汉字将转为小写返回
     * @return
     */
    public String toPinYin(char c){
    	// A cached character returns at once without touching the output format.
    	if(mapPolyphone.containsKey(c))  //如果Map集合中存在已经转换过的汉字就直接到Map中去那值
        {
            return mapPolyphone.get(c);
        }
        else   //如果Map集合中不存在就直接调用pinyin4j
        {
            // The format is set to lowercase with no tone marks, and ü is written as the Unicode
            // character rather than as v.
            this.hanyuPinyin.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
            this.hanyuPinyin.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
            this.hanyuPinyin.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_U_UNICODE);
            try
            {
                // This is the same 0x4E00 to 0x9FA5 range that isHanzi uses; only characters
                // inside it are sent to pinyin4j.
                if(c >= 0x4E00&& c <= 0x9FA5)  //判断是否是汉字
                {
                    // Only the first reading is kept. A polyphone therefore always maps to that
                    // reading, and the cache fixes it for the instance's lifetime.
                    strTemp = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, hanyuPinyin)[0];
                    mapPolyphone.put( c, strTemp);
                    return strTemp;
                }
                else //非汉字
                {
                    return String.valueOf(c).toLowerCase();//转换为小写字母，并返回
                }
            }
            catch(net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e)  //如果转换失败就返回空字符串
            {
                e.printStackTrace();
                LogUtils.v("zhengzhou", "GetPingYin转换BUG");
            }
        }
        // Reached only when pinyin4j rejects the format combination; the empty string is not
        // cached.
        return "";
    }

    //释放所有占用的资源
    public void releaseResourse(){
    	mapPolyphone.clear();
    	mapPolyphone=null;
    	hanyuPinyin=null;
    	mapMultitone.clear();
    	mapMultitone=null;
    	strBuilder=null;
    }
    
    /**
     * 
     * @param c
     * @return 以字符传入时，判断是否为汉字
     */
    public static boolean isHanzi(char c){
    	return c >= 0x4E00&& c <= 0x9FA5  ;	
    }
    
    //判断集合中是否含有这个key
    public boolean isMultitoneKey(char c){
    	return mapMultitone.containsKey(c);
    }
    
    //获取这个key对应的拼音
    public String getMultitoneValue(char c){
    	return mapMultitone.get(c);
    }
    
    /**
     * 
     * @return 返回StringBuilder对象
     */
    public StringBuilder getPinyinBuilder(){
    	// The builder is cleared before it is returned, so every caller gets the same object and a
    	// second call wipes what the first caller wrote.
    	resetBuilder();
    	return strBuilder;
    }
    
    //清空该实例对象的StringBuilder，便于多次使用
    public void resetBuilder(){
    	strBuilder.setLength(0);
    }
    
    /**
     * 
     * @param c 长的特殊解析
     * @return
     */
    public String getSecondMultitone(char c){
    	// Returns "chang" for 长 and null for any other character.
    	if('长'==c){
    		return "chang";
    	}
    	return null;
    }
}
