package cn.com.prinofen.protocol.http;

import java.util.List;

/** One tab of the SMS bible with its message count and, when read in full, its messages. */
public class SmsBibleTabInfo {
    private int id;
    private String name;
    private int msgCount;
    private List<SmsBibleMsg> msgs;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getMsgCount() { return msgCount; }
    public void setMsgCount(int msgCount) { this.msgCount = msgCount; }
    public void setMsgs(List<SmsBibleMsg> msgs) { this.msgs = msgs; }
}
