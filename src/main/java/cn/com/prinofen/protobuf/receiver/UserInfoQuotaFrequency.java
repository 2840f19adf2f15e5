/*
 * Holds a named quota as plain fields: a name with day and month limits alongside day and month
 * counts, exposed through getters and setters that store any value without checks.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class UserInfoQuotaFrequency extends ProtoEntity
{
    /**
     * Each field carries a ProtoMember number, 1 to 5 in declaration order.
     */
    @ProtoMember(1)
    private String name;
    @ProtoMember(2)
    private int dayLimit;
    @ProtoMember(3)
    private int dayCount;
    @ProtoMember(4)
    private int monthLimit;
    @ProtoMember(5)
    private int monthCount;
    @Override
    public String toString()
    {
        // Lists all five fields; because of string concatenation, a null name prints as the text
        // null.
        return "UserInfoQuotaFrequency [name=" + name + ", dayLimit="
                + dayLimit + ", dayCount=" + dayCount + ", monthLimit="
                + monthLimit + ", monthCount=" + monthCount + "]";
    }
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public int getDayLimit()
    {
        return dayLimit;
    }
    public void setDayLimit(int dayLimit)
    {
        this.dayLimit = dayLimit;
    }
    public int getDayCount()
    {
        return dayCount;
    }
    public void setDayCount(int dayCount)
    {
        this.dayCount = dayCount;
    }
    public int getMonthLimit()
    {
        return monthLimit;
    }
    public void setMonthLimit(int monthLimit)
    {
        this.monthLimit = monthLimit;
    }
    public int getMonthCount()
    {
        return monthCount;
    }
    public void setMonthCount(int monthCount)
    {
        this.monthCount = monthCount;
    }
    
}
