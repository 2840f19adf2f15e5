/*
 * Rebuilds the fragment's labelGroups as two parent entries. The first holds one child per group
 * returned by groupManager, each with its title, id and member count. The second holds two fixed
 * children. Both child lists are sorted, and then message 0 tells the handler to show them.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;

final class SmartLabelLoadTask implements Runnable {
  final SmartLabelFragment fragment;
  
  SmartLabelLoadTask(SmartLabelFragment activity) {
    this.fragment = activity;
  }
  
  @Override
  public final void run() {
    // Clearing first means a rerun replaces the groups instead of adding a second copy.
    this.fragment.labelGroups.clear();
    SmartLableTypeInfo customGroup = new SmartLableTypeInfo();
    customGroup.setLableName("自定义标签");
    customGroup.setLableType(2);

    for (GroupInfo groupInfo : this.fragment.groupManager.listGroups()) {
        SmartLableTypeInfo childLable = new SmartLableTypeInfo();
        childLable.setLableName(groupInfo.getTitle());
        childLable.setLableId(groupInfo.getId());
        childLable.setLableType(2);
        // Each group child costs one member-count query, so ten groups make ten countGroupMembers
        // calls.
        childLable.setLableCount(this.fragment.groupManager.countGroupMembers(groupInfo.getId()));
        customGroup.addChild(childLable);
    }
    SmartLabelFragment.sortChildren(customGroup);
    fragment.labelGroups.add(customGroup);

    SmartLableTypeInfo smartGroup = new SmartLableTypeInfo();
    smartGroup.setLableName("智能分组");
    smartGroup.setLableType(1);

    SmartLableTypeInfo locationChild = new SmartLableTypeInfo();
    locationChild.setLableName("所在地");
    locationChild.setLableType(2);
    smartGroup.addChild(locationChild);

    SmartLableTypeInfo recentChild = new SmartLableTypeInfo();
    recentChild.setLableName("最近联系人");
    recentChild.setLableType(2);
    smartGroup.addChild(recentChild);
    
    SmartLabelFragment.sortChildren(smartGroup);
    this.fragment.labelGroups.add(smartGroup);

    // The handler builds the adapter from labelGroups, so the list has to be complete before this
    // message is sent.
    this.fragment.handler.sendEmptyMessage(0);
  }
}
