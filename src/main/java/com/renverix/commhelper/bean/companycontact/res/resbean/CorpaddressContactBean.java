/*
 * Enterprise contact record that also serves as a searchable contact through the ContactSearchInfo
 * overrides. Its name, department and position search beans are built on first use and then
 * cached, so later edits to the source fields are not picked up. Department and org pinyin lookups
 * query CorpaddressDatabase by eccode and orgId, so both must be set first.
 */
package com.renverix.commhelper.bean.companycontact.res.resbean;

import android.text.TextUtils;

import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.bean.contact.GroupContaceSearchBean;
import com.renverix.commhelper.bean.contact.SearchBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取企业通讯录联系人信息   返回bean
 *
 */
public class CorpaddressContactBean extends ContactSearchInfo implements Serializable{

	public String eccode;
	public String contactId;
	
	public String gender;
	//联系人名称
	public String userName;
	public String namePy;
	//生日
	public String birthday;

	//部门路径
	public String orgId;
	public String orgName;
	public SearchBean departmentSearchBean;
	//岗位 
	public String positionID;
	public String positionName;
	public String positionPy;
	public SearchBean positionSearchBean;

	//排序
	public String order;
	
	public String email;
	public String version;
	//短号
	public String shortNum;
	//虚拟网号码 
	public String vnetNum;

	public String mobile;
	
	//排序
	public String positionOrder;
	public SearchBean nameSearchBean;
	
	/**
	 * Pinyin of the contact's own group only, or an empty string when the database has no group
	 * for this eccode and orgId.
	 */
	public String getOrgPy(){
		CorpaddressGroupsBean gp = CorpaddressDatabase.getInstance().getGroup(eccode,orgId);
		return gp == null ? "":gp.namePy;
	}

	/**
	 * Builds whichever of the three search beans are still null; beans already present are kept.
	 */
	public void initSearchBean(){
		if(nameSearchBean == null)
			nameSearchBean = new GroupContaceSearchBean(name, namePy);
		if(departmentSearchBean == null)
			initDepartmentSearchBean();
		if(positionSearchBean == null)
			positionSearchBean = new GroupContaceSearchBean(positionName, positionPy);
	}
	
	/**
	 * Built from name (not userName) and namePy; the first call fixes the bean for all later
	 * calls.
	 */
	public SearchBean getNameSearchBean(){
		if(nameSearchBean == null)
			nameSearchBean = new GroupContaceSearchBean(name, namePy);
		return nameSearchBean;
	}

	public SearchBean getDepartmentSearchBean() {
		if(departmentSearchBean == null)
			initDepartmentSearchBean();
		return departmentSearchBean;
	}

	/**
	 * Walks up from orgId through parent groups, putting each group's name in front with "/" and
	 * its pinyin in front with "/ ". The walk stops at an unknown id or at a group whose parent is
	 * "-1", and that group is left out. Example: C under B under A, A's parent "-1": C gives "C",
	 * B gives "B/C", A stops, so the result is "B/C". An unknown orgId leaves both strings empty.
	 */
	private void initDepartmentSearchBean() {
		if( departmentSearchBean == null ){
			String temNOrgId = orgId;
			String name = "";
			String py = "";
			while(true){
				CorpaddressGroupsBean gp = CorpaddressDatabase.getInstance().getGroup(eccode, temNOrgId);
				if( gp == null || "-1".equals(gp.parentOrgID))//找不到或者父节点id为-1的 表示 没有上级组
					break;
				if( TextUtils.isEmpty(name) ){
					name = gp.name;
				}else
					name = gp.name + "/" + name;
				if( TextUtils.isEmpty(py) ){
					py = gp.namePy;
				}else
					py = gp.namePy + "/ " + py;
				temNOrgId = gp.parentOrgID;
			}
			departmentSearchBean = new GroupContaceSearchBean(name, py );
		}
	}

	public SearchBean getPositionSearchBean() {
		if(positionSearchBean == null)
			positionSearchBean = new GroupContaceSearchBean(positionName, positionPy);
		return positionSearchBean;
	}

	/**
	 * Always a one-element list holding mobile, even when mobile is null.
	 */
	public List<String> getPhones() {
		List<String> phones = new ArrayList<String>();
		phones.add( mobile );
		return phones;
	}


	@Override
	public String getNumber() {
		return mobile;
	}

	@Override
	public String getName() {
		return name;
	}


	/**
	 * This method and the two letter methods below delegate to the name search bean, creating it
	 * if needed.
	 */
	@Override
	public String getFirstLetter() {
		return getNameSearchBean().getFirstLetter();
	}

	@Override
	public String[] getAllLetter() {
		return getNameSearchBean().getAllLetter();
	}

	@Override
	public int getLetterLeng() {
		return getNameSearchBean().getLetterLeng();
	}
	
}
