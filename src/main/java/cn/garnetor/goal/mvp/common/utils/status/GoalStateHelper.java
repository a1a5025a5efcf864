/*
 * Maps combinations of flags and an integer mode or position to integer status codes; the methods
 * share no state.
 */
package cn.garnetor.goal.mvp.common.utils.status;

/**
 * 目标状态映射
 */
public class GoalStateHelper {

    /**
     * hasAssigned takes precedence and yields 0; mode 1 gives 1 or 2 depending on isPrimary, mode
     * 2 gives 3, and any other mode gives 4 or 5.
     */
    public static int resolveStatus(boolean hasAssigned, boolean isPrimary, int mode) {
        if (hasAssigned) {
            return 0;
        }
        if (mode == 1) {
            return isPrimary ? 2 : 1;
        }
        if (mode == 2) {
            return 3;
        }
        return isPrimary ? 5 : 4;
    }

    /**
     * isPrimary is checked first, and hasAssigned only matters for a primary item in mode 1; a
     * mode outside 1 to 3 yields -1.
     */
    public static int resolveStatus(boolean hasAssigned, boolean isPrimary, boolean isShared, int mode) {
        if (isPrimary) {
            switch (mode) {
                case 1:
                    return hasAssigned ? 4 : 1;
                case 2:
                    return 3;
                case 3:
                    return 2;
                default:
                    return -1;
            }
        }

        switch (mode) {
            case 1:
                return isShared ? 6 : 5;
            case 2:
                return 7;
            case 3:
                return isShared ? 9 : 8;
            default:
                return -1;
        }
    }

    public static int resolveAltStatus(boolean hasAssigned, boolean isPrimary, int visibility) {
        if (hasAssigned) {
            return 0;
        }

        if (visibility == 1) {
            return isPrimary ? 2 : 1;
        }

        // A non-primary item whose visibility is not 1 gets 0, the same code as an assigned one.
        return isPrimary ? 3 : 0;
    }

    /**
     * Positions 0 and 1 are checked before lastPosition; for example, with two items and
     * lastPosition 1, position 1 returns 2, not 4.
     */
    public static int classifyIndex(int position, int lastPosition) {
        if (position == 0) {
            return 1;
        }
        if (position == 1) {
            return 2;
        }
        if (position == lastPosition) {
            return 4;
        }
        return 3;
    }
}
