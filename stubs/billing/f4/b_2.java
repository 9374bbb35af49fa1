// Stand-in for the outside billing library: the result handed beside the owned purchases.
package f4;

public class b_2 {
}
