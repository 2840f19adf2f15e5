package com.renverix.commhelper.bean.ringtone;

/**
 * 我的铃音信息
 */
public class RingtoneMyInfo {
	/**
	 * Plain public flags that are read and written directly by the screens; only isSettingNow has
	 * an explicit default.
	 */
	public boolean isSingle; // 是否是单曲试听
	public boolean isRound; // 是否是循环试听(用于单曲/铃音盒循环)
	public boolean isShowMenu; // 是否显示各种状态图标
	public boolean isDownload; // 是否已经下载
	public boolean isPhone; // 是否设置来电铃音
	public boolean isSMS; // 是否有设置短信铃音
	/**
	 * Defaults to "", so string comparisons on it do not hit null before it is set.
	 */
	public String musicID = "";
	public String name; // 铃音名称
	public String time; // 铃音时长
	/**
	 * Marks the single item currently being set.
	 */
	public boolean isSettingNow = false;//当前正在设置的那个
	public String tonePreListenerAddress;
}
