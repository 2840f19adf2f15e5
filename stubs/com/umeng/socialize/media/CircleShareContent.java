// Stand-in for the Umeng social SDK 4.x (not served).
package com.umeng.socialize.media;

public class CircleShareContent extends BaseShareContent {
}
