// Stand-in for the outside billing library: a purchase.
package g4;

public class f_2 {
    private final String productId;
    private final String orderId;

    public f_2(String productId, String orderId) {
        this.productId = productId;
        this.orderId = orderId;
    }

    public String a() { return productId; }
    public String c() { return orderId; }
}
