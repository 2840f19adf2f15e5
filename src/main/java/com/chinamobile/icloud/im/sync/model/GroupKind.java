/*
 * One contact group: its id, its name and the raw contact ids in it.
 */
package com.chinamobile.icloud.im.sync.model;

import java.util.List;

public class GroupKind {
    private int groupId;
    private String name;
    private List<Integer> rawContactIdList;

    public void setGroupId(int groupId) { this.groupId = groupId; }
    public void setName(String name) { this.name = name; }
    public void setRawContactIdList(List<Integer> list) { this.rawContactIdList = list; }
    /**
     * Returns the very list given to setRawContactIdList, so changes show through both sides; null
     * until set.
     */
    public List<Integer> getContactRawIdList() { return rawContactIdList; }
}
