/*
 * Describes one content item as XStream reads it from a VideoInfo element, and turns its raw
 * strings into display values. Several getters derive values rather than return them: dates become
 * yyyy.MM.dd, empty price and user counts default to "0.0" and "0", file extensions become type
 * codes, and support and oppose counts are rescaled. The numeric flag is split into the values
 * returned by getBuy, getFavor, getDIY and getMySetting. Some getters write their result back into
 * the field, so later reads see the converted value.
 */
package com.melvenia.control.bean;

import com.melvenia.control.util.client.Setting;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

/**
 * 视频详细信息
 * 
 */
@XStreamAlias("VideoInfo")
public class VideoInfo implements Serializable {
	
	
	public static final long serialVersionUID = -7060210544600464481L;

	@XStreamAlias("contentId")
	public String contentId;
	
	@XStreamAlias("crsName")
	public String crsName;
	
	@XStreamAlias("categoryId")
	public String categoryId;
	
	@XStreamAlias("categoryName")
	public String categoryName;
	
	@XStreamAlias("price")
	public String price;
	
	@XStreamAlias("promotionPrice")
	public String promotionPrice;
	
	@XStreamAlias("users")
	public String users;
	
	@XStreamAlias("expire")
	public String expire;
	
	@XStreamAlias("traffic")
	public String traffic;
	
	@XStreamAlias("thumbUrl")
	public String thumbUrl;
	
	@XStreamAlias("hiFiUrl")
	public String hiFiUrl;
	
	@XStreamAlias("posterUrl")
	public String posterUrl;
	
	@XStreamAlias("commentsCount")
	public String commentsCount;
	
	@XStreamAlias("shareTime")
	public String shareTime;
	
	@XStreamAlias("crsType")
	public String crsType;
	
	@XStreamAlias("author")
	public String author;

	@XStreamAlias("support")
	public String support="0";
	
	@XStreamAlias("oppose")
	public String oppose="0";
	
	@XStreamAlias("sourceUrl")
	public String sourceUrl;
	
	@XStreamAlias("flag")
	public String flag="0";
	
	// 是否已经勾选
	public boolean isCheck=false;
	
	@XStreamAlias("videoSize")
    private String videoSize="0";
	
		/**
		 * Display-only switch with no alias, starting false.
		 */
		private Boolean isShowSetting=false;
		// 视频信息缩略图集合
		@XStreamAlias("thumList")
                public VideoThumList mThumList;
		
	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getCrsName() {
		return Setting.getDefaultSpecialString(crsName);
	}

	public void setCrsName(String crsName) {
		this.crsName = crsName;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getPrice() {
		// Null or empty is replaced in the field itself by "0.0", so this getter both defaults the
		// value and stores it.
		if(null==price||price.equals("")){
			price="0.0";
		}
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUsers() {
		if(null==users||users.equals("")){
			users="0";
		}
		return users;
	}

	public void setUsers(String users) {
		this.users = users;
	}

	public String getExpire() {
		// Requires at least eight characters and formats them as yyyyMMdd, so "20150630xx" gives
		// "2015.06.30". Anything shorter, null or empty gives "".
		if(null!=expire&&!expire.equals("")&&expire.length()>=8){
		String year =expire.substring(0, 4);
		String month = expire.substring(4, 6);
		String day=expire.substring(6, 8);
		return year+"."+month+"."+day;
		}else{
			return "";
		}
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public String getTraffic() {
		return traffic;
	}

	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public String getHiFiUrl() {
		return hiFiUrl;
	}

	public void setHiFiUrl(String hiFiUrl) {
		this.hiFiUrl = hiFiUrl;
	}

	public String getCommentsCount() {
		return commentsCount;
	}

	public void setCommentsCount(String commentsCount) {
		this.commentsCount = commentsCount;
	}

	public String getShareTime() {
		if(null!=shareTime&&!shareTime.equals("")&&shareTime.length()>=8){
		String year =shareTime.substring(0, 4);
		String month = shareTime.substring(4, 6);
		String day=shareTime.substring(6, 8);
		return year+"."+month+"."+day;
		}else{
			return "";
		}
	}

	public void setShareTime(String shareTime) {
		this.shareTime = shareTime;
	}

	public String getCrsType() {
		// Maps the extension to a code and overwrites crsType with it, ignoring case: jpg or png
		// to "0", gif to "1", dat to "2", and mp4 or .mp4 to "3". Any other value, including a
		// code already converted, is returned as stored, so repeated calls keep the code.
		if(null!=crsType&&!crsType.equals("")&&(crsType.toLowerCase().equals("jpg")||crsType.toLowerCase().equals("png"))){
			//图片
			crsType="0";
		}else if(null!=crsType&&!crsType.equals("")&&crsType.toLowerCase().equals("gif")){
			//gif动画
			crsType="1";
		}else if(null!=crsType&&!crsType.equals("")&&crsType.toLowerCase().equals("dat")){
			//普通视频
			crsType="2";
		}else if(null!=crsType&&!crsType.equals("")&&(crsType.toLowerCase().equals("mp4")||crsType.toLowerCase().equals(".mp4"))){
			//高清视频
			crsType="3";
		}
		return crsType;
	}

	public String getSourceType() {
		// Calls getCrsType, which may convert the field first, then swaps codes: crsType "2" gives
		// "3", "3" gives "2", and anything else, such as the picture code "0", gives "1". For
		// example, "mp4" becomes "3" and this returns "2".
		if(null!=getCrsType()&&!getCrsType().equals("")&&getCrsType().toLowerCase().equals("2")){
		return "3";
		}else if(null!=getCrsType()&&!getCrsType().equals("")&&getCrsType().toLowerCase().equals("3")){
		return "2";
		}
		return "1";
	}
	public void setCrsType(String crsType) {
		this.crsType = crsType;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}

	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSupport() {
	    String sup="0";
	    // Null or empty shows 1107, and a number n shows (n+123)*9, so "5" gives 1152. A value
	    // that does not parse as a long falls back to 1107 through the catch.
	    if((null==support||(null!=support&&support.equals("")))){
	    	// 支持数为空时显示为1107
	    	sup=String.valueOf(1107);
	    }else if(null!=support&&!support.equals("")){
	    	try {
	    		sup=(Long.valueOf(support)+123)*9+"";
	    	
			} catch (Exception e) {
				sup=String.valueOf(1107);
			}
	    }
		return sup;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	public String getOppose() {
	    String opp="0";
	    // Uses the same scaling as getSupport, with "0" for null or empty, but parses an Integer
	    // without a catch, so a non-numeric value throws NumberFormatException.
	    if((null==oppose||(null!=oppose&&oppose.equals("")))){
	        opp="0";
	    }else if(null!=oppose&&!oppose.equals("")){
	        Integer op=Integer.valueOf(oppose)+123;
	        opp=""+op*9;
	    }
	   
		return opp;
	   
	}

	public void setOppose(String oppose) {
		this.oppose = oppose;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		// Stores "0" in place of null or empty so the flag getters below can parse it.
		if(null==flag||flag.equals("")){
		this.flag="0";
		}else{
			this.flag = flag;
		}
	}
	public String getFavor(){
	    // Returns bit 2 (value 4) of flag: for 13 = 8+4+1, 13/4 = 3 and 3%2 = 1, giving "1". All
	    // four flag getters parse flag with Integer.valueOf, so a non-numeric flag throws.
	    int  a=Integer.valueOf(flag)/4; 
	      int b=a%2;
	    return b+"";
	}
	public boolean getBuy(){
	    // Bit 0 of flag: 13 is odd, so the result is true.
	    int c=Integer.valueOf(flag)%2; 
	    if(c>0){
	        return true;
	    }else{
	        return false;
	    }
	
	}
	public String getMySetting(){

        // Takes the whole quotient by 16 rather than a single bit, so 16 gives "1" but 48 gives
        // "3".
        int my=Integer.valueOf(flag)/16;
	      return my+"";
 
	}
	public String getDIY(){
        // Bit 3 (value 8) of flag, so 13 gives 1. When that bit is clear, a category name of
        // exactly diy still yields "1".
        int  a=Integer.valueOf(flag)/8; 
        int b=a%2;
        if(b==1){
        
        }else{
            if(getCategoryName()!=null&&getCategoryName().equals("diy")){
                b=1;
            }
        }
      return b+"";
 
}

	public Boolean getIsShowSetting() {
		return isShowSetting;
	}

	public void setIsShowSetting(Boolean isShowSetting) {
		this.isShowSetting = isShowSetting;
	}

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public VideoThumList getmThumList() {
            return mThumList;
            
        }

        public void setmThumList(VideoThumList mThumList) {
                this.mThumList = mThumList;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }
}
