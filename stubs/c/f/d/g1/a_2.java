// Stand-in for IronSource's banner listener.
package c.f.d.g1;

import c.f.d.d1.c_2;

public interface a_2 {
    /** The banner failed to load. */
    void a(c_2 error);

    void b();

    void c();
}
