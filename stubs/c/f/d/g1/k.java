// Stand-in for IronSource's interstitial listener.
package c.f.d.g1;

import c.f.d.d1.c_2;

public interface k {
    void e();

    void g();

    void f();

    void a(c_2 error);

    void i();

    void b();

    void d(c_2 error);
}
