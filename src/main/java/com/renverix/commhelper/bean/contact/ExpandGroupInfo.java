/*
 * Pairs a group with its list of contacts and defines equality by the group's id alone, so two
 * holders for the same group match whatever contacts they carry.
 */
package com.renverix.commhelper.bean.contact;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.sms.GroupInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ExpandGroupInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    public GroupInfo groupInfo;
    public List<ContactBean> contactBeans;
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        ExpandGroupInfo other = (ExpandGroupInfo) o;
        // A null group on either side makes distinct instances unequal, even when both groups are
        // null. Only the same reference is equal then.
        if(groupInfo == null){
            return false;
        }else if(other.groupInfo == null){
            return false;
        }else if(other.groupInfo != null && other.groupInfo.getId() != groupInfo.getId()){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the id, in line with equals. A null group hashes to 0.
        return groupInfo == null ? 0 : Objects.hashCode(groupInfo.getId());
    }


}
