// Stand-in for Google Mobile Ads' AdRequest (minified g1.u2bf), built from the request builder's state.
package g1;

public final class u2bf {
    /** the request parcel handed to the loaders */
    public final Object ʺ;

    public u2bf(Object builder) {
        this.ʺ = builder;
    }
}
