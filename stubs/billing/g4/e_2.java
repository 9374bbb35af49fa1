// Stand-in for the outside billing library: a product the store sells.
package g4;

public class e_2 {
    private final String id;
    private final String name;
    private final String price;

    public e_2(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String b() { return price; }
    public String c() { return id; }
    public String f() { return name; }
}
