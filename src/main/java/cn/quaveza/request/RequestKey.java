package cn.quaveza.request;

/**
 * A chosen recipient of a request: name and number.
 */
public class RequestKey {
    private final String name;
    private final String number;

    public RequestKey(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
