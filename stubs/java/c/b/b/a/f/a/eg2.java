// Stand-in for the ad SDK's feature flag as this app calls it: a flag with a value.
package c.b.b.a.f.a;

public class eg2<T> {

    final T value;

    eg2(T value) {
        this.value = value;
    }

}
