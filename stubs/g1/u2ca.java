// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (minified g1.u2ca).
package g1;

public interface u2ca {
    void ʻ();
}
