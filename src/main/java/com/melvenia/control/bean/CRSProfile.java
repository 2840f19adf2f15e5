/*
 * Serializable, XStream-mapped profile of one content item. It keeps raw strings from XML, and
 * several of its getters return derived values instead of the field as stored. Prices are scaled
 * down by 100 and the expire and share dates are rebuilt as dotted strings. The support and oppose
 * counts are changed arithmetically, and crsType is turned into a small code that getSourceType
 * maps again. One integer in flag holds several yes/no states, and getBuy, getFavor, getDIY and
 * getMySetting each read one of them.
 */
package com.melvenia.control.bean;

import com.melvenia.control.util.client.Setting;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("CRSProfile")
public class CRSProfile implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it stops instances serialized earlier from
	 * being read back.
	 */
	public static final long serialVersionUID = -7060210544600464481L;

	@XStreamAlias("CategoryId")
	public String categoryId;
	@XStreamAlias("CategoryName")
	public String categoryName;
	@XStreamAlias("CRSName")
	public String crsName;
	@XStreamAlias("ContentId")
	public String contentId;
	@XStreamAlias("Price")
	public String price;
	/**
	 * Private and set to "0" at construction, so a profile built with new reports "0" from getSize
	 * until a size is set.
	 */
	@XStreamAlias("Size")
	private String size = "0";
	@XStreamAlias("Users")
	public String users;
	@XStreamAlias("Expire")
	public String expire;
	@XStreamAlias("Traffic")
	public String traffic;
	@XStreamAlias("ThumbUrl")
	public String thumbUrl;
	@XStreamAlias("HiFiUrl")
	public String hiFiUrl;
	@XStreamAlias("CommentsCount")
	public String commentsCount;
	@XStreamAlias("ShareTime")
	public String shareTime;
	@XStreamAlias("CRSType")
	public String crsType;
	@XStreamAlias("PromotionPrice")
	public String promotionPrice;
	@XStreamAlias("Author")
	public String author;
	@XStreamAlias("Support")
	public String support = "0";
	@XStreamAlias("Oppose")
	public String oppose = "0";
	@XStreamAlias("PosterUrl")
	public String posterUrl;
	@XStreamAlias("Flag")
	public String flag = "0";
	@XStreamAlias("String")
	public String str;
	@XStreamAlias("SourceUrl")
	public String sourceUrl;
	@XStreamAlias("pushCount")
	public String pushCount;
	@XStreamAlias("ThumList")
	public ThumList mThumList;
	@XStreamAlias("corpLinkList")
	public CorpLinkList corpLinkList;

	public CorpLinkList getCorpLinkList() {
		return corpLinkList;
	}

	public void setCorpLinkList(CorpLinkList corpLinkList) {
		this.corpLinkList = corpLinkList;
	}

	public ThumList getmThumList() {
		return mThumList;
	}

	public void setmThumList(ThumList mThumList) {
		this.mThumList = mThumList;
	}

	/**
	 * Selection state with no XStream alias, kept apart from the flag-derived getters.
	 */
	public boolean isCheck = false;

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	private Boolean showSetting = false;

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

	/**
	 * Parses the text as a float and divides by 100, so "250" gives "2.5" and "199" gives "1.99";
	 * null, empty or unparseable text gives "0.0".
	 */
	public String getPrice() {
		String price = "0.0";
		if (this.price != null && !this.price.equals("")) {
			try {
				float temp = Float.valueOf(this.price);

				price = temp / 100.0 + "";
			} catch (Exception e) {
			}
		}
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * Writes "0" back into users when it is null or empty, so the substitution stays for later
	 * reads.
	 */
	public String getUsers() {
		if (users == null || users.equals("")) {
			users = "0";
		}
		return users;
	}

	public void setUsers(String users) {
		this.users = users;
	}

	/**
	 * Needs at least eight characters: "12345678" becomes "1234.56.78", while shorter, null or
	 * empty text gives an empty string; characters after the eighth are dropped. getShareTime does
	 * the same to shareTime.
	 */
	public String getExpire() {
		String expire = "";
		if (this.expire != null && !this.expire.equals("")) {
			if (this.expire.length() >= 8) {
				expire = this.expire.substring(0, 4) + "." + this.expire.substring(4, 6) + "." + this.expire.substring(6, 8);
			}
		}

		return expire;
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
		String shareTime = "";
		if (this.shareTime != null && !this.shareTime.equals("")) {
			if (this.shareTime.length() >= 8) {
				shareTime = this.shareTime.substring(0, 4) + "." + this.shareTime.substring(4, 6) + "." + this.shareTime.substring(6, 8);
			}
		}

		return shareTime;
	}

	public void setShareTime(String shareTime) {
		this.shareTime = shareTime;
	}

	/**
	 * Turns the extension into a code without regard to case and stores it back: jpg or png gives
	 * "0", gif "1", dat "2", mp4 or .mp4 "3"; any other value, null or empty is returned
	 * unchanged. The codes match none of the extensions, so repeated calls keep returning the same
	 * code.
	 */
	public String getCrsType() {
		if (crsType != null && !crsType.equals("") && (crsType.toLowerCase().equals("jpg") || crsType.toLowerCase().equals("png"))) {
			crsType = "0";
		} else if (crsType != null && !crsType.equals("") && (crsType.toLowerCase().equals("gif"))) {
			crsType = "1";
		} else if (crsType != null && !crsType.equals("") && (crsType.toLowerCase().equals("dat"))) {
			crsType = "2";
		} else if (crsType != null && !crsType.equals("") && (crsType.toLowerCase().equals("mp4") || crsType.toLowerCase().equals(".mp4"))) {
			crsType = "3";
		}
		return crsType;
	}

	/**
	 * Maps the crsType code onto another code: "2" (dat) gives "3", "3" (mp4) gives "2", and
	 * anything else, null included, gives "1"; each call also runs getCrsType's conversion on the
	 * field.
	 */
	public String getSourceType() {
		String sourceType = "1";
		if (getCrsType() != null && !getCrsType().equals("") && getCrsType().toLowerCase().equals("2")) {
			sourceType = "3";
		} else if (getCrsType() != null && !getCrsType().equals("") && getCrsType().toLowerCase().equals("3")) {
			sourceType = "2";
		}
		return sourceType;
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

	/**
	 * Returns (count + 123) × 9 as text, so "5" gives "1152" and "0" gives "1107"; null, empty or
	 * unparseable input gives 123 × 9 = "1107".
	 */
	public String getSupport() {
		String value = "0";
		if (support != null && !support.equals("")) {
			if (support == null || support.equals("")) {
			} else {
				try {
					long info = Long.valueOf(support);
					value = (info + 123) * 9 + "";
				} catch (Exception e) {
					value = 123 * 9 + "";
				}
			}
		} else {
			value = 123 * 9 + "";
		}
		return value;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	/**
	 * For a numeric value returns (123 + count) × 9, so "2" gives "1125"; null or empty gives "0".
	 */
	public String getOppose() {
		String value = "0";
		if (oppose == null || !oppose.equals("")) {
			if (oppose == null || oppose.equals("")) {
			} else {
				value = (123 + Integer.valueOf(oppose).intValue()) * 9 + "";
			}
		} else {
			value = "0";
		}
		return value;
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

	/* 获取flag */
	public String getFlag() {
		return flag;
	}

	/**
	 * Null or empty input is stored as "0", so after any setter call flag holds non-empty text.
	 */
	public void setFlag(String flag) {
		if (flag != null && !flag.equals("")) {
			this.flag = flag;
		} else {
			this.flag = "0";
		}
	}

	/**
	 * Parses flag as an int and falls back to 0 when it is not a number, so the getters that call
	 * it return false instead of throwing.
	 */
	private int flagValue() {
		try {
			return Integer.valueOf(flag).intValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/* 是否被收藏 */
	public Boolean getFavor() {
		// Tests the value's bit worth 4: flag "13" (8+4+1) gives true, "8" gives false.
		int favorVal = flagValue();
		boolean crsType = (favorVal / 4) % 2 > 0;
		return crsType;
	}

	/* 表示是否是已购买 */
	public Boolean getBuy() {

		// Tests the lowest bit, so "13" or "1" give true and "12" gives false; here flag is parsed
		// directly instead of through flagValue.
		Boolean is = Integer.valueOf(flag).intValue() % 2 > 0;

		return is;
	}

	/* 是否MySetting（TemplateType） */
	public Boolean getMySetting() {
		// True for any flag value of 16 or more, such as "16" or "21", and false for "15" or less.
		Boolean template = flagValue() / 16 > 0;

		return template;
	}

	/* 表示是否是DIY */
	public Boolean getDIY() {
		// Tests the bit worth 8, so "13" gives true and "5" false; a category named exactly diy
		// also gives true when that bit is clear.
		boolean diy = (flagValue() / 8) % 2 == 1;
		if (!diy && getCategoryName() != null && getCategoryName().equals("diy")) {
			diy = true;
		}
		return diy;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public Boolean getIsShowSetting() {
		return showSetting;
	}

	public void setIsShowSetting(Boolean showSetting) {
		this.showSetting = showSetting;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String value) {
		this.size = value;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getPushCount() {
		return pushCount;
	}

	public void setPushCount(String pushCount) {
		this.pushCount = pushCount;
	}
}
