// Stand-in for the Google Analytics (measurement) internal trigger eligibility check; compile only.
package app.events;

public class TriggerEligibility {
    public void checkOnWorkerThread() { }
    public int checkEligibility() { return 0; }
}
