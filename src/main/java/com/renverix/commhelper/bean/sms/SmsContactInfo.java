/*
 * Extends the shared contact record with a photo id, list positions, a number, a selection flag, a
 * display style and a group id, and lets the object travel between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel is read back strictly in sequence. SmsContactInfoCreator rebuilds instances through
 * that constructor.
 */
package com.renverix.commhelper.bean.sms;

import android.os.Parcel;
import android.os.Parcelable;

import com.renverix.commhelper.bean.ContactInfoBase;

/**
 * 联系人信息
 * */
public class SmsContactInfo extends ContactInfoBase implements Parcelable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Android looks up the Parcelable factory through a static field named CREATOR, and this one
	 * passes each Parcel on to SmsContactInfoCreator.
	 */
	public static Parcelable.Creator<SmsContactInfo> CREATOR = new SmsContactInfoCreator();
	
	public static final String KEY = "SmsContactInfo.Parcel";
	
	private int photoId;
	private int position;
	/**
	 * posView and groupID start at -1 and phoneStyle starts at 1, instead of the Java default of
	 * 0.
	 */
	private int posView = -1;
	private String number;
	private boolean selected = false;
	
	public SmsContactInfo() {
	}
	
	public SmsContactInfo(int parentId) {
		super(parentId);
	}
	
	/**
	 * phoneStyle and groupID are never written to the Parcel, so a copy rebuilt from a Parcel
	 * always has phoneStyle 1 and groupID -1, whatever the sender held.
	 */
	private int phoneStyle = 1;//控制短信群发联系人显示样式
    private int groupID = -1;
    
    public int getPhoneStyle() {
		return phoneStyle;
	}
	public void setPhoneStyle(int phoneStyle) {
		this.phoneStyle = phoneStyle;
	}
    
    public int getGroupID() {
		return groupID;
	}
	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}
	
	public int getPhotoId() {
		return photoId;
	}
	public void setPhotoId(int photoId) {
		this.photoId = photoId;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public int getPosView() {
		return posView;
	}
	public void setPosView(int posView) {
		this.posView = posView;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	
	/**
	 * Reads the twelve values in the same order writeToParcel writes them. A new field needs its
	 * read and its write at the same position in both methods; otherwise every later value is read
	 * from the wrong place.
	 */
	public SmsContactInfo(Parcel in) {
		super();
		setId(in.readInt());
		setName(in.readString());
		setFirstLetter(in.readString());
		setAllLetter(in.createStringArray());
		setLetterLeng(in.readInt());
		setStart(in.readInt());
		setEnd(in.readInt());
		photoId = in.readInt();
		position = in.readInt();
		number = in.readString();
		posView = in.readInt();
		// Only a byte equal to 1 reads back as selected, and writeToParcel writes 1 or 0.
		selected = (in.readByte() == 1 ? true : false);
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getId());
		dest.writeString(getName());
		dest.writeString(getFirstLetter());
		dest.writeStringArray(getAllLetter());
		dest.writeInt(getLetterLeng());
		dest.writeInt(getStart());
		dest.writeInt(getEnd());
		dest.writeInt(photoId);
		dest.writeInt(position);
		dest.writeString(number);
		dest.writeInt(posView);
		dest.writeByte((byte) (selected ? 1 : 0));
	}
}
