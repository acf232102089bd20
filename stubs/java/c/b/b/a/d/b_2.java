// Stand-in for the ad SDK's object wrapper as this app calls it.
package c.b.b.a.d;

public class b_2 {

    public b_2(Object object) {
    }

}
