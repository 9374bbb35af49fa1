// Stand-in for the outside billing library: a billing error.
package g4;

public class a_2 {
    private final String type;
    private final int code;
    private final String message;

    public a_2(String type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public String a() { return message; }
    public String b() { return type; }
    public int c() { return code; }
}
