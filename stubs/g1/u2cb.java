// Stand-in for Google Mobile Ads' OnPaidEventListener (minified g1.u2cb).
package g1;

public interface u2cb {
    void ʿ(S0.u2bc adValue);
}
