// Stand-in for Google Mobile Ads' internal ad response. Compile-level only.
package response;

public class AdResponse {
}
