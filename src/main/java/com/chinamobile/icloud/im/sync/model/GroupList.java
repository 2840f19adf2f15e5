/*
 * An ArrayList of GroupKind that adds no behavior of its own, so it can be passed wherever a list
 * of groups is expected.
 */
package com.chinamobile.icloud.im.sync.model;

import java.util.ArrayList;

public class GroupList extends ArrayList<GroupKind> {
}
