package com.chinamobile.icloud.im.sync.model;

import java.util.ArrayList;
import java.util.List;

/** One local contact: its raw id, name and numbers, and the id the server gave it. */
public class RawContact {
    public long rawContactId;
    public String sourceId;
    public String name;
    public List<String> phones = new ArrayList<String>();

    /** The "local id:server id" line of the id map sent with action 20. */
    public String getMApItem() {
        return rawContactId + ":" + (sourceId == null ? "" : sourceId) + "\n";
    }
}
