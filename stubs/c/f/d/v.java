// Stand-in for IronSource's banner size.
package c.f.d;

public class v {
    /** The standard banner. */
    public static final v d = new v();
}
