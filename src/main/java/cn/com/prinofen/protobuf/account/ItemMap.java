/*
 * A name/value pair of two strings under tags 1 and 2. It has no command number in ClientInfoMap,
 * so parserBody never creates it as the top-level body of a frame.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ItemMap extends ProtoEntity {

    @ProtoMember(1)
    private String name;

    @ProtoMember(2)
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ItemMap [name=" + name + ", value=" + value + "]";
    }
}
