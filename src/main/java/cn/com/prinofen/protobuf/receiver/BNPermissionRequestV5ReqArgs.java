/*
 * Wraps a list of RequestEvent entries under @ProtoMember 1; the list is stored and returned by
 * reference and reads null until set.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPermissionRequestV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private List<RequestEvent> events;

    public List<RequestEvent> getEvents() {
        return events;
    }

    public void setEvents(List<RequestEvent> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        return "BNPermissionRequestV5ReqArgs [events=" + events + "]";
    }
}
