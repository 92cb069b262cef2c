// Stand-in for a Google Mobile Ads client binder interface (rewarded listener); compile only.
package ads.client;

public interface RewardedListener {
}
