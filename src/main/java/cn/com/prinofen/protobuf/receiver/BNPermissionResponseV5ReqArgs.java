/*
 * Wraps a list of ResponseEvent entries under @ProtoMember 1; the list is stored and returned by
 * reference and reads null until set.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPermissionResponseV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private List<ResponseEvent> events;

    public List<ResponseEvent> getEvents() {
        return events;
    }

    public void setEvents(List<ResponseEvent> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        return "BNPermissionResponseV5ReqArgs [events=" + events + "]";
    }
}
