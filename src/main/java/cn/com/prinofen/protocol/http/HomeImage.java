/*
 * Each field is a String stored exactly as set; nothing here parses start, end or weight into
 * dates or numbers, and the fields do not depend on each other.
 */
package cn.com.prinofen.protocol.http;

/** One home-screen background image of the home config: its date range, weight and chosen resolution. */
public class HomeImage {
    private String content;
    /**
     * start and end stay raw text; the class neither parses them nor checks that start comes
     * before end.
     */
    private String start;
    private String end;
    private String version;
    /**
     * weight is a String, so any arithmetic on it needs parsing first, which this class does not
     * do.
     */
    private String weight;
    private String resolution;
    private String imgName;
    private String imgVersion;
    private String lbs;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getStart() { return start; }
    public void setStart(String start) { this.start = start; }
    public String getEnd() { return end; }
    public void setEnd(String end) { this.end = end; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getResolution() { return resolution; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public void setImgName(String imgName) { this.imgName = imgName; }
    public void setImgVersion(String imgVersion) { this.imgVersion = imgVersion; }
    public void setLbs(String lbs) { this.lbs = lbs; }
}
