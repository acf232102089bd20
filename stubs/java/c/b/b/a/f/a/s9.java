// Stand-in for the ad SDK's helper object that the app hands to the settings manager; it carries nothing.
package c.b.b.a.f.a;

public class s9 {
}
