// Stand-in for the ad SDK's initialisation status as this app calls it; the app reads nothing from it.
package c.b.b.a.a.u;

public interface b_2 {
}
