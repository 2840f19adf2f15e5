// Stand-in for the Umeng social SDK 4.x (not served): the share entity a post reports on.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
