// Stand-in for the outside billing library: the connector's listener.
package e4;

import f4.b_2;

import g4.a_2;
import g4.e_2;
import g4.f_2;

import java.util.List;

public interface m0_2 {
    void a(List<f_2> purchases);
    void b(f_2 purchase);
    void c(f_2 purchase);
    void d(List<e_2> products);
    void e(l0_2 billingConnector, a_2 error);
    void f(b_2 billingResult, List<f_2> purchases);
}
