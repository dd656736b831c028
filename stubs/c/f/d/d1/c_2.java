// Stand-in for IronSource's error.
package c.f.d.d1;

public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
