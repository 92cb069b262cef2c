// Stand-in for a Google Analytics upload start token; compile only.
package startup;

public class StartToken {
}
