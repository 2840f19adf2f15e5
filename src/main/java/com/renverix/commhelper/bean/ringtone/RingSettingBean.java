/*
 * Holds a ringtone-setting choice: the setting type, a ringtone-box flag and an ordered list of
 * ring ids. setRingIds with a List replaces the held list. The Collection and array forms append
 * to the current list and do nothing for a null argument, so repeated calls add up ids.
 */
package com.renverix.commhelper.bean.ringtone;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * 
  * @ClassName: RingSettingBean
  * @Description: 铃音设置的bean
  *
 */
public class RingSettingBean{
    /**
     * 设置类型[1,2,3,4]分别对应[全部,来电,彩信,短信]
     */
     private String settType;
     private boolean isRingBox;
     private List<String> ringIds = new LinkedList<String>();

        public String getSettType(){
          return settType;
        }

        public void setSettType(String settType){
          this.settType=settType;
        }
    
    
	public void setRingIds(List<String> ringIds){
		this.ringIds = ringIds;
	}
    
    /**
     * 该数组应该在3个内
	  * @Title: getSettingRingSize
	  * @Description: 获取当前设置的数量数
	  * @return int
     */
    public int getSettingRingSize(){
    	return ringIds.size();
    }
    
	public List<String> getRingIds() {
		return ringIds;
	}
    
	public void setRingIds(Collection<String> ringIds) {
		if (ringIds != null) {
			for (String ringId : ringIds) {
				this.ringIds.add(ringId);
			}
		}
	}
	
	public void setRingIds(String ringIds[]) {
		if (ringIds != null) {
			for (String ringId : ringIds) {
				this.ringIds.add(ringId);
			}
		}
	}


	public boolean isRingBox() {
		return isRingBox;
	}

	public void setRingBox(boolean isRingBox) {
		this.isRingBox = isRingBox;
	}
	public void codeValue(RingSettingBean ringSettingBean){
		if(ringSettingBean!= null){
			setRingBox(ringSettingBean.isRingBox());
			// getRingIds returns a List, so this call picks the List overload and both beans then
			// share one list object; settType is not copied.
			setRingIds(ringSettingBean.getRingIds());
		}
	}
}
