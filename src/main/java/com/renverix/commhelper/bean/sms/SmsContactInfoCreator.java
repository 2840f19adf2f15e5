/*
 * Rebuilds SmsContactInfo objects from a Parcel through their Parcel constructor, and allocates
 * typed arrays of the requested size that start filled with nulls.
 */
package com.renverix.commhelper.bean.sms;

import android.os.Parcel;
import android.os.Parcelable;

final class SmsContactInfoCreator implements Parcelable.Creator<SmsContactInfo> {
    @Override
    public SmsContactInfo createFromParcel(Parcel in) {
        return new SmsContactInfo(in);
    }
    @Override
    public SmsContactInfo[] newArray(int size) {
        return new SmsContactInfo[size];
    }
}
