// Stand-in for Google Mobile Ads' OnPaidEventListener (as the paid-event stub calls it); compile only.
package paid;

import values.PaidAmount;

public interface PaidEventCallback {
    void report(PaidAmount amount);
}
