/*
 * Subclass of p_2 holding one int, level2; the no-argument constructor sets it to 1.
 */
package state;

import D6.p_2;

import common.HashUtils;

public final class LevelState extends p_2 {

    public final int level2;

    public LevelState() {
        super();
        this.level2 = 1;
    }

    public LevelState(int level) {
        super();
        HashUtils.checkParameter("level", 4);
        this.level2 = 0;
    }
}
