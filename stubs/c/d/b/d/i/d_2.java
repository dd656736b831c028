// Stand-in for the Google Play services Task's completion listener.
package c.d.b.d.i;

public interface d_2<T> {
    void a(i<T> task);
}
