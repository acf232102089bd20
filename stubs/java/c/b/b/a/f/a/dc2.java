// Stand-in for the ad SDK's manager provider as this app calls it; it carries nothing.
package c.b.b.a.f.a;

public class dc2 {
}
