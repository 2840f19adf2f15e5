/*
 * Holds three String values, value, level and levelScore, tagged 1 to 3 as a ProtoEntity. Even
 * level and levelScore are Strings, so any numeric use needs parsing, which fails on null or
 * non-digit text.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class UserInfoScore extends ProtoEntity {

    @ProtoMember(1)
    private String value;

    @ProtoMember(2)
    private String level;

    @ProtoMember(3)
    private String levelScore;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelScore() {
        return levelScore;
    }

    public void setLevelScore(String levelScore) {
        this.levelScore = levelScore;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "UserInfoScore [value=" + value + ", level=" + level + ", levelScore=" + levelScore
                + "]";
    }
}
