/*
 * Holds one app's detail record as 37 public String fields, with no parsing or checks, and defines
 * value equality over them. hashCode folds every field into a 31-based hash, and equals compares
 * the same fields one by one, with null matching only null. Two instances are therefore equal
 * exactly when each field holds equal text. The fields are public and mutable, so an instance
 * whose fields change after it goes into a HashSet, or is used as a HashMap key, hashes to a
 * different bucket and can no longer be found there.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * APP管家参数
 */
public class AppDetailData {
	//应用代码
	public String appcode; 
	
	//应用名称
	public String apptitle; 
	/**
	 * Stored as raw text with no checks; it takes part in equals and hashCode like every other
	 * field.
	 */
	public String ecbosscode; 
	
	//客户代码
	public String userbosscode; 
	
	/**
	 * Read in this class only by equals and hashCode; while it is null it adds 0 at its step of
	 * the hash.
	 */
	public String productcode; 
	
	// 日期
	public String publictime; 
	//订购描述
	public String pricedesc; 
	//退定描述
	public String discountdesc; 
	//优惠编号
	public String discountid; 
	/**
	 * Compared case-sensitively through String.equals, so two otherwise identical records whose
	 * values differ only in letter case are unequal.
	 */
	public String appid; 
	// 摘要
	public String summary; 
	// 下载次数
	public String downcount; 
	// 下载链接
	public String apkurl; 
	// 包大小
	public String apksize; 
	// 评分总人数
	public String starcount; 
	// 评分总数
	public String starvalue; 
	// 描述
	public String details; 
	// 应用预览图
	public String previewurl; 
	// 更新描述
	public String apkupgradedesc; 
	// 更新标志
	public String updateflag; 
	// 资费描述
	public String discounturl; 
	// 更新时间
	public String updatetime; 
	// 版本号
	public String apkversion; 
	// 分类ID
	public String appclassid; 
	// 安装状态
	public String inststatus; 
	// ios版本
	public String iosversion; 
	// ios下载链接
	public String iosurl; 
	// ios包大小
	public String iossize; 
	// ios名称
	public String iosname; 
	// ios更新描述
	public String iosupgradedesc; 
	// ios图标路径
	public String iosiconurl; 
	// 应用图标路径
	public String apkiconurl; 
	// 应用名称
	public String apkname; 
	/**
	 * Listed in both equality methods; a field added to the class has to go into hashCode and
	 * equals together, so that objects equal under equals always return the same hash.
	 */
	public String apptype; 
    /**
     *  推荐描述
     */
    public String recomdesc;
    
    /**
     * Null until assigned, like the others; two records with this field null on both sides still
     * count as equal on it.
     */
    public String recommendid;
    
    /**
     * Values are not checked, so anything other than the listed codes is stored and compared as
     * ordinary text.
     */
    public String needorder;// 0 不需要预约 1 需要预约
	/**
	 * Builds the hash by starting at 1 and, for each field in a fixed order, multiplying by 31 and
	 * adding that field's String hash, or 0 for null. For example, with apkiconurl null and
	 * apkname "a" (hash 97), the first two steps give 31*1+0 = 31 and then 31*31+97 = 1058.
	 * Overflow of the int simply wraps, which is harmless for a hash value.
	 */
	@Override
	public int hashCode() {
		// Multiplying by 31 at each step makes position matter, so swapping values between two
		// fields usually changes the result.
		final int prime = 31;
		// Starting at 1 rather than 0 lets leading null fields still change the result, since each
		// step multiplies what came before.
		int result = 1;
		// Field order is fixed here; reordering these lines changes every hash value but leaves
		// equality unaffected.
		result = prime * result + ((apkiconurl == null) ? 0 : apkiconurl.hashCode());
		result = prime * result + ((apkname == null) ? 0 : apkname.hashCode());
		result = prime * result + ((apksize == null) ? 0 : apksize.hashCode());
		result = prime * result + ((apkupgradedesc == null) ? 0 : apkupgradedesc.hashCode());
		result = prime * result + ((apkurl == null) ? 0 : apkurl.hashCode());
		result = prime * result + ((apkversion == null) ? 0 : apkversion.hashCode());
		result = prime * result + ((appclassid == null) ? 0 : appclassid.hashCode());
		result = prime * result + ((appcode == null) ? 0 : appcode.hashCode());
		result = prime * result + ((appid == null) ? 0 : appid.hashCode());
		result = prime * result + ((apptitle == null) ? 0 : apptitle.hashCode());
		result = prime * result + ((apptype == null) ? 0 : apptype.hashCode());
		result = prime * result + ((details == null) ? 0 : details.hashCode());
		result = prime * result + ((discountdesc == null) ? 0 : discountdesc.hashCode());
		result = prime * result + ((discountid == null) ? 0 : discountid.hashCode());
		result = prime * result + ((discounturl == null) ? 0 : discounturl.hashCode());
		result = prime * result + ((downcount == null) ? 0 : downcount.hashCode());
		result = prime * result + ((ecbosscode == null) ? 0 : ecbosscode.hashCode());
		result = prime * result + ((inststatus == null) ? 0 : inststatus.hashCode());
		result = prime * result + ((iosiconurl == null) ? 0 : iosiconurl.hashCode());
		result = prime * result + ((iosname == null) ? 0 : iosname.hashCode());
		result = prime * result + ((iossize == null) ? 0 : iossize.hashCode());
		result = prime * result + ((iosupgradedesc == null) ? 0 : iosupgradedesc.hashCode());
		result = prime * result + ((iosurl == null) ? 0 : iosurl.hashCode());
		result = prime * result + ((iosversion == null) ? 0 : iosversion.hashCode());
		result = prime * result + ((needorder == null) ? 0 : needorder.hashCode());
		result = prime * result + ((previewurl == null) ? 0 : previewurl.hashCode());
		result = prime * result + ((pricedesc == null) ? 0 : pricedesc.hashCode());
		result = prime * result + ((productcode == null) ? 0 : productcode.hashCode());
		result = prime * result + ((publictime == null) ? 0 : publictime.hashCode());
		result = prime * result + ((recomdesc == null) ? 0 : recomdesc.hashCode());
		result = prime * result + ((recommendid == null) ? 0 : recommendid.hashCode());
		result = prime * result + ((starcount == null) ? 0 : starcount.hashCode());
		result = prime * result + ((starvalue == null) ? 0 : starvalue.hashCode());
		result = prime * result + ((summary == null) ? 0 : summary.hashCode());
		result = prime * result + ((updateflag == null) ? 0 : updateflag.hashCode());
		result = prime * result + ((updatetime == null) ? 0 : updatetime.hashCode());
		result = prime * result + ((userbosscode == null) ? 0 : userbosscode.hashCode());
		// Reached after all 37 fields have been folded in, in the same order that equals checks
		// them.
		return result;
	}
	/**
	 * Returns true only when obj has exactly this class and all 37 fields match pairwise, with a
	 * null field matching only a null field; it returns false at the first field that differs.
	 */
	@Override
	public boolean equals(Object obj) {
		// Same reference short-circuits all field checks.
		if (this == obj)
			return true;
		// A null argument is never equal, as the equals contract requires.
		if (obj == null)
			return false;
		// getClass rather than instanceof means a subclass instance is never equal to a plain
		// AppDetailData, which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail because the class check above has already passed.
		AppDetailData other = (AppDetailData) obj;
		// Each block follows the same pattern: if this side is null the other side must be null
		// too; otherwise String.equals decides.
		if (apkiconurl == null) {
			if (other.apkiconurl != null)
				return false;
		} else if (!apkiconurl.equals(other.apkiconurl))
			return false;
		if (apkname == null) {
			if (other.apkname != null)
				return false;
		} else if (!apkname.equals(other.apkname))
			return false;
		if (apksize == null) {
			if (other.apksize != null)
				return false;
		} else if (!apksize.equals(other.apksize))
			return false;
		if (apkupgradedesc == null) {
			if (other.apkupgradedesc != null)
				return false;
		} else if (!apkupgradedesc.equals(other.apkupgradedesc))
			return false;
		if (apkurl == null) {
			if (other.apkurl != null)
				return false;
		} else if (!apkurl.equals(other.apkurl))
			return false;
		if (apkversion == null) {
			if (other.apkversion != null)
				return false;
		} else if (!apkversion.equals(other.apkversion))
			return false;
		if (appclassid == null) {
			if (other.appclassid != null)
				return false;
		} else if (!appclassid.equals(other.appclassid))
			return false;
		if (appcode == null) {
			if (other.appcode != null)
				return false;
		} else if (!appcode.equals(other.appcode))
			return false;
		if (appid == null) {
			if (other.appid != null)
				return false;
		} else if (!appid.equals(other.appid))
			return false;
		if (apptitle == null) {
			if (other.apptitle != null)
				return false;
		} else if (!apptitle.equals(other.apptitle))
			return false;
		if (apptype == null) {
			if (other.apptype != null)
				return false;
		} else if (!apptype.equals(other.apptype))
			return false;
		if (details == null) {
			if (other.details != null)
				return false;
		} else if (!details.equals(other.details))
			return false;
		if (discountdesc == null) {
			if (other.discountdesc != null)
				return false;
		} else if (!discountdesc.equals(other.discountdesc))
			return false;
		if (discountid == null) {
			if (other.discountid != null)
				return false;
		} else if (!discountid.equals(other.discountid))
			return false;
		if (discounturl == null) {
			if (other.discounturl != null)
				return false;
		} else if (!discounturl.equals(other.discounturl))
			return false;
		if (downcount == null) {
			if (other.downcount != null)
				return false;
		} else if (!downcount.equals(other.downcount))
			return false;
		if (ecbosscode == null) {
			if (other.ecbosscode != null)
				return false;
		} else if (!ecbosscode.equals(other.ecbosscode))
			return false;
		if (inststatus == null) {
			if (other.inststatus != null)
				return false;
		} else if (!inststatus.equals(other.inststatus))
			return false;
		if (iosiconurl == null) {
			if (other.iosiconurl != null)
				return false;
		} else if (!iosiconurl.equals(other.iosiconurl))
			return false;
		if (iosname == null) {
			if (other.iosname != null)
				return false;
		} else if (!iosname.equals(other.iosname))
			return false;
		if (iossize == null) {
			if (other.iossize != null)
				return false;
		} else if (!iossize.equals(other.iossize))
			return false;
		if (iosupgradedesc == null) {
			if (other.iosupgradedesc != null)
				return false;
		} else if (!iosupgradedesc.equals(other.iosupgradedesc))
			return false;
		if (iosurl == null) {
			if (other.iosurl != null)
				return false;
		} else if (!iosurl.equals(other.iosurl))
			return false;
		if (iosversion == null) {
			if (other.iosversion != null)
				return false;
		} else if (!iosversion.equals(other.iosversion))
			return false;
		if (needorder == null) {
			if (other.needorder != null)
				return false;
		} else if (!needorder.equals(other.needorder))
			return false;
		if (previewurl == null) {
			if (other.previewurl != null)
				return false;
		} else if (!previewurl.equals(other.previewurl))
			return false;
		if (pricedesc == null) {
			if (other.pricedesc != null)
				return false;
		} else if (!pricedesc.equals(other.pricedesc))
			return false;
		if (productcode == null) {
			if (other.productcode != null)
				return false;
		} else if (!productcode.equals(other.productcode))
			return false;
		if (publictime == null) {
			if (other.publictime != null)
				return false;
		} else if (!publictime.equals(other.publictime))
			return false;
		if (recomdesc == null) {
			if (other.recomdesc != null)
				return false;
		} else if (!recomdesc.equals(other.recomdesc))
			return false;
		if (recommendid == null) {
			if (other.recommendid != null)
				return false;
		} else if (!recommendid.equals(other.recommendid))
			return false;
		if (starcount == null) {
			if (other.starcount != null)
				return false;
		} else if (!starcount.equals(other.starcount))
			return false;
		if (starvalue == null) {
			if (other.starvalue != null)
				return false;
		} else if (!starvalue.equals(other.starvalue))
			return false;
		if (summary == null) {
			if (other.summary != null)
				return false;
		} else if (!summary.equals(other.summary))
			return false;
		if (updateflag == null) {
			if (other.updateflag != null)
				return false;
		} else if (!updateflag.equals(other.updateflag))
			return false;
		if (updatetime == null) {
			if (other.updatetime != null)
				return false;
		} else if (!updatetime.equals(other.updatetime))
			return false;
		if (userbosscode == null) {
			if (other.userbosscode != null)
				return false;
		} else if (!userbosscode.equals(other.userbosscode))
			return false;
		// Every field matched, so the objects are equal and their hashCode values agree.
		return true;
	}
}
