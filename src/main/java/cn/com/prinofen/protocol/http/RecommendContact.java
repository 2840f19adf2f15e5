/*
 * Parcelable record of eight String fields, filled through setters and carried between components
 * in a Parcel. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, addressbook through uid.
 */
package cn.com.prinofen.protocol.http;

import android.os.Parcel;
import android.os.Parcelable;

/** One recommended buddy from the recommend service, passed on in broadcasts. */
public class RecommendContact implements Parcelable {
    private String addressbook;
    private String bosscount;
    private String bothway;
    private String friendcount;
    private String name;
    private String sid;
    private String type;
    private String uid;

    public RecommendContact() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; adding, dropping or
     * reordering a field on one side only would shift every later value into the wrong field.
     */
    private RecommendContact(Parcel in) {
        addressbook = in.readString();
        bosscount = in.readString();
        bothway = in.readString();
        friendcount = in.readString();
        name = in.readString();
        sid = in.readString();
        type = in.readString();
        uid = in.readString();
    }

    public void setAddressbook(String addressbook) { this.addressbook = addressbook; }
    public void setBosscount(String bosscount) { this.bosscount = bosscount; }
    public void setBothway(String bothway) { this.bothway = bothway; }
    public void setFriendcount(String friendcount) { this.friendcount = friendcount; }
    public void setName(String name) { this.name = name; }
    public void setSid(String sid) { this.sid = sid; }
    public void setType(String type) { this.type = type; }
    public void setUid(String uid) { this.uid = uid; }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so fields never set make the round trip as null.
        dest.writeString(addressbook);
        dest.writeString(bosscount);
        dest.writeString(bothway);
        dest.writeString(friendcount);
        dest.writeString(name);
        dest.writeString(sid);
        dest.writeString(type);
        dest.writeString(uid);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to unparcel this type; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<RecommendContact> CREATOR = new Parcelable.Creator<RecommendContact>() {
        @Override
        public RecommendContact createFromParcel(Parcel in) {
            return new RecommendContact(in);
        }

        @Override
        public RecommendContact[] newArray(int size) {
            return new RecommendContact[size];
        }
    };
}
