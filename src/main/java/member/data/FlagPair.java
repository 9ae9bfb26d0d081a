/*
 * Immutable holder of two boolean flags, each set once by the constructor.
 */
package member.data;

public final class FlagPair {
    public final boolean isFirstFlag;
    public final boolean isSecondFlag;

    public FlagPair(boolean firstFlag, boolean secondFlag) {
        this.isFirstFlag = firstFlag;
        this.isSecondFlag = secondFlag;
    }
}
