/*
 * Groups contacts that share a name or at least one phone number. The constructor turns each
 * ContactBean into a MergeContactBean holding its numbers. mergeContacts then walks them once,
 * using mergedFlags to skip any contact already placed in an earlier group. Each group of two or
 * more gets a merge type: 2 when every added member matched by name, 1 otherwise. Type-2 groups
 * are moved ahead of type-1 groups in the returned list.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.MergeContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public final class ContactMerger2 {
	/**
	 * One slot per contact, where 1 means the contact was absorbed into an earlier group; each
	 * mergeContacts call allocates it anew.
	 */
	int[] mergedFlags;
	private ArrayList<MergeContactBean> contacts = new ArrayList<MergeContactBean>();

	public ContactMerger2(List<ContactBean> srcContacts) {
		if (srcContacts != null && srcContacts.size() > 0) {
			contacts = new ArrayList<MergeContactBean>();
			// One scratch list is reused for every contact and cleared after each bean is built.
			ArrayList<String> numbers = new ArrayList<String>();

			for (ContactBean bean : srcContacts) {
				for (PhoneInner inner : bean.getPhones()) {
					numbers.add(inner.getMultiNumber());
				}
				MergeContactBean contact = new MergeContactBean(bean.getName(),
						bean.getRawContactId(), numbers);
				contact.setPhotoId(bean.getPhotoId());
				numbers.clear();
				contacts.add(contact);
			}
		}
	}

	public final List<List<MergeContactBean>> mergeContacts() {
		if (contacts == null) {
			contacts = new ArrayList<MergeContactBean>();
		}
		int length = contacts.size();
		mergedFlags = new int[length];
		MergeContactBean source, target;
		List<List<MergeContactBean>> result = new ArrayList<List<MergeContactBean>>();
		List<MergeContactBean> mergeList;
		for (int i = 0; i < length; i++) {
			source = getContactAt(i);
			if (source == null) {
				continue;
			}

			mergeList = new ArrayList<MergeContactBean>();
			mergeList.add(source);

			// 从i+1到最后，依次与i 比较
			int equalCount = 0;
			// A later contact joins the group when it matches any current member. The same name
			// scores 2; otherwise any shared number scores 1. For example, group [A] and a target
			// B with A's name add 2 to equalCount and flag B, so B starts no group of its own.
			for (int j = i + 1; j < length; j++) {
				target = getContactAt(j);
				if (target == null) {
					continue;
				}

				int currentSize = mergeList.size();
				for (int k = 0; k < currentSize; k++) {
					MergeContactBean bean = mergeList.get(k);
					int equal = 0;
					if (bean.getName().equals(target.getName())) {
						equal = 2;
					} else {
						// The contact with more numbers is passed as master; here only whether the
						// result is above zero matters.
						int numberSize = bean.getNumberSize() >= target
								.getNumberSize() ? countCommonNumbers(bean,
								target) : countCommonNumbers(target, bean);
						if (numberSize > 0) {
							equal = 1;
						}
					}

					if (equal != 0) {
						mergedFlags[j] = 1;
						equalCount += equal;
						mergeList.add(target);
						break;
					}
				}
			}
			if (mergeList.size() > 1) {
				result.add(mergeList);
				int mergeType;
				// equalCount equals twice the added members only if each one joined by name; for
				// example, 3 members all matched by name give 4 == (3-1)*2, so the type is 2.
				if (equalCount == (mergeList.size() - 1) * 2)// 全等
				{
					mergeType = 2;
				} else {
					mergeType = 1;
				}
				for (MergeContactBean bean : mergeList) {
					bean.setMergeType(mergeType);
				}

			}
		}

		// 把全等的组放在前面
		int size = result.size();
		// Each type-1 group is swapped with the last type-2 group after it, so all type-2 groups
		// end up first, though order within each type may change.
		for (int i = 0; i < size - 1; i++) {
			if (result.get(i).get(0).getMergeType() == 1) {
				List<MergeContactBean> temp = result.get(i);
				for (int j = size - 1; j > i; j--) {
					if (result.get(j).get(0).getMergeType() == 2) {
						result.set(i, result.get(j));
						result.set(j, temp);
						break;
					}
				}
			}
		}

		return result;
	}

	private MergeContactBean getContactAt(int index) {
		MergeContactBean result = null;

		try {
			if (mergedFlags[index] > 0) {
				return null;
			}
			result = contacts.get(index);
		} catch (Exception e) {
			LogUtils.e("MergeContact", "数组越界。。。" + "+原始size：" + contacts.size()
					+ " 目前index = " + index);
		}
		return result;
	};

	/**
	 * 比较相同号码：slave的号码全部相同返回2，部分相同返回1，没有相同返回0
	 * 
	 * @param master
	 * @param slave
	 */
	private static int countCommonNumbers(MergeContactBean master,
			MergeContactBean slave) {
		int count = 0;
		List<String> masterNumbers = master.getNumbers();
		List<String> slaveNumbers = slave.getNumbers();
		for (String masterNumber : masterNumbers) {
			for (String number : slaveNumbers) {
				if (number.equals(masterNumber)) {
					count++;
				}
			}
		}
		if (count == slaveNumbers.size() && count > 0) {
			count = 2;

		} else if (count > 0) {
			count = 1;
		}
		return count;
	}
}
